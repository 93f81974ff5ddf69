/*
 * Fills an adventure leaderboard reply from two sources: the rank number comes from the master's
 * own farm adventure data, while the master's entry and the requested slice of entries come from
 * the shared Game.rank.adventure board.
 */
package com.rennorex.tcg.game.rank.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankAdventurePO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * 冒险的排行榜数据 ： 回复
 */
@MsgDef(codec = 1, a = 97, b = 502, from = 2, to = 0, title = "冒险的排行榜数据 の 返回", hasContent = true)
public class RankAdventureResp extends GameMsgOutput {

    @ApiField(note = "我的排名", description = "从0开始，-1代表没有排名")
    public int myRank;

    @ApiField(note = "我的排行数据", description = "如果为null，则代表不在服务器记录的排行榜数据中")
    public RankAdventurePO my;

    @ApiField(note = "排行榜数据", valueClass = RankAdventurePO.class)
    public List<RankAdventurePO> list;

    public RankAdventureResp(MasterPO master, RankRange range) {
        // Unlike my and list, this value does not come from Game.rank.adventure, so myRank and my
        // are read from different places.
        myRank = master.farm.adventure.getRank();
        my = Game.rank.adventure.findByMaster(master._idHex);
        list = range.getList(Game.rank.adventure.getList());
    }
}
