/*
 * Handles a harvest request: it parses the JSON body into Req to get the slot position, then runs
 * getFruitReward while the tree action operation is set, clearing the operation once the call
 * returns.
 */
package com.rennorex.tcg.game.res.tree.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 30, b = 4, from = 0, to = 2, title = "菩提树领取果实 の 请求", hasContent = true)
@MsgInputData(type = BodhiTreeGetRewardReq.Req.class)
public class BodhiTreeGetRewardReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        BodhiTreeGetRewardReq.Req data = msg.jsonValue(BodhiTreeGetRewardReq.Req.class);
        master.cur.op.setOperation(GDOperation.BODIH_TREE_ACTION);
        master.res.bodhiTree.getFruitReward(data.pos);
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "菩提树领取果实 の 请求参数")
    public static class Req {
        /**
         * Key into the fruits map, where slots are numbered from 1; a position with no fruit only
         * gets the locked-slot message.
         */
        @ApiField(note = "位置")
        public int pos;
    }
}
