/*
 * Runs one hero call for the call type id the client sends. handle decodes the id and passes it to
 * doCall. doCall marks operation 101 with that id on the master, runs the call through the
 * hero-call handler and clears the mark. It then reports the call's result to the master as a
 * notice.
 */
package com.rennorex.tcg.game.res.hero.call.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.vo.SimpleVO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 9, b = 3, hasContent = true,
        from = 0, to = 2, title = "召唤执行 の 请求",
        description = "传一个参数：就是英雄召唤表中的【召唤类型】")
@MsgInputData(type = SimpleVO.Tid.class)
public class HeroCallExeReq extends GameMsgInput {


    @Override
    public void handle(Msg msg, MasterPO master) {
        // 招唤操作
        SimpleVO.Tid tid = msg.jsonValue(SimpleVO.Tid.class);

        doCall(master, tid.value);
    }
    public void doCall(MasterPO master, int tid ){
        master.cur.op.setOperation(101, tid);
        {
            EcResult r = Game.res.heroCall.handleCall(master, tid);
            // The mark is cleared right after handleCall returns, before the result notice goes
            // out.
            master.cur.op.clearOperation();
            Game.common.notice.message(master, r, true);
        }
    }
}
