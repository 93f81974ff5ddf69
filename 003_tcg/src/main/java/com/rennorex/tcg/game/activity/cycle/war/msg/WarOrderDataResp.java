/*
 * Builds the response (code 1004/1) that sends the master's full war order activity data to the
 * client.
 */
package com.rennorex.tcg.game.activity.cycle.war.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.war.WarOrderCycleActivityPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1004, b = 1, from = 2, to = 0, title = "我的战令数据 の 返回", hasContent = true)
public class WarOrderDataResp extends GameMsgOutput {
    @ApiField(note="战令活动数据")
    public WarOrderCycleActivityPO warOrder;
    
    public WarOrderDataResp(MasterPO master) {
        // Stores a reference to the master's live war order object, not a copy, so encoding reads
        // its state at send time.
        this.warOrder = master.activity.cycle.warOrder;
    }

	@Override
	public String toString() {
		return "WarOrderDataResp(warOrder=" + this.warOrder + ")";
	}
    
    
}
