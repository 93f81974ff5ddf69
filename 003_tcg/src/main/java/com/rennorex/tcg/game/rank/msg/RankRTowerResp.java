/*
 * Builds the RTower leaderboard reply by first choosing a RankTypeHandler from Game.rank.rtower
 * using the request's type. The requester's index, own entry and the range-sliced list are then
 * all read from that one handler. This means every field describes the same sub-ranking.
 */
package com.rennorex.tcg.game.rank.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.h.RankRTowerHandler;
import com.rennorex.tcg.game.rank.po.RankRTowerPO;
import com.rennorex.tcg.game.rank.po.RankTowerPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(a = 97, b = 3002, from = 2, to = 0, title = "种族塔的排行榜数据返回", hasContent = true, codec = 1)
public class RankRTowerResp extends GameMsgOutput {
    @ApiField(note = "我的排名", description = "从0开始，-1代表没有排名")
    public int myRank;
    @ApiField(note = "我的排行数据", description = "如果为null，则代表不在服务器记录的排行榜数据中")
    public RankRTowerPO my;
    @ApiField(note = "排行榜数据", valueClass = RankTowerPO.class)
    public List<RankRTowerPO> list;

    public RankRTowerResp(MasterPO master, RankRTowerReq.RTowerRankRange rankRange) {
        // The handler is resolved once and reused for all three lookups below, so the request's
        // type decides which ranking every field comes from.
        RankRTowerHandler.RankTypeHandler handler = Game.rank.rtower.getHandler(rankRange.type);
        myRank = handler.getIndex(master._idHex);
        my = handler.findByMaster(master._idHex);
        // The list is read from the handler's list field directly rather than through a getter,
        // then cut down by the client's range.
        list = rankRange.getList(handler.list);
    }
}
