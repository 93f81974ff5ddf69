/*
 * Holds the sub-codes that the pay module's request messages use as their b value: token payment
 * is 1 and the token refund is 3.
 */
package com.rennorex.tcg.game.pay.msg;

public class PayMsg {

	//请求---------------------------------------------------------------------------------------------------------------------------------------

    /** 代币支付 */
    public static final int pay_with_token_money_req = 1;
    
    /** 删档返代币 */
    public static final int refund_token_money_req = 3;

}
