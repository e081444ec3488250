// Stand-in for what stands behind the Kakao SDK (not the real SDK): the device storage, the open
// session's token and the main-looper answers from KakaoAccount that the SDK stand-in's calls share.
package com.kakao.standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kakao.auth.ApiResponseCallback;
import com.kakao.kakaostory.callback.StoryResponseCallback;
import com.kakao.kakaotalk.callback.TalkResponseCallback;
import com.kakao.network.ErrorResult;
import com.kakao.network.exception.ResponseStatusError;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class Server {
    /** Preference keys of the kept session token and the cached profile. */
    public static final String TOKEN = "token";
    public static final String PROFILE = "profile";

    /** The application context from KakaoSDK.init's adapter; null until the SDK is initialised. */
    public static Context context;
    /** The open session's access token; null while the session is closed. */
    public static String token;

    public static final ErrorResult SESSION_CLOSED = new ErrorResult(failure(-401, 401, "Session is closed"));
    public static final ErrorResult NOT_SIGNED_UP = new ErrorResult(failure(-101, 400, "Not signed up"));

    public static ResponseStatusError failure(final int errorCode, final int httpStatus, final String message) {
        return new ResponseStatusError(message) {
            @Override
            public int getHttpStatusCode() {
                return httpStatus;
            }

            @Override
            public int getErrorCode() {
                return errorCode;
            }

            @Override
            public String getErrorMsg() {
                return message;
            }
        };
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Counts a request to the account and answers it on the main looper. */
    public static void request(Runnable answer) {
        KakaoAccount.requests++;
        post(answer);
    }

    public static <T> void answer(ApiResponseCallback<T> callback, Supplier<T> result) {
        answer(callback, true, result);
    }

    /**
     * Answers in this order: a closed session, a missing sign-up (when signUpNeeded), a non-talk
     * user (talk callbacks), a non-story user (story callbacks); else the result, or onFailure when
     * working it out throws a ResponseStatusError.
     */
    @SuppressWarnings("unchecked")
    public static <T> void answer(final ApiResponseCallback<T> callback, final boolean signUpNeeded, final Supplier<T> result) {
        request(() -> {
            if (token == null) {
                callback.onSessionClosed(SESSION_CLOSED);
            } else if (signUpNeeded && !KakaoAccount.signedUp) {
                callback.onNotSignedUp();
            } else if (callback instanceof TalkResponseCallback && !KakaoAccount.talkUser) {
                ((TalkResponseCallback<T>) callback).onNotKakaoTalkUser();
            } else if (callback instanceof StoryResponseCallback && !KakaoAccount.storyUser) {
                ((StoryResponseCallback<T>) callback).onNotKakaoStoryUser();
            } else {
                T value;
                try {
                    value = result.get();
                } catch (ResponseStatusError e) {
                    callback.onFailure(new ErrorResult(e));
                    return;
                }
                callback.onSuccess(value);
            }
        });
    }

    /** The part of the list from offset, at most limit long. */
    public static <T> List<T> page(List<T> list, int offset, int limit) {
        int from = Math.min(offset, list.size());
        return new ArrayList<T>(list.subList(from, Math.min(list.size(), from + Math.max(limit, 0))));
    }

    /** A kept value, or null when none is kept or the SDK was not initialised. */
    public static String kept(String key) {
        return context == null ? null : context.getSharedPreferences("kakao_standin", Context.MODE_PRIVATE).getString(key, null);
    }

    /** Keeps a value for the next start; null forgets it. */
    public static void keep(String key, String value) {
        context.getSharedPreferences("kakao_standin", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** Closes the session and forgets the kept token and profile (logout and unlink). */
    public static void closeSession() {
        token = null;
        keep(TOKEN, null);
        keep(PROFILE, null);
    }
}
