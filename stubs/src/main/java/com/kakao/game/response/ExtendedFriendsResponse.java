// Stand-in for the Kakao SDK's recommended friend list (not the real SDK): one page of friends and
// the size of the whole list. The stand-in pages by offset and limit, so it gives no list id or
// paging URLs.
package com.kakao.game.response;

import com.kakao.game.response.model.ExtendedFriendInfo;

import java.util.List;

public class ExtendedFriendsResponse {
    private final List<ExtendedFriendInfo> extendedFriendInfoList;
    private final int totalCount;

    public ExtendedFriendsResponse(List<ExtendedFriendInfo> extendedFriendInfoList, int totalCount) {
        this.extendedFriendInfoList = extendedFriendInfoList;
        this.totalCount = totalCount;
    }

    public List<ExtendedFriendInfo> getExtendedFriendInfoList() {
        return extendedFriendInfoList;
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
