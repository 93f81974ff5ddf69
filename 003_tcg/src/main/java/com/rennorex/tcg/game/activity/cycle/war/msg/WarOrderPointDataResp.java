/*
 * Builds the response (code 1004/2) that sends only the master's current war order point total.
 */
package com.rennorex.tcg.game.activity.cycle.war.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1004, b = 2, from = 2, to = 0, title = "战令积分数据の 返回", hasContent = true)
public class WarOrderPointDataResp extends GameMsgOutput {
    @ApiField(note="积分", description="")
    public long point;
    
    public WarOrderPointDataResp(MasterPO master) {
        // The primitive long is copied here, so point changes made after construction are not
        // reflected in this message.
        this.point = master.activity.cycle.warOrder.point;
    }
    
	@Override
	public String toString() {
		return "WarOrderPointDataResp(point=" + point + ")";
	}
    
    
}
