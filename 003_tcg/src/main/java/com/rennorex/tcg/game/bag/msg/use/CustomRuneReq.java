/*
 * Handles a request to customise a rune. The JSON body is decoded into Req, which names the item
 * template and the chosen skills. The rune service's customRune runs on those values for the
 * sending master, and its result, success or error, goes back to that player as a notice.
 */
package com.rennorex.tcg.game.bag.msg.use;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(codec = 1, a = 3, b = 203, from = 0, to = 2, title = "自定义符文 の 请求", hasContent = true)
@MsgInputData(type = CustomRuneReq.Req.class)
public class CustomRuneReq extends GameMsgInput {

    public CustomRuneReq(){}

    @ApiClass(note = "自定义符文 の 请求参数")
    public static class Req {
        @ApiField(note = "道具id")
        public int tid;

        @ApiField(note = "自选技能", valueClass = Integer.class)
        public List<Integer> skills = new ArrayList<>();
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        // Operation marker 605 is set only for the customRune call. It is cleared straight
        // afterwards, before the notice goes out, so it does not stay set on this master for later
        // actions.
        master.cur.op.setOperation(605);
        EcResult r = Game.res.rune.customRune(master, req.tid, req.skills);
        master.cur.op.clearOperation();

        Game.common.notice.message(master, r, true);
    }
}
