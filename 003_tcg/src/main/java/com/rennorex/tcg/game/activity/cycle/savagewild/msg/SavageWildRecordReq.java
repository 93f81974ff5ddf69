/*
 * Answers a client query for one stage's clear records. The activity id, saint id and level select
 * a record in the game-wide savage wild status, and the result goes straight back to the
 * requester.
 */
package com.rennorex.tcg.game.activity.cycle.savagewild.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1027, b = 5, from = 0, to = 2, title = "获取莽荒纪通关记录 の 请求 ", hasContent = true)
@ApiClass(note = "莽荒纪挑战记录请求")
@MsgInputData(type = SavageWildRecordReq.Req.class)
public class SavageWildRecordReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The lookup reads shared game state, not the player's own data, so every player asking
        // with the same three values gets the same record.
        new SavageWildRecordResp(Game.activity.savageWild.status.getRecord(req.activityId, req.saintId, req.level)).sendNow(master);
    }

    @ApiClass(note = "获取莽荒纪通关记录 の 请求参数", description = "")
    public static final class Req {
        @ApiField(note = "活动ID")
        public int activityId;
        @ApiField(note = "圣域id")
        public int saintId;
        @ApiField(note = "关卡")
        public int level;
    }

}
