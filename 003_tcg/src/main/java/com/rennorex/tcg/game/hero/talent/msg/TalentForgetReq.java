/*
 * Handles a client request to forget a talent on one of the player's heroes. It reads the hero and
 * talent hex ids from the JSON body and looks the hero up. It then has the hero's talent data
 * charge the fee and grant the refund, and on success replies with TalentForgetResp. Each failure
 * is shown to the player as a notice and no reply is sent.
 */
package com.rennorex.tcg.game.hero.talent.msg;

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

@MsgDef(codec = 1, a = 19, b = 5, from = 0, to = 2, title = "天赋遗忘 の 请求", hasContent = true)
@MsgInputData(type = TalentForgetReq.Req.class)
public class TalentForgetReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        // The lookup is on this player's own hero collection, so a null result covers both an
        // unknown id and a hero owned by someone else.
        HeroPO hero = master.heros.getItem(req.heroIdHex);
        if (hero == null) {
            Game.common.notice.message(master, LangUtil.tts(80325, "找不到这个英雄"));
            return;
        }

        // The operation marker is set only around forgetItem and is cleared before the result is
        // checked, so both outcomes clear it.
        master.cur.op.setOperation(652);
        EcResult r = hero.talent.forgetItem(req.talentIdHex);
        master.cur.op.clearOperation();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }

        new TalentForgetResp(req.heroIdHex, req.talentIdHex).sendNow(master);
    }

    @ApiClass(note = "")
    public static class Req {
        @ApiField(note = "所选英雄的唯一ID")
        public String heroIdHex;
        @ApiField(note = "天赋的唯一ID")
        public String talentIdHex;
    }
}
