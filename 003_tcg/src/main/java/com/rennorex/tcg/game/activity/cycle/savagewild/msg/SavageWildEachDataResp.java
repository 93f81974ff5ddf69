/*
 * Server-to-client message carrying a single savage wild activity, unlike SavageWildDataResp,
 * which carries the whole map.
 */
package com.rennorex.tcg.game.activity.cycle.savagewild.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.savagewild.po.SavageWildPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1027, b = 2, from = 2, to = 0, title = "单个莽荒纪数据 の 返回", hasContent = true)
@ApiClass(note = "单个莽荒纪数据")
public class SavageWildEachDataResp extends GameMsgOutput {
    @ApiField(note = "莽荒纪")
    public SavageWildPO data;

    public SavageWildEachDataResp(SavageWildPO savageWildPO) {
        // Keeps the given reference as is, so passing null yields a message with null data.
        this.data = savageWildPO;
    }

    @Override
    public String toString() {
        return "SavageWildEachDataResp(data=" + data + ")";
    }
}
