/*
 * Outgoing notice that an opening activity has ended. Its whole content is the function id of the
 * activity, given through the constructor.
 */
package com.rennorex.tcg.game.activity.open.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

@MsgDef(
        codec   = 1,
        a       = 1100,
        b       = 1000,
        from    = 2,
        to      = 0,
        title   = "开服活动结束 の 通知",
        hasContent = true
)
@ToString
public class OpenActivityCloseResp extends GameMsgOutput {

    @ApiField(note = "功能id", description = "结束活动的功能ID")
    public int funId;

    public OpenActivityCloseResp(int funId) {
        this.funId = funId;
    }
}
