/*
 * Reply carrying a player's whole fairy-fragment bag, taken from the player object when it is
 * built.
 */
package com.rennorex.tcg.game.bag.msg.fairyfragment;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.bag.po.BagFairyFragmentPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 仙器碎片 初始化数据 の 返回
 */
@MsgDef(codec = 1, a = 3, b = 401, //
        from = 2, to = 0, //
        title = "仙器碎片 初始化数据 の 返回", //
        hasContent = true)
public class FairyFragmentInitResp extends GameMsgOutput {

    /**
     * 主角 [ 仙器碎片 ] 背包数据
     */
    @ApiField(note = "主角 [ 仙器碎片 ] 背包数据")
    public BagFairyFragmentPO data;

    public FairyFragmentInitResp(MasterPO player) {
        super();
        // Holds the player's own bag object rather than a snapshot, so later changes to the bag
        // show through data. A null player makes this line throw a NullPointerException.
        this.data = player.fairyFragment;
    }

    @Override
    public String toString() {
        return "FairyFragmentInitResp(data=" + data + ")";
    }

}
