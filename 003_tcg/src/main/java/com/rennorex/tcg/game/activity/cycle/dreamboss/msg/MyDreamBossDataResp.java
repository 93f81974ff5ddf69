/*
 * Message carrying a player's whole dream-boss activity record, including its dungeon data. It is
 * built from the player's record at send time and is sent when that record switches to a new
 * activity.
 */
package com.rennorex.tcg.game.activity.cycle.dreamboss.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.dreamboss.po.MyDreamBossPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1040, b = 1, from = 2, to = 0, title = "我的梦境BOSS数据  の 返回 ", hasContent = true)
public class MyDreamBossDataResp extends GameMsgOutput {

    @ApiField(note = "我的梦境BOSS数据 ")
    public MyDreamBossPO dreamBoss;

    public MyDreamBossDataResp(MasterPO master) {
        this.dreamBoss = master.activity.cycle.dreamBoss;
    }

    @Override
    public String toString() {
        return "MyDreamBossDataResp(" +
                "dreamBoss=" + dreamBoss +
                ')';
    }
}
