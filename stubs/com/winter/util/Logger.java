/*
 * Stand-in for the outside type com.winter.util.Logger: the application only declares a field of it.
 */
package com.winter.util;

public class Logger {
}
