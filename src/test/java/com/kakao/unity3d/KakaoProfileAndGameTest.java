/*
 * Exercises the profile, age-check, story, invitation and in-game calls of KakaoFacade, each test
 * starting logged in with a filled KakaoAccount. A test sets KakaoAccount fields, calls one facade
 * method with a callback key, then reads back the single frame that method answers through answer,
 * body, result or code and compares it as parsed JSON. Error cases check the responseCode and also
 * that KakaoAccount was left as it was, such as the request counter, the stored properties or the
 * age level.
 */
package com.kakao.unity3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kakao.auth.AuthService.AgeAuthLevel;
import com.kakao.game.response.model.InvitationEvent;
import com.kakao.game.response.model.InvitationSender;
import com.kakao.game.response.model.InvitationState;
import com.kakao.reach.ingame.response.model.IngameStatus;
import com.kakao.reach.ingame.response.model.WithGame;
import com.kakao.standin.KakaoAccount;
import com.kakao.standin.Server;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

public class KakaoProfileAndGameTest extends KakaoTestBase {
    /**
     * The age-check parameter JSON, written with single quotes and turned into double-quoted JSON;
     * it asks for the LIMIT_19 limit at LEVEL_2.
     */
    static final String AGE19 = "{'authLevel':'LEVEL_2','ageLimit':'LIMIT_19','isWesternAge':false,'isSkipTerms':false,'authFrom':'game'}".replace('\'', '"');

    /**
     * Gson's parseString is lenient, so expected values can use bare keys and single quotes;
     * JsonObject equality compares members regardless of key order, so whole answers can be
     * compared at once.
     */
    static JsonElement json(String s) {
        return JsonParser.parseString(s);
    }

    /**
     * Expected JSON for the event that invitations builds with the same id; only the id and the
     * invitationUrl (u8 for id 8) change between events.
     */
    static String event(int id) {
        return "{id:" + id + ",enabled:true,startsAt:'s',endsAt:'e',maxSenderRewardsCount:10,senderReward:'gem',receiverReward:'coin',invitationUrl:'u" + id + "',totalReceiversCount:2}";
    }

    /**
     * Drops the access token so comparisons don't depend on the token the session happens to hold.
     */
    JsonObject body(String method, String key) {
        JsonObject a = answer(method, key);
        a.remove("accessToken");
        return a;
    }

    JsonElement result(String method, String key) {
        return answer(method, key).get("result");
    }

    int code(String method, String key) {
        return answer(method, key).get("responseCode").getAsInt();
    }

    @Before
    public void loggedIn() {
        login();
    }

    /**
     * Adds invitations 7 and 8 whose fields differ only in values derived from the id, so a test
     * asking for 8 shows the facade picked the right one.
     */
    void invitations() {
        for (int id = 7; id <= 8; id++) {
            // The sender's fourth value is the id, answered as totalReceiversCount (8 for
            // invitation 8); the state's receiver id is 500 plus the id, answered as
            // receiverUserId 508.
            KakaoAccount.invitations.add(new KakaoAccount.Invitation(new InvitationEvent(id, true, "s", "e", 10, "gem", "coin", "u" + id, 2),
                    new InvitationSender(1234L, "slugger", "p", id, 1), new InvitationState(1234L, 500L + id, "r" + id, "p", "gem", "c" + id)));
        }
    }

    @Test
    public void ageAuthInfo() {
        KakaoAccount.age = 16;
        KakaoAccount.ageAuthLevel = AgeAuthLevel.LEVEL_2;
        KakaoAccount.ageAuthenticatedAt = "2024-05-01";
        KakaoAccount.ci = "ci-1";
        kakao.ageAuthInfo("k", "LIMIT_15");
        // Age 16 meets LIMIT_15, so the status is ALLOWED; LEVEL_2 is also answered as
        // authLevelCode 2, and userId 1234 is the account's.
        assertEquals(json("{userId:1234,authenticatedAt:'2024-05-01',ci:'ci-1',authLevel:'LEVEL_2',authLevelCode:2,ageAuthLimitStatus:'ALLOWED',responseCode:0}"), body("onAgeAuthInfo", "k"));
    }

