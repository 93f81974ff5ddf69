/*
 * Holds the JSON body of an order build request: pay item id, count, optional redirect type and
 * currency code.
 */
package com.rennorex.tcg.sdk.yzx.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "构建客户端订单的所需参数")
public class YzxOrderBuildParam {

    @ApiField(note = "支付项模板ID")
    public int payItemTid;

    @ApiField(note = "数量")
    public int count;
    /**
     * Zero or less means unset; YzxOrderBuildReq then uses the server's configured pay redirect.
     */
    @ApiField(note = "重定向类型[如果客户端提供，则使用客户端提供值，如果客户端不提供，使用服务器配置的环境值]",
            description = "IOS-正式版=1, IOS-审核版=2, 微信小程序-正式版=3, 微信小程序-审核版=4")
    public int redirect;

    @ApiField(note = "支付币种(ISO 4217 货币代码)", example = "USD")
    public String currencyCode;


    /**
     * Used when the request handler logs the received param.
     */
    @Override
    public String toString() {
        return "Req{" +
                "payItemTid=" + payItemTid +
                ", count=" + count +
                ", redirect=" + redirect +
                ", currencyCode='" + currencyCode + '\'' +
                '}';
    }
}
