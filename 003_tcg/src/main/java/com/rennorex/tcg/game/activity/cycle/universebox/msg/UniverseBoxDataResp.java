/*
 * Server reply that exposes the player's whole universe box state as its single data field.
 */
package com.rennorex.tcg.game.activity.cycle.universebox.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.universebox.UniverseBoxPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 乾坤宝匣数据 の 返回
 */
@MsgDef(codec = 1, a = 1024, b = 1, from = 2, to = 0, title = "乾坤宝匣数据 の 返回", hasContent = true)
public class UniverseBoxDataResp extends GameMsgOutput {

    @ApiField(note = "英雄转换数据")
    public UniverseBoxPO data;

    public UniverseBoxDataResp(MasterPO masterPO) {
        // Keeps a reference to the live universe box object on the player rather than a copy of
        // it.
        this.data = masterPO.activity.cycle.universeBox;
    }

    @Override
    public String toString() {
        return "UniverseBoxDataResp(data=" + data + ')';
    }
}
