/*
 * Snapshots a master's cross-server rank, score and opponents into the refresh reply. Each
 * opponent handed to the callback is wrapped in a CrossPvpOppoData.
 */
package com.rennorex.tcg.game.pvp.crosspvp.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.crosspvp.CrossPvpOppoData;
import com.rennorex.tcg.game.pvp.crosspvp.po.MyCrossPvpPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

/**
 * 跨服演武场 の 刷新返回<br>
 */
@MsgDef(codec = 1,
        a = 33000, b = 8,
        from = 0, to = 2,
        title = "跨服演武场 の 刷新返回",
        hasContent = true)
public class CrossPvpRefreshResp extends GameMsgOutput {

    @ApiField(note = "我的排名")
    public int myRank;

    @ApiField(note = "我的积分")
    public int score;

    @ApiField(note = "对手们数据", valueClass = CrossPvpOppoData.class)
    public List<CrossPvpOppoData> msList;

    public CrossPvpRefreshResp(MasterPO master) {
        MyCrossPvpPO crossPvp = master.pvp.crossPvp;

        myRank = crossPvp.getRank();
        score = crossPvp.getScore();
        // The list must exist before the callback runs, because the lambda appends to this field.
        // Entries keep the order in which getAllOpponents supplies them.
        msList = new ArrayList<>();
        crossPvp.getAllOpponents(o -> {
            msList.add(new CrossPvpOppoData(o));
        });
    }

}
