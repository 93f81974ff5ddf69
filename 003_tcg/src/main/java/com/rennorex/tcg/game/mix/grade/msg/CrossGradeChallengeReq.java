/*
 * Client request to fight a chosen opponent in the cross-grade event. It first checks that the
 * event is open and that no cross-server regrouping holds the module lock. Only then does it start
 * the challenge, and any failure is sent back as a notice.
 */
package com.rennorex.tcg.game.mix.grade.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 61000, b = 3, from = 0, to = 2, title = "跨服段位赛挑战 の 请求", hasContent = true)
@MsgInputData(type = CrossGradeChallengeReq.Req.class)
public class CrossGradeChallengeReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        EcResult r = master.mix.crossGrade.checkOpen();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        // The lock is checked but not taken, so this only turns the player away while regrouping
        // is in progress.
        if (Game.mix.crossGrade.lock.isLocked()) {
            Game.common.notice.message(master, LangUtil.tts(80097, "跨服重组中，请稍后再试"));
            return;
        }
        Req req = msg.jsonValue(Req.class);
        r = master.mix.crossGrade.challenge(req.type, req.targetIdHex);
        // Nothing is sent here on success. The failure result is passed whole, unlike the open
        // check, which sends only its message text.
        if (!r.ok()) {
            Game.common.notice.message(master, r);
            return;
        }
    }

    @ApiClass(note = "挑战 参数")
    public static final class Req {
        @ApiField(note = "对手的idHex")
        public String targetIdHex;

        @ApiField(note = "赛事类型 1.常规赛 2.王者赛")
        public int type;
    }
}
