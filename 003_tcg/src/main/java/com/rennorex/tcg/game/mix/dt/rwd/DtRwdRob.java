/*
 * Splits a stronghold's accumulated reward between a raider and the current holder. Base resources
 * are taken at the configured rate, rounded down per item. Special resources are taken one unit at
 * a time by random roll, using a per-item chance from config, until a cap on stolen units is
 * reached. Both parts are copied before work starts; rob receives the taken units and remain
 * receives everything left.
 */
package com.rennorex.tcg.game.mix.dt.rwd;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDDTFD;

@ApiClass(note = "洞天福地掠夺")
public class DtRwdRob {

    @ApiField(note = "剩余的奖励", description = "给原来的洞主的奖励")
    public MixRes remain = new MixRes();

    @ApiField(note= "掠夺的奖励", description = "")
    public MixRes rob = new MixRes();

    /**
     * 计算掠夺奖励
     */
    public static DtRwdRob calRobRwd(DtFdPtRwd rwd) {
        DtRwdRob robeRwd = new DtRwdRob();
        // 基础奖励按配置的比例掠夺，剩余的全部给与玩家
        // 抢夺的数量，要向下取整
        if (rwd.base != null) {
            // Working on a copy leaves rwd untouched, so clearing the stronghold's reward stays
            // with the caller.
            MixRes baseCopy = rwd.base.copy();
            for (MixResItem item : baseCopy.items) {
                // Example: 7 of an item at a rate of 0.3 gives floor(2.1) = 2 robbed and 5 left; a
                // small stack whose share rounds to 0 stays entirely with the holder.
                long robNum = (long) Math.floor(item.num * GDDTFD.ROB_RATE);
                if (robNum <= 0) {
                    continue;
                }
                robeRwd.rob.addItem(new MixResItem(item.type, item.limit, robNum));
                item.num -= robNum;
            }
            // 全部给与自己
            robeRwd.remain.addList(baseCopy);
        }

        if (rwd.special != null) {
            int robNum = 0;
            MixRes specialCopy = rwd.special.copy();
            for (MixResItem item : specialCopy.items) {
                // 栏位概率
                double chance = Game.config.dt.robChance.getRobChance(item.type, item.limit);
                long total = item.num;
                // Each unit gets its own roll. total is captured first because item.num shrinks
                // inside the loop; with a chance of 0.25 on 8 units, 2 are robbed on average.
                for (int i = 1; i <= total; i++) {
                    if (Math.random() <= chance) {
                        item.num -= 1;
                        robeRwd.rob.addItem(new MixResItem(item.type, item.limit, 1));
                        robNum++;

                        // 掠夺的碎片数量达到上限就停止
                        if (robNum >= GDDTFD.ROB_FRAG_MAX) {
                            robeRwd.remain.addList(specialCopy);
                            return robeRwd;
                        }
                    }
                }
            }
            // 剩下的全部给与自己
            robeRwd.remain.addList(specialCopy);
        }

        return robeRwd;
    }

}
