/*
 * Handles a request to refine the equipment a hero wears in a given slot. It reads the hero id and
 * slot from the JSON body, sets the REFINE_EQUIP operation while ForgeAction.refineHeroEquip runs,
 * then clears it. Any error message from the call is shown to the player.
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
 * 精炼英雄穿戴装备 の 请求
 *
 */
@MsgDef(codec = 1, a = 12, b = 11, title = "精炼英雄穿戴装备 の 请求", hasContent = true, from = 0, to = 2)
@MsgInputData(type = RefineHeroEquipReq.Req.class)
public class RefineHeroEquipReq extends GameMsgInput {
    @ApiClass(note = "精炼英雄穿戴装备 の 请求参数")
    public static class Req {
        @ApiField(note = "英雄唯一ID", description = "")
        public String heroIdHex;

        @ApiField(note = "装备位置", description = "")
        public byte pos;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The mark is cleared right after the refine call and before the error notice, so the
        // notice is not sent under this operation.
        master.cur.op.setOperation(GDOperation.REFINE_EQUIP);
        EcResult r = master.res.equipForgeLog.forgeAction.refineHeroEquip(req.heroIdHex, req.pos);
        master.cur.op.clearOperation();
        // A successful result sends nothing further from this handler.
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
        }
    }
}
