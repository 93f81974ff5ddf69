/*
 * Stored replay list for one seat, kept newest first.
 */
package com.rennorex.tcg.game.mix.lingxiao.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;

import java.util.ArrayList;
import java.util.List;

//凌霄殿神位录像数据
@ApiClass(note = "凌霄殿神位录像数据")
public class LingXiaoPtRecord {

    @ApiField(note = "神位id")
    @MongoMark
    public int tid;

    @ApiField(note = "通关记录", valueClass = LingXiaoRecordPO.class)
    @MongoMark(elementClass = LingXiaoRecordPO.class)
    public List<LingXiaoRecordPO> records;

    /**
     * Replaces a null records list with an empty one, because handle reads records without a null
     * check.
     */
    public void initialize() {
        if (records == null) {
            records = new ArrayList<>();
        }
    }

    /**
     * With ten stored, the last and oldest entry is removed before the new one goes in at index 0,
     * so a full list stays at ten.
     */
    public synchronized void handle(LingXiaoRecordPO recordPO) {
        if (records.size() >= 10) {
            records.remove(records.size() - 1);
        }
        records.add(0, recordPO);
    }
}
