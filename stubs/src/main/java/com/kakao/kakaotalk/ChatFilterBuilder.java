// Stand-in for the Kakao SDK's chat filter (not the real SDK): a chat passes when its chatType names
// every filter added (see ChatInfo).
package com.kakao.kakaotalk;

import com.kakao.kakaotalk.response.model.ChatInfo;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class ChatFilterBuilder {
    public enum ChatFilter {
        DIRECT, MULTI, REGULAR, OPEN
    }

    private final Set<ChatFilter> filters = EnumSet.noneOf(ChatFilter.class);

    public ChatFilterBuilder addFilter(ChatFilter filter) {
        filters.add(filter);
        return this;
    }

    /** The stand-in's own: whether the chat passes the filters (read by GameAPI). */
    public boolean matches(ChatInfo chat) {
        List<String> typeParts = Arrays.asList(chat.getChatType().split("_"));
        for (ChatFilter filter : filters) {
            if (!typeParts.contains(filter.name())) {
                return false;
            }
        }
        return true;
    }
}
