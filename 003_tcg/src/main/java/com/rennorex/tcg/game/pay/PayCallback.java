/*
 * Abstract hook each paid feature implements; PayDeliverExe invokes onSuccess with the order's
 * PayDetail.
 */
package com.rennorex.tcg.game.pay;

import com.rennorex.basic.pattern.result.EcResult;

public abstract class PayCallback {

	/**
	 * 付费成功回调
	 */
	public abstract void onSuccess(PayDetail detail);
	/**
	 * 付费成功回调后的业务处理逻辑出现异常时的回调
	 */
	public abstract void onFail(PayDetail detail,EcResult r);
}
