/*
 * Reply message with the master's daily dungeon data; MyDailyFbPO.checkOpen sends it when a
 * dungeon type opens.
 */
package com.rennorex.tcg.game.farm.dailyFb.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.farm.dailyFb.po.MyDailyFbPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 88, b = 2, from = 2, to = 0, title = "每日副本信息 の 返回", hasContent = true)
public class DailyFbDataResp extends GameMsgOutput {

    @ApiField(note = "每日副本数据")
    public MyDailyFbPO dailyFb;

    public DailyFbDataResp(MasterPO master) {
        // Holds a reference to the master's own part, not a copy.
        this.dailyFb = master.farm.dailyFb;
    }
}
