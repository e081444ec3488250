/*
 * Checks, while logged in, the friend-list, chat-list and send calls. Each friend-list call must
 * answer Unity with one page of the account's list plus the list's total count. Each send call
 * must record exactly one message, to the friend or chat picked from a list Unity received.
 * Out-of-range arguments must answer code 1000 and malformed JSON code 1001, and neither may send
 * anything. The account's lists are filled before login. answer(method, id) gives the frame sent
 * to Unity for that method and request id.
 */
package com.kakao.unity3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kakao.game.response.model.ExtendedFriendInfo;
import com.kakao.kakaotalk.response.model.ChatInfo;
import com.kakao.standin.KakaoAccount;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Friend lists, chat list and messages, logged in. Friends and chats sent are taken from the
 * frames Unity got, as Unity passes them back.
 */
public class KakaoFriendsAndMessagesTest extends KakaoTestBase {
    private static final Gson G = new Gson();
    /**
     * Template parameters as the JSON text Unity passes. sent() expects them back as the string
     * map name=slugger, level=7.
     */
    private static final String PARAMS = "{\"name\":\"slugger\",\"level\":\"7\"}";
    /**
     * JSON cut off after its first key, so parsing it fails.
     */
    private static final String BAD = "{\"uuid\":";

    @Before
    public void fillListsAndLogIn() {
        KakaoAccount.registeredFriends.add(friend(4));
        // One chat of each type in this order, so chat i has type types[i - 1]. The chatType
        // filter test depends on this.
        String[] types = {"DIRECT_REGULAR", "MULTI_REGULAR", "DIRECT_OPEN", "MULTI_OPEN"};
        for (int i = 1; i <= 4; i++) {
            KakaoAccount.reachInvitableFriends.add(friend(10 + i));
            KakaoAccount.invitableFriends.add(friend(20 + i));
            KakaoAccount.recommendedFriends.add(new ExtendedFriendInfo("r-uuid-" + i, 300 + i, 400 + i, false, "rec" + i, "http://img/r.png", "ios", true, false, false, "imp-" + i, i));
            KakaoAccount.chats.add(new ChatInfo(i, "chat" + i, "http://img/c" + i + ".png", i + 1, types[i - 1], Arrays.asList("http://img/m" + i + ".png")));
        }
        login();
    }

    @Test
    public void registeredFriendsAnswersThePage() {
        // Request id "p", offset 1, limit 2. assertPage expects the second and third entries.
        kakao.registeredFriends("p", 1, 2);
        assertPage(answer("onRegisteredFriends", "p"), KakaoAccount.registeredFriends);
    }

    @Test
    public void reachInvitableFriendsAnswersThePage() {
        kakao.reachInvitableFriends("p", 1, 2);
        assertPage(answer("onReachInvitableFriends", "p"), KakaoAccount.reachInvitableFriends);
    }

    @Test
    public void invitableFriendsAnswersThePage() {
        kakao.invitableFriends("p", 1, 2);
        assertPage(answer("onInvitableFriends", "p"), KakaoAccount.invitableFriends);
    }

    @Test
    public void recommendedInvitableFriendsAnswersThePage() {
        kakao.recommendedInvitableFriends("p", 1, 2);
        assertPage(answer("onRecommendedInvitableFriends", "p"), KakaoAccount.recommendedFriends);
    }

    @Test
    public void sendGameMessageSendsTheRegisteredFriendUnityGotBack() {
        kakao.registeredFriends("f", 0, 10);
        // The friend is passed as the JSON text of the second entry Unity received, just as Unity
        // would pass it back.
        kakao.sendGameMessage("m", pick("onRegisteredFriends", "friendInfoList"), "tpl-7", PARAMS);
        sent("onSendGameMessage", "game", KakaoAccount.registeredFriends.get(1));
    }

    @Test
    public void sendInviteMessageSendsToTheInvitableFriend() {
        kakao.invitableFriends("f", 0, 10);
        kakao.sendInviteMessage("m", pick("onInvitableFriends", "friendInfoList"), "tpl-7", PARAMS);
        sent("onSendInviteMessage", "invite", KakaoAccount.invitableFriends.get(1));
    }

    @Test
    public void sendImageMessageSendsTheImageFile() throws Exception {
        File png = File.createTempFile("image", ".png");
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        kakao.registeredFriends("f", 0, 10);
        kakao.sendImageMessage("m", pick("onRegisteredFriends", "friendInfoList"), "tpl-7", PARAMS, png.getPath());
        // The image message is expected to be recorded with its image flag set.
        assertTrue(sent("onSendImageMessage", "image", KakaoAccount.registeredFriends.get(1)).image);
    }

    @Test
    public void sendRecommendedInviteMessageSendsToTheRecommendedFriend() {
        kakao.recommendedInvitableFriends("f", 0, 10);
        kakao.sendRecommendedInviteMessage("m", pick("onRecommendedInvitableFriends", "friendInfoList"), "tpl-7", PARAMS);
        sent("onSendRecommendedInviteMessage", "recommended", KakaoAccount.recommendedFriends.get(1));
    }

