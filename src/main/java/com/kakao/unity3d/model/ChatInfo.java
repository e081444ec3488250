/*
 * Copies the fields of one library chat record into a local ChatInfo with the same simple name;
 * ChatListResponse builds one for each entry it receives.
 */
package com.kakao.unity3d.model;

import java.util.List;

public class ChatInfo {
    private final long chatId;
    private final String title;
    private final String imageUrl;
    private final int memberCount;
    private final String chatType;
    private final List<String> displayMemberImageList;

    public ChatInfo(com.kakao.kakaotalk.response.model.ChatInfo chatInfo){
        this.chatId = chatInfo.getChatId();
        this.title = chatInfo.getTitle();
        this.imageUrl = chatInfo.getImageUrl();
        this.memberCount = chatInfo.getMemberCount();
        this.chatType = chatInfo.getChatType();
        // Assigned from the getter; no new list is built here.
        this.displayMemberImageList = chatInfo.getDisplayMemberImageList();
    }
}
