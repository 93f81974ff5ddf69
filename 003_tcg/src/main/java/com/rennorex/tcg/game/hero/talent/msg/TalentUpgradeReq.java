/*
 * Handles a client request to raise a talent the hero already has to the next template in its
 * chain. It follows the learn flow. It looks up the hero, calls upgradeItem while the operation
 * marker is set, and reports any failure as a notice. Otherwise it records the action and sends
 * back the updated item.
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

@MsgDef(codec = 1, a = 19, b = 3, from = 0, to = 2, title = "天赋升级 の 请求", hasContent = true)
@MsgInputData(type = TalentUpgradeReq.Req.class)
public class TalentUpgradeReq extends GameMsgInput {

    @ApiClass(note = "")
    public static class Req {
        @ApiField(note = "所选英雄的唯一ID")
        public String heroIdHex;
        @ApiField(note = "天赋的唯一ID")
        public String talentIdHex;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        HeroPO hero = master.heros.getItem(req.heroIdHex);
        if (hero == null) {
            Game.common.notice.message(master, LangUtil.tts(80325, "找不到这个英雄"));
            return;
        }

        master.cur.op.setOperation(651);
        // upgradeItem identifies the talent by its instance hex id, not by template id, because
        // the template changes on each upgrade.
        EcResult<TalentItemPO> r = hero.talent.upgradeItem(req.talentIdHex);
        master.cur.op.clearOperation();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        // By this point the item's tid has already been switched, so the recorded level is the
        // upgraded template's level. Upgrading is logged through the same talentLearn entry as
        // learning.
        master.history.action.talentLearn(r.getData().getTpl().level);

        new TalentItemUpdateResp(hero._idHex, r.getData()).sendNow(master);
    }
}
