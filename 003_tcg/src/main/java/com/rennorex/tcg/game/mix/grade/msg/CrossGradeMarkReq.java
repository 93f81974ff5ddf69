/*
 * Client request for the player's match record, current season or all time. After the open and
 * regrouping-lock guards, the requested type goes to CrossGradeMarkResp, which picks the record,
 * and the response is sent at once.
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

@MsgDef(codec = 1, a = 61000, b = 7, from = 0, to = 2, title = "获取战绩 の 请求", hasContent = true)
@MsgInputData(type = CrossGradeMarkReq.Req.class)
public class CrossGradeMarkReq extends GameMsgInput {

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
        CrossGradeMarkResp resp = new CrossGradeMarkResp(master, req.type);
        resp.sendNow(master);
    }

    @ApiClass(note = "获取战绩 の 请求参数")
    public static class Req {
        @ApiField(note = "战绩类型 1.当前赛季 2.总战绩")
        public int type;
    }
}
