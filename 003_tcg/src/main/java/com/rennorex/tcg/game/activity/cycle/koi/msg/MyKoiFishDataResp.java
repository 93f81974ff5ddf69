/*
 * Sends a player their own koi-fish activity data. The constructor keeps a reference to the
 * player's activity object rather than copying fields, so what is sent is whatever that object
 * holds at send time.
 */
package com.rennorex.tcg.game.activity.cycle.koi.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.koi.po.KoiFishActivityPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1011, b = 1, from = 2, to = 0, title = "我的锦鲤活动数据 返回 ", hasContent = true)
public class MyKoiFishDataResp extends GameMsgOutput {
    @ApiField(note = "锦鲤活动数据")
    public KoiFishActivityPO koiFish;

    public MyKoiFishDataResp(MasterPO master) {
        koiFish = master.activity.cycle.koiFish;
    }

    @Override
    public String toString() {
        return "MyKoiFishDataResp(koiFish=" + koiFish + ")";
    }
}
