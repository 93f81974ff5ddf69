/*
 * Starts a look at a real player's slot in a city. After checking the city exists in config, it
 * packs this server's code, the requester's id, the city and the target player's id into a
 * command. It publishes the command on the cross message queue under the server channel and the
 * cw-pt-req key. No reply is sent from here. The command's side data and HP carry-over are left
 * null.
 */
package com.rennorex.tcg.game.mix.cw.msg.city;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.cw.row.CwCityRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.mq.CWPtCmd;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

/**
 * 真人坑位
 */
@MsgDef(
        codec = 1, a = 50000, b = 63,
        from = 2, to = 0,
        title = "真人坑位 の 请求*", hasContent = true
)
@MsgInputData(type = CWPtReq.Req.class)
public class CWPtReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        // Checked against configuration, not the live map, before anything leaves this server.
        CwCityRow cwCityRow = Game.config.countryWar.city.get(req.city);
        if (cwCityRow == null) {
            Game.common.notice.message(master, "城池不存在");
            return;
        }
        CWPtCmd cmd = new CWPtCmd();
        cmd.srvCodeA = Game.env.srvCode;
        cmd.masterIdHexA = master._idHex;
        cmd.city = req.city;
        // The target id is copied as sent by the client. It is not checked on this server.
        cmd.masterIdHexB = req.masterIdHex;

        SA.mq.cross.send("server", "cw-pt-req", cmd);
    }

    public static @ApiClass(note = "真人坑位 の 请求参数")
    class Req {
        @ApiField(note = "城池id")
        public int city;
        @ApiField(note = "玩家唯一id")
        public String masterIdHex;
    }
}
