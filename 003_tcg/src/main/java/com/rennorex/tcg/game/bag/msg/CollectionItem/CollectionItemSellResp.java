/*
 * Reply sent after a collection sell request. Num holds how many items were recycled and m0 the
 * coin gained, and both start at 0.
 */
package com.rennorex.tcg.game.bag.msg.CollectionItem;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 3, b = 74, title = "藏品 出售 の 返回", from = 2, to = 0, hasContent = true)
public class CollectionItemSellResp extends GameMsgOutput {
    @ApiField(note = "回收藏品数量")
    public int num = 0;

    @ApiField(note = "回收所得币")
    public int m0  = 0;

}
