/*
 * Draw log of a single mall: its mall id plus a list of entries, newest first as
 * TreasureStatusPO.addLog inserts them. initialize creates the list when absent and initializes
 * each entry. noticeUpdate sends the whole log to a given player.
 */
package com.rennorex.tcg.game.res.treasurehunt.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.treasurehunt.msg.TreasureLogResp;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "寻宝日志详情")
public class TreasureLogPO {

    @MongoMark
    @ApiField(note = "商店id")
    public int mallId;

    @MongoMark(elementClass = TreasureLogDetail.class)
    @ApiField(note = "寻宝日志", valueClass = TreasureLogDetail.class)
    public List<TreasureLogDetail> list;

    public void initialize() {
        if (list == null) {
            list = new ArrayList<>();
        }
        for (TreasureLogDetail detail : list) {
            detail.initialize();
        }
    }


    /**
     * Starts with an empty list, so a log built here can take entries even before initialize is
     * called.
     */
    public TreasureLogPO(int mallId) {
        this.mallId = mallId;
        this.list = new ArrayList<>();
    }

    public TreasureLogPO() {
    }

    public void noticeUpdate(MasterPO master) {
        new TreasureLogResp(this).sendNow(master);
    }
}
