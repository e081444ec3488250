// Stand-in for the Kakao SDK's adapter type (not the real SDK): what KakaoSDK.init takes, the app's
// way of handing the SDK its application context.
package com.kakao.auth;

import android.content.Context;

public abstract class KakaoAdapter {
    public abstract Context getApplicationContext();
}
