/*
 * Handles a client request to forge some number of one equipment. It parses the JSON body and
 * marks an operation on the master's current state around ForgeAction.forgeNormalEquip. If the
 * forge fails, it shows the error message to the player.
 */
package com.rennorex.tcg.game.res.equip.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 锻造装备 の 请求
 *
 */
@MsgDef(codec = 1, a = 12, b = 1, title = "锻造装备 の 请求", hasContent = true, from = 0, to = 2)
@MsgInputData(type = ForgeEquipReq.Req.class)
public class ForgeEquipReq extends GameMsgInput {
    @ApiClass(note = "锻造装备 の 请求参数")
    public static class Req {
        @ApiField(note = "装备id", description = "需要锻造的装备的id")
        public int id;
        @ApiField(note = "数量", description = "需要锻造的数量")
        public int num;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The operation mark wraps only the forge call. It is cleared before any notice is sent,
        // whatever the result.
        master.cur.op.setOperation(620);
        EcResult r = master.res.equipForgeLog.forgeAction.forgeNormalEquip(req.id, req.num);
        master.cur.op.clearOperation();
        // Only a failed result leads to a notice. On success this handler sends nothing more.
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
        }
    }
}
