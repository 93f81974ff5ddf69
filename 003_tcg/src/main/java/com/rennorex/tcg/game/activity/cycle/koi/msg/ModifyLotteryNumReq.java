/*
 * Handles a client request to change the number on one of the player's lottery tickets. The JSON
 * body is read into Req and passed to the player's koi-fish activity, and any failure message is
 * shown to the player as a notice.
 */
package com.rennorex.tcg.game.activity.cycle.koi.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1011, b = 2, from = 0, to = 2, title = "修改彩票号码 の 请求", hasContent = false)
@MsgInputData(type = ModifyLotteryNumReq.Req.class)
public class ModifyLotteryNumReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        EcResult r = master.activity.cycle.koiFish.modifyNum(req._idHex, req.num);
        // No reply is sent on success here, because modifyNum already sends the updated ticket and
        // a success notice.
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
        }
    }

    @ApiClass(note = "修改彩票号码 の 请求参数")
    public static class Req {
        @ApiField(note = "彩票id")
        public String _idHex;
        @ApiField(note = "新号码", description = "")
        public int num;
    }
}
