/*
 * Update of the server-wide packet data: the current total of paid packets plus chat entries
 * labelled as newly added, in contrast to the full list in OpenPacketSrvDataResp.
 */
package com.rennorex.tcg.game.activity.cycle.open.packet.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.open.packet.spo.ChatInfo;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(codec = 1, a = 1055, b = 5, title = "开服红包全局数据 の 更新 ", from = 2, to = 0, hasContent = false)
public class OpenPacketSrvDataUpdate extends GameMsgOutput {

    @ApiField(note = "当前总的付费红包数量")
    public int packetNum;

    /**
     * Empty by default, so the no-arg constructor never leaves it null; the two-argument
     * constructor swaps in the caller's list.
     */
    @ApiField(note = "新增的聊天信息", valueClass = ChatInfo.class)
    public List<ChatInfo> infos = new ArrayList<>();

    public OpenPacketSrvDataUpdate() {
    }

    public OpenPacketSrvDataUpdate(int packetNum, List<ChatInfo> infos) {
        this.packetNum = packetNum;
        this.infos = infos;
    }
}
