/*
 * Builds the reply that carries the player's limit-back activity state, taken straight from the
 * master's cycle activities; toString prints that state for logging.
 */
package com.rennorex.tcg.game.activity.cycle.back.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.back.po.LimitBackActivityPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1, a = 1013, b = 1,
        from = 2, to = 0,
        title = "我的限时回退活动数据 の 返回 ",
        hasContent = true
)
public class LimitBackActivityResp extends GameMsgOutput {

    @ApiField(note = "限时回退活动数据")
    public LimitBackActivityPO limitBack;

    /**
     * The field shares the master's PO object and does not copy it.
     */
    public LimitBackActivityResp(MasterPO master) {
        this.limitBack = master.activity.cycle.limitBack;
    }

    @Override
    public String toString() {
        return "LimitBackActivityResp(" +
                "limitBack=" + limitBack + ")";
    }

}
