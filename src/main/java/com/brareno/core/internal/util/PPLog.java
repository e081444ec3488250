/*
 * Passes an error message and its tag straight to Android's Log.e.
 */
package com.brareno.core.internal.util;

import android.util.Log;

public class PPLog {
	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
