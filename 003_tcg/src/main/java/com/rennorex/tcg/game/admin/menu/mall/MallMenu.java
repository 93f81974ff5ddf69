/*
 * Registers one admin command that clears the master's mall list and treasure map, rebuilds the
 * mall for that master, and confirms by notice.
 */
package com.rennorex.tcg.game.admin.menu.mall;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;

public class MallMenu extends MenuSetup {

	public MallMenu() {
		super("商城");

		this.reg("初始化商城信息", 0, "重置后需要重登", (master, params) -> {
			master.res.mall.list.clear();
			master.res.mall.initialize(master);
			master.res.treasure.map.clear();
			Game.common.notice.message(master, "商城初始化成功!");

		});
	}

}
