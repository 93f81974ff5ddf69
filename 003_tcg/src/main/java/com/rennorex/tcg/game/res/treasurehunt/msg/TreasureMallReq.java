/*
 * Handles a request for a treasure mall's data, optionally refreshing it. The mall id picks the
 * operation code, the treasure service then refreshes that mall using the requested refresh type,
 * and the code is cleared afterwards.
 */
package com.rennorex.tcg.game.res.treasurehunt.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 21, b = 1, from = 0, to = 2, title = "寻宝商店数据 の 请求", hasContent = true)
@MsgInputData(type = TreasureMallReq.Req.class)
public class TreasureMallReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // Mall 1 sets code 902 and mall 2 sets 904. Any other id sets no code yet still goes to
        // refreshMall with that id.
        if (req.mallId == 1) {
            master.cur.op.setOperation(902);
        } else if (req.mallId == 2) {
            master.cur.op.setOperation(904);
        }
        Game.res.treasure.refreshMall(master, req.mallId, req.type);
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "寻宝商店刷新 の 请求参数")
    public static class Req {
        @ApiField(note = "商店ID", description = "1、普通寻宝  2、高级寻宝")
        public int mallId;
        @ApiField(note = "刷新类型", description = "0、不刷新  1、免费刷新  2、有偿刷新")
        public byte type;
    }
}
