// Stand-in for the Kakao SDK's registered friends paging (not the real SDK): offset and limit.
package com.kakao.game;

public class RegisteredFriendContext {
    final int offset;
    final int limit;

    private RegisteredFriendContext(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }

    public static RegisteredFriendContext createContext(int offset, int limit) {
        return new RegisteredFriendContext(offset, limit);
    }
}
