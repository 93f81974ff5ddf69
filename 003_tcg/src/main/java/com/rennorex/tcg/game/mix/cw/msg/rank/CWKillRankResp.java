/*
 * Builds the war kill ranking reply from the shared ranking in Game.mix.cw.holder. It carries the
 * player's own index and entry, looked up by the player's hex id, together with the part of the
 * ranking list chosen by the requested range.
 */
package com.rennorex.tcg.game.mix.cw.msg.rank;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.spo.rank.CWKillRankItemPO;
import com.rennorex.tcg.game.mix.cw.spo.rank.CWSeizeRankItemPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 50000, b = 74, from = 2, to = 0, title = "国战杀敌榜 の 返回*", hasContent = true)
public class CWKillRankResp extends GameMsgOutput {

    @ApiField(note = "我的排名", description = "从0开始，-1代表没有排名")
    public int myRank;

    @ApiField(note = "我的排行数据", description = "如果为null，则代表不在服务器记录的排行榜数据中")
    public CWKillRankItemPO my;

    @ApiField(note = "排行榜数据", valueClass = CWSeizeRankItemPO.class)
    public List<CWKillRankItemPO> list;

    /**
     * The index and own entry come from the whole kill ranking, and only list is cut by range. The
     * player's own data therefore does not depend on which slice was asked for.
     */
    public CWKillRankResp(MasterPO master, RankRange range) {
        this.myRank = Game.mix.cw.holder.rank.kill.getIndex(master._idHex);
        this.my = Game.mix.cw.holder.rank.kill.findByMaster(master._idHex);
        this.list = range.getList(Game.mix.cw.holder.rank.kill.list);
    }

}
