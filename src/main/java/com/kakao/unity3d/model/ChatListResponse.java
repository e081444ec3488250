/*
 * Converts a library chat list into local ChatInfo objects plus totalCount, beforeUrl and
 * afterUrl, and passes the response code to ResponseBase.
 */
package com.kakao.unity3d.model;

import java.util.ArrayList;
import java.util.List;

public class ChatListResponse extends ResponseBase {

    private final List<ChatInfo> chatInfoList;
    private final int totalCount;
    private final String beforeUrl;
    private final String afterUrl;

    public ChatListResponse(com.kakao.kakaotalk.response.ChatListResponse chatListResponse, int responseCode){
        super(responseCode);

        this.chatInfoList = new ArrayList<ChatInfo>();
        // Entries are wrapped in source order. An empty source list leaves chatInfoList empty, and
        // a null one would throw NullPointerException in the for-each.
        for (com.kakao.kakaotalk.response.model.ChatInfo chatInfo:
                chatListResponse.getChatInfoList()) {
            this.chatInfoList.add(new ChatInfo(chatInfo));
        }

        this.totalCount = chatListResponse.getTotalCount();
        this.beforeUrl = chatListResponse.getBeforeUrl();
        this.afterUrl = chatListResponse.getAfterUrl();
    }
}
