/*
 * Handles the client login request: the JSON body is read into Req, the token is decoded against
 * Game.env.secret into an AccountSession, and its account, client type and game id, plus the
 * requested master id, are handed to WhenClientLogin.
 */
package com.rennorex.tcg.game.login.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.platform.account.AccountSession;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgInput;
import com.rennorex.tcg.net.client.WhenClientLogin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MsgDef(codec = 1,a = 1,b = 0,from = 0,to = 2,title = "登陆请求", hasContent = true)
@MsgInputData(type = LoginReq.Req.class)
public class LoginReq extends MsgInput {

    private static Logger logger = LoggerFactory.getLogger(LoginReq.class);

    @Override
    public void handle(Msg msg) {

        // Parsing happens outside the try, so a malformed body propagates to the caller instead of
        // being logged here.
        Req req = msg.jsonValue(Req.class);

        try {
            // 直接解析token 解析错误的抛异常
            AccountSession accountSession = AccountSession.decode(req.token,Game.env.secret);
            logger.debug("玩家登录的token认证成功！玩家登录的账户会话={}",accountSession);
            // 处理玩家登陆
            new WhenClientLogin().handle(msg.ctx,accountSession.account,accountSession.clientType,accountSession.gameId,req.masterIdHex);
        }catch (Exception e) {
            // Any failure, in decoding or in the login handling, is only logged, and this method
            // sends nothing back to the client.
            logger.error("玩家登录的token认证失败！",e);
        }

    }

    @ApiClass(note="登录请求参数")
    public static class Req {
        @ApiField(note="登录服给与的账号token",description = "也就是之前websocket TEXT模式的type:body 中的 body部分")
        public String token;
        @ApiField(note="主角唯一ID",description = "if该区服下没有创建过角色则传null；else 传主角ID")
        public String masterIdHex;
    }

}
