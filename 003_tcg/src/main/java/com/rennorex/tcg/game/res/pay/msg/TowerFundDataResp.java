/*
 * Outgoing game message that carries one player's tower fund state. The constructor reads it from
 * the master's pay resources, and toString prints it.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.po.TowerFundPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 24, b = 80, from = 2, to = 0, title = "爬塔基金数据 の 返回", hasContent = true)
public class TowerFundDataResp extends GameMsgOutput {
    @ApiField(note = "爬塔基金数据")
    public TowerFundPO towerFund;

    public TowerFundDataResp(MasterPO master) {
        // This stores a reference and makes no copy, so master and master.res.pay must be non-null
        // when the message is built.
        this.towerFund = master.res.pay.towerFund;
    }

    @Override
    public String toString() {
        return "TowerFundDataResp(towerFund=" + this.towerFund + ")";
    }
}
