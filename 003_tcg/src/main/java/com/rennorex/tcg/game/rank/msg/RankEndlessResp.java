/*
 * Fills an endless leaderboard reply from two sources: the rank number from the master's own farm
 * endless data, and the master's entry plus the requested slice from the shared Game.rank.endless
 * board.
 */
package com.rennorex.tcg.game.rank.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankEndlessPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * 无尽轮回的排行榜数据 ： 回复
 */
@MsgDef(codec = 1, a = 97, b = 102, from = 2, to = 0, title = "无尽轮回的排行榜数据 の 返回", hasContent = true)
public class RankEndlessResp extends GameMsgOutput {

    @ApiField(note = "我的排名", description = "从0开始，-1代表没有排名")
    public int myRank;

    @ApiField(note = "我的排行数据", description = "如果为null，则代表不在服务器记录的排行榜数据中")
    public RankEndlessPO my;

    @ApiField(note = "排行榜数据", valueClass = RankEndlessPO.class)
    public List<RankEndlessPO> list;

    public RankEndlessResp(MasterPO master, RankRange range) {
        // This value comes from the master's own data rather than from Game.rank.endless, unlike
        // my and list below.
        myRank = master.farm.endless.getRank();
        my = Game.rank.endless.findByMaster(master._idHex);
        list = range.getList(Game.rank.endless.getList());
    }
}
