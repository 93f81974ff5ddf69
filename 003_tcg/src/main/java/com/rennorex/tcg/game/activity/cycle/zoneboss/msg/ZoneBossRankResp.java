/*
 * Builds the ranking reply from the shared state's rank data, finding the player by hex id.
 */
package com.rennorex.tcg.game.activity.cycle.zoneboss.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.zoneboss.po.ZoneBossRankItemPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 1016, b = 14, from = 2, to = 0, hasContent = true, title = "全服Boss伤害排行榜 の 返回")
public class ZoneBossRankResp extends GameMsgOutput {
    @ApiField(note = "我的排名", description = "从0开始，-1代表没有排名")
    public int myRank;

    @ApiField(note = "我的排行数据", description = "如果为null，则代表不在服务器记录的排行榜数据中")
    public ZoneBossRankItemPO my;

    @ApiField(note = "排行榜数据", valueClass = ZoneBossRankItemPO.class)
    public List<ZoneBossRankItemPO> list;

    public ZoneBossRankResp(MasterPO master, RankRange range) {
        // The index is zero-based, and -1 is returned when the player is not ranked.
        this.myRank = Game.activity.zoneBoss.status.rank.getIndex(master._idHex);
        // This is null when the player is absent from the stored ranking.
        this.my = Game.activity.zoneBoss.status.rank.findByMaster(master._idHex);
        // Only the part of the full rank list selected by the client's range is sent.
        this.list = range.getList(Game.activity.zoneBoss.status.rank.list);
    }
}
