/*
 * Builds the Totemple leaderboard reply from two sources. The rank number comes from the master's
 * own farm.totemple data. The entry and the list come from the shared Game.rank.totemple ranking,
 * with the list sliced by the client's RankRange.
 */
package com.rennorex.tcg.game.rank.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankTotemplePO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(a = 97, b = 402, from = 2, to = 0, title = "图腾圣殿的排行榜数据 の 返回", hasContent = true, codec = 1)
public class RankTotempleResp extends GameMsgOutput {
    @ApiField(note = "我的排名", description = "从0开始，-1代表没有排名")
    public int myRank;
    @ApiField(note = "我的排行数据", description = "如果为null，则代表不在服务器记录的排行榜数据中")
    public RankTotemplePO my;
    @ApiField(note = "排行榜数据", valueClass = RankTotemplePO.class)
    public List<RankTotemplePO> list;

    public RankTotempleResp(MasterPO master, RankRange rankRange) {
        // The rank is taken from the master's stored farm data, not from an index lookup on the
        // shared ranking as in the power reply.
        myRank = master.farm.totemple.getRank();
        my = Game.rank.totemple.findByMaster(master._idHex);
        // The same range slicing as the other replies is applied to the full shared list.
        list = rankRange.getList(Game.rank.totemple.getList());
    }
}
