/*
 * Builds the signed client order for the Yzx SDK from a registered pay record, and checks chat
 * text against a remote forbidden-word service. buildOrder copies record, role and server data
 * into a YzxClientOrder and packs record and memo into its ext string. It then signs the order
 * with the secret key of the app found by the master's game id. wxForbiddenWord calls out only
 * when the loading config enables it, and lets the text through on any error.
 */
package com.rennorex.tcg.sdk.yzx;

import com.rennorex.basic.net.http.HttpLoader;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.platform.app.AppEntity;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.pay.bo.PayMemo;
import com.rennorex.tcg.pay.bo.PayRecord;
import com.rennorex.tcg.pay.yzx.YzxClientOrder;
import com.rennorex.tcg.sa.SA;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SdkYzx extends StdModule {

    private Logger logger = LoggerFactory.getLogger(SdkYzx.class);

    public EcResult<YzxClientOrder> buildOrder(MasterPO master, PayRecord record, PayMemo memo) {
        EcResult<YzxClientOrder> r = new EcResult<>();

        YzxClientOrder order = new YzxClientOrder();

        order.setWarename(record.getItemName());

        // The pay amount is converted to hundredths and rounded, e.g. 18.0 becomes 1800 and 0.999
        // becomes 100.
        long paybillFen = Math.round(record.getPayAmount() * 100);
        order.setPaybill(paybillFen);

        order.setRoleid(record.getMasterIdHex());
        order.setRolename(record.getMasterName());
        order.setRolelevel(master.grow.level + "");


        order.setServerid(SA.basis.srv.getGameLocal().getIndex()+"");
        order.setServername(SA.basis.srv.getGameLocal().getName());


        order.setCount(record.getItemCount());


        order.setCurrency(record.getCurrencyCode());
        order.setTradecode(record.getTradeCode());


        // Record and memo go into the order's ext string here, before the signature is generated
        // below.
        order.writeToExtStr(record, memo);


        // A blank game id falls back to "0" for the app lookup.
        String gameId = master.cur.cc().gameId;
        if (StringUtils.isBlank(gameId)) {
            gameId = "0";
        }

        AppEntity app = SA.basis.platform.getApp(gameId);
        // With no app registered for the id, the build fails and no order is returned.
        if (app == null) {
            return r.fail("不支持GID=" + gameId);
        }

        order.setSignature(order.genSign(app.getSecretKey()));

        r.setData(order);
        return r.success();
    }

    public EcResult wxForbiddenWord(MasterPO master, String content) {

        EcResult r = new EcResult();

        String gameId = master.cur.cc().gameId;
        logger.info("微信屏蔽词接口进入：gameId={}, 是否开启该功能={}", gameId, SA.basis.loading.getSelf().getExt().isWxForbiddenWord());

        try {
            // When the feature is off, the remote call is skipped and the method succeeds.
            if (SA.basis.loading.getSelf().getExt().isWxForbiddenWord()) {
                AppEntity app = SA.basis.platform.getApp(master.cur.cc().gameId);
                if (app == null) {
                    logger.error("不支持GameID={}", gameId);
                    throw new EcResultException("不支持GameID=" + gameId);
                }

                // The game id is appended to the configured base URL, or to the default one when
                // the env value is blank.
                String uri = StringUtils.defaultIfBlank(Game.env.wxForbiddenWordUrl, "http://minisdkapi.example/check/msg/") + gameId;

                long ts = System.currentTimeMillis();
                // The sign is the MD5 hex of the content, "#", the millisecond timestamp and the
                // app's game key, joined in that order.
                String sign = DigestUtils.md5Hex(content + "#" + ts + app.getGameKey());

                Map<String, Object> params = new HashMap<>();
                params.put("ts", ts);
                params.put("msg", content);
                params.put("sign", sign);

                logger.info("微信屏蔽词接口参数：ts={}, msg={}, sign={}", ts, content, sign);

                WxForbiddenWordResp resp = HttpLoader.POST_F_JSON(uri, params, WxForbiddenWordResp.class);

                logger.info("微信屏蔽词接口返回：code={}, msg={}", resp.code, resp.msg);

                // Only code 401 blocks the text; every other code counts as passed.
                if (resp.code == 401) {
                    return r.fail(resp.msg + "");
                }
            }
        } catch (Exception e) {
            // Any exception, including the missing-app one thrown above or a failed HTTP call, is
            // only logged, so the method still returns success.
            logger.error("微信屏蔽词接口异常", e);
        }


        return r.success();
    }


    /**
     * Holds the JSON reply read by POST_F_JSON: a status code and a message.
     */
    public static class WxForbiddenWordResp {
        public int code;
        public String msg;
    }

}
