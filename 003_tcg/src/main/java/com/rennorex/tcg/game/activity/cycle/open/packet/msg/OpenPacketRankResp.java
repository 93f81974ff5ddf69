/*
 * Snapshot of the shared packet ranking for one master. The constructor looks up the master's
 * index and own entry by idHex, then slices the full ranking list with the requested RankRange.
 */
package com.rennorex.tcg.game.activity.cycle.open.packet.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.open.packet.rank.OpenPacketRankItemPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankPowerPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 1055, b = 22, title = "红包排行榜数据 の 返回", from = 2, to = 0, hasContent = true)
public class OpenPacketRankResp extends GameMsgOutput {

    @ApiField(note = "我的排名", description = "从0开始，-1代表没有排名")
    public int myRank;

    @ApiField(note = "我的排行数据", description = "如果为null，则代表不在服务器记录的排行榜数据中")
    public OpenPacketRankItemPO my;

    @ApiField(note = "排行榜数据", valueClass = RankPowerPO.class)
    public List<OpenPacketRankItemPO> list;

    public OpenPacketRankResp(MasterPO master, RankRange range) {
        myRank = Game.activity.openPacket.status.rank.getIndex(master._idHex);
        my = Game.activity.openPacket.status.rank.findByMaster(master._idHex);
        // myRank and my are filled whatever range is asked for, so a player outside the requested
        // slice still gets their own position.
        list = range.getList(Game.activity.openPacket.status.rank.list);
    }
}
