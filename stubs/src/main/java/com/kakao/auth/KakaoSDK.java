// Stand-in for the Kakao SDK's entry point (not the real SDK): init keeps the adapter's application
// context, whose preferences hold the session token and the cached profile.
package com.kakao.auth;

import com.kakao.standin.Server;

public class KakaoSDK {
    public static void init(KakaoAdapter adapter) {
        Server.context = adapter.getApplicationContext();
    }
}
