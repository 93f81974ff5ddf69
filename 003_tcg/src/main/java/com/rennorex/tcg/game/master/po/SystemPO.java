/*
 * Holds per-player settings and prepares its two sub-objects. initialize creates func and
 * blogConfig when they are absent, gives only a new blogConfig its defaults, and binds both to the
 * master. update forwards to func, so initialize must run first.
 */
package com.rennorex.tcg.game.master.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.blog.po.BlogConfigPO;

@ApiClass(note = "玩家的系统配置")
public class SystemPO extends MPO {
	@ApiField(note = "免消耗模式", description = "用于开发调试时候的可以被设定的模式, 下线后失效")
	public boolean free = false;

	@MongoMark
	@ApiField(note = "是否快进")
	public boolean playQuick = false;

	@ApiField(note = "游戏功能记录", description = "功能的开启和管理都在这里")
	@JsonIgnore
	public FuncPO func;

	@JsonIgnore
	@MongoMark
	@ApiField(note = "个人空间里的系统配置", description = "")
	public BlogConfigPO blogConfig;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		// func carries no @MongoMark, unlike blogConfig. It is created here when absent and then
		// bound to the master either way.
		if (func == null) {
			func = new FuncPO();
		}
		func.initialize(master);

		if (blogConfig == null) {
			blogConfig = new BlogConfigPO();
			// Defaults are applied only to a newly created config, so a config that already exists
			// keeps its values.
			blogConfig.setDefault();
		}
		blogConfig.initialize(master);
	}

	@Override
	public void update() {
		func.update();
	}
}
