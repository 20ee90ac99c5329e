/*
 * Stand-in for the outside helper com.fxlib.util.android.FAJson: reads a JSON asset of the app.
 */
package com.fxlib.util.android;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class FAJson {
	private JSONObject json = new JSONObject();

	public FAJson(Context context, String assetPath) {
		try (InputStream in = context.getAssets().open(assetPath)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			json = new JSONObject(out.toString("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public JSONObject optJSONObject(String name) {
		return json.optJSONObject(name);
	}
}
