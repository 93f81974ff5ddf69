/*
 * Keeps the clear records of one stage, identified by saint id and level, capped at
 * GDSavageWild.VIDEO_NUM entries.
 */
package com.rennorex.tcg.game.activity.cycle.savagewild.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.config.d.GDSavageWild;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.proce.play.PlayPO;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@ApiClass(note = "圣域关卡记录")
public class SavageWildEachRecord {
    @MongoMark
    @ApiField(note = "关卡数")
    public int level;
    @MongoMark
    @ApiField(note = "圣域id")
    public int saintId;
    @MongoMark(elementClass = SavageWildRecordPO.class)
    @ApiField(note = "通关记录", valueClass = SavageWildRecordPO.class)
    public List<SavageWildRecordPO> records;

    /**
     * Must run before handle, which uses records without a null check.
     */
    public void initialize() {
        if (records == null) {
            records = new CopyOnWriteArrayList<>();
        }
    }


    /**
     * synchronized so two clears of the same stage cannot both see room below the cap and push the
     * list past it.
     */
    public synchronized void handle(MasterPO master, PlayPO play, int funcId) {
        if (records.size() < GDSavageWild.VIDEO_NUM) {
            SavageWildRecordPO record = new SavageWildRecordPO();
            record.record(master, play, funcId);
            records.add(record);
        } else {
            // 现在只有3个位置了
            records.sort(Comparator.comparing(recordPO -> -recordPO.power));
            records.get(0).record(master, play, funcId);
        }
    }
}
