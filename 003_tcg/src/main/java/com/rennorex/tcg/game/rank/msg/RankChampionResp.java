/*
 * Fills a champion leaderboard reply from the shared Game.rank.champion board, which supplies the
 * rank, the master's own entry and the requested slice.
 */
package com.rennorex.tcg.game.rank.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankChampionPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 97, b = 1102, from = 2, to = 0, title = "冠军赛排行榜数据 の 返回", hasContent = true)
public class RankChampionResp extends GameMsgOutput {

    @ApiField(note = "我的排名", description = "从0开始，-1代表没有排名")
    public int myRank;

    @ApiField(note = "我的排行数据", description = "如果为null，则代表不在服务器记录的排行榜数据中")
    public RankChampionPO my;

    @ApiField(note = "排行榜数据", valueClass = RankChampionPO.class)
    public List<RankChampionPO> list;

    public RankChampionResp(MasterPO master, RankRange range) {
        // Here getIndex takes the whole MasterPO, while findByMaster on the next line takes only
        // the hex id.
        myRank = Game.rank.champion.getIndex(master);
        my = Game.rank.champion.findByMaster(master._idHex);
        // The slice depends only on range, and myRank is not limited to it.
        list = range.getList(Game.rank.champion.getList());
    }
}
