/*
 * Server reply carrying the player's value pack activity data as a reference to the object held on
 * the player.
 */
package com.rennorex.tcg.game.activity.cycle.valuepack.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.valuepack.po.ValuePackActivityPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1014, b = 1, from = 2, to = 0, title = "我的超值礼包活动数据 の 返回 ", hasContent = true)
public class ValuePackActivityResp extends GameMsgOutput {

    @ApiField(note = "超值礼包活动数据")
    public ValuePackActivityPO valuePack;

    public ValuePackActivityResp(MasterPO master) {
        // No copy is made, so the reply holds the same object that buyItem and updateActivity are
        // called on.
        this.valuePack = master.activity.cycle.valuePack;
    }

    @Override
    public String toString() {
        return "ValuePackActivityResp(valuePack=" + valuePack + ')';
    }
}
