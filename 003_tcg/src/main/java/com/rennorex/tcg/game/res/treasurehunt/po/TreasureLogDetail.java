/*
 * One log entry pairing a player name with the reward they won. initialize replaces a null reward
 * with an empty MixRes, so entries read back without one still carry a reward object.
 */
package com.rennorex.tcg.game.res.treasurehunt.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.common.res.MixRes;

@ApiClass(note = "寻宝日志详情")
public class TreasureLogDetail extends MongoPO {

    @MongoMark
    @ApiField(note = "玩家名称")
    public String name;

    @MongoMark
    @ApiField(note = "奖励")
    public MixRes reward;

    public TreasureLogDetail() {
    }

    public TreasureLogDetail(String name, MixRes reward) {
        this.name = name;
        this.reward = reward;
    }

    public void initialize() {
        if (reward == null) {
            reward = new MixRes();
        }
    }
}
