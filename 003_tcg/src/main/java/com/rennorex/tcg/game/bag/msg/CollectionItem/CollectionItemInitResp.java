/*
 * Carries the master's whole collection bag back to the client as the init reply.
 */
package com.rennorex.tcg.game.bag.msg.CollectionItem;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.bag.po.BagCollectionItemPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 3, b = 71, title = "藏品 初始化数据 の 返回", from = 2, to = 0, hasContent = true)
public class CollectionItemInitResp extends GameMsgOutput {

    @ApiField(note = "主角 [ 藏品 ] 背包数据")
    public BagCollectionItemPO data;

    /**
     * Stores a reference to master.collection rather than a copy, so later changes to that object
     * are visible through data.
     */
    public CollectionItemInitResp(MasterPO master) {
        this.data = master.collection;
    }

    @Override
    public String toString() {
        return "CollectionItemInitResp(data=" + data + ")";
    }
}
