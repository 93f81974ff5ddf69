/*
 * Shows the robot defenders of a city. It checks the city exists in config, builds a fight side
 * from the instance id configured for that city, and sends that side's data straight back. Each
 * failed step shows a notice instead of a reply. Unlike the real-player slot, nothing passes
 * through the cross server.
 */
package com.rennorex.tcg.game.mix.cw.msg.city;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.cw.row.CwCityRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;

/**
 * 机器人坑位
 */
@MsgDef(
        codec = 1, a = 50000, b = 61,
        from = 2, to = 0,
        title = "机器人坑位 の 请求*", hasContent = true
)
@MsgInputData(type = CWRobotPtReq.Req.class)
public class CWRobotPtReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        CwCityRow cwCityRow = Game.config.countryWar.city.get(req.city);
        if (cwCityRow == null) {
            Game.common.notice.message(master, "城池不存在");
            return;
        }

        // Side number 2 is passed as a byte together with the configured instance. A null result
        // means no side could be built, so the player gets a notice and nothing is sent.
        FightSide fightSide = FightSideBuilder.createBySideInstance((byte) 2, cwCityRow.instanceId);
        if (fightSide == null) {
            Game.common.notice.message(master, "机器人一方实例不存在");
            return;
        }
        // Only the play-side part of the built fight side goes to the client.
        new CWRobotPtResp(req.city, fightSide.ps).sendNow(master);
    }

    public static @ApiClass(note = "机器人坑位 の 请求参数")
    class Req {
        @ApiField(note = "城池id")
        public int city;
    }
}
