package com.rennorex.tcg.game.activity.authorizegift;

/**
 * Values are the sub-code b under group a=74000; each must match the b of the message class that
 * uses it.
 */
public class AuthorizeGiftMsg
{
	/**
	 * 授权好礼数据 の 返回 74000/1 <br>
	 * 参数：{@link com.rennorex.tcg.game.activity.authorizegift.msg.AuthorizeGiftDataResp} <br>
	 * 处理：客户端 from={@link #REWARD_REQ}
	 */
	public static final int DATA_RESP = 1;

	/**
	 * 授权好礼领取 の 请求 74000/2 <br>
	 * 参数：{@link com.rennorex.tcg.game.activity.authorizegift.msg.AuthorizeReq} <br>
	 * 处理：服务端 from={@link AuthorizeGiftMsg#REWARD_REQ} +
	 * {@link #DATA_RESP}
	 */
	public static final int REWARD_REQ = 2;
}
