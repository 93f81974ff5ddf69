/*
 * Server reply with the id of the team the player gave up applying to; it uses the request's
 * a-code, and its b-code is one higher (238 against 237).
 */
package com.rennorex.tcg.game.mix.gc.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 51000,
    b = 238,
    from = 2,
    to = 0,
    title = "放弃申请 の 返回",
    hasContent = true
)
public class GCAbandonJoinResp extends GameMsgOutput
{
    @ApiField(note = "放弃的队伍id")
    public String teamIdHex;

    public GCAbandonJoinResp(String teamIdHex)
    {
        this.teamIdHex = teamIdHex;
    }
}
