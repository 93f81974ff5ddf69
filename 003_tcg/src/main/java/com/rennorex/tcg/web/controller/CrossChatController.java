/*
 * Receives cross-server chat items posted as JSON to /chat/push, logs each one and hands it to
 * Game.chat.handleCross.
 */
package com.rennorex.tcg.web.controller;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.chat.ChatPublicItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping(value = "/chat")
@Controller
public class CrossChatController
{
	private static final Logger logger = LoggerFactory.getLogger(CrossChatController.class);

	@RequestMapping(value = "/push", method = {RequestMethod.POST, RequestMethod.GET}, produces = "application/json")
	@ResponseBody
	public void receiveMessage(@RequestBody ChatPublicItem item)
	{
		// The item is logged at info level before it is handled, so it appears in the log even if
		// handleCross fails.
		logger.info("收到了跨服消息 {}", item);
		Game.chat.handleCross(item);
	}
}
