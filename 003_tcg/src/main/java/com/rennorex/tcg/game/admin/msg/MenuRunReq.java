/*
 * Runs a GM command for a player. The handler first checks that GM use is enabled in the
 * environment and that the player has the admin flag set by AuthReq. Only then is the JSON body
 * read into Req, and its command and string parameters are passed to Game.admin.runCmd.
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

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MsgDef(
        codec = 1,
        a = 99999,
        b = AdminMsg.menu_run_req,
        from = 0,
        to = 2,
        title = "GM菜单执行の请求",
        hasContent = true
)
@MsgInputData(type = MenuRunReq.Req.class)
public class MenuRunReq extends GameMsgInput {

    private static Logger logger = LoggerFactory.getLogger(MenuRunReq.class);

    @Override
    public void handle(Msg msg) {
        MasterPO master = this.getMaster(msg);
        if (!Game.env.allowGM || !master.status.admin) {

            // A refused attempt is only logged; no reply is sent to the client.
            logger.warn("有玩家({})mid:{}尝试非法使用GM命令！", master.profile, master.mid);
            return;
        }
        Req req = msg.jsonValue(Req.class);
        Game.admin.runCmd(master, req.cmd, req.params);
    }

    @ApiClass(note = "执行请求")
    public static class Req {

        @ApiField(note = "执行指令")
        public String cmd;

        @ApiField(note = "执行参数", description = "字符串数组")
        public List<String> params;
    }

}
