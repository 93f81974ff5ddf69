/*
 * Handles a client request to seat another of the player's heroes in a slot of a hero. The hero is
 * resolved by hex id, then the hero's fetter data validates and performs the placement. Failures
 * only send a notice; on success the client gets the hero id, slot and new FetterPO, followed by a
 * save-success notice.
 */
package com.rennorex.tcg.game.hero.fetter.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.hero.fetter.po.FetterPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 5, b = 501, from = 0, to = 2, title = "英雄穿羁绊 の 请求", hasContent = true)
@MsgInputData(type = FetterOnReq.Req.class)
public class FetterOnReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        HeroPO hero = master.heros.getItem(req.heroIdHex);
        if (hero == null) {
            Game.common.notice.message(master, LangUtil.tts(80325, "英雄不存在"));
            return;
        }
        // on checks the candidate, frees the slot if occupied, locks the candidate and recomputes
        // power; its data is the stored slot entry.
        EcResult<FetterPO> r = hero.fetter.on(req.pos, req.fetterHeroIdHex);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        FetterOnResp resp = new FetterOnResp();
        resp.heroIdHex = req.heroIdHex;
        resp.pos = req.pos;
        resp.fetter = r.getData();
        resp.sendNow(master);
        //提示:
        Game.common.notice.message(master, LangUtil.tts(80342, "保存成功"));
    }

    @ApiClass(note = "英雄穿羁绊 の 请求参数")
    public static class Req {
        @ApiField(note = "英雄唯一ID", description = "要给哪一个英雄穿装备")
        public String heroIdHex;
        @ApiField(note = "位置", description = "")
        public byte pos;
        @ApiField(note = "羁绊英雄唯一id", description = "")
        public String fetterHeroIdHex;

        public Req() {
        }
    }
}
