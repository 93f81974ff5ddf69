/*
 * Outgoing update carrying a single CWFightLog entry for the player's personal war log, unlike
 * MyCWLogResp, which carries the whole MyCWLogPO.
 */
package com.rennorex.tcg.game.mix.cw.msg.log;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.mix.cw.po.CWFightLog;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 50000, b = 33, from = 2, to = 0, title = "我的国战日志数据 の 更新", hasContent = true)
public class MyCWLogUpdate extends GameMsgOutput {

    @ApiField(note = "我的国战日志")
    public CWFightLog log;

    public MyCWLogUpdate(CWFightLog log) {
        this.log = log;
    }

}
