/*
 * Handles a gift code redemption request. The handler applies an interval gate, parses the code
 * and runs the redemption on another thread through ThreadUtils.execute. The player's current
 * operation is marked around GiftCodePO.useCode. On success, forZ10 reports the code to an
 * external HTTP endpoint when the server's extension flag is set, and any error there is only
 * logged. The result of useCode is then sent to the player as a notice.
 */
package com.rennorex.tcg.game.activity.gift.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.net.http.HttpLoader;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.platform.app.AppEntity;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.OperationLog;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.ThreadUtils;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 使用礼包激活码
 */
@MsgDef(codec = 1, a = 2000, b = 1, from = 0, to = 2, title = "使用礼包激活码 の 请求", hasContent = true)
@MsgInputData(type = GiftCodeUseReq.Req.class)
public class GiftCodeUseReq extends GameMsgInput {
    private static Logger logger = LoggerFactory.getLogger(GiftCodeUseReq.class);

    @Override public void handle(Msg msg, MasterPO master) {

        // A request that comes too soon after the previous one raises an alert and is dropped.
        // didInterval runs only for requests that pass the gate.
        if (!master.cur.op.allowInterval(OperationLog.OP_GIFT_CODE_USE)) {
            master.cur.op.alert();
            return;
        }
        master.cur.op.didInterval(OperationLog.OP_GIFT_CODE_USE);

        Req req = msg.jsonValue(Req.class);
        // useCode makes a remote world call, so it runs off the message handler. The interval has
        // already been recorded at this point, so a slow call still blocks repeat requests.
        ThreadUtils.execute(() -> {

            master.cur.op.setOperation(GDOperation.GIFT_CODE_USE);
            EcResult r;
            try {
                r = master.activity.giftCode.useCode(req.code);
                if (r.ok()) {
                    this.forZ10(master, req.code);
                }
            } finally {
                // The marker is cleared in finally, so it is removed even when useCode throws.
                master.cur.op.clearOperation();
            }

            Game.common.notice.message(master, r, true);
        });
    }

    /**
     * 为了迎合z10平台
     */
    private void forZ10(MasterPO master, String code) {
        // Every exception is caught and logged, so nothing here can undo or fail a redemption that
        // has already been granted.
        try {
            if (!SA.basis.loading.getSelf().getExt().isZ10GiftCode()) {
                return;
            }
            AppEntity app = SA.basis.platform.getApp(master.cur.cc().gameId);
            // An unknown game id raises an exception, which the catch below logs.
            if (app == null) {
                throw new EcResultException("不支持GameID=" + master.cur.cc().gameId);
            }

            String  uri    = "http://auth.sdk-platform.example/api/giftCode.php";
            Map<String, String> params = new HashMap<>();
            // The external call sends the app's associated code, the redeemed code and a fixed
            // type value as query parameters. The response is only logged.
            params.put("appid", app.getAssociatedCode());
            params.put("code", code);
            params.put("type", "exchangeCode");
            String text = HttpLoader.GET_TEXT(uri, params);
            logger.debug("专10特供特性api返回：{}", text);

        } catch (Exception e) {
            logger.error("专10特供礼包码逻辑异常", e);
        }
    }

    /**
     * Request body. code is the raw gift code text passed to useCode.
     */
    @ApiClass(note = "")
    public static class Req {

        @ApiField(note = "礼包码")
        public String code;
    }
}
