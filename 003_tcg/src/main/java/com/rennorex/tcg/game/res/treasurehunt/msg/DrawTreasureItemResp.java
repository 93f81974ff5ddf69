/*
 * Server-to-client reply to a draw, carrying the reward won and the wheel position the draw
 * stopped on. Lombok generates a constructor taking both fields in declaration order, plus a
 * toString.
 */
package com.rennorex.tcg.game.res.treasurehunt.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;
import lombok.AllArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@ToString
@MsgDef(codec = 1, a = 21, b = 4, from = 2, to = 0, title = "寻宝商店抽奖 の 返回", hasContent = true)
public class DrawTreasureItemResp extends GameMsgOutput {

    @ApiField(note = "本次抽奖的奖励")
    public MixRes reward;

    @ApiField(note = "位置", description = "抽完奖后轮盘停留的位置")
    public int lastPos;

}
