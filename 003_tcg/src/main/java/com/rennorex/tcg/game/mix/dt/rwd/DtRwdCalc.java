/*
 * Rolls the reward a stronghold yields over a given number of minutes, using that stronghold's row
 * from the cross-server config. The fixed reward scales linearly with the minutes. The normal and
 * special drop groups are each rolled once per minute and feed base and special respectively.
 * buildReward turns a list of drop IDs into merged resources.
 */
package com.rennorex.tcg.game.mix.dt.rwd;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.item.DropRow;
import com.rennorex.tcg.game.config.mix.dt.DtCrossRow;

import java.util.List;

public class DtRwdCalc {
    @ApiField(note = "基础奖励", description = "固定奖励 + 普通的组包奖励")
    public MixRes base = new MixRes();

    @ApiField(note = "特殊奖励", description = "稀有组包奖励")
    public MixRes special = new MixRes();


    public static DtRwdCalc calcPerMin(int ptId, int min) {
        DtRwdCalc r = new DtRwdCalc();
        DtCrossRow row = Game.config.dt.cross.get(ptId);
        // An unknown stronghold ID gives empty base and special rather than null, so callers such
        // as addPerMin can merge the result directly.
        if(row == null) return r;
        // 基础奖励
        r.base = row.fixReward.copy().multiply(min);
        // 随机组
        for(int i=1; i<=min; i++) {
            // Example: min = 3 rolls each group three times. A min of zero or less skips the loop,
            // leaving base as the fixed reward times min and special empty.
            r.base.addList(buildReward(row.normalGroup.randomGroup()));
            r.special.addList(buildReward(row.specialGroup.randomGroup()));
        }

        return r;
    }

    public static MixRes buildReward(List<Integer> list) {
        MixRes res = new MixRes();
        // A null or empty list, and any drop ID missing from config, contributes nothing instead
        // of failing.
        if(list == null || list.size() == 0) return res;
        // 构造
        for(Integer dropId : list) {
            DropRow dropTpl = Game.config.item.drop.get(dropId);
            if(dropTpl == null) continue;
            res.addList(dropTpl.config.buildResList());
        }
        return res;
    }


}
