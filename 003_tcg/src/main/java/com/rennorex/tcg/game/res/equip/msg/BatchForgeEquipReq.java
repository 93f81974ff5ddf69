/*
 * Handles the client request to forge equipment for one slot in a single action. The JSON body is
 * decoded into Req, and the forge action runs for the given slot id while an operation code is set
 * on the player's current-operation state.
 */
package com.rennorex.tcg.game.res.equip.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 一键锻造装备 请求
 */
@MsgDef(codec = 1, a = 12, b = 2, from = 0, to = 2, title = "一键锻造装备 の 请求", hasContent = true)
@MsgInputData(type = BatchForgeEquipReq.Req.class)
public class BatchForgeEquipReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The code is set just before the forge call and cleared just after it, so it is active
        // only while that call runs.
        master.cur.op.setOperation(620);
        master.res.equipForgeLog.forgeAction.batchForgeNormalEquip(req.id);
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "一键锻造请求参数")
    public static class Req {
        @ApiField(note = "装备部位id", description = "需要一键锻造装备的部位id")
        public byte id;
    }

    @Override
    public String toString() {
        return "BatchForgeEquipReq()";
    }

}
