/*
 * Stores a chat ban, and lists or counts the bans that match a filter.
 */
package com.rennorex.tcg.gm.chat;

import java.util.List;

public interface GmChatForbidMapper {
    int insert(GmChatForbid chatForbid);
    List<GmChatForbid> select(GmChatForbidFilter filter);
    int total(GmChatForbidFilter filter);
}
