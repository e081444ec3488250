// Stand-in for the Kakao SDK's session (not the real SDK): one session whose token is kept in the
// preferences of the SDK's context, so a later start can open it again implicitly. open stands in
// for the login screen. Registered callbacks hear of an open on the main looper.
package com.kakao.auth;

import android.app.Activity;
import android.content.Intent;

import com.kakao.standin.KakaoAccount;
import com.kakao.standin.Server;
import com.kakao.util.exception.KakaoException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Session {
    private static final Session currentSession = new Session();

    private final List<ISessionCallback> callbacks = new ArrayList<ISessionCallback>();

    public static Session getCurrentSession() {
        return currentSession;
    }

    /** Opens with the token kept from an earlier open and returns true; false when none is kept. */
    public boolean checkAndImplicitOpen() {
        String keptToken = Server.kept(Server.TOKEN);
        if (keptToken == null) {
            return false;
        }
        Server.token = keptToken;
        Server.post(() -> notifyCallbacks(null));
        return true;
    }

    public String getAccessToken() {
        return Server.token;
    }

    public void addCallback(ISessionCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(ISessionCallback callback) {
        callbacks.remove(callback);
    }

    /** The login screen: opens with a new token when the account exists, else fails. */
    public void open(AuthType authType, Activity activity) {
        Server.request(() -> {
            if (!KakaoAccount.exists) {
                notifyCallbacks(new KakaoException("No Kakao account to log in with"));
                return;
            }
            Server.token = UUID.randomUUID().toString();
            Server.keep(Server.TOKEN, Server.token);
            notifyCallbacks(null);
        });
    }

    /** Records the result and consumes it when it answers the login screen's request code. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        KakaoAccount.activityResults.add(new KakaoAccount.ActivityResult(requestCode, resultCode, data));
        return requestCode == KakaoAccount.LOGIN_REQUEST_CODE;
    }

    private void notifyCallbacks(KakaoException failure) {
        // A copy, because callbacks remove themselves when told.
        for (ISessionCallback callback : new ArrayList<ISessionCallback>(callbacks)) {
            if (failure == null) {
                callback.onSessionOpened();
            } else {
                callback.onSessionOpenFailed(failure);
            }
        }
    }
}
