/*
 * Reply carrying a player's hero bag, read from MasterPO.heros when constructed.
 */
package com.rennorex.tcg.game.bag.msg.hero;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.bag.po.BagHeroPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 英雄 初始化数据 の 返回
 */
@MsgDef(codec = 1, a = 3, b = 11, //
        from = 2, to = 0, //
        title = "英雄 初始化数据 の 返回", //
        hasContent = true)
public class HeroInitResp extends GameMsgOutput {

    /**
     * 主角 [ 英雄 ] 背包数据
     */
    @ApiField(note = "主角 [ 英雄 ] 背包数据")
    public BagHeroPO data;

    public HeroInitResp(MasterPO master) {
        super();
        // Keeps a reference to the live bag object, so changes made after construction appear in
        // data. A null master throws a NullPointerException.
        this.data = master.heros;
    }

    @Override
    public String toString() {
        return "HeroInitResp(data=" + data + ")";
    }

}
