/*
 * An empty type with no fields or methods.
 */
package com.obtalor.gamecenter.sdk.offline.models;

public class Account {
}
