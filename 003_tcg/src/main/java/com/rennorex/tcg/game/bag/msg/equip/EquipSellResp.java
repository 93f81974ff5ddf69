/*
 * Sell result holding the item count and m0 total; its sendNow shows the master a reward dialog
 * with one m0 entry rather than calling the inherited send.
 */
package com.rennorex.tcg.game.bag.msg.equip;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 3,
        b = 24,
        from = 2,
        to = 0,
        title = "装备 出售 の 返回",
        hasContent = true)
public class EquipSellResp extends GameMsgOutput {

    @ApiField(note = "总共出售的装备数量合计")
    public int num = 0;

    @ApiField(note = "因出售装备而获得的m0")
    public int m0 = 0;

    @Override
    public void sendNow(MasterPO master) {
        MixRes mr = new MixRes();
        //m0
        MixResItem item = new MixResItem((byte) 0, 0, m0);
        mr.addItem(item);
        Game.common.notice.dialogReward(master, mr);
    }
}
