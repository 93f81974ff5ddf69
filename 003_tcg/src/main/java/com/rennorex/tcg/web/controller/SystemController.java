/*
 * Exposes operator actions over HTTP: a timing report, garbage collection, JVM info, shutdown, and
 * reloads of excel config, scripts and cross-server settings. Every handler calls checkSecret on
 * the request before acting, and each reply is a short text string.
 */
package com.rennorex.tcg.web.controller;

import com.rennorex.basic.util.JvmInfo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.util.ThreadUtils;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.sa.SystemStopHandler;
import com.rennorex.tcg.web.service.SystemService;
import com.rennorex.tcg.web.service.common.GameCT;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 系统操作
 */
@RequestMapping("/system/")
@Controller
public class SystemController extends ControllerTemplate{
	
	@Autowired
	SystemService service;

	/**
	 * 获取耗时统计报告
	 */
	@RequestMapping(value = "ct", method = { RequestMethod.GET, RequestMethod.POST }, produces = { "application/json" })
	@ResponseBody
	public String ct(HttpServletRequest request) {
		checkSecret(request);
		return GameCT.report();
	}
	
	/**
	 * 执行垃圾回收
	 */
	@RequestMapping(value = "gc", method = { RequestMethod.GET, RequestMethod.POST }, produces = { "application/json" })
	@ResponseBody
	public String gc(HttpServletRequest request) {
		checkSecret(request);
		System.gc();
		return "已执行System.gc()";
	}

	/**
	 * jvm信息
	 */
	@RequestMapping(value = "jvm/info", method = { RequestMethod.GET, RequestMethod.POST }, produces = { "application/json" })
	@ResponseBody
	public String jvmInfo(HttpServletRequest request) {
		checkSecret(request);
		JvmInfo info = new JvmInfo();
		// Line breaks and spaces are set to their HTML forms so the report reads correctly when
		// shown in a browser.
		info.setNewline("<br>");
		info.setSpace("&nbsp;");
		return info.printAll();
	}
	
	/**
	 * 关服
	 */
	@RequestMapping(value = "shutdown", method = { RequestMethod.GET, RequestMethod.POST }, produces = { "application/json" })
	@ResponseBody
	public String shutdown(HttpServletRequest request) {
		checkSecret(request);
		// Shutdown runs on a separate thread so this request can return its message before the
		// process exits. The stop handler finishes first, then a one-second pause precedes
		// System.exit(0).
		new Thread(() -> {
			new SystemStopHandler().run();
			ThreadUtils.sleep(1000L);
			System.exit(0);
		}).start();
		return "正在执行关服操作，请勿重复提交，预计5秒后关闭";
	}
	
	/**
	 * 重载excel数据
	 */
	@RequestMapping(value = "excel/reload", method = { RequestMethod.GET, RequestMethod.POST }, produces = { "application/json" })
	@ResponseBody
	public String excelReload(HttpServletRequest request) {
		checkSecret(request);
		// Reloads Game.config through its initialize method while the server keeps running.
		Game.config.initialize();
		return "已重载excel";
	}
	
	/**
	 * 重载脚本
	 */
	@RequestMapping(value = "script/reload", method = { RequestMethod.GET, RequestMethod.POST }, produces = { "application/json" })
	@ResponseBody
	public String scriptReload(HttpServletRequest request) {
		checkSecret(request);
		// Scripts follow the same pattern: SA.script.initialize reloads them without restarting
		// the process.
		SA.script.initialize();
		return "已重载script";
	}

	/**
	 * 重载跨服配置
	 */
	@RequestMapping(value = "cross/reload", method = { RequestMethod.GET, RequestMethod.POST }, produces = { "application/json" })
	@ResponseBody
	public String crossReload(HttpServletRequest request) {
		checkSecret(request);
		// The reload work and its result text both come from SystemService.
		return service.crossReload();
	}
}
