/*
 * Outgoing message that wraps the activity-wide status record. SevenDayLoginTwoSPO.noticeUpdate
 * builds one from itself and sends it at once to a single player.
 */
package com.rennorex.tcg.game.res.logintwo.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.res.logintwo.spo.SevenDayLoginTwoSPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1101, b = 2, from = 2, to = 0, title = "狂欢七天乐系统数据的 の 返回",hasContent = true)
public class SevenDayLoginTwoStatusResp extends GameMsgOutput {

    @ApiField(note = "狂欢七天乐系统数据")
    public SevenDayLoginTwoSPO status;

    /**
     * Keeps a reference to the status object that was passed in, not a snapshot of its fields.
     */
    public SevenDayLoginTwoStatusResp(SevenDayLoginTwoSPO status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "SevenDayLoginTwoStatusResp(status=" + status + ")";
    }
}
