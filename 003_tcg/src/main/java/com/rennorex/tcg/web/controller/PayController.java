/*
 * Turns payment notifications into in-game delivery. deliver passes a PayRecord from the payment
 * server straight to PayDeliverExe.exe. manual first looks up the pay item, fixes the count and
 * computes the amount, then makes the same call. In both, a non-ok EcResult becomes an
 * EcResultException carrying its error message, and success returns nothing.
 */
package com.rennorex.tcg.web.controller;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.tcg.def.CurrencyCode;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.payItem.row.PayItemRow;
import com.rennorex.tcg.game.pay.PayDeliverExe;
import com.rennorex.tcg.pay.bo.PayRecord;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 支付
 */
@RequestMapping("/pay/")
@Controller
public class PayController extends ControllerTemplate {
	
	private Logger logger = LoggerFactory.getLogger(PayController.class);

	/**
	 * 支付服务器完成充值后，通知游戏进行兑现
	 */
	@RequestMapping(value = "deliver", method = { RequestMethod.GET, RequestMethod.POST }, produces = { "application/json" })
	@ResponseBody
	public void deliver(@RequestBody PayRecord record) {
		logger.info("收到支付服务器的兑现请求：{}", record);
		EcResult r_exe = PayDeliverExe.exe(record);
		if(!r_exe.ok()) {
			throw new EcResultException("执行兑现支付异常：" + r_exe.getErrormsg());
		}
	}

	/**
	 * GM工具手动订单，按支付项价格计算金额后进行兑现
	 */
	@RequestMapping(value = "manual", method = { RequestMethod.GET, RequestMethod.POST }, produces = { "application/json" })
	@ResponseBody
	public void manual(@RequestBody PayRecord record) {
		logger.info("收到来自GM工具的手动订单指令：{}", record);
		
		PayItemRow payItemTpl = Game.config.payItem.item.get(record.getItemTid());
		if(payItemTpl == null) {
			throw new EcResultException("不存在ID=" + record.getItemTid() +"的支付项");
		}
		
		// A zero or negative count is treated as one unit.
		if(record.getItemCount() <= 0) {
			record.setItemCount(1);
		}
		// The amount is the item's price in the record's currency times the count: a price of 6
		// with count 3 sets 18, overwriting any amount sent in the record.
		record.setPayAmount(payItemTpl.getPrice(CurrencyCode.vof(record.getCurrencyCode())) * record.getItemCount());
		EcResult r_exe = PayDeliverExe.exe(record);
		if(!r_exe.ok()) {
			throw new EcResultException("执行兑现支付异常(手工订单)：" + r_exe.getErrormsg());
		}
	}
}
