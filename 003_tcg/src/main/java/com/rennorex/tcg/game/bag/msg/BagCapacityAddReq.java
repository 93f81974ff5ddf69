/*
 * Handles the client's request to expand one bag. It parses the bag type from the message and
 * passes it to the master's bag for expansion. The call is wrapped in operation code 2100, which
 * is set before the expansion and cleared after it.
 */
package com.rennorex.tcg.game.bag.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 背包 扩容 の 请求
 * 如果扩容成功，会发送 背包容量の返回
 */
@MsgDef(codec = 1, a = 3, b = 3, title = "背包扩容 の 请求", description =  "如果扩容成功，会发送 背包容量の返回",from = 0, to = 2, hasContent = true)
@MsgInputData(type = BagCapacityAddReq.Req.class)
public class BagCapacityAddReq extends GameMsgInput {
    public static class Req {
        @ApiField(note = "背包类型", description = "道具背包的type为3")
        public byte type;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.cur.op.setOperation(2100);
        master.bag.addCapacity(req.type);
        master.cur.op.clearOperation();
    }
}
