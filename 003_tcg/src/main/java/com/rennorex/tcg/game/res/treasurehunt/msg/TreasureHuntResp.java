/*
 * Server-to-client message that carries a player's whole treasure-hunt state.
 * TreasureHuntPO.noticeUpdate builds it and sends it at once, including after a day-span refresh.
 */
package com.rennorex.tcg.game.res.treasurehunt.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.res.treasurehunt.po.TreasureHuntPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.AllArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@ToString
@MsgDef(codec = 1, a = 21, b = 10, from = 2, to = 0, title = "寻宝相关数据 の 返回", hasContent = true)
public class TreasureHuntResp extends GameMsgOutput {

    @ApiField(note = "寻宝相关数据")
    public TreasureHuntPO data;

}
