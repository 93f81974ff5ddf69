package com.rennorex.tcg.game.farm.saint.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDSaint;
import com.rennorex.tcg.game.farm.saint.msg.MySaintDataResp;

@ApiClass(note = "圣域")
public class MySaintFbPO extends MPO {

	@ApiField(note = "功能开启")
	@MongoMark
	public boolean enable;

	@ApiField(note = "当前圣域")
	@MongoMark
	public int saintId;

	@ApiField(note = "当前关卡", description = "指的是一个圣域中的第几关")
	@MongoMark
	public int level;

	/**
	 * Opens the saint once the master has reached its function, so every update catches up on a
	 * level reached before.
	 */
	@Override
	public void update() {
		super.update();
		checkEnable(false);
	}

	/**
	 * Opens the saint at its first saint and level once the master has its function; the client
	 * is told when notice is set.
	 */
	public void checkEnable(boolean notice) {
		if (enable) {
			return;
		}
		if (!master.system.func.enableCodes.contains(GDFunc.SAINT)) {
			return;
		}
		enable = true;
		saintId = GDSaint.INIT_SAINT;
		level = GDSaint.INIT_LEVEL;
		if (notice) {
			new MySaintDataResp(master).send(master);
		}
	}

	@JsonIgnore
	public EcResult isOpen() {
		EcResult r = new EcResult();
		if (!enable) {
			return r.fail(LangUtil.tts(80086, "功能未开启"));
		}
		return r.success();
	}
}
