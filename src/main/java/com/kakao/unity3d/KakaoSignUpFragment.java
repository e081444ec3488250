/*
 * A headless fragment that runs login and sign-up for one request. On creation it registers a
 * session callback and opens the session through the talk app unless a cached session opens
 * implicitly; once the session is open, it requests the user profile. A profile is returned
 * through KakaoFacade.requestMeResponseToUnity, failures go back as an ErrorResponse through
 * KakaoFacade.unityMessage, and failed sign-up hands off to KakaoFacade.redirectSignUpFragment.
 * Each of these replies carries the method and callbackKey from the arguments, and each ends by
 * removing the fragment.
 */
package com.kakao.unity3d;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.kakao.auth.ApiResponseCallback;
import com.kakao.auth.AuthType;
import com.kakao.auth.ISessionCallback;
import com.kakao.auth.Session;
import com.kakao.game.GameAPI;
import com.kakao.network.ErrorResult;
import com.kakao.unity3d.model.ErrorResponse;
import com.kakao.usermgmt.callback.MeResponseCallback;
import com.kakao.usermgmt.response.model.UserProfile;
import com.kakao.util.exception.KakaoException;
import com.kakao.util.helper.log.Logger;

public class KakaoSignUpFragment extends Fragment {

    private String method;
    private String callbackKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getString returns null for a missing key, and that null is then passed along with
        // every reply.
        method = getArguments().getString(Constants.METHOD);
        callbackKey = getArguments().getString(Constants.CALLCACK_KEY);

        // The callback is registered before either open attempt, so the outcome of whichever open
        // runs can reach it.
        Session.getCurrentSession().addCallback(new SessionCallback());

        // When a cached session opens implicitly, no explicit open is started, and the session
        // callback alone drives the flow.
        boolean isOpened = Session.getCurrentSession().checkAndImplicitOpen();

        if(!isOpened)
        {
            Session.getCurrentSession().open(AuthType.KAKAO_TALK, getActivity());
        }
    }

    /**
     * The session consumes results from its own login activity; any other result falls through to
     * the default handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Removes itself on its first outcome, so a later session change cannot restart the flow for a
     * fragment that has already replied.
     */
    private class SessionCallback implements ISessionCallback{
        @Override
        public void onSessionOpened() {

            Logger.d("[Kakao] KakaoSignUpFragment SessionCallback onSessionOpened: ");

            Session.getCurrentSession().removeCallback(this);

            requestMe();
        }

        @Override
        public void onSessionOpenFailed(KakaoException exception) {

            Logger.d("[Kakao] KakaoSignUpFragment SessionCallback onSessionOpenFailed: ");

            Session.getCurrentSession().removeCallback(this);

            loginFailure(ErrorStatusResult.REQUIRE_LOGIN);
        }
    }

    private void loginSuccess(UserProfile userProfile) {
        KakaoFacade.requestMeResponseToUnity(method,callbackKey, userProfile);
        finish();
    }


    private void loginFailure(ErrorResult errorResult) {
        KakaoFacade.unityMessage(method, callbackKey,new ErrorResponse(errorResult));
        finish();
    }
    /**
     * commitAllowingStateLoss lets the removal go through even after the activity has saved its
     * state, at the cost of the removal being lost if that state is restored.
     */
    private void finish(){
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    /**
     * Hands the same method and callbackKey to KakaoFacade.redirectSignUpFragment before this
     * fragment removes itself.
     */
    private void redirect(){
        KakaoFacade.redirectSignUpFragment(method,callbackKey);
        finish();
    }

    private void requestMe(){
        Logger.d("requestMe");
        GameAPI.requestMe(new MeResponseCallback() {
            @Override
            public void onFailure(ErrorResult errorResult) {
                Logger.d("[Kakao] KakaoSignUpFragment onFailure: ");
                loginFailure(errorResult);
            }

            @Override
            public void onSessionClosed(ErrorResult errorResult) {
                Logger.d("[Kakao] KakaoSignUpFragment requestMe onSessionClosed: ");
                loginFailure(errorResult);
            }

            @Override
            public void onSuccess(UserProfile result) {
                loginSuccess(result);
            }

            // Tries to register the user; on success requestMe runs again, and it can land here
            // again if the account still reads as not signed up.
            @Override
            public void onNotSignedUp() {
                Logger.d("onNotSignedUp");
                Logger.d("[Kakao] KakaoSignUpFragment onNotSignedUp: ");
                // Every non-success outcome of sign-up redirects rather than reporting an error to
                // Unity.
                GameAPI.requestSignUp(new ApiResponseCallback<Long>() {
                    @Override
                    public void onSessionClosed(ErrorResult errorResult) {
                        redirect();
                    }

                    @Override
                    public void onNotSignedUp() {
                        redirect();
                    }

                    @Override
                    public void onFailure(ErrorResult errorResult) {
                        redirect();
                    }

                    @Override
                    public void onSuccess(Long result) {
                        requestMe();
                    }
                },null);
            }
        });
    }
}
