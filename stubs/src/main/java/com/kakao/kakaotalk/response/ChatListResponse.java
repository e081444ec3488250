// Stand-in for the Kakao SDK's chat list (not the real SDK): one page of chats and the number of
// chats that pass the filters. The stand-in pages by fromId and limit, so it gives no paging URLs.
package com.kakao.kakaotalk.response;

import com.kakao.kakaotalk.response.model.ChatInfo;

import java.util.List;

public class ChatListResponse {
    private final List<ChatInfo> chatInfoList;
    private final int totalCount;

    public ChatListResponse(List<ChatInfo> chatInfoList, int totalCount) {
        this.chatInfoList = chatInfoList;
        this.totalCount = totalCount;
    }

    public List<ChatInfo> getChatInfoList() {
        return chatInfoList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getBeforeUrl() {
        return null;
    }

    public String getAfterUrl() {
        return null;
    }
}
