/*
 * Carries a master's personal challenge records back to the client, copied at construction into
 * the reply's own list.
 */
package com.rennorex.tcg.game.pvp.crosspvp.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.crosspvp.po.CrossPvpRecordPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.LinkedList;

/**
 * 跨服演武场 の 挑战记录返回
 */
@MsgDef(codec = 1,
        a = 33000, b = 19,
        from = 0, to = 2,
        title = "跨服演武场 の 挑战记录返回",
        hasContent = true)
@SuppressWarnings({"CanBeFinal", "unused"})
public class CrossPvpRecordListResp extends GameMsgOutput {

    @ApiField(note = "个人挑战记录", valueClass = CrossPvpRecordPO.class)
    public LinkedList<CrossPvpRecordPO> myData = new LinkedList<>();

    // The list is created at declaration so addAll has a target. The record source must not be
    // null, since LinkedList.addAll throws on a null collection.
    public CrossPvpRecordListResp(MasterPO master) {
        this.myData.addAll(master.pvp.crossPvp.getRecordList());
    }

}
