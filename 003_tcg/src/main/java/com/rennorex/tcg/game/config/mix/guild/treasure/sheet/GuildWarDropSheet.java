/*
 * Splits the win drop rows by type. FIX rows are always rewarded, while RANDOM rows go into a
 * weighted list built when the sheet finishes loading. getWinReward draws from rwList, so it
 * depends on onLoaded having run first.
 */
package com.rennorex.tcg.game.config.mix.guild.treasure.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.d.GDGuildTreasure;
import com.rennorex.tcg.game.config.mix.guild.treasure.row.GuildWarDropRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "公会战获胜掉落奖励")
public class GuildWarDropSheet extends ESheet<GuildWarDropRow> {
    private RWList<GuildWarDropRow> rwList;

    @Override
    public String getSheetName() {
        return "公会战获胜掉落奖励";
    }

    @Override
    protected GuildWarDropRow buildRow() {
        return new GuildWarDropRow();
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        // A new list is made on each load, and setup runs only after every RANDOM row has been
        // added.
        rwList = new RWList<>();
        for (GuildWarDropRow row : getList())
            if (row.type == GDGuildTreasure.dropType.RANDOM)
                rwList.add(row);
        rwList.setup();
    }

    public List<GuildWarDropRow> getWinReward() {
        List<GuildWarDropRow> result = new ArrayList<>();
        for (GuildWarDropRow row : getList())
            if (row.type == GDGuildTreasure.dropType.FIX)
                result.add(row);
        // At most one random row is appended. If rwList.get returns null, only the FIX rows are
        // returned.
        GuildWarDropRow row = rwList.get();
        if (row != null)
            result.add(row);
        return result;
    }
}
