/*
 * Server-to-client message carrying one mall's draw log. TreasureLogPO.noticeUpdate wraps the log
 * in it and sends it straight away to the given player.
 */
package com.rennorex.tcg.game.res.treasurehunt.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.res.treasurehunt.po.TreasureLogPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.AllArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@ToString
@MsgDef(codec = 1, a = 21, b = 8, from = 2, to = 0, title = "寻宝日志 の 返回", hasContent = true)
public class TreasureLogResp extends GameMsgOutput {

    @ApiField(note = "寻宝商店日志")
    public TreasureLogPO data;

}
