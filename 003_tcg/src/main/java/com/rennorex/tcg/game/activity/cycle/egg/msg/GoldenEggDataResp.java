/*
 * Full snapshot of a player's golden-egg state, sent by GoldenEggActivityPO.noticeUpdate after
 * every change.
 */
package com.rennorex.tcg.game.activity.cycle.egg.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.egg.GoldenEggActivityPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

@SuppressWarnings("unused")
@MsgDef(
        codec = 1,
        a = 1008,
        b = 1,
        from = 2,
        to = 0,
        title = "疯狂砸金蛋数据 の 返回",
        hasContent = true)
@ToString
public class GoldenEggDataResp extends GameMsgOutput {

    @ApiField(note = "疯狂砸金蛋数据")
    public GoldenEggActivityPO goldenEgg;

    public GoldenEggDataResp(MasterPO master) {
        // Holds the player's PO itself, so members marked @JsonIgnore, such as breakTime and
        // getRow, stay out of the serialized reply.
        this.goldenEgg = master.activity.cycle.goldenEgg;
    }
}
