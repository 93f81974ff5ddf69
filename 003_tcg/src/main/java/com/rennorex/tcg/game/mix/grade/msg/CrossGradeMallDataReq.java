/*
 * Client request for the mall's data. Once the event is open and no regrouping lock is held, it
 * sends the player's mall object back at once.
 */
package com.rennorex.tcg.game.mix.grade.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 61000, b = 21, from = 0, to = 2, title = "商城数据 の 请求", hasContent = true)
public class CrossGradeMallDataReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        EcResult r = master.mix.crossGrade.checkOpen();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        if (Game.mix.crossGrade.lock.isLocked()) {
            Game.common.notice.message(master, LangUtil.tts(80097, "跨服重组中，请稍后再试"));
            return;
        }
        CrossGradeMallDataResp resp = new CrossGradeMallDataResp(master);
        resp.sendNow(master);
    }
}
