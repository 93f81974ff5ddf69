/*
 * Holds the shared, server-wide record store for this activity under one fixed key-value key. It
 * maps each activity ID to a list of records, one per saint and level. initialize makes sure a
 * list exists for every configured activity, and getRecord finds or creates the record for a saint
 * and level inside that list.
 */
package com.rennorex.tcg.game.activity.cycle.savagewild.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.activity.cycle.savagewild.row.SavageWildBaseRow;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 活动总数据结构
 */
@ApiClass(note = "莽荒纪状态")
public class SavageWildSPO extends KvMongo {

    @ApiField(note = "每关记录", valueClass = SavageWildTotalRecord.class)
    @MongoMark(keyClass = Integer.class, elementClass = SavageWildTotalRecord.class)
    public Map<Integer, SavageWildTotalRecord> recordMap;

    /**
     * 初始化
     */
    public SavageWildSPO() {
        // Fixed key under which this state is stored.
        key = "activity.cycle.savage.wild";
    }

    /**
     * 初始化
     */
    public void initialize() {
        if (recordMap == null) {
            // ConcurrentHashMap lets callers from different players read and insert entries at the
            // same time.
            recordMap = new ConcurrentHashMap<>();
        }

        List<SavageWildBaseRow> bases = Game.config.savageWild.base.getList();
        // Entries are added for every base row that has none yet; putIfAbsent
        // keeps any records already loaded.
        bases.forEach((base) -> {
            // 尝试投放数据
            this.recordMap.putIfAbsent(base.activityId,
                    new SavageWildTotalRecord().initialize());
        });
    }

    /**
     * 获取记录
     */
    public SavageWildEachRecord getRecord(int activityid, int saintId, int level) {
        SavageWildTotalRecord totalRecords = this.recordMap.get(activityid);
        // Locking the activity's list makes the search and the append one step, so two callers
        // asking for the same saint and level get the same record instead of two.
        synchronized (totalRecords) {
            // Linear search; a record matches only when both the saint ID and the level are equal.
            for (SavageWildEachRecord eachRecord : totalRecords.eachRecords) {
                if (eachRecord.saintId == saintId && eachRecord.level == level) {
                    return eachRecord;
                }
            }
            // With no match, a new record is created, tagged with the saint and level, appended
            // and returned.
            SavageWildEachRecord eachRecord = new SavageWildEachRecord();
            eachRecord.initialize();
            eachRecord.saintId = saintId;
            eachRecord.level = level;
            totalRecords.addRecord(eachRecord);
            return eachRecord;
        }
    }

}
