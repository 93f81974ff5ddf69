/*
 * Outgoing message carrying the global war log object it is given; CWLogReq builds it from the
 * shared holder's log.
 */
package com.rennorex.tcg.game.mix.cw.msg.log;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.mix.cw.spo.log.CWLogSPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 50000, b = 36, from = 2, to = 0, title = "国战全局日志数据 の 返回", hasContent = true)
public class CWLogResp extends GameMsgOutput {

    @ApiField(note = "国战全局日志")
    public CWLogSPO log;

    public CWLogResp(CWLogSPO log) {
        this.log = log;
    }

}
