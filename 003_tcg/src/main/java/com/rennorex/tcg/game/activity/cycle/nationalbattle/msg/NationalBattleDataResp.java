/*
 * Server-to-client reply that carries the player's whole national-battle state object.
 * NationalBattlePO builds and sends it after changes such as a tier claim, a payment or a switch
 * of activity.
 */
package com.rennorex.tcg.game.activity.cycle.nationalbattle.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.nationalbattle.po.NationalBattlePO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 国庆大作战数据 の 返回
 */
@MsgDef(codec = 1, a = 1043, b = 1, from = 2,  to = 0, title = "国庆大作战数据 の 返回 ", hasContent = true)
public class NationalBattleDataResp extends GameMsgOutput {

    @ApiField(note = "国庆大作战数据")
    public NationalBattlePO data;

    public NationalBattleDataResp(MasterPO master) {
        this.data = master.activity.cycle.nationalBattle;
    }

    @Override
    public String toString() {
        return "NationalBattleDataResp(data=" + this.data + ")";
    }
}
