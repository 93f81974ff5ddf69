/*
 * Inbound grinding request: handle parses the JSON body into Req and forwards tid and num to the
 * player's grinding mall collection. The operation marker is set around the call.
 */
package com.rennorex.tcg.game.activity.cycle.dategrinding.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 1050,
        b = 3,
        from = 0,
        to = 2,
        title = "研磨的 の 请求  ",
        hasContent = false
)
@MsgInputData(type = GrindingMallItemReq.Req.class)
public class GrindingMallItemReq extends GameMsgInput {


    @Override
    public void handle(Msg msg, MasterPO masterPO){

        Req req = msg.jsonValue(GrindingMallItemReq.Req.class);

        // Set before and cleared after grinding, so code run during the consume and reward steps
        // sees CYCLE_GRINDING_MALL_REWARD as the current operation.
        masterPO.cur.op.setOperation(GDOperation.CYCLE_GRINDING_MALL_REWARD);
        masterPO.activity.cycle.cycleGrindingMall.grinding(req.tid, req.num);
        masterPO.cur.op.clearOperation();
    }

    @ApiClass(note = "研磨的 の 请求参数")
    public static class Req {

        @ApiField(note = "商品id")
        public int tid;

        /**
         * Values below 1 are rejected by the mall collection before any lookup.
         */
        @ApiField(note = "数量")
        public int num;
    }





}
