/*
 * Handles a request to keep the result of an enchant. It decodes the equipment hex id plus, for
 * equipment on a hero, the hero hex id and slot, and passes them to the save action. No operation
 * code is set around this call, and a failed result is reported to the player as a notice with its
 * error message.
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
 * 装备附魔保存 请求
 */
@MsgDef(codec = 1, a = 12, b = 103, from = 0, to = 2, title = "装备附魔保存 の 请求", hasContent = true)
@MsgInputData(type = EnchantEquipSaveReq.Req.class)
public class EnchantEquipSaveReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        EcResult r = master.res.equipForgeLog.forgeAction.enchantEquipSave(req.equipIdHex, req.heroIdHex, req.pos);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
        }
    }

    @ApiClass(note = "装备附魔保存 の 请求")
    public static class Req {
        @ApiField(note = "装备ID", description = "需要附魔的装备")
        public String equipIdHex;
        @ApiField(note = "英雄ID", description = "如果是英雄身上的装备还需要传英雄id")
        public String heroIdHex;
        /**
         * Per the field note, the slot is needed only together with heroIdHex, for equipment worn
         * by a hero.
         */
        @ApiField(note = "部位ID", description = "如果是英雄身上的装备还需传部位id")
        public byte pos;
    }

}
