// Stand-in for the Kakao SDK's chat (not the real SDK): its fields are named as the project's
// model/ChatInfo names them, so the JSON Unity got back parses into it. chatType is the chat's two
// filter names joined: "DIRECT_REGULAR", "MULTI_REGULAR", "DIRECT_OPEN" or "MULTI_OPEN".
package com.kakao.kakaotalk.response.model;

import java.util.List;

public class ChatInfo {
    private long chatId;
    private String title;
    private String imageUrl;
    private int memberCount;
    private String chatType;
    private List<String> displayMemberImageList;

    public ChatInfo(long chatId, String title, String imageUrl, int memberCount, String chatType, List<String> displayMemberImageList) {
        this.chatId = chatId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.memberCount = memberCount;
        this.chatType = chatType;
        this.displayMemberImageList = displayMemberImageList;
    }

    public long getChatId() {
        return chatId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getChatType() {
        return chatType;
    }

    public List<String> getDisplayMemberImageList() {
        return displayMemberImageList;
    }
}
