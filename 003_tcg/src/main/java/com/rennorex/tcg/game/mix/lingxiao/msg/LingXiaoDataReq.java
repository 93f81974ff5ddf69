/*
 * Answers a data request. It runs the open and lock checks used by the other requests here, but
 * not the isReady check, then builds a LingXiaoDataResp snapshot for this player, sends it at once
 * and adds the player to the watching set.
 */
package com.rennorex.tcg.game.mix.lingxiao.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 60000, b = 1, from = 0, to = 2, title = "凌霄殿数据 の 请求", hasContent = true)
public class LingXiaoDataReq extends GameMsgInput {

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
        LingXiaoDataResp resp = new LingXiaoDataResp(master);
        resp.sendNow(master);
        Game.mix.lingXiao.watching.add(master);
    }
}
