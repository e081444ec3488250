/*
 * Shared constants for the Unity bridge: a Unity object and method name, the keys used in argument
 * bundles, numeric response codes, callback names, and size limits. ErrorStatusResult builds its
 * errors from ResponseCode, and KakaoSignUpFragment reads its arguments with METHOD and
 * CALLCACK_KEY.
 */
package com.kakao.unity3d;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Constants {

    /**
     * A GameObject name and method name pair, the two strings a Unity message needs to reach a
     * script.
     */
    public static final String UNITY_OBJECT = "Kakao";
    public static final String UNITY_EVENT_METHOD = "OnEvent";

    /**
     * Bundle keys; KakaoSignUpFragment reads METHOD and CALLCACK_KEY from its arguments and passes
     * both back with every reply.
     */
    public static final String METHOD = "method";
    public static final String CALLCACK_KEY = "callbackKey";
    public static final String NAME_KEY = "unique_nickname";
    public static final String EXP_KEY = "exp";
    public static final String LEVEL_KEY = "level";

    public static final String SPLIT_PREFIX = ":";

    /**
     * Codes below 1000 describe account and login states, and codes from 1000 up describe local
     * failures; ErrorStatusResult wraps each in an ErrorResult with a fixed message.
     */
    public static class ResponseCode{

        public static final int SUCCESS = 0;
        public static final int LOGIN_REQUIRE = 10;
        public static final int ACCOUNT_ERROR_RESULT = 11;
        public static final int NOT_KAKAO_TALK_USER = 20;
        public static final int NOT_KAKAO_STORY_USER = 21;
        /**
         * NOT_SIGNED_UP is used by two separate ErrorStatusResult instances, so the code alone
         * does not tell them apart.
         */
        public static final int NOT_SIGNED_UP = 100;

        public static final int ILLEGAL_ARGUMENT_EXCEPTION = 1000;
        public static final int JSON_PARSE_EXCEPTION = 1001;
        public static final int NULL_REFERENCE_EXCEPTION = 1002;
    }

    /**
     * Each value equals its field name, so a callback can be named by the constant or by the same
     * literal string. They are grouped as login and account, friends and invitations, messages and
     * profile, then guild and chat calls.
     */
    public static class Callback{



        public static final String onIsEnableNewBadge = "onIsEnableNewBadge";
        public static final String onLogin = "onLogin";
        public static final String onSignUp = "onSignUp";
        public static final String onUnlink = "onUnlink";
        public static final String onLogout = "onLogout";
        public static final String onRegisteredFriends = "onRegisteredFriends";
        public static final String onInvitableFriends = "onInvitableFriends";
        public static final String onReachInvitableFriends = "onReachInvitableFriends";
        public static final String onRecommendedInvitableFriends = "onRecommendedInvitableFriends";
        public static final String onShowIngameWebViewButton = "onShowIngameWebViewButton";
        public static final String onHideIngameWebViewButton = "onHideIngameWebViewButton";
        public static final String onShowIngameWebView = "onShowIngameWebView";
        public static final String onInvitationStates = "onInvitationStates";
        public static final String onInvitationEvent = "onInvitationEvent";
        public static final String onInvitationEventList = "onInvitationEventList";
        public static final String onSendInviteMessage = "onSendInviteMessage";
        public static final String onSendRecommendedInviteMessage = "onSendRecommendedInviteMessage";
        public static final String onTalkProfile = "onTalkProfile";
        public static final String onSendImageMessage = "onSendImageMessage";
        public static final String onShowAgeAuthDialog = "onShowAgeAuthDialog";
        public static final String onAgeAuthInfo = "onAgeAuthInfo";
        public static final String onShowPlusFriendView = "onShowPlusFriendView";
        public static final String onIsStoryUser = "onIsStoryUser";
        public static final String onUpdateProfile="onUpdateProfile";
        public static final String onPostStory="onPostStory";
        public static final String onSendGameMessage="onSendGameMessage";
        public static final String onIngameStatus = "onIngameStatus";

        public static final String onJoinGuildChat = "onJoinGuildChat";
        public static final String onShowMessageBlockDialog = "onShowMessageBlockDialog";



        public static final String onCreateGuild ="onCreateGuild" ;
        public static final String onUpdateGuild ="onUpdateGuild" ;
        public static final String onSearchGuild ="onSearchGuild" ;
        public static final String onPrivateSearchGuild ="onPrivateSearchGuild" ;
        public static final String onGuildInfo ="onGuildInfo" ;
        public static final String onGuildMembers ="onGuildMembers" ;
        public static final String onGuilds ="onGuilds" ;
        public static final String onApproveGuildMember ="onApproveGuildMember" ;
        public static final String onDeleteGuildMember ="onDeleteGuildMember" ;
        public static final String onDeleteGuild ="onDeleteGuild" ;
        public static final String onChangeLeader ="onChangeLeader" ;
        public static final String onLeaveGuild ="onLeaveGuild" ;
        public static final String onMyGuilds ="onMyGuilds" ;
        public static final String onMyPendingGuilds ="onMyPendingGuilds" ;
        public static final String onMyBannedGuilds ="onMyBannedGuilds" ;
        public static final String onCancelJoin ="onCancelJoin" ;
        public static final String onDenyJoin ="onDenyJoin" ;


        public static final String onAppointSubLeader ="onAppointSubLeader" ;
        public static final String onDismissSubLeader ="onDismissSubLeader" ;

        public static final String onSendMultiChatMessage ="onSendMultiChatMessage" ;
        public static final String onMultiChatList="onMultiChatList";


        public static final String onInvitationSender ="onInvitationSender" ;

    }

    /**
     * Marker annotations with no members and source retention: they are discarded at compile time
     * and serve only as labels in the source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public  @interface ResponseCodes {}

    @Retention(RetentionPolicy.SOURCE)
    public  @interface Callbacks {}

    /**
     * Limits shared by callers; the code here gives no units for them.
     */
    public static final int LIMIT_PARAM_LENGTH = 1024;
    public static final int MAX_CONTENT_SIZE = 100;
    public static final int IMAGE_CACHE_SIZE = 3;




}
