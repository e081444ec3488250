// Stand-in for the Kakao SDK's logout callback (not the real SDK): onCompleteLogout once the session
// is closed.
package com.kakao.usermgmt.callback;

import com.kakao.network.ErrorResult;

public abstract class LogoutResponseCallback {
    public abstract void onFailure(ErrorResult errorResult);

    public abstract void onSessionClosed(ErrorResult errorResult);

    public abstract void onNotSignedUp();

    public abstract void onCompleteLogout();
}
