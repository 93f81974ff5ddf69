/*
 * Builds the Tower leaderboard reply with the same split as the Totemple one. The rank number is
 * read from the master's farm.tower data. The master's entry and the range-sliced list come from
 * the shared Game.rank.tower ranking.
 */
package com.rennorex.tcg.game.rank.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankTowerPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(a = 97, b = 302, from = 2, to = 0, title = "玲珑塔的排行榜数据 の 返回", hasContent = true, codec = 1)
public class RankTowerResp extends GameMsgOutput {
    @ApiField(note = "我的排名", description = "从0开始，-1代表没有排名")
    public int myRank;
    @ApiField(note = "我的排行数据", description = "如果为null，则代表不在服务器记录的排行榜数据中")
    public RankTowerPO my;
    @ApiField(note = "排行榜数据", valueClass = RankTowerPO.class)
    public List<RankTowerPO> list;

    public RankTowerResp(MasterPO master, RankRange rankRange) {
        // This is the rank stored on the master, not an index search over the shared list.
        myRank = master.farm.tower.getRank();
        my = Game.rank.tower.findByMaster(master._idHex);
        // The full list from the shared ranking is cut down to the client's requested range.
        list = rankRange.getList(Game.rank.tower.getList());
    }
}
