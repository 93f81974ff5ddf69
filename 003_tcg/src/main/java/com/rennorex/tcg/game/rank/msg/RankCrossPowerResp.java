/*
 * Fills a cross-server power leaderboard reply from the shared Game.rank.cross.power board, using
 * the master's hex id both for the rank via getIndex and for the own entry via findByMaster.
 */
package com.rennorex.tcg.game.rank.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankPowerPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * 跨服战力排行榜数据 ： 回复
 */
@MsgDef(codec = 1, a = 97, b = 2002, from = 2, to = 0, title = "跨服战力排行榜数据 の 返回", hasContent = true)
public class RankCrossPowerResp extends GameMsgOutput {

    @ApiField(note = "我的排名", description = "从0开始，-1代表没有排名")
    public int myRank;

    @ApiField(note = "我的排行数据", description = "如果为null，则代表不在服务器记录的排行榜数据中")
    public RankPowerPO my;

    @ApiField(note = "排行榜数据", valueClass = RankPowerPO.class)
    public List<RankPowerPO> list;

    public RankCrossPowerResp(MasterPO master, RankRange range) {
        myRank = Game.rank.cross.power.getIndex(master._idHex);
        my = Game.rank.cross.power.findByMaster(master._idHex);
        // The list is the requested range of the board; myRank and my do not depend on that range.
        list = range.getList(Game.rank.cross.power.getList());
    }
}
