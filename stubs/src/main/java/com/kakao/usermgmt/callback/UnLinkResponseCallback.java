// Stand-in for the Kakao SDK's unlink callback (not the real SDK): an API callback for the user id.
package com.kakao.usermgmt.callback;

import com.kakao.auth.ApiResponseCallback;

public abstract class UnLinkResponseCallback extends ApiResponseCallback<Long> {
}
