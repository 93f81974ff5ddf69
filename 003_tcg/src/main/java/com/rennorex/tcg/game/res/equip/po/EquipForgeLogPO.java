/*
 * Holds a player's persisted forge history and the ForgeAction that does that player's forging and
 * refining. initialize must run first. It creates an empty log list when none was loaded, and it
 * builds a new ForgeAction each time, which is excluded from JSON.
 */
package com.rennorex.tcg.game.res.equip.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.equip.handler.ForgeAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 装备合成日志持久化对象
 *
 */
@ApiClass(note = "装备合成日志持久化对象")
public class EquipForgeLogPO extends MPO implements IMongoPO {
    @ApiClass(note = "合成记录对象")
    public static class Log {
        /**
         * One record: the time of the forge, m0 (the gold spent, per its note) and the items
         * produced.
         */
        public Log(long time, long m0, MixRes equips) {
            this.time = time;
            this.m0 = m0;
            this.equips = equips;
        }

        public Log() {
        }

        @ApiField(note = "合成时间")
        @MongoMark
        public long time;

        @ApiField(note = "金币消耗")
        @MongoMark
        public long m0;

        @ApiField(note = "合成物品")
        @MongoMark
        public MixRes equips;
    }

    @ApiField(note = "合成日志", valueClass = Log.class)
    @MongoMark(elementClass = Log.class)
    public List<EquipForgeLogPO.Log> logList;

    @JsonIgnore
    public ForgeAction forgeAction;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (logList == null) {
            logList = new ArrayList<>();
        }
        forgeAction = new ForgeAction(master);
    }

    /**
     * 添加日志，最新的在最前，只保留最近10条
     */
    public void addLog(EquipForgeLogPO.Log log) {
        // New entries go in at index 0, so the list runs newest first. When the size passes ten,
        // the last and oldest entry is dropped. For example, ten entries plus one gives eleven,
        // and one removal brings it back to ten.
        logList.add(0, log);
        if (logList.size() > 10) {
            logList.remove(logList.size() - 1);
        }
    }
}
