/*
 * Handles a client request to equip one hero with a list of bag items given by their hex ids. For
 * each id the hero's on method picks the slot from the item's config position, first returning
 * whatever was in that slot, and then reports the slot. The reply maps each filled slot to the
 * item now stored there. Failures are reported to the player one by one and skipped. One equip
 * action is then recorded, however many items went on.
 */
package com.rennorex.tcg.game.hero.equip.msg;

import com.rennorex.api.ApiClass;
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

@MsgDef(codec = 1, a = 5, b = 11, from = 0, to = 2, title = "英雄穿装备の 请求", hasContent = true)
@MsgInputData(type = EquipOnReq.Req.class)
public class EquipOnReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        HeroPO hero = master.heros.getItem(req.heroIdHex);
        if (hero == null) {
            Game.common.notice.message(master, LangUtil.tts(80325, "英雄不存在"));
            return;
        }

        EquipOnResp resp = new EquipOnResp();
        resp.heroIdHex = req.heroIdHex;

        for (String equipIdHex : req.equipIdHexList) {
            // Two ids for the same position are handled in order, so the second replaces the
            // first, and the reply ends with the second item at that key.
            EcResult<Byte> r = hero.equip.on(equipIdHex);
            if (!r.ok()) {
                Game.common.notice.message(master, r.getErrormsg());
                continue;
            }
            Byte pos = r.getData();
            // The item is read back from the hero's map instead of the bag, because a stackable
            // item is stored as a one-count copy.
            resp.equipMap.put(pos, hero.equip.equipMap.get(pos));
        }
        // The reply and the history record happen even when every id failed.
        resp.sendNow(master);

        // 记录操作(穿装备)
        master.history.action.equipOnOper();
    }

    @ApiClass(note = "英雄穿装备の 请求参数")
    public static class Req {
        @ApiField(note = "英雄ID", description = "要给哪一个英雄穿装备")
        public String heroIdHex;

        @ApiField(note = "装备唯一们", description = "要穿的那些装备们的唯一ID", valueClass = String.class)
        public List<String> equipIdHexList;
    }
}
