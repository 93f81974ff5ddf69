/*
 * Serves two utility endpoints. The translate endpoint turns a TranslateQuery into readable text,
 * and notice broadcasts a message to online masters after the secret check.
 */
package com.rennorex.tcg.web.controller;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.web.TranslateQuery;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping(value = "/common/")
@Controller
public class CommonController extends ControllerTemplate
{
	/**
	 * 【翻译】api
	 */
	@RequestMapping(value = "translate", method = {RequestMethod.GET, RequestMethod.POST}, produces = "application/json")
	@ResponseBody
	public String translate(@RequestBody TranslateQuery query)
	{
		// Only the MixRes type is translated: a MixRes is built from the query code and rendered
		// with toString(true). Any other type returns a not-supported message.
		switch(query.getType()) {
			case "MixRes":
				return new MixRes(query.getCode()).toString(true);
			default:
				return "不支持类型" + query.getType() + "的翻译";
		}
	}

	/**
	 * 【通知】
	 *
	 */
	@RequestMapping(value = "notice", method = {RequestMethod.GET, RequestMethod.POST}, produces = "application/json")
	@ResponseBody
	public String notice(HttpServletRequest request, @RequestParam String message)
	{
		checkSecret(request);
		// A blank message skips the broadcast, but the confirmation text is still returned.
		if(StringUtils.isNotBlank(message)) {
			Game.master.holder.activeForOnline(m -> Game.common.notice.message(m, message));
		}
		return "通知已发布";
	}
}
