/*
 * Receives invite feedback events as JSON, logs each one and forwards it to the matching
 * Game.invite handler, answering with a fixed short string. Three endpoints cover daily invites,
 * level changes and first payments.
 */
package com.rennorex.tcg.web.controller;

import com.rennorex.tcg.common.invite.daily.InviteDailyEvent;
import com.rennorex.tcg.common.invite.level.InviteLevelEvent;
import com.rennorex.tcg.common.invite.pay.InvitePayEvent;
import com.rennorex.tcg.game.Game;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping(value = "/invite/")
@Controller
public class InviteController extends ControllerTemplate
{
	private Logger logger = LoggerFactory.getLogger(InviteController.class);

	/**
	 * 【每日邀请的反馈】
	 */
	@RequestMapping(value = "daily/event", method = {RequestMethod.GET, RequestMethod.POST}, produces = "application/json")
	@ResponseBody
	public String recvDailyEvent(@RequestBody InviteDailyEvent event)
	{
		logger.info("收到每日邀请的反馈事件：{}", event);
		Game.invite.recvDailyEvent(event);
		// The fixed reply does not reflect what recvDailyEvent did; an exception from it
		// propagates instead.
		return "哦";
	}

	/**
	 * 【等级变更的的反馈】
	 */
	@RequestMapping(value = "level/event", method = {RequestMethod.GET, RequestMethod.POST}, produces = "application/json")
	@ResponseBody
	public String recvLevelEvent(@RequestBody InviteLevelEvent event)
	{
		logger.info("收到等级变更的反馈事件：{}", event);
		Game.invite.recvLevelEvent(event);
		return "哦";
	}

	/**
	 * 【首充的反馈】
	 */
	@RequestMapping(value = "pay/first", method = {RequestMethod.GET, RequestMethod.POST}, produces = "application/json")
	@ResponseBody
	public String recvDailyEvent(@RequestBody InvitePayEvent event)
	{
		// Despite its name, this overload handles first-payment events: it takes an InvitePayEvent
		// and forwards it to recvFirstPayEvent. Java tells the two overloads apart by parameter
		// type.
		logger.info("收到首充的反馈事件：{}", event);
		Game.invite.recvFirstPayEvent(event);
		return "哦";
	}
}
