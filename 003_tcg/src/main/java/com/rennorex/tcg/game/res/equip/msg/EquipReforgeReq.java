/*
 * Handles a reforge request for refined equipment. It decodes the equipment hex id plus, for
 * equipment worn by a hero, the hero hex id and slot, and runs the reforge action with the
 * REFORGE_EQUIP operation set. The operation is cleared once the action returns and before any
 * failure is reported; a failed result reaches the player as a notice with its error message.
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
 * 精炼装备重铸 请求
 */
@MsgDef(codec = 1, a = 12, b = 21, from = 0, to = 2, title = "精炼装备重铸 の 请求", hasContent = true)
@MsgInputData(type = EquipReforgeReq.Req.class)
public class EquipReforgeReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The operation is set before the reforge call and cleared right after it, so it wraps
        // only that action.
        master.cur.op.setOperation(GDOperation.REFORGE_EQUIP);
        EcResult r = master.res.equipForgeLog.forgeAction.reforgeEquip(req.equipIdHex, req.heroIdHex, req.pos);
        master.cur.op.clearOperation();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
        }
    }

    @ApiClass(note = "精炼装备重铸 の 请求")
    public static class Req {
        @ApiField(note = "装备ID", description = "需要重铸的装备")
        public String equipIdHex;
        @ApiField(note = "英雄ID", description = "如果是英雄身上的装备还需要传英雄id")
        public String heroIdHex;
        @ApiField(note = "部位ID", description = "如果是英雄身上的装备还需传部位id")
        public byte pos;
    }

}
