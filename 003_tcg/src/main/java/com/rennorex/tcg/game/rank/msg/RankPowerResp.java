/*
 * Builds the power leaderboard reply from the shared Game.rank.power ranking. The requester's
 * index and own entry are both looked up by the master's _idHex. The client's RankRange then
 * chooses which slice of the full ranking list is sent back.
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

@MsgDef(a = 97, b = 602, from = 2, to = 0, title = "战力的排行榜数据 の 返回", hasContent = true, codec = 1)
public class RankPowerResp extends GameMsgOutput {
    @ApiField(note = "我的排名", description = "从0开始，-1代表没有排名")
    public int myRank;
    @ApiField(note = "我的排行数据", description = "如果为null，则代表不在服务器记录的排行榜数据中")
    public RankPowerPO my;
    @ApiField(note = "排行榜数据", valueClass = RankPowerPO.class)
    public List<RankPowerPO> list;

    public RankPowerResp(MasterPO master, RankRange rankRange) {
        // Index and entry come from two separate lookups on the same ranking, both keyed by
        // _idHex.
        myRank = Game.rank.power.getIndex(master._idHex);
        my = Game.rank.power.findByMaster(master._idHex);
        // getList on the range receives the whole ranking and returns only the part the client
        // asked for.
        list = rankRange.getList(Game.rank.power.getList());
    }
}
