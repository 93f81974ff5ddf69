/*
 * Reply message that carries the master's own guild boss data to the client.
 */
package com.rennorex.tcg.game.farm.guildBoss.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.farm.guildBoss.po.MyGuildBossPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 85, b = 2, from = 2, to = 0, title = "我的公会BOSS信息 の 返回", hasContent = true)
public class MyGuildBossDataResp extends GameMsgOutput {

    @ApiField(note = "我的公会BOSS数据")
    public MyGuildBossPO guildBoss;

    public MyGuildBossDataResp(MasterPO master) {
        // Holds a reference to the master's own part, not a copy.
        this.guildBoss = master.farm.guildBoss;
    }
}
