/*
 * Handles a client request to learn a talent template into a numbered slot of a hero. The hero is
 * found by hex id, and TalentsOnPO.addItem checks the slot, star requirement and duplicates, then
 * charges the cost. On success the learned template's level is recorded in the player's action
 * history and the new item is sent back in a TalentItemUpdateResp. Any failure stops the handler
 * with a notice message.
 */
package com.rennorex.tcg.game.hero.talent.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.hero.talent.po.TalentItemPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 19, b = 1, from = 0, to = 2, title = "天赋领悟 の 请求", hasContent = true)
@MsgInputData(type = TalentLearnReq.Req.class)
public class TalentLearnReq extends GameMsgInput {

    @ApiClass(note = "天赋领悟 の 请求参数")
    public static class Req {
        @ApiField(note = "所选英雄的唯一ID")
        public String heroIdHex;
        @ApiField(note = "天赋的模板ID")
        public int talentTid;
        @ApiField(note = "天赋的位置")
        public int pos;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        final Req req = msg.jsonValue(Req.class);

        HeroPO hero = master.heros.getItem(req.heroIdHex);
        if (hero == null) {
            Game.common.notice.message(master, LangUtil.tts(80325, "找不到这个英雄"));
            return;
        }

        // The marker is cleared right after addItem returns, before r is inspected, so both
        // success and failure clear it.
        master.cur.op.setOperation(650);
        EcResult<TalentItemPO> r = hero.talent.addItem(req.talentTid, req.pos);
        master.cur.op.clearOperation();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        // History is written only after a successful add; getTpl is not null here because addItem
        // already confirmed the template exists.
        master.history.action.talentLearn(r.getData().getTpl().level);

        // The reply uses the found hero's own _idHex rather than the string sent in the request.
        new TalentItemUpdateResp(hero._idHex, r.getData()).sendNow(master);
    }
}
