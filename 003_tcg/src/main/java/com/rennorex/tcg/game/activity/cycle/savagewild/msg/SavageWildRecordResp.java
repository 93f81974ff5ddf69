/*
 * Server-to-client reply wrapping one stage's clear record, as found by SavageWildRecordReq.
 */
package com.rennorex.tcg.game.activity.cycle.savagewild.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.savagewild.po.SavageWildEachRecord;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1027, b = 6, from = 2, to = 0, title = "莽荒纪通关记录 の 返回", hasContent = true)
@ApiClass(note = "莽荒纪挑战记录返回")
public class SavageWildRecordResp extends GameMsgOutput {
    /**
     * The shared record object itself, so its list is serialized as it stands when sent.
     */
    @ApiField(note = "莽荒纪通关记录")
    public SavageWildEachRecord record;

    public SavageWildRecordResp(SavageWildEachRecord record) {
        this.record = record;
    }
}
