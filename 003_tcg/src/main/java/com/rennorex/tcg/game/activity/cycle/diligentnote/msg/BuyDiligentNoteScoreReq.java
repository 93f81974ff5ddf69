/*
 * Handles a body-less request to buy diligent-note points. Operation 24600 is marked as current
 * only around the buyPoint call and is cleared once that call returns normally.
 */
package com.rennorex.tcg.game.activity.cycle.diligentnote.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 勤学笔记积分购买  の 请求
 */
@MsgDef(codec = 1, a = 1033, b = 3, from = 0, to = 2, title = "勤学笔记积分购买 の 请求", hasContent = false)
public class BuyDiligentNoteScoreReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        // 设置当前正在执行的操作
        master.cur.op.setOperation(24600);
        master.activity.cycle.diligentNote.buyPoint();
        master.cur.op.clearOperation();
    }
}
