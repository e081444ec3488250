package com.kakao.unity3d;

import android.content.Context;

import com.kakao.auth.KakaoAdapter;

/**
 * What KakaoFacade.initialize hands to KakaoSDK.init. The SDK gets the application context of the
 * activity KakaoFacade was initialised with, so it must not be asked before that.
 */
public class KakaoSDKAdapter extends KakaoAdapter {
    @Override
    public Context getApplicationContext() {
        return KakaoFacade.getApplicationContext();
    }
}
