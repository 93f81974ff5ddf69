/*
 * Handles a client's request to refresh a mall. It parses the request, logs any error the client
 * reports, and marks the current operation around MallHandler.refreshMall. If the refresh fails,
 * the failure text goes back to the player. Success needs no reply here because refreshMall
 * already pushes the updated mall.
 */
package com.rennorex.tcg.game.res.mall.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MsgDef(codec = 1, a = 8, b = 1, from = 0, to = 2, title = "刷新商店 の 请求", hasContent = true)
@MsgInputData(type = RefreshMallReq.Req.class)
public class RefreshMallReq extends GameMsgInput {

    private static Logger logger = LoggerFactory.getLogger(RefreshMallReq.class);

    @Override
    public void handle(Msg msg, MasterPO master) {

        Req req = msg.jsonValue(Req.class);

        // An errorType of 0 means the client saw no problem. A positive value is logged here and
        // logged again by refreshMall once the refresh succeeds.
        if(req.errorType > 0){
            logger.error("玩家" + master.profile.name + "刷新商店出现异常,错误类型=" + req.errorType);
        }
        master.cur.op.setOperation(802, req.mallID);
        // 刷新商店
        EcResult r = Game.res.mall.refreshMall(master, req.mallID, req.refreshType, req.errorType);
        master.cur.op.clearOperation();

        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
        }

    }


    @ApiClass(note = "刷新商店 の 请求参数")
    public static class Req{

        @ApiField(note = "商店ID", description = "")
        public int mallID;

        @ApiField(note = "刷新类型", description = "0:不刷新, 1：免费刷新，2：有偿刷新")
        public int refreshType;


        @ApiField(note = "错误类型", description = "0代表没有问题")
        public int errorType;
    }

}
