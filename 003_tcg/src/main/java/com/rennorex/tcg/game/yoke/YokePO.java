/*
 * Gates the hero bond feature for a player and delegates the bond data to YokeHeroPO. checkOpen
 * latches isOpen once function 63000 is enabled. Because isOpen is persisted, the check is not
 * repeated after that. updateAndNotify rebuilds the data, sends it, then refreshes the master's
 * power.
 */
package com.rennorex.tcg.game.yoke;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.yoke.hero.YokeHeroPO;
import com.rennorex.tcg.game.yoke.skin.YokeSkinPO;

@ApiClass(note = "羁绊")
public class YokePO extends MPO {

	@ApiField(note = "功能开启")
	@MongoMark
	private boolean isOpen = false;

	@ApiField(note = "英雄羁绊")
	private YokeHeroPO yokeHeroPO;
	private YokeSkinPO yokeSkinPO;
	
	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		
		// Created even while the feature is closed, so getHeroAttrs and getYokeId can still be
		// called; they then find no bond data and return null or 0.
		if (null == yokeHeroPO) {
			yokeHeroPO = new YokeHeroPO();
		}
		
		if (checkOpen()) {
			yokeHeroPO.initialize(master);
		}
	}
	
	private boolean checkOpen() {
		if (!this.isOpen) {
			EcResult r = Game.config.common.funcEnable.isEnable(master, 63000);
			if (r.ok()) this.isOpen = true; 
		}
		return this.isOpen;
	}
	
	/**
	 * 更新数据
	 */
	@Override
	public void update() {
		// Each entry point re-runs checkOpen, so the feature can open during a session without a
		// reload.
		if (!checkOpen()) return;
		yokeHeroPO.update(master);
	}
	
	/**
	 * 发送Client数据
	 */
	public void notifyClient() {
		if (!checkOpen()) return;
		yokeHeroPO.notifyClient(master);
	}
	
	/**
	 * 更新数据并且发送Client
	 */
	public void updateAndNotify() {
		update();
		notifyClient();
		master.power.update();
	}
	
	/**
	 * 获取英雄属性
	 * @return FightAttr
	 */
	public FightAttr getHeroAttrs(int heroTid) {
		return yokeHeroPO.getAttrs(heroTid);
	}
	
	/**
	 * 获取英雄羁绊唯一ID
	 * @return int
	 */
	public int getYokeId(int heroProtoId) {
		return yokeHeroPO.getYokeId(heroProtoId);
	}
	
}
