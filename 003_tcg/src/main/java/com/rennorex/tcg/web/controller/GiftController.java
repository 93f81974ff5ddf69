/*
 * Grants a configured QQ gift to a master. After the secret check it resolves the master from the
 * command and looks up the gift row in Game.config.qq.gift. It then adds that row's reward to the
 * master and shows a reward dialog, and answers with ok@ followed by the command text.
 */
package com.rennorex.tcg.web.controller;

import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.tcg.common.gift.GiftQqCmd;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.qq.QQItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 礼包系统
 */
@RequestMapping(value = "/gift/")
@Controller
public class GiftController extends ControllerTemplate
{
	private static final Logger log = LoggerFactory.getLogger(GiftController.class);

	/**
	 * 【发起一次QQ礼包业务】
	 */
	@RequestMapping(value = "qq/send", method = {RequestMethod.GET, RequestMethod.POST}, produces = "application/json")
	@ResponseBody
	public String qqSend(HttpServletRequest request, @RequestBody GiftQqCmd cmd)
	{
		checkSecret(request);
		MasterPO master = null;
		if(!StringUtils.isBlank(cmd.getMasterIdHex())) {
			master = Game.master.holder.find(cmd.getMasterIdHex(), false);
			if(master == null) {
				return "找不到masterIdHex=" + cmd.getMasterIdHex() + "的玩家";
			}
		}
		try {
			// The giftId is parsed with Integer.valueOf, so a non-numeric id such as "abc" throws
			// NumberFormatException; the catch below turns that into an EcResultException.
			QQItemRow tpl = Game.config.qq.gift.get(Integer.valueOf(cmd.getGiftId()));
			if(tpl == null) {
				throw new EcResultException("GameServer找不到" + cmd.getGiftId() + "的QQ礼包");
			}
			if(tpl.reward == null) {
				throw new EcResultException("GameServer虽然找到" + cmd.getGiftId() + "的QQ礼包，但该礼包没有配置奖励");
			}
			tpl.reward.add(master);
			Game.common.notice.dialogReward(master, tpl.reward);
		}
		catch(Exception e) {
			log.error("", e);
			throw new EcResultException(e.getMessage());
		}
		return "ok@" + cmd.toString();
	}
}
