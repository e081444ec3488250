// Stand-in for the Kakao SDK's KakaoStory callback (not the real SDK): an API callback that is also
// told when the user is not a KakaoStory user.
package com.kakao.kakaostory.callback;

import com.kakao.auth.ApiResponseCallback;

public abstract class StoryResponseCallback<T> extends ApiResponseCallback<T> {
    public abstract void onNotKakaoStoryUser();
}
