/*
 * Sends a player the state of their custom-goods activity, read straight from the master record
 * when the message is built.
 */
package com.rennorex.tcg.game.activity.cycle.custom.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.custom.CustomGoodActivityPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 我的私人定制数据 の 返回
 */
@MsgDef(codec = 1, a = 1019, b = 1, from = 2, to = 0, title = "我的私人定制数据 の 返回  ", hasContent = true)
public class CustomGoodDataResp extends GameMsgOutput {
    
    @ApiField(note = "我的私人定制数据")
    public CustomGoodActivityPO customGood;
    
    public CustomGoodDataResp(MasterPO master) {
        // This stores the master's own activity object, not a copy of its fields.
        this.customGood = master.activity.cycle.customGood;
    }
    
    @Override
    public String toString() {
        return "CustomGoodDataResp(customGood=" + customGood + ")";
    }
    
}
