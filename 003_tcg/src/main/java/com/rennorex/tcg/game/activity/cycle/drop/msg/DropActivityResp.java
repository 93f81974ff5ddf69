/*
 * Server-to-client message that carries a player's whole hang drop activity data; noticeUpdate
 * sends it after an activity switch or an exchange.
 */
package com.rennorex.tcg.game.activity.cycle.drop.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.drop.po.MyDropAcitvityPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1001, b = 1, from = 2, to = 0,
        title = "冒险挂机掉落活动数据 の 返回", hasContent = true)
public class DropActivityResp extends GameMsgOutput {
    @ApiField(note = "冒险挂机掉落活动数据")
    public MyDropAcitvityPO drop;

    public DropActivityResp(MasterPO master) {
        drop = master.activity.cycle.drop;
    }

    @Override
    public String toString() {
        return "DropActivityResp(drop=" + drop + ")";
    }
}
