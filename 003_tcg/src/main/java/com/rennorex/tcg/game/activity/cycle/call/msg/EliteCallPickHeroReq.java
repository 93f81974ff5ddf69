/*
 * Handles a client request to choose the hero for the elite call. The hero template id is passed
 * straight to the player's eliteCall.pickHero.
 */
package com.rennorex.tcg.game.activity.cycle.call.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 精英召唤选择英雄
 *
 */
@MsgDef(codec = 1, a = 1003, b = 2, from = 0, to = 2, title = "精英召唤选择英雄 の 请求", hasContent = false)
@MsgInputData(type = EliteCallPickHeroReq.Req.class)
public class EliteCallPickHeroReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        EliteCallPickHeroReq.Req req = msg.jsonValue(EliteCallPickHeroReq.Req.class);
        // Unlike the call and reward requests, this request sets no operation around the call, and
        // its result is not checked here.
        master.activity.cycle.eliteCall.pickHero(req.heroTid);
    }

    @ApiClass(note = "精英召唤选择英雄 の 请求")
    public static class Req {

        @ApiField(note = "英雄id", description = "")
        public int heroTid;
    }
}
