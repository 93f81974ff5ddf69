/*
 * Answers a request for one mall's draw log by reading the log map held under Game.status rather
 * than on the player, then sending that log to the requesting player.
 */
package com.rennorex.tcg.game.res.treasurehunt.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.treasurehunt.po.TreasureLogPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 21, b = 7, from = 0, to = 2, title = "获取寻宝日志 の 请求", hasContent = true)
@MsgInputData(type = TreasureLogReq.Req.class)
public class TreasureLogReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);
        Req req = msg.jsonValue(Req.class);
        TreasureLogPO log = Game.status.treasure.logMap.get(req.mallId);
        // When no log exists yet for that mall id, a fresh empty one is built just for this reply
        // and is not stored in the map, so the player receives an empty list.
        // TreasureStatusPO.getLog, by contrast, stores what it creates.
        if (log == null) {
            log = new TreasureLogPO(req.mallId);
        }
        log.noticeUpdate(master);
    }

    @ApiClass(note = "获取寻宝日志の 请求参数")
    public static class Req {
        @ApiField(note = "商店id")
        public int mallId;
    }
}
