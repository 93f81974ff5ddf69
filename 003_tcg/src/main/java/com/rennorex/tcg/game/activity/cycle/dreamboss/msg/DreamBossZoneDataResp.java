/*
 * Message carrying the server-wide dream-boss state. The manager sends it to each online player
 * when the current activity changes, wrapping the shared status object itself.
 */
package com.rennorex.tcg.game.activity.cycle.dreamboss.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.dreamboss.spo.DreamBossSPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1040, b = 3, from = 2, to = 0, title = "梦境BOSS全服数据 の 返回 ", hasContent = true)
public class DreamBossZoneDataResp extends GameMsgOutput {

    @ApiField(note = "梦境BOSS全服数据 ")
    public DreamBossSPO status;

    public DreamBossZoneDataResp(DreamBossSPO status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "DreamBossZoneDataResp(" +
                "status=" + status +
                ')';
    }
}
