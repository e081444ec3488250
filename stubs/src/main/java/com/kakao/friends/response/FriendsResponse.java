// Stand-in for the Kakao SDK's friend list (not the real SDK): one page of friends and the size of
// the whole list. The stand-in pages by offset and limit, so it gives no list id or paging URLs.
package com.kakao.friends.response;

import com.kakao.friends.response.model.FriendInfo;

import java.util.List;

public class FriendsResponse {
    private final List<FriendInfo> friendInfoList;
    private final int totalCount;

    public FriendsResponse(List<FriendInfo> friendInfoList, int totalCount) {
        this.friendInfoList = friendInfoList;
        this.totalCount = totalCount;
    }

    public List<FriendInfo> getFriendInfoList() {
        return friendInfoList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getId() {
        return null;
    }

    public String getBeforeUrl() {
        return null;
    }

    public String getAfterUrl() {
        return null;
    }
}