    @Test
    public void sendMultiChatMessageSendsToTheChat() {
        // chatType 0, offset 0 and limit 10 give all four chats to pick from.
        kakao.multiChatList("f", 0, 0, 10);
        kakao.sendMultiChatMessage("m", pick("onMultiChatList", "chatInfoList"), "tpl-7", PARAMS);
        sent("onSendMultiChatMessage", "multichat", KakaoAccount.chats.get(1));
    }

    @Test
    public void multiChatListFiltersByChatTypeAndPagesFromId() {
        // Expected ids for chatType 0 to 6. 0 gives all four chats, and 1, 2, 4 and 5 give chats 1
        // to 4 one each. 3 gives the two regular chats and 6 the two open ones.
        String[] byType = {"1234", "1", "2", "12", "3", "4", "34"};
        for (int type = 0; type <= 6; type++) {
            kakao.multiChatList("c", type, 0, 10);
            assertEquals("chatType " + type, byType[type], chatIds(answer("onMultiChatList", "c")));
        }
        // The third argument pages from a chat id. From id 2 with limit 1 gives chat 2 alone,
        // while totalCount still counts all four.
        kakao.multiChatList("c", 0, 2, 1);
        JsonObject page = answer("onMultiChatList", "c");
        assertEquals("2", chatIds(page));
        assertEquals(4, page.get("totalCount").getAsInt());
    }

    @Test
    public void outOfRangeArgumentsAnswerIllegalArgument() {
        // Expected answers: an offset below 0, a limit above 100, or a chatType outside 0 to 6
        // gives 1000, while a limit of exactly 100 gives 0.
        kakao.registeredFriends("r", -1, 10);
        code(1000, "onRegisteredFriends");
        kakao.registeredFriends("r", 0, 101);
        code(1000, "onRegisteredFriends");
        kakao.registeredFriends("r", 0, 100);
        code(0, "onRegisteredFriends");
        kakao.multiChatList("r", -1, 0, 10);
        code(1000, "onMultiChatList");
        kakao.multiChatList("r", 7, 0, 10);
        code(1000, "onMultiChatList");
    }

    @Test
    public void malformedFriendChatOrParamsJsonAnswersJsonParseException() {
        // Each send method is tried with BAD as the friend or chat JSON and with BAD as the
        // params, each time paired with parseable "{}" or PARAMS.
        kakao.sendGameMessage("r", BAD, "tpl-7", PARAMS);
        code(1001, "onSendGameMessage");
        kakao.sendInviteMessage("r", "{}", "tpl-7", BAD);
        code(1001, "onSendInviteMessage");
        kakao.sendImageMessage("r", "{}", "tpl-7", BAD, "");
        code(1001, "onSendImageMessage");
        kakao.sendRecommendedInviteMessage("r", BAD, "tpl-7", PARAMS);
        code(1001, "onSendRecommendedInviteMessage");
        kakao.sendMultiChatMessage("r", BAD, "tpl-7", PARAMS);
        code(1001, "onSendMultiChatMessage");
        kakao.sendMultiChatMessage("r", "{}", "tpl-7", BAD);
        code(1001, "onSendMultiChatMessage");
        // None of the malformed calls may record a message.
        assertTrue(KakaoAccount.messages.isEmpty());
    }

    /** Offset 1, limit 2 of a list of 4: the middle two, and the whole list's count. */
    private static void assertPage(JsonObject frame, List<?> all) {
        assertEquals(0, frame.get("responseCode").getAsInt());
        assertEquals(all.size(), frame.get("totalCount").getAsInt());
        // Compared as Gson trees, so the frame's list must hold the same fields and values as the
        // account's entries serialised by Gson.
        assertEquals(G.toJsonTree(all.subList(1, 3)), frame.get("friendInfoList"));
    }

    /** The second entry of the frame's list, as the string Unity passes back. */
    private String pick(String method, String list) {
        // Lists are fetched with request id "f", and this reads that answer back.
        return answer(method, "f").getAsJsonArray(list).get(1).toString();
    }

    /** The frame says true and the one message recorded went to that friend or chat, as sent. */
    private KakaoAccount.Message sent(String method, String kind, Object to) {
        JsonObject frame = answer(method, "m");
        assertEquals(0, frame.get("responseCode").getAsInt());
        assertTrue(frame.get("result").getAsBoolean());
        assertEquals(1, KakaoAccount.messages.size());
        KakaoAccount.Message m = KakaoAccount.messages.get(0);
        assertEquals(kind, m.kind);
        // A recorded message holds either a chat or a friend, and whichever is set must serialise
        // like the entry that was sent.
        assertEquals(G.toJsonTree(to), G.toJsonTree(m.chat == null ? m.friend : m.chat));
        assertEquals("tpl-7", m.templateId);
        // The PARAMS JSON is expected to arrive as a map of strings.
        assertEquals(Map.of("name", "slugger", "level", "7"), m.params);
        return m;
    }

    private static String chatIds(JsonObject frame) {
        StringBuilder ids = new StringBuilder();
        for (JsonElement chat : frame.getAsJsonArray("chatInfoList")) {
            // Joins the chat ids in answer order, so "12" means chat 1 then chat 2.
            ids.append(chat.getAsJsonObject().get("chatId").getAsLong());
        }
        return ids.toString();
    }

    private void code(int expected, String method) {
        // The range and parse-error checks use request id "r".
        assertEquals(expected, answer(method, "r").get("responseCode").getAsInt());
    }
}
