/*
 * Handles a client request to take equipment off one hero at the listed positions. Each position
 * goes to the hero's off with power recalculation on. A failed position is reported to the player
 * as a notice and is not added to the reply. Positions that succeed are collected into an
 * EquipOffResp. That reply is sent even when no position succeeded.
 */
package com.rennorex.tcg.game.hero.equip.msg;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 5, b = 13, from = 0, to = 2, title = "英雄脱装备の 请求", hasContent = true)
@MsgInputData(type = EquipOffReq.Req.class)
public class EquipOffReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        HeroPO hero = master.heros.getItem(req.heroIdHex);
        // An unknown hero id stops the request before any reply is built.
        if (hero == null) {
            Game.common.notice.message(master, LangUtil.tts(80325, "英雄不存在"));
            return;
        }

        EquipOffResp resp = new EquipOffResp();
        resp.heroIdHex = req.heroIdHex;

        for (Byte pos : req.posList) {
            // Passing true means the player's power is recalculated after each position that comes
            // off, not once for the whole batch.
            EcResult<Byte> r = hero.equip.off(pos, true);
            if (!r.ok()) {
                Game.common.notice.message(master, r, true);
            } else {
                // On success the result data is the position that was freed.
                resp.posList.add(r.getData());
            }
        }
        resp.sendNow(master);
    }

    /** 谁脱装备了，都脱哪些部位 */
    public static class Req {
        @ApiField(note = "英雄ID", description = "要给哪一个英雄脱装备")
        public String heroIdHex;

        @ApiField(note = "要脱掉的部位枚举", valueClass = Byte.class, description = "是部位，不是模板ID")
        public List<Byte> posList;
    }

}
