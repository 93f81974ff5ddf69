/*
 * Server reply carrying the player's universe box shop state, read from universeBoxMall on the
 * player's cycle activities.
 */
package com.rennorex.tcg.game.activity.cycle.universebox.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.universebox.UniverseBoxMallPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 乾坤宝匣商店数据  の 返回
 */
@MsgDef(codec = 1, a = 1024, b = 4, from = 2, to = 0, title = "乾坤宝匣商店数据  の 返回", hasContent = true)
public class UniverseBoxMallDataResp extends GameMsgOutput {

    @ApiField(note = "乾坤宝匣商店数据")
    public UniverseBoxMallPO data;

    public UniverseBoxMallDataResp(MasterPO master) {
        // The shop data sits beside universeBox rather than inside it, so it is read from its own
        // field and kept by reference.
        this.data = master.activity.cycle.universeBoxMall;
    }

    @Override
    public String toString() {
        return "UniverseBoxMallDataResp(data=" + data + ')';
    }
}
