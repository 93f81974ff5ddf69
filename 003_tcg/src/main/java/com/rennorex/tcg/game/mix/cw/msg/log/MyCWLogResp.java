/*
 * Outgoing message carrying the player's personal war log object, taken from the master.
 */
package com.rennorex.tcg.game.mix.cw.msg.log;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.po.MyCWLogPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 50000, b = 32, from = 2, to = 0, title = "国战日志数据 の 返回", hasContent = true)
public class MyCWLogResp extends GameMsgOutput {

    @ApiField(note = "我的国战日志")
    public MyCWLogPO log;

    /**
     * Keeps a reference to the master's log object, not a copy of it.
     */
    public MyCWLogResp(MasterPO master) {
        this.log = master.mix.cw.log;
    }

}
