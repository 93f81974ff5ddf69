/*
 * Server-to-client message that carries the player's entire legions attack object, covering fb,
 * donate and exchange data, in one payload.
 */
package com.rennorex.tcg.game.activity.cycle.legionsattack.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.legionsattack.po.MyLegionsAttackPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <pre>
 * 军团入侵所有数据 の 返回
 * </pre>
 */
@MsgDef(codec = 1, a = 1031, b = 1, from = 2, to = 0, title = "军团入侵所有数据 の 返回", hasContent = true)
public class LegionsAttackDataResp extends GameMsgOutput {

    @ApiField(note = "军团入侵所有数据")
    public MyLegionsAttackPO data;

    public LegionsAttackDataResp(MasterPO master) {
        // Stores a reference to the player's live object, not a snapshot taken at construction.
        this.data = master.activity.cycle.legionsAttack;
    }
}