    @Test
    public void unknownAgeLimitIs1000() {
        int requests = KakaoAccount.requests;
        kakao.ageAuthInfo("k", "LIMIT_20");
        // LIMIT_20 is answered with 1000 before any request, so the request counter stays where it
        // was.
        assertEquals(1000, code("onAgeAuthInfo", "k"));
        assertEquals(requests, KakaoAccount.requests);
    }

    @Test
    public void showAgeAuthDialogPasses() {
        KakaoAccount.age = 19;
        // Age 19 meets the LIMIT_19 asked for, so the dialog answers result 0 and the account
        // records the requested LEVEL_2.
        kakao.showAgeAuthDialog("k", AGE19, false);
        assertEquals(json("{result:0,responseCode:0}"), body("onShowAgeAuthDialog", "k"));
        assertEquals(AgeAuthLevel.LEVEL_2, KakaoAccount.ageAuthLevel);
    }

    @Test
    public void underTheAgeLimitIs11() {
        KakaoAccount.age = 18;
        kakao.showAgeAuthDialog("k", AGE19, true);
        JsonObject a = body("onShowAgeAuthDialog", "k");
        // Age 18 falls short of LIMIT_19: the answer carries 11 with ageAuthStatus 1 and no level
        // is stored.
        assertEquals(11, a.get("responseCode").getAsInt());
        assertEquals(1, a.get("ageAuthStatus").getAsInt());
        assertNull(KakaoAccount.ageAuthLevel);
    }

    @Test
    public void malformedAgeAuthParamIs1001() {
        // The first 40 characters cut the parameter JSON off mid-object, so it can't be parsed;
        // the facade answers 1001 without storing a level.
        kakao.showAgeAuthDialog("k", AGE19.substring(0, 40), false);
        assertEquals(1001, code("onShowAgeAuthDialog", "k"));
        assertNull(KakaoAccount.ageAuthLevel);
    }

    @Test
    public void updateProfile() {
        kakao.updateProfile("k", "Slugger", "7", "1500");
        assertEquals(1234, result("onUpdateProfile", "k").getAsLong());
        // The three arguments reach the account's properties as strings under unique_nickname,
        // level and exp; the result is the user id.
        assertEquals(Map.of("unique_nickname", "Slugger", "level", "7", "exp", "1500"), KakaoAccount.properties);
    }

    @Test
    public void notSignedUpIs100() {
        KakaoAccount.signedUp = false;
        kakao.updateProfile("k", "Slugger", "7", "1500");
        assertEquals(100, code("onUpdateProfile", "k"));
        // A user not signed up gets 100 and no property is written.
        assertTrue(KakaoAccount.properties.isEmpty());
    }

    @Test
    public void talkProfile() {
        kakao.talkProfile("k");
        assertEquals(json("{nickname:'slugger',profileImageUrl:'http://img/p.png',thumbnailUrl:'http://img/t.png',countryISO:'KR',responseCode:0}"), body("onTalkProfile", "k"));
    }

    @Test
    public void notATalkUserIs20() {
        KakaoAccount.talkUser = false;
        kakao.talkProfile("k");
        assertEquals(20, code("onTalkProfile", "k"));
    }

    @Test
    public void showMessageBlockDialog() {
        KakaoAccount.messageBlockChoice = true;
        kakao.showMessageBlockDialog("k");
        JsonObject a = answer("onShowMessageBlockDialog", "k");
        assertEquals(1234, a.get("id").getAsLong());
        assertTrue(a.get("msg_blocked").getAsBoolean());
        // A later login also answers msg_blocked true, so the dialog's choice outlives the dialog
        // call.
        kakao.login("c");
        assertTrue(answer("onLogin", "c").get("msg_blocked").getAsBoolean());
    }

    @Test
    public void isStoryUser() {
        kakao.isStoryUser("k");
        assertTrue(result("onIsStoryUser", "k").getAsBoolean());
    }

    @Test
    public void notAStoryUserIs21() {
        KakaoAccount.storyUser = false;
        kakao.isStoryUser("k");
        assertEquals(21, code("onIsStoryUser", "k"));
    }

