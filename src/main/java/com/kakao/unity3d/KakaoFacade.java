/*
 * Bridges a Unity game to the Kakao SDK on Android. Most request methods take a callback key from
 * the game, check the cached login, validate or parse their string arguments, and start an SDK
 * request. The callback then wraps the result in a response object, which unityMessage turns into
 * Gson JSON and sends to the Unity object Kakao through its OnEvent method. initialize must run
 * first: it stores the activity, creates the Gson instance and the image loader, and loads the
 * cached profile, and all of this static state is shared by every instance. The cached profile is
 * the login gate: login and the message-block dialog fill it, while logout and unlink clear it.
 */
package com.kakao.unity3d;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kakao.auth.AgeAuthParamBuilder;
import com.kakao.auth.AuthService;
import com.kakao.auth.KakaoSDK;
import com.kakao.auth.Session;
import com.kakao.friends.response.FriendsResponse;
import com.kakao.friends.response.model.FriendInfo;
import com.kakao.game.GameAPI;
import com.kakao.game.GameMessageBlockDialog;
import com.kakao.game.GameMultichatContext;
import com.kakao.game.InvitableFriendContext;
import com.kakao.game.ReachInvitableFriendContext;
import com.kakao.game.RegisteredFriendContext;
import com.kakao.game.response.ExtendedFriendsResponse;
import com.kakao.game.response.InvitationEventListResponse;
import com.kakao.game.response.InvitationEventResponse;
import com.kakao.game.response.InvitationSenderResponse;
import com.kakao.game.response.InvitationStatesResponse;
import com.kakao.game.response.model.ExtendedFriendInfo;
import com.kakao.kakaotalk.ChatFilterBuilder;
import com.kakao.kakaotalk.response.ChatListResponse;
import com.kakao.kakaotalk.response.KakaoTalkProfile;
import com.kakao.kakaotalk.response.model.ChatInfo;
import com.kakao.network.ErrorResult;
import com.kakao.reach.ingame.IngameService;
import com.kakao.reach.ingame.response.model.IngameStatus;
import com.kakao.unity3d.callback.KakaoAccountResponseCallback;
import com.kakao.unity3d.callback.KakaoIngameStatusResponseCallback;
import com.kakao.unity3d.callback.KakaoLogoutResponseCallback;
import com.kakao.unity3d.callback.KakaoMeResponseCallback;
import com.kakao.unity3d.callback.KakaoResponseCallback;
import com.kakao.unity3d.callback.KakaoStoryResponseCallback;
import com.kakao.unity3d.callback.KakaoTalkResponseCallback;
import com.kakao.unity3d.callback.KakaoUnlinkResponseCallback;
import com.kakao.unity3d.model.AgeAuthParam;
import com.kakao.unity3d.model.ErrorResponse;
import com.kakao.unity3d.model.GeneralResponse;
import com.kakao.unity3d.model.IngameStatusResponse;
import com.kakao.unity3d.model.KakaoTalkProfileResponse;
import com.kakao.unity3d.model.LoginResponse;
import com.kakao.unity3d.model.ResponseBase;
import com.kakao.usermgmt.UserManagement;
import com.kakao.usermgmt.response.AgeAuthResponse;
import com.kakao.usermgmt.response.model.UserProfile;
import com.kakao.util.helper.log.Logger;
import com.unity3d.player.UnityPlayer;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All fields are static, so every instance shares the activity, Gson, image loader and profile
 * that the first initialize call set. Instances add no state of their own.
 */
public class KakaoFacade {
    /**
     * Set once by the first initialize call and never replaced afterwards. Before that,
     * getMainActivity returns null and getApplicationContext throws a NullPointerException.
     */
    private static Activity sMainActivity;

    public static Activity getMainActivity() {
        return sMainActivity;
    }

    /**
     * Returns the Application of the stored activity through getApplication, so it needs
     * initialize to have run.
     */
    public static Application getApplicationContext() {
        return sMainActivity.getApplication();
    }

    /**
     * Volley image loader over a small URL-keyed LruCache. It stays null until initialize creates
     * it.
     */
    private static ImageLoader sImageLoader;

    public static ImageLoader getImageLoader() {
        return sImageLoader;
    }

    /**
     * The one Gson instance used both to serialize every reply and to parse every JSON argument.
     * It is created in initialize, so unityMessage and the parsing methods must not run before
     * that.
     */
    private static Gson GSON;

    /**
     * Frames a reply as method:callbackKey:jsonLength:json. For example, method onLogin, key 7 and
     * JSON {} give onLogin:7:2:{}. The length counts only the JSON characters, not the header, so
     * a receiver that joins the chunks can check the payload is complete. Nothing is returned;
     * every piece goes to the same Kakao.OnEvent target.
     */
    public static void unityMessage(String method, String callbackKey, ResponseBase response) {
        String responseJson = GSON.toJson(response);
        StringBuilder responseBuilder = new StringBuilder(method).append(":").append(callbackKey).append(":").append(responseJson.length()).append(":").append(responseJson);

        String responseStr = responseBuilder.toString();
        int responseLen = responseStr.length();
        Logger.d("Response Length: " + responseLen);
        Logger.d("Method: " + method);
        Logger.d("CallbackKey: " + callbackKey);

        // A frame exactly as long as Constants.LIMIT_PARAM_LENGTH still takes the single-send
        // branch below. Only longer frames are cut.
        if (responseLen > Constants.LIMIT_PARAM_LENGTH) {
            // send 1024 characters in first
            while (responseStr.length() > Constants.LIMIT_PARAM_LENGTH) {
                // Each pass sends the next full chunk in order. The loop leaves a tail of 1 to
                // limit characters: with a limit L and a frame of 2L+5 characters, two chunks of L
                // go here and the 5-character tail goes after the loop.
                String messagePart = responseStr.substring(0, Constants.LIMIT_PARAM_LENGTH);
                Logger.d(messagePart);
                UnityPlayer.UnitySendMessage("Kakao", "OnEvent", messagePart);
                // Drops the prefix just sent, so the loop condition is checked again on the
                // shorter remainder.
                responseStr = responseStr.substring(Constants.LIMIT_PARAM_LENGTH);
            }
            // send rest of string
            Logger.d(responseStr);
            UnityPlayer.UnitySendMessage("Kakao", "OnEvent", responseStr);
        } else {
            Logger.d(responseStr);
            UnityPlayer.UnitySendMessage("Kakao", "OnEvent", responseStr);
        }
    }

