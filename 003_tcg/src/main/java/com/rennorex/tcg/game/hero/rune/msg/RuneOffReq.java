/*
 * Handles a request to take a rune off a hero slot. Unlike the other handlers here, it overrides
 * the single-argument handle and looks the master up with getMaster. The hero is found by id, and
 * hero.rune.off clears the slot. On success a RuneOffResp echoing the hero id and slot is sent at
 * once; a missing hero or a failed result ends with a notice instead.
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
 * RuneOffReq
 */
@MsgDef(
        codec = 1,
        a = 5,
        b = 23,
        from = 0,
        to = 2,
        title = "英雄脱符文の 请求",
        hasContent = true
)
@MsgInputData(type = RuneOffReq.Req.class)
public class RuneOffReq extends GameMsgInput {
    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);
        Req req = msg.jsonValue(Req.class);
        // A null from getItem stops the handler here with the fixed notice, before off is ever
        // called.
        HeroPO hero = master.heros.getItem(req.heroIdHex);
        if (hero == null) {
            Game.common.notice.message(master, "英雄不存在");
            return;
        }
        // No operation code is set around this call, unlike the resource-based rune handlers.
        EcResult r = hero.rune.off(req.pos);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        RuneOffResp resp = new RuneOffResp(req.heroIdHex, req.pos);
        resp.sendNow(master);
    }

    /**
     * 脱下符文 の 请求参数
     */
    @ApiClass(note = "脱下符文 の 请求参数")
    public static class Req {
        /**
         * 英雄ID
         */
        @ApiField(note = "英雄ID", description = "要给哪一个英雄脱符文")
        public String heroIdHex;

        /**
         * 部位
         */
        @ApiField(note = "部位ID", description = "要脱的部位")
        public byte pos;
    }
}
