/*
 * Carries the server-wide koi-fish status to a client as the reply to the data request; the
 * constructor stores the given status reference, and toString prints it under its field name.
 */
package com.rennorex.tcg.game.activity.cycle.koi.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.koi.spo.KoiFishSPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1011, b = 4, from = 2, to = 0, title = "全服锦鲤活动数据 返回 ", hasContent = true)
public class KoiFishDataResp extends GameMsgOutput {
    @ApiField(note = "全服锦鲤活动数据")
    public KoiFishSPO status;

    public KoiFishDataResp(KoiFishSPO status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "KoiFishDataResp(status=" + status + ")";
    }

}
