/*
 * Reply pairing a record id with its detailed replay profiles; the handler sets both fields before
 * sending.
 */
package com.rennorex.tcg.game.pvp.crosspvp.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.play.proce.play.ReplayProfile;

import java.util.List;

/**
 *
 * 详细挑战记录请求 【返回】
 */
@MsgDef(from = 0, to = 2, codec = 1, a = 33000, b = 21, title = "跨服演武场 の 详细挑战记录返回", hasContent = true)
public class CrossPvpDetailRecordListResp extends GameMsgOutput {
    @ApiField(note = "recordIdHex")
    public String recordIdHex;

    /**
     * Filled straight from getDetailRecordList with no check, so it carries whatever that call
     * returns.
     */
    @ApiField(note = "详细挑战记录", valueClass = ReplayProfile.class)
    public List<ReplayProfile> replayProfileList;
}
