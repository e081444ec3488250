// Stand-in for the Kakao SDK's logger (not the real SDK): writes to android.util.Log.
package com.kakao.util.helper.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "KakaoSDK";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(Exception e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
