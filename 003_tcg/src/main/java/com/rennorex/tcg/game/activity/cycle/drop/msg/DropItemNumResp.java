/*
 * Server-to-client message that carries only the player's current drop currency count; addDropItem
 * sends it whenever a reward adds to that count.
 */
package com.rennorex.tcg.game.activity.cycle.drop.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1001, b = 3, from = 2, to = 0,
        title = "冒险挂机掉落道具数量 の 返回", hasContent = true)
public class DropItemNumResp extends GameMsgOutput {
    @ApiField(note = "掉落的道具数量")
    public int dropItemNum;

    public DropItemNumResp(MasterPO master) {
        // The int is copied when the message is built, so later changes to the count do not alter
        // this message.
        this.dropItemNum = master.activity.cycle.drop.dropItemNum;
    }

    @Override
    public String toString() {
        return "DropItemNumResp(dropItemNum=" + dropItemNum + ")";
    }
}
