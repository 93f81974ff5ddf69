/*
 * Collects ladder challenge records for the client. The personal list comes from the player's
 * ladder state, and the server-wide list is rebuilt from video group 6. The constructor used
 * decides which fields are filled; an unfilled field stays null.
 */
package com.rennorex.tcg.game.pvp.ladder.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.ladder.po.LadderRecordPO;
import com.rennorex.tcg.game.video.hall.po.VideoGroupPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.LinkedList;

/**
 * 跨服天梯赛挑战记录 の 返回
 */
@MsgDef(codec = 1, a = 30000, b = 13, from = 2, to = 0, title = "跨服天梯赛挑战记录 の 返回"
        , hasContent = true
)
public class LadderRecordListResp extends GameMsgOutput {

    public LadderRecordListResp(MasterPO master) {
        myData = master.pvp.ladder.getRecordList(master);
        getAllRecordList();
    }

    /**
     * isMy true fills only myData; false fills only allData.
     */
    public LadderRecordListResp(MasterPO master, boolean isMy) {
        if (isMy) {
            myData = master.pvp.ladder.getRecordList(master);
        } else {
            getAllRecordList();
        }
    }

    @ApiField(note = "个人挑战记录", valueClass = LadderRecordPO.class)
    public LinkedList<LadderRecordPO> myData;

    @ApiField(note = "全服挑战记录", valueClass = LadderRecordPO.class)
    public LinkedList<LadderRecordPO> allData;

    /**
     * Each call replaces allData with a fresh list in the group's iteration order. From every
     * replay it copies both players, their ranks, the creation time in epoch milliseconds, the
     * replay id and the winner.
     */
    private void getAllRecordList() {
        // The group is read without a null check, so group 6 must exist when this runs.
        VideoGroupPO groupPO = Game.video.getGroup(6);
        allData = new LinkedList<>();

        groupPO.list.forEach(vpo -> {
            LadderRecordPO rpo = new LadderRecordPO();
            rpo.msA = vpo.replayProfile.A.ms;
            rpo.msB = vpo.replayProfile.B.ms;
            rpo.rankA = vpo.replayProfile.extraA.rank;
            rpo.rankB = vpo.replayProfile.extraB.rank;
            rpo.recordTime = vpo.replayProfile.createDate.getTime();
            rpo.replayIdHex = vpo.replayProfile.replayIdHex;
            rpo.winner = vpo.replayProfile.winner;
            allData.add(rpo);
        });
    }
}
