/*
 * Handles the fertilize request, which reads no parameters: it sets the tree action operation,
 * runs fertilize, and clears the operation afterwards.
 */
package com.rennorex.tcg.game.res.tree.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 30, b = 3, from = 0, to = 2, title = "菩提树施肥 の 请求", hasContent = true)
public class BodhiTreeFertilizeReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        master.cur.op.setOperation(GDOperation.BODIH_TREE_ACTION);
        master.res.bodhiTree.fertilize();
        master.cur.op.clearOperation();
    }
}
