/*
 * Notice that one more function has been unlocked for the player, identified by its
 * function-enable code.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 2, b = 1001, from = 2, to = 0, title = "新功能开启の通知",
        hasContent = true)
public class FuncEnableAddResp extends GameMsgOutput {
    @ApiField(note = "功能开启代码")
    public int funcEnableCode;
    public FuncEnableAddResp(final int funcEnableCode) {
        this.funcEnableCode = funcEnableCode;
    }
}
