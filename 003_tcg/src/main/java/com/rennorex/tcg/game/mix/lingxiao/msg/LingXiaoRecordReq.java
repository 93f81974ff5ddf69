/*
 * Returns the challenge records of one seat. The open, lock and isReady checks each answer with a
 * notice and stop at the first failure. After them the body is parsed into Req, and the record
 * that Game.mix.lingXiao.status.getRecord returns for req.tid is wrapped in a LingXiaoRecordResp
 * and sent at once. The player is then added to the watching set.
 */
package com.rennorex.tcg.game.mix.lingxiao.msg;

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

@MsgDef(codec = 1, a = 60000, b = 5, from = 0, to = 2, title = "获取凌霄殿挑战记录 の 请求 ", hasContent = true)
@MsgInputData(type = LingXiaoRecordReq.Req.class)
@ApiClass(note = "凌霄殿挑战记录请求")
public class LingXiaoRecordReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        EcResult r = master.mix.lingXiao.checkOpen();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        if (Game.mix.lingXiao.lock.isLocked()) {
            Game.common.notice.message(master, LangUtil.tts(80097, "跨服重组中，请稍后再试"));
            return;
        }
        if (!Game.mix.lingXiao.isReady) {
            Game.common.notice.message(master, LangUtil.tts(80110, "活动数据还未准备好，请稍等"));
            return;
        }
        Req req = msg.jsonValue(Req.class);
        new LingXiaoRecordResp(Game.mix.lingXiao.status.getRecord(req.tid)).sendNow(master);
        Game.mix.lingXiao.watching.add(master);
    }

    @ApiClass(note = "获取凌霄殿挑战记录 の 请求参数", description = "")
    public final static class Req {
        /**
         * This id is not checked here; it goes straight to getRecord.
         */
        @ApiField(note = "神位id")
        public int tid;
    }
}
