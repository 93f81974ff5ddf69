/*
 * Wraps the player's own lucky-bag activity data in an outgoing message. The constructor keeps a
 * reference to the same object held on the master, so toString and encoding show its state at that
 * moment.
 */
package com.rennorex.tcg.game.activity.cycle.luckybag.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.luckybag.LuckyBagPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 我的天降福袋数据
 */
@MsgDef(codec = 1, a = 1026, b = 1, from = 2, to = 0, title = "我的天降福袋数据 の 返回", hasContent = true)
public class MyLuckyBagDataResp extends GameMsgOutput {

    /** 我的天降福袋数据 */
    @ApiField(note = "我的循环全服限购商品数据")
    public LuckyBagPO data;


    public MyLuckyBagDataResp(MasterPO master) {
        this.data = master.activity.cycle.luckyBag;
    }

    @Override
    public String toString() {
        return "MyLuckyBagDataResp(" +
                "data=" + data +
                ')';
    }
}
