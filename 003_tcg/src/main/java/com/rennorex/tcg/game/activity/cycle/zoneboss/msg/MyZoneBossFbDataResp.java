/*
 * Outgoing message that carries the player's zone boss fb record, the same object ZoneBossFTC
 * settles fights against.
 */
package com.rennorex.tcg.game.activity.cycle.zoneboss.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.zoneboss.po.ZoneBossFbPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1016, b = 2, from = 2, to = 0, hasContent = true, title = "我的全服BOSS副本数据 の 返回 ")
public class MyZoneBossFbDataResp extends GameMsgOutput {
    @ApiField(note = "我的全服BOSS副本数据 ")
    public ZoneBossFbPO fb;

    public MyZoneBossFbDataResp(MasterPO master) {
        // The field refers to the live record, not a snapshot taken in the constructor.
        this.fb = master.activity.cycle.zoneBoss.fb;
    }

    @Override
    public String toString() {
        return "MyZoneBossFbDataResp(fb=" + fb + ")";
    }
}
