/*
 * Holds flags, all false until set, that mark which cross-server reward payouts (ladder, arena and
 * cross boss) have been sent, with a no-op initialize.
 */
package com.rennorex.tcg.game.pvp.ladder.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

@ApiClass(note = "跨服天梯状态")
public class LadderStatePO implements IMongoPO {

    @ApiField(note = "是否发放奖励")
    @MongoMark
    public boolean                  isRewardSended     = false;

    @ApiField(note = "演武场是否发放奖励")
    @MongoMark
    public boolean                  isCrossPvpRewardSended     = false;
    
    @ApiField(note = "cross boss是否发放奖励")
    @MongoMark
    public boolean                isCrossBossRewardSended = false;
    
    @Override
    public void initialize() {
    
    }
}
