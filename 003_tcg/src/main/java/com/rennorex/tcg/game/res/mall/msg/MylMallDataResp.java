/*
 * Outgoing message carrying a player's MyMallPO. Lombok generates the one-argument constructor and
 * toString, so adding a field changes the constructor's signature.
 */
package com.rennorex.tcg.game.res.mall.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.res.mall.po.MyMallPO;
import com.rennorex.tcg.msg.MsgDef;

import lombok.AllArgsConstructor;
import lombok.ToString;

@MsgDef(codec = 1, a = 8, b = 10, from = 2, to = 0, title = "我的商城信息的返回", hasContent = true)
@AllArgsConstructor
@ToString
public class MylMallDataResp extends GameMsgOutput {

    @ApiField(note = "我的商城信息")
    public MyMallPO data;

}