    /**
     * Profile of the logged-in user. isLoggedIn treats it as a login only when it is non-null with
     * a positive id. It is loaded from the SDK cache in initialize, replaced by successful profile
     * requests, and set to null by logout and unlink.
     */
    private static UserProfile sUserProfile;

    /**
     * Hands the reply for this request to a KakaoSignUpFragment, passing the method name and
     * callback key in its argument Bundle under the keys method and callbackKey. It needs the
     * activity stored by initialize.
     */
    public static void redirectSignUpFragment(final String method, final String callbackKey) {
        KakaoSignUpFragment newFragment = new KakaoSignUpFragment();
        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putString("method", method);
        fragmentBundle.putString("callbackKey", callbackKey);
        newFragment.setArguments(fragmentBundle);
        // add with container id 0 attaches the fragment to the activity without placing it in any
        // view.
        KakaoFacade.getMainActivity().getFragmentManager().beginTransaction().add(0, newFragment).commit();
    }

    /**
     * Stores a fetched profile and answers with a successful LoginResponse. The check compares
     * references, not contents: a new profile object is always stored and saved to cache, even if
     * its fields are equal, while passing the object already held skips the cache write.
     */
    public static void requestMeResponseToUnity(String method, String callbackKey, UserProfile userProfile) {
        if (sUserProfile != userProfile) {
            sUserProfile = userProfile;
            sUserProfile.saveUserToCache();
        }

        unityMessage(method, callbackKey, new LoginResponse(userProfile, Constants.ResponseCode.SUCCESS));
    }

    /**
     * Only the first call does any work. Once sMainActivity is set, later calls return without
     * effect, even with another activity. The activity is stored before getAppKeyHash because that
     * method reads it, and KakaoSDK.init runs before the current session is requested. The result
     * of the implicit session open is only logged; login decides from the cached profile instead.
     */
    public void initialize(Activity context) {
        Logger.d("initialize");

        if (sMainActivity == null) {
            sMainActivity = context;

            getAppKeyHash();
            KakaoSDK.init(new KakaoSDKAdapter());

            boolean sessionOpened = Session.getCurrentSession().checkAndImplicitOpen();
            Logger.d("Session is opened? " + sessionOpened);

            // The request queue is built on the application context, not the activity.
            RequestQueue queue = Volley.newRequestQueue(sMainActivity.getApplicationContext());

            // LruCache counts entries by default, so this cache holds at most
            // Constants.IMAGE_CACHE_SIZE bitmaps keyed by URL. Adding one more evicts the least
            // recently used entry.
            ImageLoader.ImageCache imageCache = new ImageLoader.ImageCache() {

                // Lru Cache size: 3 image
                final LruCache<String, Bitmap> imageCache = new LruCache<String, Bitmap>(Constants.IMAGE_CACHE_SIZE);

                public Bitmap getBitmap(String url) {
                    return imageCache.get(url);
                }

                public void putBitmap(String url, Bitmap bitmap) {
                    imageCache.put(url, bitmap);
                }

            };
            sImageLoader = new ImageLoader(queue, imageCache);
            
            GSON = new Gson();

            // Restores the last saved profile, so isLoggedIn can be true right after start without
            // a network call. This is the counterpart of saveUserToCache.
            sUserProfile = UserProfile.loadFromCache();
        }
    }

    /**
     * True only for a non-null profile whose id is above zero, so a cached profile with id 0
     * counts as logged out. Most request methods below call this first and reply REQUIRE_LOGIN
     * when it is false, without starting any request.
     */
    public boolean isLoggedIn() {
        return !((sUserProfile == null) || (sUserProfile.getId() <= 0));
    }

    /**
     * With a cached profile the reply is immediate and no request is made. Otherwise the profile
     * is requested from the server.
     */
    public void login(final String callbackKey) {
        Logger.d("login - callbackKey: " + callbackKey);

        if (isLoggedIn()) {
            Logger.d("login from cache");
            // Replies from the cached profile as is. It is not refreshed here, so a stale cache is
            // reported as a successful login.
            unityMessage("onLogin", callbackKey, new LoginResponse(KakaoFacade.sUserProfile, Constants.ResponseCode.SUCCESS));
            return;
        }

        // Only success replies directly. A closed session, a user who has not signed up, and any
        // other failure all go to the sign-up fragment with onLogin and this key, so the game
        // waits for that reply under the same key.
        GameAPI.requestMe(new KakaoMeResponseCallback("onLogin", callbackKey) {
            @Override
            public void onSessionClosed(ErrorResult errorResult) {
                Logger.d("[Kakao] onSessionClosed: " + callbackKey);

                KakaoFacade.redirectSignUpFragment("onLogin", callbackKey);
            }

            @Override
            public void onNotSignedUp() {
                Logger.d("[Kakao] onNotSignedUp: " + callbackKey);

                KakaoFacade.redirectSignUpFragment("onLogin", callbackKey);
            }

            @Override
            public void onSuccess(UserProfile result) {
                Logger.d("[Kakao] onSuccess: " + callbackKey);
                // Goes through requestMeResponseToUnity, so the new profile also lands in the
                // field and the SDK cache.
                KakaoFacade.requestMeResponseToUnity("onLogin", callbackKey, result);
            }

            @Override
            public void onFailure(ErrorResult errorResult) {
                String errorMessage = "failed to get user info. msg=" + errorResult;
                Logger.d(errorMessage);
                Logger.d("[Kakao] onFailure: " + errorMessage);

                KakaoFacade.redirectSignUpFragment("onLogin", callbackKey);
            }
        });
    }

