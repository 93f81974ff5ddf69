/*
 * Holds one fruit slot's reward id and the millisecond time it ripens; water subtracts from that
 * time and getFruitReward compares it with the current time.
 */
package com.rennorex.tcg.game.res.tree;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.config.d.GDBodhiTree;

@ApiClass(note = "果实PO")
public class FruitPO {

    @ApiField(note = "奖励id", description = "可以根据此id推测出果实的类型")
    @MongoMark
    public int rewardId;

    @ApiField(note = "结果时间", description = "领完后马上刷新下次的结果时间")
    @MongoMark
    public long harvestTime;

    public FruitPO(int rewardId) {
        this.rewardId = rewardId;
        this.harvestTime = System.currentTimeMillis() + GDBodhiTree.HARVEST_MS;
    }

    /**
     * Leaves harvestTime at 0, which the ripeness check treats as already ripe.
     */
    public FruitPO() {
    }
}
