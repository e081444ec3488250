// Stand-in for the Kakao account behind the SDK (not the real SDK): the one in-memory account that
// the SDK stand-in answers from, which the example and the tests fill, and the records of what was
// asked of it. Everything is static; reset() empties it and closes the session.
package com.kakao.standin;

import android.content.Intent;

import com.kakao.auth.AuthService;
import com.kakao.friends.response.model.FriendInfo;
import com.kakao.game.response.model.ExtendedFriendInfo;
import com.kakao.game.response.model.InvitationEvent;
import com.kakao.game.response.model.InvitationSender;
import com.kakao.game.response.model.InvitationState;
import com.kakao.kakaotalk.response.KakaoTalkProfile;
import com.kakao.kakaotalk.response.model.ChatInfo;
import com.kakao.reach.ingame.response.model.IngameStatus;
import com.kakao.reach.ingame.response.model.WithGame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class KakaoAccount {
    /** The request code of the stand-in's login screen: Session.handleActivityResult consumes it. */
    public static final int LOGIN_REQUEST_CODE = 0x4B41;

    /** Whether there is a Kakao account to log in with: Session.open opens only then. */
    public static boolean exists;
    /** Whether the account is signed up to the game: requestSignUp sets it, unlink clears it. */
    public static boolean signedUp;

    // The profile requestMe answers with.
    public static long userId;
    public static String nickname;
    public static String thumbnailImagePath;
    public static String profileImagePath;
    public static String uuid;
    public static long serviceUserId;
    public static int remainingInviteCount;
    public static int remainingGroupMsgCount;
    /** requestUpdateProfile adds to these; the message-block dialog sets "msg_blocked". */
    public static final Map<String, String> properties = new HashMap<String, String>();

    public static boolean talkUser;
    public static KakaoTalkProfile talkProfile;
    public static boolean storyUser;

    public static final List<FriendInfo> registeredFriends = new ArrayList<FriendInfo>();
    public static final List<FriendInfo> reachInvitableFriends = new ArrayList<FriendInfo>();
    public static final List<FriendInfo> invitableFriends = new ArrayList<FriendInfo>();
    public static final List<ExtendedFriendInfo> recommendedFriends = new ArrayList<ExtendedFriendInfo>();
    /** Chats, each typed as ChatInfo says ("DIRECT_REGULAR", "MULTI_OPEN" ...). */
    public static final List<ChatInfo> chats = new ArrayList<ChatInfo>();
    public static final List<Invitation> invitations = new ArrayList<Invitation>();

    /** The in-game status; isEnableNewBadge answers its WithGame's new-badge flag. */
    public static IngameStatus ingameStatus;
    /** What showing or hiding the web view button, the web view and the plus friend view answer. */
    public static int ingameResultCode;

    /** The age age authentication finds: the age-auth dialog passes when it reaches the limit. */
    public static int age;
    /** The level the account is age-authenticated at; null while it is not. */
    public static AuthService.AgeAuthLevel ageAuthLevel;
    public static String ageAuthenticatedAt;
    public static String ci;

    /** What the user picks in the message-block dialog: true blocks game messages. */
    public static boolean messageBlockChoice;

    // Records.
    /** Requests made to the account (API calls, dialogs, the login screen). */
    public static int requests;
    public static final List<Message> messages = new ArrayList<Message>();
    public static final List<Story> stories = new ArrayList<Story>();
    /** The activity results Session.handleActivityResult saw. */
    public static final List<ActivityResult> activityResults = new ArrayList<ActivityResult>();

    static {
        empty();
    }

    public static void reset() {
        empty();
        Server.token = null;
    }

    private static void empty() {
        exists = signedUp = talkUser = storyUser = messageBlockChoice = false;
        userId = serviceUserId = 0;
        nickname = thumbnailImagePath = profileImagePath = uuid = null;
        remainingInviteCount = remainingGroupMsgCount = ingameResultCode = age = requests = 0;
        talkProfile = null;
        ingameStatus = new IngameStatus(new WithGame(false, 0, null), false, null);
        ageAuthLevel = null;
        ageAuthenticatedAt = ci = null;
        for (List<?> list : Arrays.asList(registeredFriends, reachInvitableFriends, invitableFriends, recommendedFriends, chats, invitations, messages, stories, activityResults)) {
            list.clear();
        }
        properties.clear();
    }

    /** An invitation event with the user as its sender and the receivers' states. */
    public static final class Invitation {
        public final InvitationEvent event;
        public final InvitationSender sender;
        public final List<InvitationState> states;

        public Invitation(InvitationEvent event, InvitationSender sender, InvitationState... states) {
            this.event = event;
            this.sender = sender;
            this.states = Arrays.asList(states);
        }
    }

    /** A message sent: kind is "game", "invite", "image", "recommended" or "multichat". */
    public static final class Message {
        public final String kind;
        public final FriendInfo friend;
        public final ChatInfo chat;
        public final String templateId;
        public final Map<String, String> params;
        public final boolean image;

        public Message(String kind, FriendInfo friend, ChatInfo chat, String templateId, Map<String, String> params, boolean image) {
            this.kind = kind;
            this.friend = friend;
            this.chat = chat;
            this.templateId = templateId;
            this.params = params;
            this.image = image;
        }
    }

    public static final class Story {
        public final String templateId;
        public final String params;

        public Story(String templateId, String params) {
            this.templateId = templateId;
            this.params = params;
        }
    }

    public static final class ActivityResult {
        public final int requestCode;
        public final int resultCode;
        public final Intent data;

        public ActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }
}
