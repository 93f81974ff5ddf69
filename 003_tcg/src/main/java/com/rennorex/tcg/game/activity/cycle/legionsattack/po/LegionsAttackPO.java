/*
 * Holds one player's record for a single legions-attack instance. It stores the room id and the
 * number of stages cleared, both persisted through the Mongo-marked fields, and initialize only
 * delegates to the base class.
 */
package com.rennorex.tcg.game.activity.cycle.legionsattack.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;

/**
 * 军团入侵副本的具体一种副本的记录
 */
@ApiClass(note = "军团入侵副本的具体一种副本的记录")
public class LegionsAttackPO extends MPO {
    @ApiField(note = "副本类型", description = "原先这个字段是type，现在修改为roomId，即sheet图腾圣殿类型 中的 类型 字段")
    @MongoMark
    public int roomId;

    /**
     * Starts at zero for a new record; the no-argument constructor also leaves roomId at 0.
     */
    @ApiField(note = "已通关的关数")
    @MongoMark
    public int combatNumPass = 0;

    public LegionsAttackPO() {
    }

    public LegionsAttackPO(int roomId) {
        this.roomId = roomId;
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
    }


}
