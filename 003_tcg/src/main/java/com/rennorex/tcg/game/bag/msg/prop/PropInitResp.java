/*
 * Reply carrying a player's prop bag, read from MasterPO.props when constructed.
 */
package com.rennorex.tcg.game.bag.msg.prop;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.bag.po.BagPropPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 道具 初始化数据 の 返回
 */
@MsgDef(codec = 1, a = 3, b = 31, //
        from = 2, to = 0, //
        title = "道具 初始化数据 の 返回", //
        hasContent = true)
public class PropInitResp extends GameMsgOutput {

    /**
     * 主角 [ 道具 ] 背包数据
     */
    @ApiField(note = "主角 [ 道具 ] 背包数据")
    public BagPropPO data;

    public PropInitResp(MasterPO master) {
        super();
        // The live bag object is stored, not a snapshot. A null master throws a
        // NullPointerException.
        this.data = master.props;
    }

}
