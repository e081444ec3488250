// Stand-in for the Kakao SDK's game API (not the real SDK): each request is answered on the main
// looper from KakaoAccount (see Server.answer); messages and stories sent are recorded there.
package com.kakao.game;

import android.graphics.Bitmap;

import com.kakao.auth.ApiResponseCallback;
import com.kakao.friends.response.FriendsResponse;
import com.kakao.friends.response.model.FriendInfo;
import com.kakao.game.response.ExtendedFriendsResponse;
import com.kakao.game.response.InvitationEventListResponse;
import com.kakao.game.response.InvitationEventResponse;
import com.kakao.game.response.InvitationSenderResponse;
import com.kakao.game.response.InvitationStatesResponse;
import com.kakao.game.response.model.ExtendedFriendInfo;
import com.kakao.game.response.model.InvitationEvent;
import com.kakao.kakaostory.callback.StoryResponseCallback;
import com.kakao.kakaotalk.callback.TalkResponseCallback;
import com.kakao.kakaotalk.response.ChatListResponse;
import com.kakao.kakaotalk.response.KakaoTalkProfile;
import com.kakao.kakaotalk.response.model.ChatInfo;
import com.kakao.standin.KakaoAccount;
import com.kakao.standin.Server;
import com.kakao.usermgmt.callback.LogoutResponseCallback;
import com.kakao.usermgmt.callback.MeResponseCallback;
import com.kakao.usermgmt.callback.UnLinkResponseCallback;
import com.kakao.usermgmt.response.model.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nothing here reaches Kakao's servers, unlike the SDK, whose game API calls go over the network:
 * every answer is read from, and every change written to, the in-process KakaoAccount state, and
 * failures such as a missing invitation event are raised locally with Server.failure.
 */
public class GameAPI {
    public static void requestMe(MeResponseCallback callback) {
        Server.answer(callback, () -> new UserProfile(KakaoAccount.userId, KakaoAccount.nickname, KakaoAccount.thumbnailImagePath, KakaoAccount.profileImagePath, KakaoAccount.uuid, KakaoAccount.serviceUserId, KakaoAccount.remainingInviteCount, KakaoAccount.remainingGroupMsgCount, new HashMap<String, String>(KakaoAccount.properties)));
    }

    /** Signs the account up (properties: the project passes none) and answers its user id. */
    public static void requestSignUp(ApiResponseCallback<Long> callback, Map<String, String> properties) {
        Server.answer(callback, false, () -> {
            KakaoAccount.signedUp = true;
            return KakaoAccount.userId;
        });
    }

    public static void requestLogout(final LogoutResponseCallback callback) {
        Server.request(() -> {
            if (Server.token == null) {
                callback.onSessionClosed(Server.SESSION_CLOSED);
                return;
            }
            Server.closeSession();
            callback.onCompleteLogout();
        });
    }

    public static void requestUnlink(UnLinkResponseCallback callback) {
        Server.answer(callback, () -> {
            KakaoAccount.signedUp = false;
            Server.closeSession();
            return KakaoAccount.userId;
        });
    }

    public static void requestUpdateProfile(ApiResponseCallback<Long> callback, final Map<String, String> properties) {
        Server.answer(callback, () -> {
            KakaoAccount.properties.putAll(properties);
            return KakaoAccount.userId;
        });
    }

    public static void requestTalkProfile(TalkResponseCallback<KakaoTalkProfile> callback) {
        Server.answer(callback, () -> KakaoAccount.talkProfile);
    }

    public static void requestRegisteredFriends(ApiResponseCallback<FriendsResponse> callback, final RegisteredFriendContext context) {
        Server.answer(callback, () -> friends(KakaoAccount.registeredFriends, context.offset, context.limit));
    }

    public static void requestReachInvitableFriends(ApiResponseCallback<FriendsResponse> callback, final ReachInvitableFriendContext context) {
        Server.answer(callback, () -> friends(KakaoAccount.reachInvitableFriends, context.offset, context.limit));
    }

    public static void requestInvitableFriends(ApiResponseCallback<FriendsResponse> callback, final InvitableFriendContext context) {
        Server.answer(callback, () -> friends(KakaoAccount.invitableFriends, context.offset, context.limit));
    }

    public static void requestRecommendedInvitableFriends(ApiResponseCallback<ExtendedFriendsResponse> callback, final InvitableFriendContext context) {
        Server.answer(callback, () -> new ExtendedFriendsResponse(Server.page(KakaoAccount.recommendedFriends, context.offset, context.limit), KakaoAccount.recommendedFriends.size()));
    }

