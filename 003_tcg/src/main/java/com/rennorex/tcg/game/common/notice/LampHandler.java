/*
 * Turns game events into lamp broadcasts: each method applies its own threshold, packs the event
 * values into an ordered parameter list and hands it with a fixed content ID to
 * Game.common.notice.lampOnline, which posts to the chat channels and sends to all online players.
 * Each ID always receives its parameters in the same order, so changing that order changes what
 * the text for that ID is given. Nothing here is stored between calls.
 */
package com.rennorex.tcg.game.common.notice;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.artifact.ArtifactLevelRow;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.guild.po.GuildBasicPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息公告
 * 特征：
 * 	- 全体广播
 *
 */
public class LampHandler {
	
	/**
	 * 五星招到
	 */
	public void heroCall(MasterPO master, HeroBaseRow heroTpl) {
		// Only exactly five-star templates announce; four stars and below return silently, and so
		// would any star value above five.
		if ( heroTpl.star == 5 ) {
			List<Object> params = new ArrayList<>();
			params.add(master.profile.name);
			params.add(heroTpl.name);
			Game.common.notice.lampOnline(10001, params);
		}
	}

	/**
	 * 到达 6星升星
	 */
	public void heroStarUp(MasterPO master, int heroTid) {
		HeroBaseRow heroTpl = Game.config.hero.base.get(heroTid);
		// Uses >= unlike heroCall, so six and seven stars both announce, and the star count is
		// passed as the third parameter.
		if ( heroTpl.star >= 6 ) {
			List<Object> params = new ArrayList<>();
			params.add(master.profile.name);
			params.add(heroTpl.name);
			params.add(heroTpl.star);
			Game.common.notice.lampOnline(10002, params);
		}
	}
	
	/**
	 * 竞技场连胜次数达到5的倍数
	 */
	public void arenaWinRepeat(MasterPO master, int num) {
		// Fires on every multiple of five: 5, 10 and 15 announce, 7 does not, and 0 also passes
		// because 0 % 5 is 0.
		if ( num % 5 == 0 ) {
			List<Object> params = new ArrayList<>();
			params.add(master.profile.name);
			params.add(num);
			Game.common.notice.lampOnline(10003, params);
		}
	}
	
	/**
	 * 开启公会招募
	 */
	public void guildRecruit(GuildBasicPO basic) {
		// No threshold here: every call broadcasts.
		List<Object> params = new ArrayList<>();
		params.add(basic.level);
		params.add(basic.guildName);
		params.add(basic.levelRequired);
		params.add(basic.guildIdHex);
		Game.common.notice.lampOnline(10004, params);
	}
	
	/**
	 * 神器进阶 里面注明达到了多少级别需要请求广播
	 */
	public void artifactLevelUp(MasterPO master, int artifactId, int level) {
		ArtifactLevelRow alr = Game.config.artifact.level.find(artifactId, level);
		// The config row decides: no row for this artifact and level, or a row with needLamp
		// false, means nothing is sent.
		if ( alr!=null && alr.needLamp ) {
			List<Object> params = new ArrayList<>();
			params.add(master.profile.name);
			params.add(artifactId);
			params.add(level);
			Game.common.notice.lampOnline(10005, params);
		}
	}
	
	/**
	 * 冠军赛结束
	 */
	public void championNotice() {
		// The list is empty, so no values are supplied for this ID.
		List<Object> params = new ArrayList<>();
		Game.common.notice.lampOnline(20007, params);
	}
	
	/**
	 * 菩提树
	 */
	public void bodhiTreeNotice(MasterPO master) {
		List<Object> params = new ArrayList<>();
		params.add(master.profile.name);
		Game.common.notice.lampOnline(20008, params);
	}
	
	/**
	 * 礼包兑换
	 */
	public void packNotice(MasterPO master, String packName, String noticeContent) {
		List<Object> params = new ArrayList<>();
		params.add(master.profile.name);
		params.add(packName);
		params.add(noticeContent);
		Game.common.notice.lampOnline(10008, params);
	}
	
	/**
	 * 圣诞火鸡
	 */
	public void turkeyNotice(MasterPO master, String noticeContent) {
		List<Object> params = new ArrayList<>();
		params.add(master.profile.name);
		params.add(noticeContent);
		Game.common.notice.lampOnline(10009, params);
	}
}
