/*
 * Outgoing scrolling notice built from one war fight log entry.
 */
package com.rennorex.tcg.game.mix.cw.msg.log;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.mix.cw.po.CWFightLog;
import com.rennorex.tcg.game.mix.cw.vo.CWRollingMsgVO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 50000, b = 38, from = 2, to = 0, title = "滚动公告 の 返回", hasContent = true)
public class CWRollingMsgResp extends GameMsgOutput {

    @ApiField(note = "滚动公告")
    public CWRollingMsgVO msg;

    /**
     * The fight log is turned into a CWRollingMsgVO here, and the message keeps only that view
     * object, not the CWFightLog itself.
     */
    public CWRollingMsgResp(CWFightLog fightLog) {
        this.msg = new CWRollingMsgVO(fightLog);
    }

}
