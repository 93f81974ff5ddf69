/*
 * Builds the server's reply to an expedition-info request, carrying the master's current
 * expedition data.
 */
package com.rennorex.tcg.game.farm.expedition.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.farm.expedition.po.MyExpeditionPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 89, b = 2, from = 2, to = 0, title = "英雄远征信息 の 返回", hasContent = true)
public class ExpeditionDataResp extends GameMsgOutput {

    @ApiField(note = "英雄远征数据")
    public MyExpeditionPO expedition;

    /**
     * Reads master.farm.expedition directly, so neither master nor its farm may be null.
     */
    public ExpeditionDataResp(MasterPO master) {
        this.expedition = master.farm.expedition;
    }
}
