/*
 * Update message carrying a single betting record for the player, as a BetDetailPO.
 */
package com.rennorex.tcg.game.pvp.champion.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.pvp.champion.po.BetDetailPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 31,
        b = 24,
        from = 2,
        to = 0,
        title = "我的竞猜数据 の 更新 ",
        hasContent = true)
public class MyBetDataUpdateResp extends GameMsgOutput {
    @ApiField(
            note = "一条竞猜信息"
    )
    public BetDetailPO bet;

    /**
     * The field holds one record, so several changed bets need several messages; each message
     * holds its record by reference.
     */
    public MyBetDataUpdateResp(BetDetailPO bet) {
        this.bet = bet;
    }
}
