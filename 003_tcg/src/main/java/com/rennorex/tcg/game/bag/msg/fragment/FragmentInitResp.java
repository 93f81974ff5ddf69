/*
 * Reply carrying a player's full fragment bag, read from MasterPO.fragments at construction.
 */
package com.rennorex.tcg.game.bag.msg.fragment;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.bag.po.BagFragmentPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 碎片 初始化数据 の 返回
 */
@MsgDef(codec = 1, a = 3, b = 41, //
        from = 2, to = 0, //
        title = "碎片 初始化数据 の 返回", //
        hasContent = true)
public class FragmentInitResp extends GameMsgOutput {

    /**
     * 主角 [ 碎片 ] 背包数据
     */
    @ApiField(note = "主角 [ 碎片 ] 背包数据")
    public BagFragmentPO data;

    public FragmentInitResp(MasterPO master) {
        super();
        // Stores the same bag object, not a copy, so later changes to the bag show through data. A
        // null master throws a NullPointerException here.
        this.data = master.fragments;
    }

    @Override
    public String toString() {
        return "FragmentInitResp(data=" + data + ")";
    }

}
