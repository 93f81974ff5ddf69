/*
 * Server reply that echoes which applicant was handled and whether they were accepted; it uses the
 * request's a-code, and its b-code is one higher (234 against 233).
 */
package com.rennorex.tcg.game.mix.gc.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 51000,
    b = 234,
    from = 2,
    to = 0,
    title = "处理入队申请 の 返回",
    hasContent = true
)
public class GCTeamApplyHandleResp extends GameMsgOutput
{
    @ApiField(note = "玩家唯一id")
    public String masterIdHex;
    @ApiField(note = "是否同意")
    public boolean confirm;

    public GCTeamApplyHandleResp(
        String masterIdHex,
        boolean confirm
    ) {
        this.masterIdHex = masterIdHex;
        this.confirm = confirm;
    }
}