    public static void requestSendGameMessage(TalkResponseCallback<Boolean> callback, FriendInfo friend, String templateId, Map<String, String> params) {
        send(callback, new KakaoAccount.Message("game", friend, null, templateId, params, false));
    }

    public static void requestSendInviteMessage(TalkResponseCallback<Boolean> callback, FriendInfo friend, String templateId, Map<String, String> params) {
        send(callback, new KakaoAccount.Message("invite", friend, null, templateId, params, false));
    }

    public static void requestSendImageMessage(TalkResponseCallback<Boolean> callback, FriendInfo friend, String templateId, Map<String, String> params, Bitmap image) {
        // The bitmap itself is dropped and only whether one was given is recorded on the Message,
        // unlike the SDK, which uploads the image for the message; a null image records false.
        send(callback, new KakaoAccount.Message("image", friend, null, templateId, params, image != null));
    }

    public static void requestSendRecommendedInviteMessage(TalkResponseCallback<Boolean> callback, ExtendedFriendInfo friend, String templateId, Map<String, String> params) {
        send(callback, new KakaoAccount.Message("recommended", friend, null, templateId, params, false));
    }

    public static void requestSendMultiChatMessage(TalkResponseCallback<Boolean> callback, ChatInfo chat, String templateId, Map<String, String> params) {
        send(callback, new KakaoAccount.Message("multichat", null, chat, templateId, params, false));
    }

    /** The chats that pass the filters, from fromId on, at most limit; totalCount counts all that pass. */
    public static void requestMultiChatList(TalkResponseCallback<ChatListResponse> callback, final GameMultichatContext context) {
        Server.answer(callback, () -> {
            int passed = 0;
            List<ChatInfo> page = new ArrayList<ChatInfo>();
            for (ChatInfo chat : KakaoAccount.chats) {
                if (context.filter.matches(chat)) {
                    passed++;
                    if (chat.getChatId() >= context.fromId && page.size() < context.limit) {
                        page.add(chat);
                    }
                }
            }
            return new ChatListResponse(page, passed);
        });
    }

    /** Non-story users hear onNotKakaoStoryUser, so the answer is always true. */
    public static void requestIsStoryUser(StoryResponseCallback<Boolean> callback) {
        Server.answer(callback, () -> true);
    }

    public static void requestPostStory(ApiResponseCallback<Boolean> callback, final String templateId, final String params) {
        Server.answer(callback, () -> {
            if (!KakaoAccount.storyUser) {
                throw Server.failure(-601, 400, "Not a KakaoStory user");
            }
            KakaoAccount.stories.add(new KakaoAccount.Story(templateId, params));
            return true;
        });
    }

    public static void requestInvitationEventList(ApiResponseCallback<InvitationEventListResponse> callback) {
        Server.answer(callback, () -> {
            List<InvitationEvent> events = new ArrayList<InvitationEvent>();
            for (KakaoAccount.Invitation invitation : KakaoAccount.invitations) {
                events.add(invitation.event);
            }
            return new InvitationEventListResponse(events);
        });
    }

    public static void requestInvitationEvent(ApiResponseCallback<InvitationEventResponse> callback, final int eventId) {
        Server.answer(callback, () -> new InvitationEventResponse(invitation(eventId).event));
    }

    public static void requestInvitationStates(ApiResponseCallback<InvitationStatesResponse> callback, final int eventId) {
        Server.answer(callback, () -> {
            KakaoAccount.Invitation invitation = invitation(eventId);
            return new InvitationStatesResponse(invitation.states.size(), invitation.states);
        });
    }

    public static void requestInvitationSender(ApiResponseCallback<InvitationSenderResponse> callback, final int eventId) {
        Server.answer(callback, () -> new InvitationSenderResponse(invitation(eventId).sender));
    }

    private static FriendsResponse friends(List<FriendInfo> list, int offset, int limit) {
        return new FriendsResponse(Server.page(list, offset, limit), list.size());
    }

    private static void send(TalkResponseCallback<Boolean> callback, final KakaoAccount.Message message) {
        Server.answer(callback, () -> {
            KakaoAccount.messages.add(message);
            return true;
        });
    }

    private static KakaoAccount.Invitation invitation(int eventId) {
        for (KakaoAccount.Invitation invitation : KakaoAccount.invitations) {
            if (invitation.event.getId() == eventId) {
                return invitation;
            }
        }
        throw Server.failure(-404, 404, "No invitation event " + eventId);
    }
}
