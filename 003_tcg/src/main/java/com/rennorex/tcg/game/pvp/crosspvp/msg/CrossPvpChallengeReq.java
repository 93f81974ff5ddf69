/*
 * Starts a cross-server arena challenge against the opponent named by idHex. When the arena is not
 * open, the request is rejected with a localized notice; otherwise the opponent id is logged and
 * passed to the player's challenge logic. Only failures are answered here, and this handler sends
 * no success reply.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 挑战请求
 */
@MsgDef(from = 0, to = 2, codec = 1, a = 33000, b = 5, title = "跨服演武场 の 挑战请求", hasContent = true)
@MsgInputData(type = CrossPvpChallengeReq.Req.class)
public class CrossPvpChallengeReq extends GameMsgInput {

    private static Logger logger = LoggerFactory.getLogger(CrossPvpChallengeReq.class);

    @ApiClass(note = "挑战 参数")
    public static final class Req {
        @ApiField(note = "对手的idHex")
        public String idHex;
    }

    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);

        // The open check comes before decoding, so when the arena is closed the request body is
        // never parsed or logged.
        if (!Game.pvp.crossPvp.crossPvpOpened()) {
            EcResult r = new EcResult();
            r.fail(LangUtil.tts(80209, "周二/四/六00:00开启"));
            Game.common.notice.message(master, r, true);
            return;
        }

        Req req = msg.jsonValue(Req.class);
        logger.info("前端传的PVP3V3对手的idHex={}", req.idHex);
        EcResult r = master.pvp.crossPvp.challenge(req.idHex);
        
        if (!r.ok()) {
            Game.common.notice.message(master, r, true);
        }
    }
}
