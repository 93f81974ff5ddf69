/*
 * Handles a request to put a rune on a hero slot. It looks up the hero by id and sends a fixed
 * notice when none is found. It then calls hero.rune.on with the rune id and slot, and reports a
 * failed EcResult's message as a notice. On success it builds a RuneOnResp and sends it
 * immediately.
 */
package com.rennorex.tcg.game.hero.rune.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * RuneOnReq
 */
@MsgDef(
        codec = 1,
        a = 5,
        b = 21,
        from = 0,
        to = 2,
        title = "英雄穿符文の 请求",
        hasContent = true
)
@MsgInputData(type = RuneOnReq.Req.class)
public class RuneOnReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        HeroPO hero = master.heros.getItem(req.heroIdHex);
        if (hero == null) {
            Game.common.notice.message(master, "英雄不存在");
            return;
        }

        EcResult r = hero.rune.on(req.runeIdHex, req.pos);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        // The reply is built with the no-argument constructor and filled in field by field.
        RuneOnResp resp = new RuneOnResp();
        resp.heroIdHex = req.heroIdHex;
        // The rune is read from hero.rune.map by slot only after on has succeeded. The reply
        // therefore shows what the slot holds after the change, not anything taken from the
        // request.
        resp.rune = hero.rune.map.get(req.pos);
        resp.pos = req.pos;
        resp.sendNow(master);
    }

    /**
     * 英雄穿符文 の 请求参数
     */
    @ApiClass(note = "英雄穿符文 の 请求参数")
    public static class Req {
        /**
         * 英雄ID
         */
        @ApiField(note = "英雄ID", description = "要给哪一个英雄穿装备")
        public String heroIdHex;

        /**
         * 符文ID
         */
        @ApiField(note = "符文ID", description = "要穿的符文")
        public String runeIdHex;

        /**
         * 部位
         */
        @ApiField(note = "部位", description = "要穿的部位")
        public byte pos;
    }
}
