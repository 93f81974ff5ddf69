/*
 * Pushes the role's level, VIP level and power into the shared multi-dimension statistics.
 */
package com.rennorex.tcg.stat.util;

import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;

public class MultiDimWriter {
    public static void handle(MasterPO master){
        SA.stat.multiDim.setLevelMax(master.grow.level);
        SA.stat.multiDim.setVipMax(master.vip.level);
        SA.stat.multiDim.setPowerMax(master.power.value);
    }
}
