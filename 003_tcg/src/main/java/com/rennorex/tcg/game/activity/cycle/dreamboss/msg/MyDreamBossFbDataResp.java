/*
 * Message carrying only a player's dream-boss dungeon record: its round, kills and purchases. It
 * is sent after a won fight and after a paid extra reward is granted, so the client can refresh
 * without the rest of the activity record.
 */
package com.rennorex.tcg.game.activity.cycle.dreamboss.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.dreamboss.po.DreamBossFbPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1040, b = 2, from = 2, to = 0, title = "我的梦境BOSS副本数据 の 返回 ", hasContent = true)
public class MyDreamBossFbDataResp extends GameMsgOutput {

    @ApiField(note = "我的梦境BOSS副本数据 ")
    public DreamBossFbPO fb;

    public MyDreamBossFbDataResp(MasterPO master) {
        this.fb = master.activity.cycle.dreamBoss.fb;
    }

    @Override
    public String toString() {
        return "MyDreamBossFbDataResp(" +
                "fb=" + fb +
                ')';
    }
}
