/*
 * Server-to-client message carrying the player's whole tree record; BodhiTreePO.noticeUpdate sends
 * it after every change and at day rollover.
 */
package com.rennorex.tcg.game.res.tree.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.tree.BodhiTreePO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 30, b = 1, from = 2, to = 0, title = "菩提树数据 の 返回", hasContent = true)
public class BodhiTreeDataResp extends GameMsgOutput {

    @ApiField(note = "菩提树数据")
    public BodhiTreePO bodhiTree;

    public BodhiTreeDataResp(MasterPO master) {
        // Holds a reference to the player's live PO, not a copy.
        this.bodhiTree = master.res.bodhiTree;
    }

    @Override
    public String toString() {
        return "BodhiTreeDataResp(bodhiTree=" + this.bodhiTree + ")";
    }
}
