/*
 * Covers login, sign-up, logout and unlink in KakaoFacade, and how the opened session and the
 * cached profile survive a restart. Login and sign-up answers are checked through assertProfile,
 * while KakaoAccount.requests shows how many server requests a flow made, so cached answers can be
 * told from fetched ones. The last test sends frames of chosen lengths through
 * KakaoFacade.unityMessage and checks how they are cut into UnityPlayer messages before frames()
 * joins them again.
 */
package com.kakao.unity3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.kakao.auth.Session;
import com.kakao.standin.KakaoAccount;
import com.kakao.standin.Server;
import com.kakao.unity3d.model.GeneralResponse;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;

public class KakaoSessionTest extends KakaoTestBase {
    /**
     * A successful login answer: code 0, the account's id and nickname, and the same access token
     * the current Session holds.
     */
    private void assertProfile(JsonObject login) {
        assertEquals(0, login.get("responseCode").getAsInt());
        assertEquals(1234, login.get("id").getAsLong());
        assertEquals("slugger", login.get("nickname").getAsString());
        assertEquals(Session.getCurrentSession().getAccessToken(), login.get("accessToken").getAsString());
    }

    @Test
    public void loginThroughTheSignUpFragmentOpensTheSessionAndAnswersTheProfile() {
        kakao.login("k1");
        assertProfile(answer("onLogin", "k1"));
        assertTrue(kakao.isLoggedIn());
        assertEquals("profile refused, login screen, profile", 3, KakaoAccount.requests);
    }

    @Test
    public void loginSignsUpAnAccountThatIsNotSignedUpYet() {
        // An account not yet signed up is signed up by the login itself, so signedUp ends true.
        KakaoAccount.signedUp = false;
        kakao.login("k1");
        assertProfile(answer("onLogin", "k1"));
        assertTrue(KakaoAccount.signedUp);
    }

    @Test
    public void initializeRestoresTheKeptSessionAndProfileSoLoginAnswersFromTheCache() throws Exception {
        login();
        restart();
        assertTrue(kakao.isLoggedIn());
        int requests = KakaoAccount.requests;
        kakao.login("k2");
        assertProfile(answer("onLogin", "k2"));
        // The counter is unchanged, so the second login was answered from what restart brought
        // back, with no request.
        assertEquals(requests, KakaoAccount.requests);
    }

    @Test
    public void loginFetchesTheProfileWhenTheSessionIsOpenButNothingIsCached() throws Exception {
        // Keeps only a token and no profile, so after restart the session is open but login must
        // fetch the profile: exactly one request.
        Server.keep(Server.TOKEN, "kept-token");
        restart();
        kakao.login("k3");
        assertProfile(answer("onLogin", "k3"));
        assertEquals(1, KakaoAccount.requests);
    }

    @Test
    public void signUpRunsTheSignUpFlowUnderItsOwnMethod() {
        KakaoAccount.signedUp = false;
        kakao.signUp("s1");
        assertProfile(answer("onSignUp", "s1"));
    }

    @Test
    public void logoutDropsTheProfileAndClosesTheSession() throws Exception {
        login();
        kakao.logout("o1");
        assertTrue(answer("onLogout", "o1").get("result").getAsBoolean());
        assertFalse(kakao.isLoggedIn());
        // Logout clears the Session's token, and after restart nothing kept brings the login back.
        assertNull(Session.getCurrentSession().getAccessToken());
        restart();
        assertFalse(kakao.isLoggedIn());
    }

    @Test
    public void unlinkDropsTheProfileAndTheSignUp() {
        login();
        kakao.unlink("u1");
        assertEquals(1234, answer("onUnlink", "u1").get("result").getAsLong());
        assertFalse(kakao.isLoggedIn());
        assertFalse(KakaoAccount.signedUp);
    }

    @Test
    public void callsWithoutACachedProfileAnswerRequireLogin() {
        // No login has happened, so logout answers 10 and registeredFriends answers 10 with Login
        // Require; neither makes a request.
        kakao.logout("o1");
        assertEquals(10, answer("onLogout", "o1").get("responseCode").getAsInt());
        kakao.registeredFriends("r1", 0, 10);
        JsonObject error = answer("onRegisteredFriends", "r1");
        assertEquals(10, error.get("responseCode").getAsInt());
        assertEquals("Login Require", error.get("errorMessage").getAsString());
        assertEquals(0, KakaoAccount.requests);
    }

    @Test
    public void activityResultsReachTheSignUpFragmentsSessionAndAFailedLoginScreenAnswersAnError() {
        KakaoAccount.exists = false; // the login screen fails
        kakao.login("k1");
        shadowOf(Looper.getMainLooper()).runOneTask(); // profile refused: the fragment is added
        shadowOf(Looper.getMainLooper()).runOneTask(); // the fragment opens the login screen
        // The result goes to the activity and on to the fragment; the account records exactly one
        // result, with the login request code.
        activity.onActivityResult(KakaoAccount.LOGIN_REQUEST_CODE, Activity.RESULT_OK, null);
        assertEquals(1, KakaoAccount.activityResults.size());
        assertEquals(KakaoAccount.LOGIN_REQUEST_CODE, KakaoAccount.activityResults.get(0).requestCode);

        // The failed login screen leads to code 10, the fragment is removed again and no session
        // is open.
        assertEquals(10, answer("onLogin", "k1").get("responseCode").getAsInt());
        assertTrue(activity.getFragmentManager().getFragments().isEmpty());
        assertFalse(kakao.isLoggedIn());
    }

    /** A frame of exactly total characters: "m:k:<jsonLength>:" and {"result":"aaa…","responseCode":0}. */
    private void sendFrameOf(int total) {
        // The header's digit count depends on the JSON length, so payload sizes n are tried from 0
        // upward; for 1024 the JSON is 1015 characters (n is 985) under the 9-character header
        // m:k:1015:.
        for (int n = 0; ; n++) {
            // 30 is the length of the JSON with an empty result string, so each added a grows it
            // by one.
            int json = n + "{\"result\":\"\",\"responseCode\":0}".length();
            if (("m:k:" + json + ":").length() + json == total) {
                // new char[n] holds n NUL characters, each replaced by a, giving a result string
                // of exactly n characters.
                KakaoFacade.unityMessage("m", "k", new GeneralResponse<String>(new String(new char[n]).replace('\0', 'a'), 0));
                return;
            }
        }
    }

    @Test
    public void unityMessageSplitsFramesIntoPiecesOfAtMost1024() {
        // A frame of exactly 1024 characters goes out as a single message.
        sendFrameOf(1024);
        assertEquals(1, UnityPlayer.messages.size());
        assertEquals(1024, UnityPlayer.messages.get(0).message.length());
        frames();

        sendFrameOf(2500);
        // 2500 characters are cut into 1024, 1024 and 452, the last piece holding what is left.
        assertEquals(3, UnityPlayer.messages.size());
        assertEquals(1024, UnityPlayer.messages.get(0).message.length());
        assertEquals(1024, UnityPlayer.messages.get(1).message.length());
        assertEquals(452, UnityPlayer.messages.get(2).message.length());
        // Joined again, the result is 2500 minus the 9-character header minus 30, that is 2461
        // characters, so nothing was lost at the cuts.
        assertEquals(2500 - "m:k:2466:".length() - 30, frames().get(0).json.get("result").getAsString().length());
    }
}
