/*
 * Sends a player all of their open cycle exchange malls at once, keyed by activity id.
 * MyCycleExchangeMallPO sends it after syncing its malls whenever sending is requested.
 */
package com.rennorex.tcg.game.activity.cycle.dateexchange.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.dateexchange.po.MyCycleExchangeMallPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1042, b = 1, from = 2, to = 0, title = "我的循环兑换商城数据 の 返回", hasContent = true)
public class MyCycleExchangeMallDataResp extends GameMsgOutput {
    
    @ApiField(note = "循环兑换商城")
    public MyCycleExchangeMallPO cycleExchangeMall;
    
    public MyCycleExchangeMallDataResp(MasterPO masterPO) {
        this.cycleExchangeMall = masterPO.activity.cycle.cycleExchangeMall;
    }
    
    @Override
    public String toString() {
        return "MyCycleExchangeMallDataResp(" +
                "cycleExchangeMall=" + cycleExchangeMall +
                ")";
    }
    
}
