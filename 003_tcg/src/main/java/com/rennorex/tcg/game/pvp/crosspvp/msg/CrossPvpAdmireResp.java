/*
 * Reply to an admire request, carrying the player's admire ranks as read from their cross PvP data
 * when the message is constructed.
 */
package com.rennorex.tcg.game.pvp.crosspvp.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 *
 * 点击对方榜单，对其膜拜 【返回】
 */
@MsgDef(from = 0, to = 2, codec = 1, a = 33000, b = 10, title = "跨服演武场 の 膜拜返回", hasContent = true)
public class CrossPvpAdmireResp extends GameMsgOutput {

    public CrossPvpAdmireResp (MasterPO master) {
        // Reads the list through getAdmireRanks on the given master, so master must not be null.
        this.data = master.pvp.crossPvp.getAdmireRanks();
    }

    @ApiField(note = "点赞", valueClass = Integer.class)
    public List<Integer> data;

}
