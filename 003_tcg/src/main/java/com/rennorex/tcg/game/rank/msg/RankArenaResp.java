/*
 * Fills an arena leaderboard reply: the rank number comes from the master's pvp arena data, the
 * own entry from Game.rank.arena by hex id, and the list from a copied range of that board.
 */
package com.rennorex.tcg.game.rank.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankArenaPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(codec = 1, a = 97, b = 202, from = 2, to = 0, title = "演武场的排行榜数据 の 返回", hasContent = true)
public class RankArenaResp extends GameMsgOutput {

    @ApiField(note = "我的排名", description = "从0开始，-1代表没有排名")
    public int myRank;

    @ApiField(note = "我的排行数据", description = "如果为null，则代表不在服务器记录的排行榜数据中")
    public RankArenaPO my;

    @ApiField(note = "排行榜数据", valueClass = RankArenaPO.class)
    public List<RankArenaPO> list;

    public RankArenaResp(MasterPO master, RankRange range) {
        myRank = master.pvp.arena.getRank();
        my = Game.rank.arena.findByMaster(master._idHex);
        List<RankArenaPO> temp = range.getList(Game.rank.arena.getList());
        list = new ArrayList<>();
        for (RankArenaPO rank : temp) {
            RankArenaPO cp = rank.copy();
            // side is cleared only on what copy() returned, so the listed entries carry no side;
            // my is assigned without this step and keeps its side.
            cp.side = null;
            list.add(cp);
        }

    }
}
