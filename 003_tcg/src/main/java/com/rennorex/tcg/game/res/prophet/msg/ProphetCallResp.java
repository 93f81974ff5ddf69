/*
 * Server-to-client message that heroCall sends once a summon succeeds. It carries the full reward
 * granted: the summon type's base reward plus the drawn group's reward.
 */
package com.rennorex.tcg.game.res.prophet.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 13, b = 2, from = 2, to = 0, title = "先知圣殿召唤 の 返回", hasContent = true)
public class ProphetCallResp extends GameMsgOutput {
    @ApiField(note = "召唤结果")
    public MixRes data;

    public ProphetCallResp(MixRes data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ProphetCallResp(" +
                "data=" + data +
                ')';
    }
}
