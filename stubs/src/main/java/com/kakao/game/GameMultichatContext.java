// Stand-in for the Kakao SDK's chat list paging (not the real SDK): the filters, the least chat id
// listed and the limit.
package com.kakao.game;

import com.kakao.kakaotalk.ChatFilterBuilder;

public class GameMultichatContext {
    final ChatFilterBuilder filter;
    final long fromId;
    final int limit;

    private GameMultichatContext(ChatFilterBuilder filter, long fromId, int limit) {
        this.filter = filter;
        this.fromId = fromId;
        this.limit = limit;
    }

    public static GameMultichatContext createContext(ChatFilterBuilder filter, long fromId, int limit) {
        return new GameMultichatContext(filter, fromId, limit);
    }
}
