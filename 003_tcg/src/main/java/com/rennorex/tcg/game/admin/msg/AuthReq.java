/*
 * Handles a player's request for GM rights. The client's JSON body is read into Info, and its
 * password is compared with the configured GM password. On a match the player's status.admin flag
 * is set, and MenuRunReq later requires that flag. An AuthResp carrying success or failure is sent
 * back at once on the player's current connection.
 */
package com.rennorex.tcg.game.admin.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import org.apache.commons.lang3.StringUtils;

@MsgDef(
        codec = 1,
        a = 99999,
        b = AdminMsg.auth_req,
        from = 0,
        to = 2,
        title = "玩家申请提升为GM",
        hasContent = true,
        description = "普通玩家提升为GM权限之后，就可以开始使用GM命令"
)
@MsgInputData(type = AuthReq.Info.class)
public class AuthReq extends GameMsgInput {
    @Override
    public void handle(Msg msg) {
        final String PASSWORD = Game.env.gmPassword;
        MasterPO master = this.getMaster(msg);
        Info info = msg.jsonValue(Info.class);
        AuthResp resp = new AuthResp();
        // Fails for any input while the configured password is null or empty, so GM rights cannot
        // be gained until one is set.
        if (StringUtils.isNotEmpty(PASSWORD) && StringUtils.equals(info.password, PASSWORD)) {
            master.status.admin = true;
            resp.success("认证成功");
        } else {
            resp.fail("认证失败！密码错误！系统检测到您正在冒充GM，已报警，目前案件已进入到向王警官汇款阶段！");
        }
        master.cur.cc().sendNow(resp);
    }

    @ApiClass(note = "请求GM权限所需要的信息")
    public static class Info {
        @ApiField(note = "提升权限的密码", example = "GM_PASSWORD_PLACEHOLDER")
        public String password;
    }
}
