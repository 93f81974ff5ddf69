/*
 * Dispatches emergency commands, posted as GameEmergencyCmd, to EmergencyService by action name.
 * After the secret check, a non-blank masterIdHex must resolve to a master, otherwise an error
 * string is returned. A blank masterIdHex leaves master null for the service. Exceptions from the
 * service are logged and returned as text.
 */
package com.rennorex.tcg.web.controller;

import com.rennorex.tcg.console.bo.GameEmergencyCmd;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.web.service.EmergencyService;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping(value = "/emergency/")
@Controller
public class EmergencyController extends ControllerTemplate
{
	private Logger logger = LoggerFactory.getLogger(EmergencyController.class);

	@Autowired
	EmergencyService service;

	/**
	 * 【具体执行】处理各个的命令
	 */
	@RequestMapping(value = "exe", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String exe(HttpServletRequest request, @RequestBody GameEmergencyCmd cmd)
	{
		logger.warn("收到需要处理的紧急事件:{}", cmd);
		checkSecret(request);
		MasterPO master = null;
		if(!StringUtils.isBlank(cmd.getMasterIdHex())) {
			master = Game.master.holder.find(cmd.getMasterIdHex(), false);
			if(master == null) {
				return "找不到masterIdHex=" + cmd.getMasterIdHex() + "的玩家，收到的指令是：" + cmd;
			}
		}

		try {

			// The supported actions are echo, bag-remove and beta-reward. An unknown action falls
			// out of the switch to the unsupported-action message below.
			switch(cmd.getAction()) {
				case "echo":
					return service.echo(cmd, master);
				case "bag-remove":
					return service.bagRemove(cmd, master);
				case "beta-reward":
					return service.betaReward(cmd, master);
				default:
					break;
			}
		}
		catch(Exception e) {
			// Service failures reach the caller as a string rather than being rethrown as an
			// exception.
			logger.error("收到需要处理的紧急事件,但是发生了异常。", e);
			return "GameSrv发生了异常:" + e.getMessage();
		}
		return "不支持的action=>" + cmd;
	}
}
