// Stand-in for the anti-cheat client (not the real client). Its licence can't be checked here, so
// initialize always refuses with a non-zero status and nothing behind that check is reached.
package com.wellbia.xigncode;

import android.app.Activity;

public class XigncodeClient {
    /** The status initialize gives for a licence it can't verify. */
    public static final int LICENSE_REFUSED = 0xE0010001;

    private static final XigncodeClient instance = new XigncodeClient();

    /** Counts of the lifecycle calls that reached the client, for tests to read. */
    public int pauseCount;
    public int resumeCount;

    public static XigncodeClient getInstance() {
        return instance;
    }

    public int initialize(Activity activity, String licenseKey, String param, XigncodeClientSystem.Callback callback) {
        return LICENSE_REFUSED;
    }

    public void cleanup() {
    }

    public void setUserInfo(String userId) {
        throw new IllegalStateException("client is not initialized");
    }

    public byte[] getCookie3(String userId) {
        throw new IllegalStateException("client is not initialized");
    }

    public void onPause() {
        pauseCount++;
    }

    public void onResume() {
        resumeCount++;
    }
}
