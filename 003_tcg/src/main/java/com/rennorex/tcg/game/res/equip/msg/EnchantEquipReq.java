/*
 * Handles an enchant request. It decodes the equipment hex id, the enchant material item id and,
 * for equipment on a hero, the hero hex id and slot. It then runs the enchant action with the
 * ENCHANT_EQUIP operation set. The operation is cleared as soon as the action returns, before any
 * failure is reported, and a failed result is shown to the player as a notice with its error
 * message.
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
 * 装备附魔 请求
 */
@MsgDef(codec = 1, a = 12, b = 101, from = 0, to = 2, title = "装备附魔 の 请求", hasContent = true)
@MsgInputData(type = EnchantEquipReq.Req.class)
public class EnchantEquipReq  extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.cur.op.setOperation(GDOperation.ENCHANT_EQUIP);
        EcResult r = master.res.equipForgeLog.forgeAction.enchantEquip(req.equipIdHex, req.itemId, req.heroIdHex, req.pos);
        master.cur.op.clearOperation();
        if(!r.ok()){
            Game.common.notice.message(master,r.getErrormsg());
        }
    }

    @ApiClass(note = "装备附魔 の 请求")
    public static class Req {
        @ApiField(note = "装备ID", description = "需要附魔的装备")
        public String equipIdHex;
        /**
         * Numeric item id of the enchant material, distinct from the hex-string equipment and hero
         * ids.
         */
        @ApiField(note = "附魔材料ID", description = "")
        public int itemId;
        @ApiField(note = "英雄ID", description = "如果是英雄身上的装备还需要传英雄id")
        public String heroIdHex;
        @ApiField(note = "部位ID", description = "如果是英雄身上的装备还需传部位id")
        public byte pos;
    }

}
