/*
 * Server-to-client message carrying a HeroReplace, the pending conversion record. It holds the
 * hero instance id and the target template id that heroChangeExe stores and saveOrCancel applies
 * or clears.
 */
package com.rennorex.tcg.game.res.prophet.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.res.prophet.po.HeroReplace;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 13, b = 5, from = 2, to = 0, title = "英雄转换数据 の 返回", hasContent = true)
public class ProphetChangeResp extends GameMsgOutput {
    @ApiField(note = "英雄转换数据")
    public HeroReplace data;

    public ProphetChangeResp(HeroReplace data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ProphetChangeResp(" +
                "data=" + data +
                ')';
    }
}
