/*
 * Server-to-client reply that carries only the national-battle point total, read from the player's
 * data when constructed. NationalBattlePO sends it after every addPoint call, so the points update
 * without resending the full state.
 */
package com.rennorex.tcg.game.activity.cycle.nationalbattle.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 国庆大作战积分数据の 返回
 */
@MsgDef(codec = 1, a = 1043, b = 2, from = 2,  to = 0, title = "国庆大作战积分数据の 返回", hasContent = true)
public class NationalBattlePointDataResp extends GameMsgOutput {

    @ApiField(note = "积分")
    public long point;

    public NationalBattlePointDataResp(MasterPO master) {
        this.point = master.activity.cycle.nationalBattle.point;
    }

    @Override
    public String toString() {
        return "NationalBattlePointDataResp(point=" + this.point + ")";
    }
}
