/*
 * Turns a client draw request into a call to the handler, passing the type id from the message
 * body. It marks the running operation while the draw runs and then reports the result to the
 * player.
 */
package com.rennorex.tcg.game.res.collectionItem.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.vo.SimpleVO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@SuppressWarnings("all")
@MsgDef(codec = 1,a = 39,b = 3,from = 0,to = 2,title = "召唤执行 の 请求",hasContent = true,description = "抽藏品")
@MsgInputData(type = SimpleVO.Tid.class)
public class CollectionItemCallReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {

        SimpleVO.Tid tid = msg.jsonValue(SimpleVO.Tid.class);

        doCall(master,tid.value);

    }

    public void doCall(MasterPO master, int tid) {
        // 115: 藏品召唤操作
        master.cur.op.setOperation(115,tid);
        // The operation marker brackets only the handler call, and the notice is sent whether the
        // draw succeeded or failed.
        EcResult r = Game.res.colltCall.handleCall(master, tid);
        master.cur.op.clearOperation();
        Game.common.notice.message(master,r,true);
    }
}
