/*
 * Handles a batch refine request. It decodes tid and num from the JSON body and runs the refine
 * action under the REFINE_EQUIP operation, then clears the operation. A failed result is not
 * thrown; its error message is sent back to the player as a notice.
 */
package com.rennorex.tcg.game.res.equip.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 批量精练 请求
 */
@MsgDef(codec = 1, a = 12, b = 13, from = 0, to = 2, title = "批量精练 の 请求", hasContent = true)
@MsgInputData(type = BatchRefineEquipReq.Req.class)
public class BatchRefineEquipReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The operation is set before the refine call and cleared right after it, so it wraps only
        // that action.
        master.cur.op.setOperation(GDOperation.REFINE_EQUIP);
        EcResult r = master.res.equipForgeLog.forgeAction.batchRefineEquip(req.tid, req.num);
        master.cur.op.clearOperation();
        // Only failures produce a notice here; on success this handler sends nothing further.
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
        }
    }

    @ApiClass(note = "批量精练 の 请求参数")
    public static class Req {
        @ApiField(note = "装备id", description = "")
        public int tid;
        @ApiField(note = "数量", description = "")
        public int num;
    }

}
