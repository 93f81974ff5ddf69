/*
 * Outgoing message 17/1 that carries the master's complete totem data.
 */
package com.rennorex.tcg.game.totem.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.totem.po.MyTotemPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(from = 2, a = 17, b = 1, title = "主角全部图腾数据"
		+ " の 返回", codec = 1, to = 0, hasContent = true)
public class TotemDataResp extends GameMsgOutput{

	/**
	 * Wraps the given data without copying it.
	 */
	public TotemDataResp(MyTotemPO data) {
        this.data = data;
    }
    
    @ApiField(note = "主角全部图腾数据")
    public MyTotemPO data;
}
