/*
 * Builds the cross-server arena rank-list reply from one master. It holds the player's own power
 * value and a rank list fetched from that master's cross-server state, with the requested count
 * passed straight through.
 */
package com.rennorex.tcg.game.pvp.crosspvp.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.crosspvp.CrossPvpRankData;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * 跨服演武场 の 列表返回<br>
 */
@MsgDef(codec = 1,
        a = 33000, b = 4,
        from = 0, to = 2,
        title = "跨服演武场 の 列表返回",
        hasContent = true)
@SuppressWarnings("CanBeFinal")
public class CrossPvpRankListResp extends GameMsgOutput {

    @ApiField(note = "我的战力", description = "从0开始，-1代表没有排名")
    public long myPower;

    @ApiField(note = "排行榜数据", valueClass = CrossPvpRankData.class)
    public List<CrossPvpRankData> msList;

    /**
     * Both fields are read once here, so the reply is a snapshot of the moment it was built.
     */
    public CrossPvpRankListResp(MasterPO master, int count) {
        this.myPower = master.power.value;
        this.msList = master.pvp.crossPvp.getRankList(count);
    }

}
