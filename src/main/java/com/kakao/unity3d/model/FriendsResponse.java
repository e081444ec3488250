/*
 * Wraps a friends-library response as local FriendInfo objects plus totalCount, id, beforeUrl and
 * afterUrl, and passes the response code to ResponseBase.
 */
package com.kakao.unity3d.model;

import java.util.ArrayList;
import java.util.List;

public class FriendsResponse extends ResponseBase {
    private final List<FriendInfo> friendInfoList;
    private final int totalCount;
    private final String id;
    private final String beforeUrl;
    private final String afterUrl;

    public FriendsResponse(com.kakao.friends.response.FriendsResponse friendsResponse, int responseCode) {
        super(responseCode);

        this.friendInfoList = new ArrayList<FriendInfo>();
        // Order is kept one to one. An empty source list yields an empty friendInfoList, and a
        // null list would throw NullPointerException.
        for (com.kakao.friends.response.model.FriendInfo friendInfo:
             friendsResponse.getFriendInfoList()) {
            this.friendInfoList.add(new FriendInfo(friendInfo));
        }

        this.totalCount = friendsResponse.getTotalCount();
        this.id = friendsResponse.getId();
        this.beforeUrl = friendsResponse.getBeforeUrl();
        this.afterUrl = friendsResponse.getAfterUrl();
    }
}