    @Test
    public void postStory() {
        kakao.postStory("k", "story-7", "{\"hits\": 3}");
        assertTrue(result("onPostStory", "k").getAsBoolean());
        // The story is stored with its template id and its params string exactly as passed.
        assertEquals("story-7", KakaoAccount.stories.get(0).templateId);
        assertEquals("{\"hits\": 3}", KakaoAccount.stories.get(0).params);
    }

    @Test
    public void invitationEventList() {
        invitations();
        kakao.invitationEventList("k");
        // Both events come back in the order invitations added them.
        assertEquals(json("{invitationEventList:[" + event(7) + "," + event(8) + "],responseCode:0}"), body("onInvitationEventList", "k"));
    }

    @Test
    public void invitationEvent() {
        invitations();
        kakao.invitationEvent("k", 8);
        assertEquals(json("{invitationEvent:" + event(8) + ",responseCode:0}"), body("onInvitationEvent", "k"));
    }

    @Test
    public void invitationStates() {
        invitations();
        kakao.invitationStates("k", 8);
        // Asking for event 8 gives only its own state, so totalCount is 1 with receiver 508 named
        // r8.
        assertEquals(json("{totalCount:1,invitationStates:[{senderUserId:1234,receiverUserId:508,receiverNickname:'r8',receiverProfileImageUrl:'p',senderReward:'gem',createdAt:'c8'}],responseCode:0}"),
                body("onInvitationStates", "k"));
    }

    @Test
    public void invitationSender() {
        invitations();
        kakao.invitationSender("k", 8);
        // totalReceiversCount 8 and senderRewardsCount 1 come from the sender built for invitation
        // 8.
        assertEquals(json("{invitationSender:{userId:1234,nickname:'slugger',profileImageUrl:'p',totalReceiversCount:8,senderRewardsCount:1},responseCode:0}"),
                body("onInvitationSender", "k"));
    }

    @Test
    public void ingameStatus() {
        KakaoAccount.ingameStatus = new IngameStatus(new WithGame(true, 99, "h"), true, "v2");
        kakao.ingameStatus("k");
        assertEquals(json("{withGame:{showNewBadge:true,lastModifiedAt:99,homeUrl:'h'},enablePlusFriendPage:true,newAgreementTalkVersion:'v2',responseCode:0}"), body("onIngameStatus", "k"));
    }

    @Test
    public void ingameViewsAndNewBadge() {
        // Each web-view and friend-page call answers ingameResultCode as its result, while
        // isEnableNewBadge answers the showNewBadge flag of the in-game status.
        KakaoAccount.ingameResultCode = 3;
        KakaoAccount.ingameStatus = new IngameStatus(new WithGame(true, 0, null), false, null);
        kakao.showIngameWebViewButton("a");
        kakao.hideIngameWebViewButton("b");
        kakao.showIngameWebView("c");
        kakao.showPlusFriendView("d");
        kakao.isEnableNewBadge("e");
        String got = "";
        // Frames arrive in call order, so the joined string checks order and callback keys at
        // once; toString prints 3 and true bare.
        for (Frame f : frames()) {
            got += f.method + ":" + f.callbackKey + "=" + f.json.get("result") + " ";
        }
        assertEquals("onShowIngameWebViewButton:a=3 onHideIngameWebViewButton:b=3 onShowIngameWebView:c=3 onShowPlusFriendView:d=3 onIsEnableNewBadge:e=true ", got);
    }

    @Test
    public void closedSessionUnderACachedProfile() throws Exception {
        // Clears both the kept token and the server's token before restart; isLoggedIn still
        // answers true with the profile that initialize restores.
        Server.keep(Server.TOKEN, null);
        Server.token = null;
        restart();
        assertTrue(kakao.isLoggedIn());
        kakao.updateProfile("u", "n", "1", "2");
        kakao.talkProfile("t");
        kakao.isStoryUser("s");
        kakao.ingameStatus("i");
        String keys = "";
        for (Frame f : frames()) {
            keys += f.callbackKey;
            // Each call gets its own frame with the same closed-session error, -401 with
            // httpStatus 401.
            assertEquals(json("{responseCode:-401,errorMessage:'Session is closed',ageAuthStatus:0,httpStatus:401}"), f.json);
        }
        // The keys u, t, s and i in order show exactly one frame per call.
        assertEquals("utsi", keys);
    }
}
