/*
 * Base for objects stored in the kv collection. Each subclass sets the key field to one of the
 * constants here, and KvDAO uses that key as the document's identity when saving and finding.
 */
package com.rennorex.tcg.db.kv;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.db.IKvMongo;

public class KvMongo implements IMongoPO, IKvMongo {

	/**
	 * The strings, not the constant names, are what land in the stored key field, so changing a
	 * value leaves documents saved under the old one unreachable by the new key.
	 */
	public static final String KEY_SAMPLE_DOG = "sample.dog";
	public static final String KEY_SAMPLE_CAT = "sample.cat";
	public static final String KEY_TEST_NULL = "test.null";

	/**
	 * Each key must be used by a single class, because KvDAO.save replaces whatever document
	 * already holds that key; two types sharing one would overwrite each other.
	 */
	public static final String KEY_COMMON_DATA = "common.data";
	public static final String KEY_CROSS_DATA = "cross.data";
	public static final String KEY_STAT_PARTICIPATE_MASTER = "stat.participate.master";
	public static final String KEY_FARM_TOWER_DATA = "farm.tower.data";
	public static final String KEY_FARM_RACE_TOWER_DATA = "farm.rtower.data";
	public static final String KEY_FARM_SAINT_DATA = "farm.saint.data";
	public static final String KEY_FARM_TOTEMPLE_DATA = "farm.totemple.data";
	public static final String KEY_PVP_ARENA_DATA = "pvp.arena.data";
	public static final String KEY_MAIL_DATA = "mail.data";
	//区限购数据
	public static final String KEY_ZONE_LIMIT_MALL = "zoneLimitMall";

	//任务拼图活动
	public static final String KEY_ACTIVITY_CYCLE_TASK_PK = "activity.cycle.task.pk";

	//周期区限购
	public static final String KEY_ACTIVITY_CYCLE_ZONE_LIMIT = "activity.cycle.zone.limit";

	//区限购活动（锦鲤抽奖）
	public static final String KEY_ACTIVITY_CYCLE_KOI_FISH = "activity.cycle.koi.fish";

	//七日登录奖励
	public static final String KEY_ACTIVITY_SEVEN_DAY_LOGIN_TWO = "activity.seven.day.login.two";

	//周期福袋活动
	public static final String KEY_ACTIVITY_CYCLE_LUCKY_BAG = "activity.cycle.lucky.bag";

	//小世界BOSS活动
	public static final String KEY_ACTIVITY_CYCLE_ZONE_BOSS = "activity.cycle.zone.boss";

	//遇见荒野活动
	public static final String KEY_ACTIVITY_CYCLE_SAVAGE_WILD = "activity.cycle.savage.wild";

	//消耗排行榜(跨服活动)
	public static final String KEY_ACTIVITY_CYCLE_RANK_CROSS_CONSUME = "activity.cycle.rank.cross.consume";

	//周期累充活动
	public static final String KEY_ACTIVITY_CYCLE_ACC_PAY = "activity.cycle.acc.pay";

	//六界梦境boss
	public static final String KEY_ACTIVITY_DREAM_BOSS = "activity.cycle.dream.boss";

	//合服活动
	public static final String KEY_ACTIVITY_MERGE = "activity.merge";
	/**
	 * Like KEY_ZONE_LIMIT_MALL, this value is not dotted; keys are compared as whole strings, so
	 * the format carries no meaning to KvDAO.
	 */
	public static final String KEY_CHAMPION = "champion";

	public static final String KEY_ACTIVITY_CYCLE_LEGIONS_ATTACK = "activity.cycle.legions.attack";

	//周期宝箱房活动
	public static final String KEY_ACTIVITY_CYCLE_BAO_QING_FANG = "activity.cycle.bao.qing.fang";

	//周期小区排行榜
	public static final String KEY_ACTIVITY_CYCLE_ZONE_RANK_CONSUME = "activity.cycle.zone.rank.consume";

	//幸运抽奖活动
	public static final String KEY_ACTIVITY_CYCLE_TURNABLE_LOG = "activity.cycle.turnable.log";

	//开红包活动
	public static final String KEY_ACTIVITY_CYCLE_OPEN_PACKET = "activity.cycle.open.packet";

	// 战报
	public static final String KEY_VIDEO_HALL = "video.hall";

	// 竞技场排行榜
	public static final String KEY_RANK_ARENA = "rank.arena";

	// 宝塔最高通过排行榜
	public static final String KEY_RANK_TOTEMPLE = "rank.totemple";

	// 实力排行榜
	public static final String KEY_RANK_POWER = "rank.power";
	
	//   跨服排行榜
	public static final String KEY_RANK_POWER_CROSS = "rank.power.cross";

	// 天梯段位是否已分配
	public static final String KEY_LADDER_ALLOW = "ladder.allow";

	// 天梯跨服防守数据
	public static final String KEY_DTFD_ROB_DATA = "dt.cross";

	// 公会战报名
	public static final String KEY_GUILD_WAR = "guild.war";

	// 凌霄殿广播
	public static final String KEY_LING_XIAO = "ling.xiao";

	// 跨服等级段存储
	public static final String KEY_CROSS_GRADE = "cross.grade";
	
	//  国战数据
	public static final String KEY_COUNTRY_WAR = "country.war";
	
	//  跨服国战数据
	public static final String KEY_CROSS_COUNTRY_WAR = "cross.country.war";
	
	// 跨服组队boss
	public static final String KEY_CROSS_BOSS_BASE = "cross.boss.base";
	
	// 组队冠军赛 玩家阵容数据 本地存储
	public static final String KEY_GROUP_CHAMPION_GAME = "group.champion.game";
	// 组队冠军赛 玩家阵容数据 跨服存储
	public static final String KEY_GROUP_CHAMPION_CROSS = "group.champion.cross";

	/**
	 * Marked for Mongo so it is written into every document and matched by KvDAO filters;
	 * JsonIgnore keeps it out of JSON output produced by Jackson.
	 */
	@MongoMark
	@JsonIgnore
	@ApiField(note = "kv collection 中的储存键值")
	public String key;

	/**
	 * Returns the field as is. A subclass that never sets key returns null, and a Mongo equality
	 * filter on null matches documents where key is null or absent.
	 */
	@Override
	public String getKvKey() {
		return key;
	}

}
