/*
 * Handles the client's order build message. It parses the param, registers a pay record via
 * SdkCommon.payReg, picks the redirect, builds the signed order via SdkYzx.buildOrder and sends it
 * back as YzxOrderBuildResp. A failure at either step is logged and shown to the player as a
 * notice, and no response message is sent.
 */
package com.rennorex.tcg.sdk.yzx.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.pay.bo.PayMemo;
import com.rennorex.tcg.pay.bo.PayRecord;
import com.rennorex.tcg.pay.yzx.YzxClientOrder;
import com.rennorex.tcg.sa.SA;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MsgDef(codec = 1,
        a = 100000,
        b = YzxMsg.order_build_req,
        from = 0,
        to = 2,
        title = "订单生成 の 请求",
        hasContent = true)
@MsgInputData(type = YzxOrderBuildParam.class)
public class YzxOrderBuildReq extends GameMsgInput {

    private static Logger logger = LoggerFactory.getLogger(YzxOrderBuildReq.class);

    @Override
    public void handle(Msg msg, MasterPO master) {
        // 获取请求参数
        YzxOrderBuildParam param = msg.jsonValue(YzxOrderBuildParam.class);

        logger.info("收到充值订单生成的请求：param={}", param);

        // 生成充值注册记录
        EcResult<PayRecord> r_record = Game.sdk.common.payReg(master, param);
        // Returning here means no order is built for a request whose record failed to register.
        if (!r_record.ok()) {
            logger.error("Game.sdk.common.payReg失败原因：{}", r_record.getErrormsg());
            Game.common.notice.message(master, r_record);
            return;
        }
        PayRecord record = r_record.getData();
        PayMemo memo = new PayMemo();

        // A positive client value wins; zero or negative falls back to the server setting.
        if(param.redirect > 0){
            memo.setRedirect(param.redirect);
        }else {
            memo.setRedirect(SA.basis.loading.getPayRedirect());
        }

        EcResult<YzxClientOrder> r = Game.sdk.yzx.buildOrder(master, record,memo);
        if (r.ok()) {
            new YzxOrderBuildResp(r.getData()).sendNow(master);
        } else {
            logger.error("Game.sdk.yzx.buildOrder失败原因：{}", r.getErrormsg());
            Game.common.notice.message(master, r);
        }
    }
}
