/*
 * Handles a client request to take the subordinate off one slot of a hero. The JSON body becomes
 * Req, the hero is found by hex id among the player's heroes, and the slot is cleared through the
 * hero's fetter data. Any failure is shown to the player as a notice and no reply is sent; on
 * success the hero id and slot are echoed in a FetterOffResp.
 */
package com.rennorex.tcg.game.hero.fetter.msg;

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

@MsgDef(codec = 1, a = 5, b = 503, from = 0, to = 2, title = "英雄脱羁绊 の 请求", hasContent = true)
@MsgInputData(type = FetterOffReq.Req.class)
public class FetterOffReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        HeroPO hero = master.heros.getItem(req.heroIdHex);
        if (hero == null) {
            Game.common.notice.message(master, LangUtil.tts(80325, "英雄不存在"));
            return;
        }
        // Passing true makes off recompute the player's power after the slot is emptied.
        EcResult r = hero.fetter.off(req.pos, true);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        FetterOffResp resp = new FetterOffResp();
        resp.heroIdHex = req.heroIdHex;
        resp.pos = req.pos;
        resp.sendNow(master);
    }

    @ApiClass(note = "英雄脱羁绊 の 请求参数")
    public static class Req {
        @ApiField(note = "英雄ID", description = "要给哪一个英雄脱羁绊")
        public String heroIdHex;
        @ApiField(note = "要脱掉的部位", description = "是部位，不是模板ID")
        public byte pos;

        public Req() {
        }
    }
}
