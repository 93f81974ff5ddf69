/*
 * Reply with the player's champion tournament standing: best rank ever, current rank and the
 * result record, all read from master.pvp.champion.
 */
package com.rennorex.tcg.game.pvp.champion.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.champion.po.MyChampionResultPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 31,
        b = 101,
        from = 2,
        to = 0,
        title = "我的冠军赛结果数据 の 返回",
        hasContent = true)
public class MyChampionResuleDataResp extends GameMsgOutput {
    @ApiField(
            note = "历史最高排名"
    )
    public int topRank;
    @ApiField(
            note = "当前排名"
    )
    public int rank;
    @ApiField(
            note = "我的冠军赛结果数据"
    )
    public MyChampionResultPO result;

    /**
     * topRank and rank are copied as ints when the reply is built, while result is shared by
     * reference. rank comes from getRank() rather than a stored field, so it holds whatever that
     * method returns at construction.
     */
    public MyChampionResuleDataResp(MasterPO master) {
        this.topRank = master.pvp.champion.topRank;
        this.rank = master.pvp.champion.getRank();
        this.result = master.pvp.champion.result;
    }
}
