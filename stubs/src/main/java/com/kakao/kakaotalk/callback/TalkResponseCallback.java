// Stand-in for the Kakao SDK's KakaoTalk callback (not the real SDK): an API callback that is also
// told when the user is not a KakaoTalk user.
package com.kakao.kakaotalk.callback;

import com.kakao.auth.ApiResponseCallback;

public abstract class TalkResponseCallback<T> extends ApiResponseCallback<T> {
    public abstract void onNotKakaoTalkUser();
}
