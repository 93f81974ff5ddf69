/*
 * Debug commands that change a player's resources: add or consume one wallet resource, fill the
 * account the way robots are filled, wipe money, hero experience and props, or push a pay item
 * through the normal delivery path with a development order.
 */
package com.rennorex.tcg.game.admin.menu.wallet;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.bag.msg.prop.PropInitResp;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.payItem.row.PayItemRow;
import com.rennorex.tcg.game.pay.PayDeliverExe;
import com.rennorex.tcg.game.util.RobotUtils;
import com.rennorex.tcg.pay.bo.PayRecord;
import com.rennorex.tcg.pay.def.PayOrderType;

import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class WalletMenu extends MenuSetup {

	public WalletMenu() {
		super("钱包");
		
		// This is help text only; the user reads these type codes, and the first parameter is
		// parsed as a byte below.
		String WALLET_TYPE = "钱包类型 0：金币，1：元宝，2：银两，3：主角经验，4：英雄经验，5：友情点";

		reg("改变钱包数量", 3, "【参数1】："+WALLET_TYPE+"【参数2】：1：增加（默认），0减少，【参数3】：增加值", (master, params) -> {

			if (params.size() < 3) {
				Game.common.notice.message(master, "参数不能少于3个!");
				return;
			}
			byte type = Byte.valueOf(params.get(0));

			long num = Long.valueOf(params.get(2));

			MixRes res = new MixRes();
			// The MixRes holds one item built from the parsed type and amount, so add and consume
			// both act on exactly that resource.
			res.addItem(new MixResItem((byte) 0, type, num));

			// Only the exact string 0 consumes; 1, an empty string or any other text adds.
			// StringUtils.equals returns false rather than throwing when an argument is null.
			if (StringUtils.equals("0", params.get(1))) {
				res.consume(master, null);
			} else {
				res.add(master);
			}

			Game.common.notice.message(master, "已经改变了你的钱包!");
		});
		
		reg("一键富有", 0, "啥都不缺", (master, params) -> {
			RobotUtils.update(master, false);
			master.wallet.noticeUpdate();
			master.grow.noticeUpdate();
			Game.common.notice.message(master, "已按照机器人的标准让你富有了!");
		});

		reg("一键贫穷", 0, "金币元宝经验道具背包清空", (master, params) -> {
			master.wallet.m0 = 0;
			master.wallet.m1 = 0;
			master.wallet.heroExp = 0;
			// The prop list is cleared in place, and then a PropInitResp built afterwards is sent.
			master.props.list.clear();
			master.wallet.noticeUpdate();
			new PropInitResp(master).send(master);
			Game.common.notice.message(master, "已按照机器人的标准让你贫穷了!");
		});

		reg("充值项购买", 1, "输入充值项ID", (master, params) -> {

			int tid = toInt(params, 0, -1);
			
			PayItemRow pir = Game.config.payItem.item.get(tid);
			if(pir != null) {
				PayRecord record = new PayRecord();
				record.setOrderType(PayOrderType.DEVELOP.value); // 订单类型：开发调试使用
				record.setMasterIdHex(master._idHex); // 购买人角色ID
				record.setMasterName(master.profile.name); // 购买人角色名称
				// A random UUID gives each debug purchase its own platform order id.
				record.setPlatformOrderId(UUID.randomUUID().toString()); // 渠道订单id
				record.setPlatformOpenId(master.account.openId); // 渠道用户OpenId
				record.setPlatformCode(master.account.platformCode); // 渠道代码
				record.setChannelCode(master.account.channelCode); // 子渠道代码
				record.setPayTime(new Date()); // 支付时间

				record.setAccountUid(master.account.uid); // 内部平台用户ID
				record.setItemCount(1); // 商品数量
				record.setItemTid(tid); // 充值项ID
				record.setPayAmount(pir.getPrice(null)); // 充值项金额
				record.setPlatformPayStatus("ok"); // 渠道原始支付状态
				record.setNote("开发调试使用");

				record.setSrvCode(master.srv.code);
				record.setCreateTime(new Date());
				
				// The notice shows getErrormsg whether delivery succeeded or failed.
				EcResult r_exe = PayDeliverExe.exe(record);
				Game.common.notice.message(master, r_exe.getErrormsg());
			}else {
				Game.common.notice.message(master, "没有这个充值项id="+tid);
				
			}

		});
	}
}
