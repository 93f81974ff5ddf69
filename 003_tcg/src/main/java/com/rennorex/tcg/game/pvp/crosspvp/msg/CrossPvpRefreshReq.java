/*
 * Handles a cross-server arena refresh. A refresh-time check gates the request, then the master's
 * cross-server state refreshes itself. On success a reply is sent, the refresh time is recorded
 * and a notice may follow; otherwise the client gets nothing.
 */
package com.rennorex.tcg.game.pvp.crosspvp.msg;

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

/**
 * 跨服演武场 の 刷新请求<br>
 */
@MsgDef(codec = 1,
        a = 33000, b = 7,
        from = 0, to = 2,
        title = "跨服演武场 の 刷新请求",
        hasContent = true)
@MsgInputData(type = CrossPvpRefreshReq.Req.class)
public class CrossPvpRefreshReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {
        MasterPO master = this.getMaster(msg);

        if (!master.pvp.crossPvp.checkRefreshTime()) {
            return;
        }

        EcResult result = master.pvp.crossPvp.refreshCrossPvp();
        if (result.ok()) {
            new CrossPvpRefreshResp(master).sendNow(master);

            // The refresh time is recorded only after a successful refresh, so a failed attempt
            // leaves it unchanged.
            master.pvp.crossPvp.setRefreshTime();

            Req req = msg.jsonValue(Req.class);
            // The body is parsed only on success, and a first refresh skips the localized notice.
            if (!req.isFirst) {
                Game.common.notice.message(master, LangUtil.tts(80210, "刷新成功"));
            }
        }
    }

    @ApiClass(note = "刷新 参数")
    public final static class Req {

        @ApiField(note = "是否第一次")
        public boolean isFirst;

    }

}
