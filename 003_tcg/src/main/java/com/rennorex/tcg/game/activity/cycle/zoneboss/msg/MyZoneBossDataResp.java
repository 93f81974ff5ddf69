/*
 * Outgoing message that carries the player's whole zone boss activity record.
 */
package com.rennorex.tcg.game.activity.cycle.zoneboss.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.zoneboss.po.ZoneBossActivityPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1016, b = 1, from = 2, to = 0, hasContent = true, title = "我的全服BOSS活动数据 の 返回 ")
public class MyZoneBossDataResp extends GameMsgOutput {
    @ApiField(note = "我的全服BOSS活动数据 ")
    public ZoneBossActivityPO zoneBoss;

    public MyZoneBossDataResp(MasterPO master) {
        // The field refers to the player's live record, so the message shows its state when it is
        // serialized.
        this.zoneBoss = master.activity.cycle.zoneBoss;
    }

    @Override
    public String toString() {
        return "MyZoneBossDataResp(zoneBoss=" + zoneBoss + ")";
    }
}
