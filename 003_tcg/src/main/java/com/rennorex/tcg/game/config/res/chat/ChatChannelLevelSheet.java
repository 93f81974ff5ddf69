/*
 * Names the 聊天频道等级 sheet and works out which level limit applies to a chat channel on the server's
 * current open day.
 */
package com.rennorex.tcg.game.config.res.chat;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "聊天频道等级")
public class ChatChannelLevelSheet extends ESheet<ChatChannelLevelRow> {
    @Override
    public String getSheetName() {
        return "聊天频道等级";
    }

    @Override
    protected ChatChannelLevelRow buildRow() {
        return new ChatChannelLevelRow();
    }

    /**
     * Returns the highest level among this channel's rows whose openDay has been reached. An open
     * day of 0 or less counts as day 1. Rows (day 1, level 10) and (day 7, level 20) give 10 on
     * day 3 and 20 on day 7, and no matching rows give 0.
     */
    public int getLevelByChannel(int channel) {
        int openDay = Game.status.getOpenDay();
        if (openDay <= 0) {
            openDay = 1;
        }
        int level = 0;
        for (ChatChannelLevelRow row : getList()) {
            if (row.channel == channel) {
                if (openDay >= row.openDay) {
                    if (row.level > level) {
                        level = row.level;
                    }
                }
            }
        }

        return level;
    }
}
