/*
 * Handles a client request to put a fairy on a hero. It reads the JSON body, finds the hero among
 * the master's heroes, and asks that hero's worn-fairy holder to equip the fairy. On success it
 * answers with FairyOnResp, and each failure is sent back only as a notice.
 */
package com.rennorex.tcg.game.hero.fairy.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 5, b = 301, from = 0, to = 2, title = "英雄穿仙器の 请求", hasContent = true)
@MsgInputData(type = FairyOnReq.Req.class)
public class FairyOnReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        var req = msg.jsonValue(Req.class);

        var hero = master.heros.getItem(req.heroIdHex);
        if (hero == null) {
            Game.common.notice.message(master, LangUtil.tts(80325, "英雄不存在"));
            return;
        }

        // on runs the slot checks, swaps out any fairy already in that slot, and takes the new one
        // out of the bag; its data is the fairy now worn.
        var r = hero.fairy.on(req.pos, req.fairyIdHex);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }

        var resp = new FairyOnResp();
        // The reply echoes the request's hero id and slot rather than values read back from the
        // hero.
        resp.heroIdHex  = req.heroIdHex;
        resp.pos        = req.pos;
        resp.fairy      = r.getData();
        resp.sendNow(master);
    }

    @ApiClass(note = "英雄穿仙器の 请求参数")
    public static class Req {
        @ApiField(note = "英雄ID", description = "要给哪一个英雄穿装备")
        public String   heroIdHex;
        @ApiField(note = "位置", description = "")
        public byte     pos;
        @ApiField(note = "仙器唯一id", description = "")
        public String   fairyIdHex;
    }
}