    /**
     * Without a login it replies REQUIRE_LOGIN at once. Only completion is handled here; the
     * cached profile is dropped only when the logout completes, so isLoggedIn stays true until
     * then.
     */
    public void logout(final String callbackKey) {
        Logger.d("logout - callbackKey: " + callbackKey);

        if (!isLoggedIn()) {
            unityMessage("onLogout", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        GameAPI.requestLogout(new KakaoLogoutResponseCallback("onLogout", callbackKey) {
            @Override
            public void onCompleteLogout() {
                // Cleared before replying, so isLoggedIn is already false by the time the game
                // receives onLogout.
                sUserProfile = null;
                unityMessage("onLogout", callbackKey, new GeneralResponse<Boolean>(true, Constants.ResponseCode.SUCCESS));
            }
        });
    }

    /**
     * Always opens the sign-up fragment, even when already logged in; that case only logs a
     * warning. The fragment receives onSignUp as the method name.
     */
    public void signUp(final String callbackKey) {
        Logger.d("signUp - callbackKey: " + callbackKey);

        if (isLoggedIn()) {
            Logger.w("Already loggedIn. Is right process?");
        }

        KakaoFacade.redirectSignUpFragment("onSignUp", callbackKey);
    }

    /**
     * Like logout, the cached profile is cleared only in the success callback. The Long result
     * from the server is passed back to the game inside a GeneralResponse.
     */
    public void unlink(final String callbackKey) {
        Logger.d("unlink - callbackKey: " + callbackKey);

        if (!isLoggedIn()) {
            unityMessage("onUnlink", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        GameAPI.requestUnlink(new KakaoUnlinkResponseCallback("onUnlink", callbackKey) {
            @Override
            public void onSuccess(Long result) {
                sUserProfile = null;
                unityMessage("onUnlink", callbackKey, new GeneralResponse<Long>(result, Constants.ResponseCode.SUCCESS));
            }
        });
    }

    /**
     * The age limit arrives as the name of an AuthService.AgeLimit constant. valueOf throws
     * IllegalArgumentException for an unknown name and NullPointerException for null. Both are
     * caught and become an ILLEGAL_ARGUMENT_EXCEPTION reply before any request is sent.
     */
    public void ageAuthInfo(final String callbackKey, String ageLimitString) {
        Logger.d("ageAuthInfo - callbackKey: " + callbackKey + ", ageLimitString: " + ageLimitString);

        if (!isLoggedIn()) {
            unityMessage("onAgeAuthInfo", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        AuthService.AgeLimit ageLimit = null;
        try {
            ageLimit = AuthService.AgeLimit.valueOf(ageLimitString);
        } catch (Exception e) {
            Logger.e(e);
            unityMessage("onAgeAuthInfo", callbackKey, new ErrorResponse(ErrorStatusResult.ILLEGAL_ARGUMENT_EXCEPTION));
            return;
        }

        // ACCOUNT_CI is the only extra property requested along with the age information.
        List<UserManagement.AgeAuthProperty> ageAuthProperties = Arrays.asList(UserManagement.AgeAuthProperty.ACCOUNT_CI);
        UserManagement.requestAgeAuthInfo(new KakaoResponseCallback<AgeAuthResponse>("onAgeAuthInfo", callbackKey) {
            @Override
            public void onSuccess(AgeAuthResponse result) {
                // The SDK response is wrapped in the plugin's own AgeAuthResponse model, which has
                // the same simple name; the full package qualifies it.
                unityMessage("onAgeAuthInfo", callbackKey, new com.kakao.unity3d.model.AgeAuthResponse(result, Constants.ResponseCode.SUCCESS));
            }
        }, ageLimit, ageAuthProperties);
    }

    /**
     * ageAuthParam is a JSON object read into AgeAuthParam. A JSON syntax error replies
     * JSON_PARSE_EXCEPTION and no dialog opens. useSmsReceiver is passed unchanged to the dialog
     * request, and the Integer the dialog reports becomes the reply value.
     */
    public void showAgeAuthDialog(final String callbackKey, String ageAuthParam, boolean useSmsReceiver) {
        Logger.d("showAgeAuthDialog - callbackKey: " + callbackKey + ", ageAuthParam: " + ageAuthParam + ", useSmsReceiver: " + useSmsReceiver);

        if (!isLoggedIn()) {
            unityMessage("onShowAgeAuthDialog", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        AgeAuthParam param = null;
        try {
            param = GSON.fromJson(ageAuthParam, AgeAuthParam.class);
        } catch (JsonSyntaxException ex) {
            Logger.e(ex);
            unityMessage("onShowAgeAuthDialog", callbackKey, new ErrorResponse(ErrorStatusResult.JSON_PARSE_EXCEPTION));
            return;
        }

        // Carries over exactly five fields from the parsed object into the SDK builder: auth
        // level, age limit, western-age flag, skip-terms flag and auth source.
        AgeAuthParamBuilder builder = new AgeAuthParamBuilder().setAuthLevel(param.getAuthLevel()).setAgeLimit(param.getAgeLimit()).setIsWesternAge(param.isWesternAge()).setSkipTerm(param.isSkipTerms()).setAuthFrom(param.getAuthFrom());

        AuthService.requestShowAgeAuthDialog(new KakaoAccountResponseCallback("onShowAgeAuthDialog", callbackKey) {
            @Override
            public void onSuccess(Integer result) {
                unityMessage("onShowAgeAuthDialog", callbackKey, new GeneralResponse<Integer>(result, Constants.ResponseCode.SUCCESS));
            }
        }, builder, useSmsReceiver);
    }

    /**
     * level and exp are forwarded as strings, not checked or converted to numbers. The nickname is
     * sent under the property key unique_nickname, and the Long returned by the update goes back
     * to the game.
     */
    public void updateProfile(final String callbackKey, String nickname, String level, String exp) {
        Logger.d("updateProfile - callbackKey: " + callbackKey + ", nickname: " + nickname + ", level: " + level + ", exp: " + exp);

        if (!isLoggedIn()) {
            unityMessage("onUpdateProfile", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        Map<String, String> properties = new HashMap<String, String>();
        properties.put("unique_nickname", nickname);
        properties.put("level", level);
        properties.put("exp", exp);

        GameAPI.requestUpdateProfile(new KakaoResponseCallback<Long>("onUpdateProfile", callbackKey) {
            @Override
            public void onSuccess(Long result) {
                unityMessage("onUpdateProfile", callbackKey, new GeneralResponse<Long>(result, Constants.ResponseCode.SUCCESS));
            }
        }, properties);
    }

    /**
     * Needs only a login. The KakaoTalk profile is wrapped in KakaoTalkProfileResponse before
     * being sent.
     */
    public void talkProfile(final String callbackKey) {
        Logger.d("talkProfile - callbackKey: " + callbackKey);

        if (!isLoggedIn()) {
            unityMessage("onTalkProfile", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        GameAPI.requestTalkProfile(new KakaoTalkResponseCallback<KakaoTalkProfile>("onTalkProfile", callbackKey) {
            @Override
            public void onSuccess(KakaoTalkProfile result) {
                unityMessage("onTalkProfile", callbackKey, new KakaoTalkProfileResponse(result, Constants.ResponseCode.SUCCESS));
            }
        });
    }

    /**
     * The guard rejects only a negative offset or a limit above Constants.MAX_CONTENT_SIZE. A
     * limit equal to that maximum passes, one above it gets ILLEGAL_ARGUMENT_EXCEPTION, and no
     * other bounds are checked here. The same guard is repeated in the other friend-list methods.
     */
    public void registeredFriends(final String callbackKey, int offset, int limit) {
        Logger.d("registeredFriends - callbackKey: " + callbackKey + ", offset: " + offset + ", limit: " + limit);

        if (!isLoggedIn()) {
            unityMessage("onRegisteredFriends", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        if (offset < 0 || limit > Constants.MAX_CONTENT_SIZE) {
            unityMessage("onRegisteredFriends", callbackKey, new ErrorResponse(ErrorStatusResult.ILLEGAL_ARGUMENT_EXCEPTION));
            return;
        }

        GameAPI.requestRegisteredFriends(new KakaoResponseCallback<FriendsResponse>("onRegisteredFriends", callbackKey) {
            @Override
            public void onSuccess(FriendsResponse result) {
                unityMessage("onRegisteredFriends", callbackKey, new com.kakao.unity3d.model.FriendsResponse(result, Constants.ResponseCode.SUCCESS));
            }
        }, RegisteredFriendContext.createContext(offset, limit));
    }

    /**
     * Same login and paging checks as registeredFriends, but the context comes from
     * ReachInvitableFriendContext and the request goes to the reach-invitable list.
     */
    public void reachInvitableFriends(final String callbackKey, int offset, int limit) {
        Logger.d("reachInvitableFriends - callbackKey: " + callbackKey + ", offset: " + offset + ", limit: " + limit);

        if (!isLoggedIn()) {
            unityMessage("onReachInvitableFriends", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        if (offset < 0 || limit > Constants.MAX_CONTENT_SIZE) {
            unityMessage("onReachInvitableFriends", callbackKey, new ErrorResponse(ErrorStatusResult.ILLEGAL_ARGUMENT_EXCEPTION));
            return;
        }

        GameAPI.requestReachInvitableFriends(new KakaoResponseCallback<FriendsResponse>("onReachInvitableFriends", callbackKey) {
            @Override
            public void onSuccess(FriendsResponse result) {
                unityMessage("onReachInvitableFriends", callbackKey, new com.kakao.unity3d.model.FriendsResponse(result, Constants.ResponseCode.SUCCESS));
            }
        }, ReachInvitableFriendContext.createContext(offset, limit));
    }

    /**
     * Same checks again. The page is built with InvitableFriendContext, which
     * recommendedInvitableFriends also uses.
     */
    public void invitableFriends(final String callbackKey, int offset, int limit) {
        Logger.d("invitableFriends - callbackKey: " + callbackKey + ", offset: " + offset + ", limit: " + limit);

        if (!isLoggedIn()) {
            unityMessage("onInvitableFriends", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        if (offset < 0 || limit > Constants.MAX_CONTENT_SIZE) {
            unityMessage("onInvitableFriends", callbackKey, new ErrorResponse(ErrorStatusResult.ILLEGAL_ARGUMENT_EXCEPTION));
            return;
        }

        GameAPI.requestInvitableFriends(new KakaoResponseCallback<FriendsResponse>("onInvitableFriends", callbackKey) {
            @Override
            public void onSuccess(FriendsResponse result) {
                unityMessage("onInvitableFriends", callbackKey, new com.kakao.unity3d.model.FriendsResponse(result, Constants.ResponseCode.SUCCESS));
            }
        }, InvitableFriendContext.createContext(offset, limit));
    }

    /* ============================= Message API ============================= */

    void sendGameMessage(final String callbackKey, String friendInfo, final String templateId, String params) {
        // friendInfo is one friend as FriendInfo JSON, and params is a JSON object of template
        // arguments. If either parse throws a syntax error, the reply is JSON_PARSE_EXCEPTION and
        // nothing is sent. Every key and value is then copied into the message builder, so an
        // empty object sends the template with no arguments.
        Logger.d("sendGameMessage - callbackKey: " + callbackKey + ", friendInfo: " + friendInfo + ", templateId: " + templateId + ", params: " + params);

        if (!isLoggedIn()) {
            unityMessage("onSendGameMessage", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        FriendInfo friendInfoData = null;
        // This empty map only supplies its class to Gson below. The parsed map replaces it.
        Map<String, String> templateParams = new HashMap<String, String>();

        try {
            friendInfoData = GSON.fromJson(friendInfo, FriendInfo.class);
            templateParams = GSON.fromJson(params, templateParams.getClass());
        } catch (JsonSyntaxException ex) {
            Logger.e(ex);
            unityMessage("onSendGameMessage", callbackKey, new ErrorResponse(ErrorStatusResult.JSON_PARSE_EXCEPTION));
            return;
        }

        KakaoTalkMessageBuilder kakaoTalkMessageBuilder = new KakaoTalkMessageBuilder();
        for (Map.Entry<String, String> entry : templateParams.entrySet()) {
            kakaoTalkMessageBuilder.addParam(entry.getKey(), entry.getValue());
        }

        // The Boolean from the send request becomes the reply value.
        GameAPI.requestSendGameMessage(new KakaoTalkResponseCallback<Boolean>("onSendGameMessage", callbackKey) {
            @Override
            public void onSuccess(Boolean result) {
                unityMessage("onSendGameMessage", callbackKey, new GeneralResponse<Boolean>(result, Constants.ResponseCode.SUCCESS));
            }
        }, friendInfoData, templateId, kakaoTalkMessageBuilder.build());
    }

    /**
     * Same login check, JSON parsing and argument copying as sendGameMessage. The message goes
     * through the invite request with the invite template id.
     */
    void sendInviteMessage(final String callbackKey, String friendInfo, final String inviteTemplateId, String params) {
        Logger.d("sendInviteMessage - callbackKey: " + callbackKey + ", friendInfo: " + friendInfo + ", templateId: " + inviteTemplateId + ", params: " + params);

        if (!isLoggedIn()) {
            unityMessage("onSendInviteMessage", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        FriendInfo friendInfoData = null;
        Map<String, String> templateParams = new HashMap<String, String>();

        try {
            friendInfoData = GSON.fromJson(friendInfo, FriendInfo.class);
            templateParams = GSON.fromJson(params, templateParams.getClass());
        } catch (JsonSyntaxException ex) {
            Logger.e(ex);
            unityMessage("onSendInviteMessage", callbackKey, new ErrorResponse(ErrorStatusResult.JSON_PARSE_EXCEPTION));
            return;
        }

        KakaoTalkMessageBuilder kakaoTalkMessageBuilder = new KakaoTalkMessageBuilder();
        for (Map.Entry<String, String> entry : templateParams.entrySet()) {
            kakaoTalkMessageBuilder.addParam(entry.getKey(), entry.getValue());
        }

        GameAPI.requestSendInviteMessage(new KakaoTalkResponseCallback<Boolean>("onSendInviteMessage", callbackKey) {
            @Override
            public void onSuccess(Boolean result) {
                unityMessage("onSendInviteMessage", callbackKey, new GeneralResponse<Boolean>(result, Constants.ResponseCode.SUCCESS));
            }
        }, friendInfoData, inviteTemplateId, kakaoTalkMessageBuilder.build());
    }

    /**
     * Same steps as sendGameMessage, plus an image file read from imagePath on the calling thread
     * before the request starts.
     */
    void sendImageMessage(final String callbackKey, String friendInfo, final String templateId, String params, String imagePath) {
        Logger.d("sendImageMessage - callbackKey: " + callbackKey + ", friendInfo: " + friendInfo + ", templateId: " + templateId + ", params: " + params + ", imagePath: " + imagePath);

        if (!isLoggedIn()) {
            unityMessage("onSendImageMessage", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        FriendInfo friendInfoData = null;
        Map<String, String> templateParams = new HashMap<String, String>();

        try {
            friendInfoData = GSON.fromJson(friendInfo, FriendInfo.class);
            templateParams = GSON.fromJson(params, templateParams.getClass());
        } catch (JsonSyntaxException ex) {
            Logger.e(ex);
            unityMessage("onSendImageMessage", callbackKey, new ErrorResponse(ErrorStatusResult.JSON_PARSE_EXCEPTION));
            return;
        }

        KakaoTalkMessageBuilder kakaoTalkMessageBuilder = new KakaoTalkMessageBuilder();
        for (Map.Entry<String, String> entry : templateParams.entrySet()) {
            kakaoTalkMessageBuilder.addParam(entry.getKey(), entry.getValue());
        }

        // BitmapFactory.decodeFile returns null when the path cannot be read or decoded, and that
        // value is passed on to the request as the image.
        Bitmap image = BitmapFactory.decodeFile(imagePath);
        GameAPI.requestSendImageMessage(new KakaoTalkResponseCallback<Boolean>("onSendImageMessage", callbackKey) {
            @Override
            public void onSuccess(Boolean result) {
                unityMessage("onSendImageMessage", callbackKey, new GeneralResponse<Boolean>(result, Constants.ResponseCode.SUCCESS));
            }
        }, friendInfoData, templateId, kakaoTalkMessageBuilder.build(), image);
    }

    /**
     * chatInfo is ChatInfo JSON for the target chat, and properties is a JSON object of template
     * values. A syntax error in either one replies JSON_PARSE_EXCEPTION before any send.
     */
    void sendMultiChatMessage(final String callbackKey, String chatInfo, final String templateId, String properties) {
        Logger.d("sendMultiChatMessage - callbackKey: " + callbackKey + ", chatInfo: " + chatInfo + ", templateId: " + templateId + ", properties: " + properties);

        if (!isLoggedIn()) {
            unityMessage("onSendMultiChatMessage", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        ChatInfo chatInfoData = null;
        Map<String, String> propertiesData = new HashMap<String, String>();
        try {
            chatInfoData = GSON.fromJson(chatInfo, ChatInfo.class);
            propertiesData = GSON.fromJson(properties, propertiesData.getClass());
        } catch (JsonSyntaxException ex) {
            Logger.e(ex);
            unityMessage("onSendMultiChatMessage", callbackKey, new ErrorResponse(ErrorStatusResult.JSON_PARSE_EXCEPTION));
            return;
        }

        KakaoTalkMessageBuilder kakaoTalkMessageBuilder = new KakaoTalkMessageBuilder();
        for (Map.Entry<String, String> entry : propertiesData.entrySet()) {
            kakaoTalkMessageBuilder.addParam(entry.getKey(), entry.getValue());
        }

        GameAPI.requestSendMultiChatMessage(new KakaoTalkResponseCallback<Boolean>("onSendMultiChatMessage", callbackKey) {
            @Override
            public void onSuccess(Boolean result) {
                unityMessage("onSendMultiChatMessage", callbackKey, new GeneralResponse<Boolean>(result, Constants.ResponseCode.SUCCESS));
            }
        }, chatInfoData, templateId, propertiesData);
    }

    /**
     * chatType must be 0 to 6; anything outside that range is rejected before a request. It
     * selects the chat filters: 1 is direct and regular, 2 multi and regular, 3 regular, 4 direct
     * and open, 5 multi and open, 6 open, and 0 adds no filter. For example, 5 builds MULTI and
     * OPEN. fromId and limit go into the context without checks.
     */
    void multiChatList(final String callbackKey, int chatType, int fromId, int limit) {
        Logger.d("multiChatList - callbackKey: " + callbackKey + ", chatType: " + chatType + ", fromId: " + fromId + ", limit: " + limit);

        if (!isLoggedIn()) {
            unityMessage("onMultiChatList", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        if (chatType < 0 || chatType > 6) {
            unityMessage("onMultiChatList", callbackKey, new ErrorResponse(ErrorStatusResult.ILLEGAL_ARGUMENT_EXCEPTION));
            return;
        }

        ChatFilterBuilder builder = new ChatFilterBuilder();
        // Each case ends in break, so exactly one combination is added. Case 0 shares the empty
        // default, leaving the builder with no filters.
        switch (chatType) {
            case 1:
                builder.addFilter(ChatFilterBuilder.ChatFilter.DIRECT).addFilter(ChatFilterBuilder.ChatFilter.REGULAR);
                break;

            case 2:
                builder.addFilter(ChatFilterBuilder.ChatFilter.MULTI).addFilter(ChatFilterBuilder.ChatFilter.REGULAR);
                break;

            case 3:
                builder.addFilter(ChatFilterBuilder.ChatFilter.REGULAR);
                break;

            case 4:
                builder.addFilter(ChatFilterBuilder.ChatFilter.DIRECT).addFilter(ChatFilterBuilder.ChatFilter.OPEN);
                break;

            case 5:
                builder.addFilter(ChatFilterBuilder.ChatFilter.MULTI).addFilter(ChatFilterBuilder.ChatFilter.OPEN);
                break;

            case 6:
                builder.addFilter(ChatFilterBuilder.ChatFilter.OPEN);
                break;

            case 0:
            default:
                break;
        }

        GameAPI.requestMultiChatList(new KakaoTalkResponseCallback<ChatListResponse>("onMultiChatList", callbackKey) {
            @Override
            public void onSuccess(ChatListResponse result) {
                // The SDK chat list is wrapped in the plugin's ChatListResponse model of the same
                // simple name.
                unityMessage("onMultiChatList", callbackKey, new com.kakao.unity3d.model.ChatListResponse(result, Constants.ResponseCode.SUCCESS));
            }
        }, GameMultichatContext.createContext(builder, fromId, limit));
    }

    /* ============================= Guild API ============================= */

    void myGuilds() {
        throw new UnsupportedOperationException();
    }

    void myPendingGuilds() {
        throw new UnsupportedOperationException();
    }

    void myBannedGuilds() {
        throw new UnsupportedOperationException();
    }

    void guilds(int offset, int limit) {
        throw new UnsupportedOperationException();
    }

    void createGuild() {
        throw new UnsupportedOperationException();
    }

    void deleteGuild() {
        throw new UnsupportedOperationException();
    }

    void guildInfo(String id) {
        throw new UnsupportedOperationException();
    }

    void updateGuild(String id) {
        throw new UnsupportedOperationException();
    }

    void leaveGuild(String id) {
        throw new UnsupportedOperationException();
    }

    void guildMembers(String id, int offset, int limit, int joinStatus) {
        throw new UnsupportedOperationException();
    }

    void deleteGuildMember(String id, String memberId) {
        throw new UnsupportedOperationException();
    }

    void approveGuildMember(String id, String memberId) {
        throw new UnsupportedOperationException();
    }

    void searchGuild(String query, int offset, int limit) {
        throw new UnsupportedOperationException();
    }

    void privateSearchGuild(String name) {
        throw new UnsupportedOperationException();
    }

    void denyJoin(String id, String memberId) {
        throw new UnsupportedOperationException();
    }

    void cancelJoin(String id) {
        throw new UnsupportedOperationException();
    }

    /* ============================= Story API ============================= */

    void isStoryUser(final String callbackKey) {
        // Needs only a login. The Boolean from the story-user request is sent back as is.
        Logger.d("isStoryUser - callbackKey: " + callbackKey);

        if (!isLoggedIn()) {
            unityMessage("onIsStoryUser", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        GameAPI.requestIsStoryUser(new KakaoStoryResponseCallback<Boolean>("onIsStoryUser", callbackKey) {
            @Override
            public void onSuccess(Boolean result) {
                unityMessage("onIsStoryUser", callbackKey, new GeneralResponse<Boolean>(result, Constants.ResponseCode.SUCCESS));
            }
        });
    }

    /**
     * params is forwarded as a raw string, not parsed here as the message methods do. This method
     * therefore never replies JSON_PARSE_EXCEPTION; it sends only the login error or the result.
     */
    void postStory(final String callbackKey, final String templateId, String params) {
        Logger.d("postStory - callbackKey: " + callbackKey + ", templateId: " + templateId + ", content: " + params);

        if (!isLoggedIn()) {
            unityMessage("onPostStory", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        GameAPI.requestPostStory(new KakaoResponseCallback<Boolean>("onPostStory", callbackKey) {
            @Override
            public void onSuccess(Boolean result) {
                unityMessage("onPostStory", callbackKey, new GeneralResponse<Boolean>(result, Constants.ResponseCode.SUCCESS));
            }
        }, templateId, params);
    }

    /* ============================= GameChat API ============================= */

    void joinGuildChat(String id) {
        throw new UnsupportedOperationException();
    }

    /* ============================= Message Block Dialog ============================= */

    void showMessageBlockDialog(final String callbackKey) {
        // After the login check, the dialog is built and shown on the UI thread. When it reports
        // success, the profile is fetched again, and the reply is a LoginResponse with that fresh
        // profile rather than the dialog's Boolean.
        Logger.d("showMessageBlockDialog - callbackKey: " + callbackKey);

        if (!isLoggedIn()) {
            unityMessage("onShowMessageBlockDialog", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        // The dialog must be built and shown on the UI thread.
        KakaoFacade.getMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameMessageBlockDialog gameMessageBlockDialog = new GameMessageBlockDialog(KakaoFacade.getMainActivity(), new KakaoResponseCallback<Boolean>("onShowMessageBlockDialog", callbackKey) {
                    @Override
                    public void onSuccess(Boolean result) {
                        GameAPI.requestMe(new KakaoMeResponseCallback("onShowMessageBlockDialog", callbackKey) {
                            @Override
                            public void onSuccess(UserProfile profileResult) {
                                // Same reference check as requestMeResponseToUnity: only a
                                // different profile object replaces the field and is saved to
                                // cache.
                                if (sUserProfile != profileResult) {
                                    sUserProfile = profileResult;
                                    sUserProfile.saveUserToCache();
                                }

                                Logger.d("showMessageBlockDialog - callbackKey: " + KakaoFacade.sUserProfile);
                                unityMessage("onShowMessageBlockDialog", callbackKey, new LoginResponse(profileResult, Constants.ResponseCode.SUCCESS));
                            }
                        });
                    }
                });
                gameMessageBlockDialog.show();
            }
        });
    }

    /* ============================= Event API ============================= */

    void invitationEventList(final String callbackKey) {
        // Needs only a login. The SDK event list is wrapped in the plugin model of the same simple
        // name.
        Logger.d("invitationEventList - callbackKey: " + callbackKey);

        if (!isLoggedIn()) {
            unityMessage("onInvitationEventList", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        GameAPI.requestInvitationEventList(new KakaoResponseCallback<InvitationEventListResponse>("onInvitationEventList", callbackKey) {
            @Override
            public void onSuccess(InvitationEventListResponse result) {
                unityMessage("onInvitationEventList", callbackKey, new com.kakao.unity3d.model.InvitationEventListResponse(result, Constants.ResponseCode.SUCCESS));
            }
        });
    }

    /**
     * eventId is passed on without a range check. invitationStates and invitationSender below
     * follow the same shape, each with its own response model.
     */
    void invitationEvent(final String callbackKey, int eventId) {
        Logger.d("invitationEvent - callbackKey: " + callbackKey + ", id: " + eventId);

        if (!isLoggedIn()) {
            unityMessage("onInvitationEvent", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        GameAPI.requestInvitationEvent(new KakaoResponseCallback<InvitationEventResponse>("onInvitationEvent", callbackKey) {
            @Override
            public void onSuccess(InvitationEventResponse result) {
                unityMessage("onInvitationEvent", callbackKey, new com.kakao.unity3d.model.InvitationEventResponse(result, Constants.ResponseCode.SUCCESS));
            }
        }, eventId);
    }

    /**
     * Returns invitation states for one event id, wrapped in the plugin model.
     */
    void invitationStates(final String callbackKey, int eventId) {
        Logger.d("invitationStates - callbackKey: " + callbackKey + ", id: " + eventId);

        if (!isLoggedIn()) {
            unityMessage("onInvitationStates", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        GameAPI.requestInvitationStates(new KakaoResponseCallback<InvitationStatesResponse>("onInvitationStates", callbackKey) {
            @Override
            public void onSuccess(InvitationStatesResponse result) {
                unityMessage("onInvitationStates", callbackKey, new com.kakao.unity3d.model.InvitationStatesResponse(result, Constants.ResponseCode.SUCCESS));
            }
        }, eventId);
    }

    /**
     * Returns the sender information for one event id, wrapped in the plugin model.
     */
    void invitationSender(final String callbackKey, int eventId) {
        Logger.d("invitationSender - callbackKey: " + callbackKey + ", id: " + eventId);

        if (!isLoggedIn()) {
            unityMessage("onInvitationSender", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        GameAPI.requestInvitationSender(new KakaoResponseCallback<InvitationSenderResponse>("onInvitationSender", callbackKey) {
            @Override
            public void onSuccess(InvitationSenderResponse result) {
                unityMessage("onInvitationSender", callbackKey, new com.kakao.unity3d.model.InvitationSenderResponse(result, Constants.ResponseCode.SUCCESS));
            }
        }, eventId);
    }

    /* ============================= Recommended Invite API ============================= */

    void recommendedInvitableFriends(final String callbackKey, int offset, int limit) {
        // Uses the same paging guard as the other friend lists and reuses InvitableFriendContext,
        // but the request is for recommended friends and the reply uses the extended friends
        // model.
        Logger.d("recommendedInvitableFriends - callbackKey: " + callbackKey + ", offset: " + offset + ", limit: " + limit);

        if (!isLoggedIn()) {
            unityMessage("onRecommendedInvitableFriends", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        if (offset < 0 || limit > Constants.MAX_CONTENT_SIZE) {
            unityMessage("onRecommendedInvitableFriends", callbackKey, new ErrorResponse(ErrorStatusResult.ILLEGAL_ARGUMENT_EXCEPTION));
            return;
        }

        GameAPI.requestRecommendedInvitableFriends(new KakaoResponseCallback<ExtendedFriendsResponse>("onRecommendedInvitableFriends", callbackKey) {
            @Override
            public void onSuccess(ExtendedFriendsResponse result) {
                unityMessage("onRecommendedInvitableFriends", callbackKey, new com.kakao.unity3d.model.ExtendedFriendsResponse(result, Constants.ResponseCode.SUCCESS));
            }
        }, InvitableFriendContext.createContext(offset, limit));
    }

    /**
     * Like sendInviteMessage, except the target JSON is parsed as ExtendedFriendInfo and the
     * request goes to the recommended-invite send.
     */
    void sendRecommendedInviteMessage(final String callbackKey, String extendedFriendInfo, final String inviteTemplateId, String params) {
        Logger.d("sendRecommendedInviteMessage - callbackKey: " + callbackKey + ", extendedFriendInfo: " + extendedFriendInfo + ", templateId: " + inviteTemplateId + ", params: " + params);

        if (!isLoggedIn()) {
            unityMessage("onSendRecommendedInviteMessage", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        ExtendedFriendInfo friendInfoData = null;
        Map<String, String> templateParams = new HashMap<String, String>();

        try {
            friendInfoData = GSON.fromJson(extendedFriendInfo, ExtendedFriendInfo.class);
            templateParams = GSON.fromJson(params, templateParams.getClass());
        } catch (JsonSyntaxException ex) {
            Logger.e(ex);
            unityMessage("onSendRecommendedInviteMessage", callbackKey, new ErrorResponse(ErrorStatusResult.JSON_PARSE_EXCEPTION));
            return;
        }

        KakaoTalkMessageBuilder kakaoTalkMessageBuilder = new KakaoTalkMessageBuilder();
        for (Map.Entry<String, String> entry : templateParams.entrySet()) {
            kakaoTalkMessageBuilder.addParam(entry.getKey(), entry.getValue());
        }

        GameAPI.requestSendRecommendedInviteMessage(new KakaoTalkResponseCallback<Boolean>("onSendRecommendedInviteMessage", callbackKey) {
            @Override
            public void onSuccess(Boolean result) {
                unityMessage("onSendRecommendedInviteMessage", callbackKey, new GeneralResponse<Boolean>(result, Constants.ResponseCode.SUCCESS));
            }
        }, friendInfoData, inviteTemplateId, kakaoTalkMessageBuilder.build());
    }

    /* ============================= Ingame API ============================= */

    void ingameStatus(final String callbackKey) {
        // Needs only a login. The SDK IngameStatus is wrapped in IngameStatusResponse before being
        // sent.
        Logger.d("ingameStatus - callbackKey: " + callbackKey);

        if (!isLoggedIn()) {
            unityMessage("onIngameStatus", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        IngameService.requestIngameStatus(new KakaoIngameStatusResponseCallback("onIngameStatus", callbackKey) {
            @Override
            public void onSuccess(IngameStatus result) {
                unityMessage("onIngameStatus", callbackKey, new IngameStatusResponse(result, Constants.ResponseCode.SUCCESS));
            }
        });
    }

    /**
     * Shows the web-view button. The Integer the call reports is returned to the game under
     * onShowIngameWebViewButton.
     */
    void showIngameWebViewButton(final String callbackKey) {
        Logger.d("showIngameWebViewButton - callbackKey: " + callbackKey);

        if (!isLoggedIn()) {
            unityMessage("onShowIngameWebViewButton", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        IngameService.showIngameWebViewButton(new KakaoResponseCallback<Integer>("onShowIngameWebViewButton", callbackKey) {
            @Override
            public void onSuccess(Integer result) {
                unityMessage("onShowIngameWebViewButton", callbackKey, new GeneralResponse<Integer>(result, Constants.ResponseCode.SUCCESS));
            }
        });
    }

    /**
     * Counterpart of showIngameWebViewButton, with the same Integer result handling.
     */
    void hideIngameWebViewButton(final String callbackKey) {
        Logger.d("hideIngameWebViewButton - callbackKey: " + callbackKey);

        if (!isLoggedIn()) {
            unityMessage("onHideIngameWebViewButton", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        IngameService.hideIngameWebViewButton(new KakaoResponseCallback<Integer>("onHideIngameWebViewButton", callbackKey) {
            @Override
            public void onSuccess(Integer result) {
                unityMessage("onHideIngameWebViewButton", callbackKey, new GeneralResponse<Integer>(result, Constants.ResponseCode.SUCCESS));
            }
        });
    }

    /**
     * Opens the in-game web view and relays its Integer result.
     */
    void showIngameWebView(final String callbackKey) {
        Logger.d("showIngameWebView - callbackKey: " + callbackKey);

        if (!isLoggedIn()) {
            unityMessage("onShowIngameWebView", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        IngameService.showIngameWebView(new KakaoResponseCallback<Integer>("onShowIngameWebView", callbackKey) {
            @Override
            public void onSuccess(Integer result) {
                unityMessage("onShowIngameWebView", callbackKey, new GeneralResponse<Integer>(result, Constants.ResponseCode.SUCCESS));
            }
        });
    }

    /**
     * Opens the plus-friend view and relays its Integer result in the same way.
     */
    void showPlusFriendView(final String callbackKey) {
        Logger.d("showPlusFriendView - callbackKey: " + callbackKey);

        if (!isLoggedIn()) {
            unityMessage("onShowPlusFriendView", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        IngameService.showPlusFriendView(new KakaoResponseCallback<Integer>("onShowPlusFriendView", callbackKey) {
            @Override
            public void onSuccess(Integer result) {
                unityMessage("onShowPlusFriendView", callbackKey, new GeneralResponse<Integer>(result, Constants.ResponseCode.SUCCESS));
            }
        });
    }

    /**
     * Relays the Boolean new-badge flag from IngameService.
     */
    void isEnableNewBadge(final String callbackKey) {
        Logger.d("isEnableNewBadge - callbackKey: " + callbackKey);

        if (!isLoggedIn()) {
            unityMessage("onIsEnableNewBadge", callbackKey, new ErrorResponse(ErrorStatusResult.REQUIRE_LOGIN));
            return;
        }

        IngameService.isEnableNewBadge(new KakaoResponseCallback<Boolean>("onIsEnableNewBadge", callbackKey) {
            @Override
            public void onSuccess(Boolean result) {
                unityMessage("onIsEnableNewBadge", callbackKey, new GeneralResponse<Boolean>(result, Constants.ResponseCode.SUCCESS));
            }
        });
    }

    /* ============================= getAppKeyHash ============================= */

    private void getAppKeyHash() {
        // Logs a Base64 SHA-1 hash of each signing certificate of the app under the tag Hash key;
        // the name SHA selects SHA-1 in MessageDigest. Nothing is returned or stored. Any
        // exception, such as an unknown package name or a missing algorithm, is only logged, so
        // initialize continues either way.
        try {
            PackageInfo info = sMainActivity.getPackageManager().getPackageInfo(sMainActivity.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A fresh digest for each signature keeps the hashes independent, so one
                // certificate's bytes never mix into the next one's hash.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // The 20 bytes encode to 28 characters, followed by a trailing newline that ends up
                // in the log line.
                String keyHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.d("Hash key", keyHash);
            }
        } catch (Exception e) {
            Log.e("name not found", e.toString());
        }
    }

}
