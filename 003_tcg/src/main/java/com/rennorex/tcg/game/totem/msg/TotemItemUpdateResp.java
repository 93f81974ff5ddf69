/*
 * Outgoing message 17/2 that reports one totem after a change.
 */
package com.rennorex.tcg.game.totem.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.totem.po.TotemPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(from = 2, a = 17, b = 2, title = "单个图腾数据更新 の 通知", codec = 1, to = 0, hasContent = true)
public class TotemItemUpdateResp extends GameMsgOutput{

	public TotemItemUpdateResp(TotemPO item) {
        this.item = item;
    }
	
	/**
	 * inject uses this constructor and fills item and isLevelUp afterwards.
	 */
	public TotemItemUpdateResp() {
    }
    
    @ApiField(note = "单个图腾数据")
    public TotemPO item;
    
    @ApiField(note = "是否升级", description = "图腾升级时返回true")
    public boolean isLevelUp;
}
