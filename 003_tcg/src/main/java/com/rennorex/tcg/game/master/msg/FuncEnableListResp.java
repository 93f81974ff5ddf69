/*
 * Notice listing every function code the player has unlocked.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;
import java.util.stream.Collectors;

@MsgDef(codec = 1, a = 2, b = 1000, from = 2, to = 0, title = "已开启功能列表の通知",
        hasContent = true)
public class FuncEnableListResp extends GameMsgOutput {
    @ApiField(note = "开启了的功能代码列表", description = "即功能开启模板表中的功能代码")
    public List<Integer> codeList;

    public FuncEnableListResp(final MasterPO master) {
        // The codes are collected into a new list, so the message holds its own copy, in the order
        // the source collection streams them.
        this.codeList = master.system.func.enableCodes.stream().collect(Collectors.toList());
    }
}
