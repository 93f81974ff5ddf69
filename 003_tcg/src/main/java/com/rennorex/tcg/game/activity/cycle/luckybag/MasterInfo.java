/*
 * Winner record holding a master snapshot plus the winning number; handleReward builds these and
 * they are stored in LuckyBagSPO.masters.
 */
package com.rennorex.tcg.game.activity.cycle.luckybag;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

@ApiClass(note = "中奖人信息")
public class MasterInfo extends MasterSnapshotPO {

    public MasterInfo(){}

    public MasterInfo(MasterPO masterPO, int number){
        super(masterPO);
        this.number = number;
    }

    /**
     * LuckyBagSPO.tick indexes winners by this value.
     */
    @ApiField(note = "中奖号码")
    @MongoMark
    public int number;
}
