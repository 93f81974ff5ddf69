/*
 * Lets a player set whether friend applications need verification and the minimum applicant level.
 * The change is made by master.friend.apply.setApplyConfig, and its result is shown to the player
 * as a notice.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 10, b = 41, from = 0, to = 2, title = "设置申请好友限制 の 请求 ", hasContent = true)
@MsgInputData(type = FriendSetApplyLevelReq.Req.class)
public class FriendSetApplyLevelReq extends GameMsgInput{

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req =  msg.jsonValue(Req.class);
        EcResult r = master.friend.apply.setApplyConfig(req.authentication, req.levelRequired);
        // The outcome goes out as a notice; this handler builds no FriendSetApplyLevelResp.
        Game.common.notice.message(master, r, true);
    }

    @ApiClass(note = "设置申请好友限制 の 请求参数")
    public static class Req {
        @ApiField(note = "是否开启验证")
        public boolean authentication;
        /**
         * This handler does no range check; the value goes to setApplyConfig as parsed.
         */
        @ApiField(note = "等级限制")
        public int levelRequired;
    }

}
