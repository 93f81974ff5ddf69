/*
 * Wraps server-wide lucky-bag data in an outgoing message. The caller supplies the object, and the
 * field holds that same reference.
 */
package com.rennorex.tcg.game.activity.cycle.luckybag.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.luckybag.LuckyBagSPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 全服天降福袋数据
 */
@MsgDef(codec = 1, a = 1026, b = 2, from = 2, to = 0, title = "全服天降福袋数据 の 返回", hasContent = true)
public class ZoneLuckyBagDataResp extends GameMsgOutput {

    /** 全服天降福袋数据 */
    @ApiField(note = "全服天降福袋数据 の 返回")
    public LuckyBagSPO data;


    public ZoneLuckyBagDataResp(LuckyBagSPO data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ZoneLuckyBagDataResp(" +
                "data=" + data +
                ')';
    }
}
