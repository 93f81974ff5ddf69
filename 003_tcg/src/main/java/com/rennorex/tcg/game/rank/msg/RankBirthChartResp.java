/*
 * Fills a birth-chart leaderboard reply entirely from the shared Game.rank.birthChart board,
 * looking the master up there by hex id for both the rank and the own entry.
 */
package com.rennorex.tcg.game.rank.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankBirthChartPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 97, b = 902, from = 2, to = 0, title = "兽魂副本排行榜数据 の 返回", hasContent = true)
public class RankBirthChartResp extends GameMsgOutput {

    @ApiField(note = "我的排名", description = "从0开始，-1代表没有排名")
    public int myRank;

    @ApiField(note = "我的排行数据", description = "如果为null，则代表不在服务器记录的排行榜数据中")
    public RankBirthChartPO my;

    @ApiField(note = "排行榜数据", valueClass = RankBirthChartPO.class)
    public List<RankBirthChartPO> list;

    public RankBirthChartResp(MasterPO master, RankRange range) {
        myRank = Game.rank.birthChart.getIndex(master._idHex);
        my = Game.rank.birthChart.findByMaster(master._idHex);
        // The range picks which slice of getList is sent; myRank and my describe the master
        // whatever that slice is.
        list = range.getList(Game.rank.birthChart.getList());
    }
}
