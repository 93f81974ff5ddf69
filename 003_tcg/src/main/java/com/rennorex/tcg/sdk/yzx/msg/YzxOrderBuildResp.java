/*
 * Carries the signed YzxClientOrder back to the client, sharing a with the order build request and
 * using the response sub-id from YzxMsg.
 */
package com.rennorex.tcg.sdk.yzx.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.pay.yzx.YzxClientOrder;

@MsgDef(codec = 1,
        a = 100000,
        b = YzxMsg.order_build_resp,
        from = 2,
        to = 0,
        title = "订单生成 の 返回",
        hasContent = true)
public class YzxOrderBuildResp extends GameMsgOutput {

    @ApiField(note = "SDK所需的订单数据")
    public YzxClientOrder order;

    public YzxOrderBuildResp(YzxClientOrder order) {
        this.order = order;
    }
}
