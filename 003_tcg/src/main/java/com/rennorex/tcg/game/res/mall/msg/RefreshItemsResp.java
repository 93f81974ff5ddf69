/*
 * Outgoing message carrying one mall's state to the client; it wraps the given MallPO by reference
 * rather than copying its fields.
 */
package com.rennorex.tcg.game.res.mall.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.res.mall.po.MallPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 8, b = 2, from = 2, to = 0, title = "商店信息 の 返回", hasContent = true)
public class RefreshItemsResp extends GameMsgOutput{

    @ApiField(note = "商店信息")
    public MallPO mallDetail;

    public RefreshItemsResp(MallPO mallPO) {
        this.mallDetail = mallPO;
    }

    @Override
    public String toString() {
        return "RefreshItemsResp(mallDetail=" + mallDetail + ")";
    }
}
