/*
 * Client request to claim a grade first-reach reward by id. It applies the usual open and
 * regrouping-lock guards and then calls getReward.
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

@MsgDef(codec = 1, a = 61000, b = 9, from = 0, to = 2, title = "领取段位首达奖励 の 请求", hasContent = true)
@MsgInputData(type = CrossGradeGetRewardReq.Req.class)
public class CrossGradeGetRewardReq extends GameMsgInput {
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
        Req req = msg.jsonValue(Req.class);
        // Whatever getReward returns is not checked here, so any feedback to the client must come
        // from getReward itself.
        master.mix.crossGrade.getReward(req.tid);
    }

    @ApiClass(note = "领取段位首达奖励 の 请求参数")
    public static class Req {
        @ApiField(note = "奖励id")
        public int tid;
    }
}
