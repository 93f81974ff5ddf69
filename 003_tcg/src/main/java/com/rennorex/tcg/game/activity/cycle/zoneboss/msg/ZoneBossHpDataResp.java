/*
 * Outgoing message with the boss HP per day, taken from the shared server state.
 */
package com.rennorex.tcg.game.activity.cycle.zoneboss.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.zoneboss.spo.ZoneBossSPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.Map;

@MsgDef(codec = 1, a = 1016, b = 12, from = 2, to = 0, hasContent = true, title = "BOSS血量数据 の 返回 ")
public class ZoneBossHpDataResp extends GameMsgOutput {
    @ApiField(note = "boss的血量", description = "Map<天数，血量>", keyClass = Integer.class, valueClass = Double.class)
    public Map<Integer, Double> bossHp;

    public ZoneBossHpDataResp(ZoneBossSPO status) {
        // The map is the shared state's own map, keyed by day number with the HP as the value.
        this.bossHp = status.bossHp;
    }

    @Override
    public String toString() {
        return "ZoneBossHpDataResp(bossHp=" + bossHp + ")";
    }
}
