/*
 * Converts a library extended-friends response into local ExtendedFriendInfo objects, alongside
 * totalCount, id, beforeUrl and afterUrl, and passes the response code to ResponseBase.
 */
package com.kakao.unity3d.model;

import java.util.ArrayList;
import java.util.List;

public class ExtendedFriendsResponse extends ResponseBase {
    private final List<ExtendedFriendInfo> friendInfoList;
    private final int totalCount;
    private final String id;
    private final String beforeUrl;
    private final String afterUrl;
    public ExtendedFriendsResponse(com.kakao.game.response.ExtendedFriendsResponse extendedFriendsResponse, int responseCode){
        super(responseCode);

        this.friendInfoList = new ArrayList<ExtendedFriendInfo>();
        // Entries are wrapped in source order. Each wrapper runs the FriendInfo constructor first,
        // so a failing isTalkFriend lookup yields false for that friend instead of aborting the
        // list.
        for (com.kakao.game.response.model.ExtendedFriendInfo extendedFriendInfo:
                extendedFriendsResponse.getExtendedFriendInfoList()) {
            this.friendInfoList.add(new ExtendedFriendInfo(extendedFriendInfo));
        }

        this.totalCount = extendedFriendsResponse.getTotalCount();
        this.id = extendedFriendsResponse.getId();
        this.beforeUrl = extendedFriendsResponse.getBeforeUrl();
        this.afterUrl = extendedFriendsResponse.getAfterUrl();
    }
}
