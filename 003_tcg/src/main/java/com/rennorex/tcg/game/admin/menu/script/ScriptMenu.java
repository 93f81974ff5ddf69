/*
 * Debug commands for scripts: call echo in sys.groovy, reinitialize the script system, and show
 * GD.FIRST to the player.
 */
package com.rennorex.tcg.game.admin.menu.script;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.config.d.GD;
import com.rennorex.tcg.sa.SA;

import groovy.lang.Script;

public class ScriptMenu extends MenuSetup {

	public ScriptMenu() {
		super("脚本");
		
		reg("执行sys.groovy",0,"",(master,params)->{
			Script script = SA.script.get("sys.groovy", false);
			// A null script stops here with a not-found notice instead of invoking echo.
			if(script == null) {
				Game.common.notice.message(master,"找不到sys.groovy");
				return;
			}
			// echo is called with no arguments, and its result is string-concatenated, so a null
			// result shows as null.
			Object echo = script.invokeMethod("echo", null);
			Game.common.notice.message(master,"1倾听脚本心声:" + echo);
		});
		
		reg("脚本系统初始化",0,"",(master,params)->{
			SA.script.initialize();
		});
		
		reg("全局变量监测",0,"",(master,params)->{
			Game.common.notice.message(master,"全局变量0="+(GD.FIRST));
		});
	}
}
