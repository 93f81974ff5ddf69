/*
 * Defines the integer IDs for each game function and sub-function, plus one lookup that turns an
 * ID back into a Chinese display label. Every ID is a public static final int set from a literal,
 * which is what lets description use them directly as switch case labels. Related IDs are grouped
 * by value: a parent function holds a round number and its sub-functions take the next few values,
 * for example GUILD 3000 with GUILD_WAR 3001 through GUILD_PVP_SKILL 3005. The labels returned by
 * description are typed out in the switch and are not read from the @ApiField notes, so the two
 * can differ.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * Holds no state; every member is static and callers read the constants directly. IDs range from
 * NULL at 0 up to EQUIP_ENCHANT at 91500, so many use five digits. In those the low digits still
 * mark the sub-function, as with PVP3 33000 and PVP3_1 33001.
 */
@ApiClass(note = "游戏功能代号",
        description = "共4位数字表示，前三位表示主体功能，后一位代表子功能")
public class GDFunc {

	/**
	 * Zero is the "no function" ID, and description(NULL) reaches the default branch and returns
	 * unsupported.
	 */
	@ApiField(note = "无功能")
	public static final int NULL = 0;
	
	/**
	 * The 700 to 830 band puts parents on multiples of ten and variants on the units digit, as
	 * with DAILY_GIFT_PACK 720, PRIVILEGE_MALL 721 and SUPER_PRIVILEGE 722.
	 */
	@ApiField(note = "VIP")
	public static final int VIP = 700;

	@ApiField(note = "付费充值")
	public static final int PAY_CHARGE = 710;

	@ApiField(note = "每日礼包")
	public static final int DAILY_GIFT_PACK = 720;

	@ApiField(note = "特权商城")
	public static final int PRIVILEGE_MALL = 721;

	@ApiField(note = "超级特权")
	public static final int SUPER_PRIVILEGE = 722;

	/**
	 * Fund IDs sit beside GROW_FUND at 730: TOWER_FUND is 732, QUICK_FIGHT_FUND is 733 and
	 * CAMP_TOWER_FUND is 734. No constant in this class takes 731.
	 */
	@ApiField(note = "成长基金")
	public static final int GROW_FUND = 730;
	
	@ApiField(note="爬塔基金")
	public static final int TOWER_FUND = 732;

	@ApiField(note="快速作战基金")
	public static final int QUICK_FIGHT_FUND = 733;

	@ApiField(note="种族塔基金")
	public static final int CAMP_TOWER_FUND = 734;

	@ApiField(note="月卡")
	public static final int MONTH_CARD = 740;
	
	@ApiField(note="月基金")
	public static final int MONTH_FUND = 750;

	/**
	 * SEVEN_DAY_LOGIN_TWO takes 761 as the variant of 760. Its note ends with a space, but the
	 * label description returns for it has none.
	 */
	@ApiField(note="七日登录")
	public static final int SEVEN_DAY_LOGIN = 760;

	@ApiField(note="狂欢七天乐 ")
	public static final int SEVEN_DAY_LOGIN_TWO = 761;

	@ApiField(note="周限购商城")
	public static final int WEEK_LIMIT_MALL = 770;

	@ApiField(note="月限购商城")
	public static final int MONTH_LIMIT_MALL = 771;

	@ApiField(note="周末限购商城")
	public static final int WEEKEND_LIMIT_MALL = 772;

	@ApiField(note="钜惠礼包")
	public static final int HUGE_GIFT_PACK = 780;

	@ApiField(note="每日累充")
	public static final int DAILY_CHARGE = 790;

	@ApiField(note="积天豪礼")
	public static final int ACCUMULATE_PAY_GIFT = 800;

	@ApiField(note="每日首充")
	public static final int DAILY_FIRST_CHARGE = 810;

	/**
	 * This 820 ID is for the first run only. The recurring run has its own ID, CYCLY_ZONE_LIMIT at
	 * 13700, and description returns a different label for each, with the recurring prefix only on
	 * 13700.
	 */
	@ApiField(note="全服限购", description="第一期，后面都是循环活动了")
	public static final int ZONE_LIMIT = 820;

	@ApiField(note="在线奖励", description="")
	public static final int ONLINE_REWARD = 830;

	/**
	 * The 860 to 990 range follows the same tens-and-units scheme, for example MALL 880 with its
	 * variant MALL_SPRITE 881.
	 */
	@ApiField(note="邮件")
	public static final int MAIL = 860;
	
	@ApiField(note="聊天")
	public static final int CHAT = 870;

	@ApiField(note="商城")
	public static final int MALL = 880;

	@ApiField(note="藏宝阁",description="原：精灵商店")
	public static final int MALL_SPRITE = 881;

	@ApiField(note="寻宝")
	public static final int TREASURE_HUNT = 890;
	
	/**
	 * FRIEND at 900 and RANK at 980 get no label from description; both values reach the default
	 * branch and return unsupported.
	 */
	@ApiField(note="好友")
	public static final int FRIEND = 900;
	
	@ApiField(note="排行榜")
	public static final int RANK = 980;
	
	@ApiField(note="录像馆")
	public static final int VIDEO_STUDIO = 990;

	/**
	 * ADVENTURE 1000 is the parent of the sub-functions 1001 to 1004. DEFAULT_POSITION, declared
	 * near the end of the class, also equals 1001.
	 */
	@ApiField(note="冒险")
	public static final int ADVENTURE = 1000;

	@ApiField(note="冒险 之 挑战BOSS")
	public static final int ADVENTURE_BOSS = 1001;

	@ApiField(note="冒险 之 挂机")
	public static final int ADVENTURE_HANG = 1002;

	@ApiField(note="冒险 之 悬赏任务")
	public static final int REWARD_TASK = 1003;

	@ApiField(note="冒险 之 快速作战")
	public static final int QUICK_FIGHT = 1004;
	
	/**
	 * The five task kinds run from 1010 to 1014, and each of them has its own label in
	 * description.
	 */
	@ApiField(note="日常任务")
	public static final int TASK_DAILY = 1010;
	
	@ApiField(note="成就")
	public static final int ACHIEVEMENT = 1011;
	
	@ApiField(note="历练")
	public static final int EXPERIENCE = 1012;
	
	@ApiField(note="主线任务")
	public static final int MAINLINE = 1013;
	
	@ApiField(note="周常任务")
	public static final int TASK_WEEKLY = 1014;

	/**
	 * Declarations are not kept in numeric order: TOWER at 1080 comes before RTOWER at 1030, so
	 * search the whole class before reusing a value. If a value is already used by another case
	 * label, description will no longer compile.
	 */
	@ApiField(note="玲珑塔",description="原：玲珑塔")
	public static final int TOWER = 1080;

	/**
	 * For RTOWER and its five children 1031 to 1035, description reaches the default branch and
	 * returns unsupported.
	 */
	@ApiField(note="种族塔")
	public static final int RTOWER = 1030;
	public static final int RTOWER_RZ = 1031;
	public static final int RTOWER_XZ = 1032;
	public static final int RTOWER_YZ = 1033;
	public static final int RTOWER_SZ = 1034;
	public static final int RTOWER_MZ = 1035;

	@ApiField(note="演武场")
	public static final int ARENA = 1090;

	@ApiField(note="演武场 之 防御")
	public static final int ARENA_DEFENSE = 1091;

	@ApiField(note="无尽轮回")
	public static final int ENDLESS = 1100;
	
	@ApiField(note="昆仑秘境", description="原：英雄远征")
	public static final int EXPEDITION = 1120;

	/**
	 * From 2100 the main features step by hundreds, as with SMITHY 2200, ARTIFACT 2300 and TOTEM
	 * 2400. Neighbouring features step by tens, such as HERO_SACRIFICE 2110 and PROPHET 2120.
	 */
	@ApiField(note="点将台", description="原：英雄召唤")
	public static final int HERO_CALL = 2100;

	@ApiField(note="三生石", description="原:祭祀小屋")
	public static final int HERO_SACRIFICE = 2110;

	@ApiField(note="先祖祭坛", description="原:先知圣殿")
	public static final int PROPHET = 2120;

	@ApiField(note="八卦炉", description="原:锻造屋")
	public static final int SMITHY = 2200;

	@ApiField(note="法宝")
	public static final int ARTIFACT = 2300;

	@ApiField(note="图腾")
	public static final int TOTEM = 2400;

	@ApiField(note="藏品定制", description="藏品定制")
	public static final int ColletItem_CALL = 2500;

	@ApiField(note="英雄共享", description="英雄共享")
	public static final int HeroShare_CALL = 2600;

	/**
	 * GUILD 3000 is the parent of 3001 to 3005. Each child's label in description is built as the
	 * parent label, then " 之 ", then the child name, for example 公会 之 公会战 for 3001.
	 */
	@ApiField(note="公会")
	public static final int GUILD = 3000;

	@ApiField(note="公会 之 公会战")
	public static final int GUILD_WAR = 3001;

	@ApiField(note="公会 之 公会BOSS")
	public static final int GUILD_BOSS = 3002;

	@ApiField(note="公会 之 公会红包")
	public static final int GUILD_ENVELOPE = 3003;

	@ApiField(note="公会 之 常规技能")
	public static final int GUILD_NORMAL_SKILL = 3004;

	@ApiField(note="公会 之 PVP技能")
	public static final int GUILD_PVP_SKILL = 3005;

	/**
	 * The dungeon type number after DAILY_FB_T equals the units digit of the value, so DAILY_FB_T3
	 * is 4003 under DAILY_FB 4000.
	 */
	@ApiField(note="每日副本")
	public static final int DAILY_FB = 4000;

	@ApiField(note="每日副本 之 金币副本")
	public static final int DAILY_FB_T1 = 4001;

	@ApiField(note="每日副本 之 经验副本")
	public static final int DAILY_FB_T2 = 4002;

	@ApiField(note="每日副本 之 英雄副本")
	public static final int DAILY_FB_T3 = 4003;

	@ApiField(note="每日副本 之 法宝副本")
	public static final int DAILY_FB_T4 = 4004;

	@ApiField(note="每日副本 之 符文副本")
	public static final int DAILY_FB_T5 = 4005;
	
	@ApiField(note="山海经", description="原命格副本")
	public static final int BIRTH_CHART_FB = 5000;

	/**
	 * MAZE_WAR_ORDER 5101 is the only child of MAZE 5100, and both have labels.
	 */
	@ApiField(note="天界迷宫")
	public static final int MAZE = 5100;

	@ApiField(note="迷宫战令")
	public static final int MAZE_WAR_ORDER = 5101;

	@ApiField(note="星宿图")
	public static final int STAR_CHART = 5200;

	@ApiField(note="切磋")
	public static final int LEARN_FROM = 5300;

	@ApiField(note="圣域")
	public static final int SAINT = 6000;

	@ApiField(note="分享")
	public static final int SHARE = 7000;

	@ApiField(note="菩提树")
	public static final int BODHI_TREE = 7100;

	@ApiField(note="资源找回")
	public static final int REWARD_RECOVERY = 7200;

	@ApiField(note="邀请")
	public static final int INVITE = 7300;

	/**
	 * TOTEMPLE 8600 has a label in description, but its five children 8601 to 8605 reach the
	 * default branch and return unsupported.
	 */
	@ApiField(note="图腾圣殿")
	public static final int TOTEMPLE = 8600;

	/**
	 * The children use units digits 1 to 5 in the same order and with the same note suffixes as
	 * LEGIONS_ATTACK_C1 to LEGIONS_ATTACK_C5 at 17201 to 17205.
	 */
	@ApiField(note="图腾圣殿-人")
	public static final int TOTEMPLE_C1 = 8601;
	
	@ApiField(note="图腾圣殿-仙")
	public static final int TOTEMPLE_C2 = 8602;
	@ApiField(note="图腾圣殿-妖")
	public static final int TOTEMPLE_C3 = 8603;
	@ApiField(note="图腾圣殿-神")
	public static final int TOTEMPLE_C4 = 8604;
	@ApiField(note="图腾圣殿-魔")
	public static final int TOTEMPLE_C5 = 8605;

	@ApiField(note="冠军赛")
	public static final int CHAMPION = 9000;

	/**
	 * SIGN at 10010 is the first of the five-digit IDs. From 11000 on, most parent IDs sit on a
	 * multiple of 100.
	 */
	@ApiField(note="签到")
	public static final int SIGN = 10010;

	@ApiField(note = "挂机掉落活动")
	public static final int HANG_DROP_ACTIVITY = 11000;

	/**
	 * The twelve task-contest IDs run from 12001 to 12012, and no constant takes 12000. The number
	 * after TASK_PK_ACTIVITY_ equals the value minus 12000, so TASK_PK_ACTIVITY_10 is 12010.
	 */
	@ApiField(note = "任务比拼活动 之 爬塔挑战")
	public static final int TASK_PK_ACTIVITY_1 = 12001;

	@ApiField(note = "任务比拼活动 之 山河历险")
	public static final int TASK_PK_ACTIVITY_2 = 12002;

	@ApiField(note = "任务比拼活动 之 无尽轮回")
	public static final int TASK_PK_ACTIVITY_3 = 12003;

	@ApiField(note = "任务比拼活动 之 悬赏通缉")
	public static final int TASK_PK_ACTIVITY_4 = 12004;

	@ApiField(note = "任务比拼活动 之 擂台争霸")
	public static final int TASK_PK_ACTIVITY_5 = 12005;

	@ApiField(note = "任务比拼活动 之 签到好礼")
	public static final int TASK_PK_ACTIVITY_6 = 12006;

	@ApiField(note = "任务比拼活动 之 升星豪礼")
	public static final int TASK_PK_ACTIVITY_7 = 12007;

	@ApiField(note = "任务比拼活动 之 快速作战")
	public static final int TASK_PK_ACTIVITY_8 = 12008;

	@ApiField(note = "任务比拼活动 之 累计充值")
	public static final int TASK_PK_ACTIVITY_9 = 12009;

	@ApiField(note = "任务比拼活动 之 点石成金")
	public static final int TASK_PK_ACTIVITY_10 = 12010;

	@ApiField(note = "任务比拼活动 之 符文重铸")
	public static final int TASK_PK_ACTIVITY_11 = 12011;

	@ApiField(note = "任务比拼活动 之 兽魂祈祷")
	public static final int TASK_PK_ACTIVITY_12 = 12012;

	/**
	 * The server-opening activities use 13001 to 13004 in the same way, again with no constant at
	 * 13000.
	 */
	@ApiField(note = "开服活动 之 七日历练")
	public static final int SEVEN_DAY_EXPERIENCE_ACTIVITY = 13001;

	@ApiField(note = "开服活动 之 锦囊之谜")
	public static final int MYSTERY_OF_TIPS_ACTIVITY = 13002;

	@ApiField(note = "开服活动 之 功劳簿")
	public static final int RECORD_OF_MERITS_ACTIVITY = 13003;

	@ApiField(note = "开服活动 之 云游仙境")
	public static final int ROAM_WONDERLAND_ACTIVITY = 13004;
	
	/**
	 * From here to 19700 most activities take a whole hundred each, and their shop or variant uses
	 * low digits inside it. Examples are ELITE_CALL 13300 with ELITE_CALL_MALL 13310, and
	 * WORLD_BOSS 14200 with 14201 and 14202.
	 */
	@ApiField(note = "战力冲刺")
	public static final int ROWER_SPRINT_ACTIVITY = 13100;

	@ApiField(note="超值首充")
	public static final int SUPER_FIRST_CHARGE = 13200;

	@ApiField(note="精英召唤")
	public static final int ELITE_CALL = 13300;

	@ApiField(note="精英召唤商店")
	public static final int ELITE_CALL_MALL = 13310;
	
	@ApiField(note="战令")
	public static final int WAR_ORDER = 13400;
	
	@ApiField(note="每日限购")
	public static final int DAILY_LIMIT = 13500;
	
	@ApiField(note="符文周卡")
	public static final int RUNE_WEEK_CARD = 13600;
	
	@ApiField(note="循环活动 之 全服限购")
	public static final int CYCLY_ZONE_LIMIT = 13700;
	
	@ApiField(note="循环活动 之 兽魂周卡")
	public static final int BIRTHCHART_WEEK_CARD = 13800;
	
	@ApiField(note="循环活动 之 砸金蛋 ")
	public static final int GOLDEN_EGG = 13900;
	
	
	@ApiField(note="循环活动 之 图腾周卡 ")
	public static final int TOTEM_WEEK_CARD = 14000;

	@ApiField(note="循环活动 之 锦鲤 ")
	public static final int KOI_FISH = 14100;

	@ApiField(note="循环活动 之 世界BOSS ")
	public static final int WORLD_BOSS = 14200;

	@ApiField(note="循环活动 之 世界BOSS兑换 ")
	public static final int WORLD_BOSS_EXCHANGE = 14201;

	@ApiField(note="循环活动 之 世界BOSS商店 ")
	public static final int WORLD_BOSS_MALL = 14202;

	/**
	 * LIMIT_BACK_MALL 14301 returns unsupported from description, while its parent 14300 and the
	 * FREE_BACK variant at 14310 have labels.
	 */
	@ApiField(note="循环活动 之 限时回退 ")
	public static final int LIMIT_BACK = 14300;

	@ApiField(note="循环活动 之 限时回退商店 ")
	public static final int LIMIT_BACK_MALL = 14301;

	@ApiField(note="循环活动 之 免费回退 ")
	public static final int FREE_BACK = 14310;

	@ApiField(note="循环活动 之 超值礼包 ")
	public static final int VALUE_PACK = 14400;

	@ApiField(note="循环活动 之 符文周卡 ")
	public static final int CYCLE_RUNE_CARD = 14500;

	@ApiField(note="循环活动 之 全服BOSS ")
	public static final int ZONE_BOSS = 14600;

	@ApiField(note="循环活动 之 限定英雄召唤 ")
	public static final int LIMIT_HERO_CALL = 14700;

	@ApiField(note="循环活动 之 限定英雄召唤商店 ")
	public static final int LIMIT_HERO_CALL_MALL = 14701;

	@ApiField(note="循环活动 之 限定英雄升星 ")
	public static final int LIMIT_HERO_STAR_UP = 14702;

	@ApiField(note="循环活动 之 限时皮肤商店 ")
	public static final int SKIN_MALL = 14800;

	@ApiField(note="循环活动 之 私人定制 ")
	public static final int CUSTOM_GOOD = 14900;

	@ApiField(note="循环活动 之 兽魂祈祷UP ")
	public static final int BIRTHCHART_CALL_UP = 15000;

	@ApiField(note="循环活动 之 七天乐 ")
	public static final int CYCLE_SEVEN_DAY_LOGIN = 15100;

	@ApiField(note="循环活动 之 周限购商城 ")
	public static final int CYCLE_WEEK_LIMIT = 15200;

	@ApiField(note="循环活动 之 限时置换 ")
	public static final int LIMIT_CHANGE = 15300;

	@ApiField(note="循环活动 之 限时置换商店 ")
	public static final int LIMIT_CHANGE_MALL = 15301;

	/**
	 * UNIVERSE_BOX 15400 has a label, but its shop UNIVERSE_BOX_MALL 15401 reaches the default
	 * branch.
	 */
	@ApiField(note="循环活动 之 乾坤宝匣 ")
	public static final int UNIVERSE_BOX = 15400;

	@ApiField(note="循环活动 之 乾坤宝匣商店 ")
	public static final int UNIVERSE_BOX_MALL = 15401;
	
	/**
	 * Shops inside the recurring mall take consecutive values after 15500; 15501 to 15507 are
	 * taken in this class.
	 */
	@ApiField(note = "循环活动 之 循环商城 ", description = "15500-15700预留给循环商城里的商店")
    public static final int CYCLE_MALL = 15500;

	@ApiField(note = "循环活动 之 图腾商城 ")
    public static final int CYCLE_TOTEM_MALL = 15501;

	@ApiField(note = "循环活动 之 魂丹商城 ")
    public static final int CYCLE_SOUL_MALL = 15502;

    @ApiField(note = "循环活动 之 皮肤商城 ")
    public static final int CYCLE_SKIN_MALL = 15503;

	@ApiField(note = "循环活动 之 仙器置换商城")
	public static final int CYCLE_FAIRY_DISPLACE_MALL = 15504;

	/**
	 * Of the shops 15501 to 15507, description gives labels only from 15501 to
	 * CYCLE_FAIRY_DISPLACE_MALL at 15504. CYCLE_FAIRY_UP_MALL, CYCLE_CALL_MALL and
	 * CYCLE_MINGQIAN_MALL return unsupported.
	 */
	@ApiField(note = "循环活动 之 仙器UP商城")
	public static final int CYCLE_FAIRY_UP_MALL = 15505;

	@ApiField(note = "循环活动 之 召唤礼包")
	public static final int CYCLE_CALL_MALL = 15506;

	@ApiField(note = "循环活动 之 解签礼包")
	public static final int CYCLE_MINGQIAN_MALL = 15507;

	@ApiField(note="循环活动 之 天降福袋 ")
	public static final int LUCKY_BAG = 15800;

	@ApiField(note="循环活动 之 我的莽荒纪 ", description="整个莽荒纪活动，可能会包含多期同时存在,15900~15999预留给莽荒纪")
	public static final int SAVAGE_WILD = 15900;

	/**
	 * Each SAVAGE_WILD run takes the next value after 15900, first 15901 and then 15902, and each
	 * run has its own label.
	 */
	@ApiField(note="循环活动 之 莽荒纪一期 ")
	public static final int SAVAGE_WILD_FIRST = 15901;

	@ApiField(note="循环活动 之 莽荒纪二期 ")
	public static final int SAVAGE_WILD_SECOND = 15902;

	/**
	 * The summer carnival shares one hundred: 16000, 16001 and 16002. SUMMER_HOLIDAY_BATTLE sits
	 * apart at 17000.
	 */
	@ApiField(note="循环活动 之 暑期狂欢登录豪礼")
	public static final int SUMMER_HOLIDAY_CARNIVAL = 16000;

	@ApiField(note="循环活动 之 暑期狂欢大促销")
	public static final int SUMMER_HOLIDAY_CARNIVAL_MALL = 16001;

	@ApiField(note="循环活动 之 暑期狂欢YD小卖部")
	public static final int SUMMER_HOLIDAY_CARNIVAL_HANG = 16002;

	@ApiField(note="循环活动 之 暑期大作战")
	public static final int SUMMER_HOLIDAY_BATTLE = 17000;

	@ApiField(note="循环活动 之 装备周卡")
	public static final int CYCLE_EQUIP_CARD = 17100;

	/**
	 * LEGIONS_ATTACK at 17200 and LEGIONS_ATTACK_MALL at 17301 have labels, but the five children
	 * 17201 to 17205 return unsupported. The mall sits in the 17300 hundred beside
	 * CYCLE_DATE_MALL, not under 17200.
	 */
	@ApiField(note="循环活动 之 军团入侵")
	public static final int LEGIONS_ATTACK = 17200;

	@ApiField(note="军团入侵-人")
	public static final int LEGIONS_ATTACK_C1 = 17201;

	@ApiField(note="军团入侵-仙")
	public static final int LEGIONS_ATTACK_C2 = 17202;

	@ApiField(note="军团入侵-妖")
	public static final int LEGIONS_ATTACK_C3 = 17203;

	@ApiField(note="军团入侵-神")
	public static final int LEGIONS_ATTACK_C4 = 17204;

	@ApiField(note="军团入侵-魔")
	public static final int LEGIONS_ATTACK_C5 = 17205;

	@ApiField(note="循环活动 之 自然日商城")
	public static final int CYCLE_DATE_MALL = 17300;

	@ApiField(note="循环活动 之 军团入侵商城")
	public static final int LEGIONS_ATTACK_MALL = 17301;

	@ApiField(note="循环活动 之 勤学笔记")
	public static final int DILIGENT_NOTE = 17400;

	@ApiField(note="循环活动 之 跨服消耗排行")
	public static final int RANK_CROSS_CONSUME = 17500;

	/**
	 * THE_MORE_THE_THE_BETTER (17600) and THE_MORE_THE_BETTER_PLUS (19200) are separate IDs with
	 * separate labels, and the case labels use these exact spellings.
	 */
	@ApiField(note="循环活动 之 多多益善")
	public static final int THE_MORE_THE_THE_BETTER = 17600;

	@ApiField(note="循环活动 之 宝青坊")
	public static final int BAO_QING_FANG = 17700;

	@ApiField(note="循环活动 之 本服消耗排行")
	public static final int ZONE_RANK_CONSUME = 17800;

	/**
	 * CYCLE_ACC_PAY 17900 gets the same core label as ACCUMULATE_PAY_GIFT 800, 积天豪礼. Only 17900
	 * gets the recurring prefix in description.
	 */
	@ApiField(note="循环活动 之 积天豪礼")
	public static final int CYCLE_ACC_PAY = 17900;

	@ApiField(note="循环活动 之 英雄祈愿池")
	public static final int PRAYING_POOL = 18000;

	@ApiField(note="循环活动 之 梦境BOSS")
	public static final int DREAM_BOSS = 18100;

	@ApiField(note="循环活动 之 国庆狂欢")
	public static final int NATIONAL_DAY_LOGIN = 18200;

	@ApiField(note="循环活动 之 国庆狂欢大促销")
	public static final int NATIONAL_DAY_MALL = 18201;

	@ApiField(note="循环活动 之 自然日兑换商城")
	public static final int CYCLE_EXCHANGE_MALL = 18300;

	@ApiField(note="循环活动 之 国庆大作战")
	public static final int NATIONAL_BATTLE = 18400;

	@ApiField(note="循环活动 之 召唤排行")
	public static final int CALL_RANK = 18500;

	@ApiField(note="循环活动 之 双十一")
	public static final int DOUBLE_ELEVEN = 18600;

	@ApiField(note="循环活动 之 红包雨")
	public static final int RED_PACKETS = 18700;

	/**
	 * DISPLACE, FAIRY_UP and TURKEY carry no recurring prefix in either their notes or their
	 * labels.
	 */
	@ApiField(note="置换")
	public static final int DISPLACE = 18800;

	@ApiField(note="仙器UP")
	public static final int FAIRY_UP = 18900;

	@ApiField(note="火鸡")
	public static final int TURKEY = 19000;

	@ApiField(note="循环活动 之 自然日研磨商城")
	public static final int CYCLE_GRINDING_MALL = 19100;

	@ApiField(note = "循环活动 之 召唤福利")
	public static final int THE_MORE_THE_BETTER_PLUS = 19200;

	@ApiField(note = "授权好礼")
	public static final int AUTHORIZE_GIFT = 19300;

	/**
	 * The note for 19400 has no recurring prefix, but description adds one to its label.
	 */
	@ApiField(note = "特殊累计充值")
	public static final int SPECIAL_PAY = 19400;

	@ApiField(note = "圣诞树")
	public static final int CRISTMAS_TREE = 19500;

	@ApiField(note = "转盘")
	public static final int TURNABLE = 19600;

	/**
	 * OPEN_PACKET is the reverse case: its note has the recurring prefix, but description returns
	 * just 开服红包.
	 */
	@ApiField(note = "循环活动 之 开服红包")
	public static final int OPEN_PACKET = 19700;

	/**
	 * PVP3 33000 and its three lineup IDs 33001 to 33003 all return unsupported from description.
	 * The lineup number equals the units digit.
	 */
	@ApiField(note = "PVP 3V3")
	public static final int PVP3 = 33000;

	@ApiField(note = "PVP 3V3 1号阵容")
	public static final int PVP3_1 = 33001;

	@ApiField(note = "PVP 3V3 2号阵容")
	public static final int PVP3_2 = 33002;

	@ApiField(note = "PVP 3V3 3号阵容")
	public static final int PVP3_3 = 33003;

	/**
	 * CROSS_BOSS uses the same lineup numbering as PVP3, 34001 to 34003 under 34000, and none of
	 * the four IDs has a label.
	 */
	@ApiField(note = "cross boss")
	public static final int CROSS_BOSS = 34000;

	@ApiField(note = "cross boss 1号阵容")
	public static final int CROSS_BOSS_1 = 34001;

	@ApiField(note = "cross boss 2号阵容")
	public static final int CROSS_BOSS_2 = 34002;

	@ApiField(note = "cross boss 3号阵容")
	public static final int CROSS_BOSS_3 = 34003;

	/**
	 * The merge-server IDs step by 100 from 50000 to 50500, and each of the six has a label in
	 * description.
	 */
	@ApiField(note="合服基础")
	public static final int MERGE_BASE = 50000;

	@ApiField(note="合服目标")
	public static final int MERGE_TARGET = 50100;

	@ApiField(note="合服回馈")
	public static final int MERGE_REPAY = 50200;

	@ApiField(note="合服任务")
	public static final int MERGE_TASK = 50300;

	@ApiField(note="合服商城")
	public static final int MERGE_MALL = 50400;

	@ApiField(note="合服签到")
	public static final int MERGE_SIGN = 50500;

	@ApiField(note="凌霄殿")
	public static final int LING_XIAO = 60000;

	@ApiField(note="跨服段位赛")
	public static final int CROSS_GRADE = 61000;

	/**
	 * CROSS_GRADE_2 has the same note as CROSS_GRADE, but only 61000 has a label; 61001 returns
	 * unsupported.
	 */
	@ApiField(note="跨服段位赛")
	public static final int CROSS_GRADE_2 = 61001;

	@ApiField(note="国战")
	public static final int COUNTRY_WAR = 62000;

	/**
	 * YOKE at 63000 reaches the default branch in description.
	 */
	@ApiField(note="羁绊")
	public static final int YOKE = 63000;

	/**
	 * The stage IDs step by 100 under 64000: trials are 64100 and knockout is 64200. Of the three,
	 * only the parent 64000 has a label.
	 */
	@ApiField(note = "组队冠军赛", description = "大的功能是这个id,配置开启等级和开服天数")
	public static final int GROUP_CHAMPION = 64000;

	@ApiField(note = "组队冠军赛-选拔赛", description = "选拔赛的战斗用这个功能id")
	public static final int GROUP_CHAMPION_TRIALS = 64100;

	@ApiField(note = "组队冠军赛-淘汰赛", description = "淘汰赛的战斗用这个功能id")
	public static final int GROUP_CHAMPION_KNOCK_OUT = 64200;

	@ApiField(note = "小游戏直接领奖")
	public static final int GENERAL_GIFT = 74200;

	/**
	 * DTFD at 80000 and LOGIN_GIFT at 80001 both have labels, and both are worded differently from
	 * their notes.
	 */
	@ApiField(note = "我的洞天福地")
	public static final int DTFD = 80000;

	@ApiField(note = "登录奖励")
	public static final int LOGIN_GIFT = 80001;

	/**
	 * CROSS_BASE 90000 returns unsupported, while CROSS_LADDER 91000 and EQUIP_ENCHANT 91500 have
	 * labels.
	 */
	@ApiField(note = "跨服基础")
	public static final int CROSS_BASE = 90000;

	@ApiField(note = "跨服天梯赛")
	public static final int CROSS_LADDER = 91000;

	@ApiField(note = "装备附魔")
	public static final int EQUIP_ENCHANT = 91500;

	/**
	 * DEFAULT_POSITION has the same value as ADVENTURE_BOSS, 1001, so
	 * description(DEFAULT_POSITION) returns the ADVENTURE_BOSS label. It cannot be added as a
	 * separate case, because two case labels with one value do not compile.
	 */
	@ApiField(note = "默认阵型取的是哪个功能的")
	public static final int DEFAULT_POSITION = 1001;

	/**
	 * 获取功能描述
	 *
	 * @param funcId 功能Id
	 * @return 描述/unsupported 不支持
	 */
	public static String description(int funcId) {
		// Finds the label with one switch over the constants. Each case returns at once, so there
		// is no fallthrough. Any value without a case, including negative or out-of-range input,
		// reaches default. Every result is a string literal, so the method never returns null.
		switch (funcId) {
			// Case order follows the declaration order of the constants and does not change any
			// result, because every case value is distinct.
			case VIP:
				return "VIP";
			case PAY_CHARGE:
				return "付费充值";
			case DAILY_GIFT_PACK:
				return "每日礼包";
			case PRIVILEGE_MALL:
				return "特权商城";
			case SUPER_PRIVILEGE:
				return "超级特权";
			case GROW_FUND:
				return "成长基金";
			case TOWER_FUND:
				return "爬塔基金";
			case QUICK_FIGHT_FUND:
				return "快速作战基金";
			case CAMP_TOWER_FUND:
				return "种族塔基金";
			case MONTH_CARD:
				return "月卡";
			case MONTH_FUND:
				return "月基金";
			case SEVEN_DAY_LOGIN:
				return "七日登录";
			case SEVEN_DAY_LOGIN_TWO:
				return "狂欢七天乐";
			case WEEK_LIMIT_MALL:
				return "周限购商城";
			case MONTH_LIMIT_MALL:
				return "月限购商城";
			case WEEKEND_LIMIT_MALL:
				return "周末限购商城";
			case HUGE_GIFT_PACK:
				return "钜惠礼包";
			case DAILY_CHARGE:
				return "每日累充";
			case ACCUMULATE_PAY_GIFT:
				return "积天豪礼";
			case DAILY_FIRST_CHARGE:
				return "每日首充";
			case ZONE_LIMIT:
				return "全服限购";
			case ONLINE_REWARD:
				return "在线奖励";
			case MAIL:
				return "邮件";
			case CHAT:
				return "聊天";
			case MALL:
				return "商城";
			case MALL_SPRITE:
				return "藏宝阁";
			case TREASURE_HUNT:
				return "寻宝";
			case VIDEO_STUDIO:
				return "录像馆";
			case ADVENTURE:
				return "冒险";
			case ADVENTURE_BOSS:
				return "冒险 之 挑战BOSS";
			case ADVENTURE_HANG:
				return "冒险 之 挂机";
			case REWARD_TASK:
				return "冒险 之 悬赏任务";
			case QUICK_FIGHT:
				return "冒险 之 快速作战";
			case TASK_DAILY:
				return "日常任务";
			case ACHIEVEMENT:
				return "成就";
			case EXPERIENCE:
				return "历练";
			case MAINLINE:
				return "主线任务";
			case TASK_WEEKLY:
				return "周常任务";
			case TOWER:
				return "玲珑塔";
			case ARENA:
				return "演武场";
			case ARENA_DEFENSE:
				return "演武场 之 防御";
			case ENDLESS:
				return "无尽轮回";
			case EXPEDITION:
				return "昆仑秘境";
			case HERO_CALL:
				return "点将台";
			case HERO_SACRIFICE:
				return "三生石";
			case PROPHET:
				return "先祖祭坛";
			case SMITHY:
				return "八卦炉";
			case ARTIFACT:
				return "法宝";
			case TOTEM:
				return "图腾";
			case ColletItem_CALL:
				return "藏品定制";
			case HeroShare_CALL:
				return "英雄共享";
			case GUILD:
				return "公会";
			case GUILD_WAR:
				return "公会 之 公会战";
			case GUILD_BOSS:
				return "公会 之 公会BOSS";
			case GUILD_ENVELOPE:
				return "公会 之 公会红包";
			case GUILD_NORMAL_SKILL:
				return "公会 之 常规技能";
			case GUILD_PVP_SKILL:
				return "公会 之 PVP技能";
			case DAILY_FB:
				return "每日副本";
			case DAILY_FB_T1:
				return "每日副本 之 金币副本";
			case DAILY_FB_T2:
				return "每日副本 之 经验副本";
			case DAILY_FB_T3:
				return "每日副本 之 英雄副本";
			case DAILY_FB_T4:
				return "每日副本 之 法宝副本";
			case DAILY_FB_T5:
				return "每日副本 之 符文副本";
			case BIRTH_CHART_FB:
				return "山海经";
			case MAZE:
				return "天界迷宫";
			case MAZE_WAR_ORDER:
				return "迷宫战令";
			case STAR_CHART:
				return "星宿图";
			case LEARN_FROM:
				return "切磋";
			case SAINT:
				return "圣域";
			// SHARE returns 每日分享 even though its note reads 分享. This text, not the annotation, is
			// what callers receive.
			case SHARE:
				return "每日分享";
			case BODHI_TREE:
				return "菩提树";
			case REWARD_RECOVERY:
				return "资源找回";
			case INVITE:
				return "邀请";
			case TOTEMPLE:
				return "图腾圣殿";
			case CHAMPION:
				return "冠军赛";
			case SIGN:
				return "签到";
			case HANG_DROP_ACTIVITY:
				return "挂机掉落活动";
			case TASK_PK_ACTIVITY_1:
				return "任务比拼活动 之 爬塔挑战";
			case TASK_PK_ACTIVITY_2:
				return "任务比拼活动 之 山河历险";
			case TASK_PK_ACTIVITY_3:
				return "任务比拼活动 之 无尽轮回";
			case TASK_PK_ACTIVITY_4:
				return "任务比拼活动 之 悬赏通缉";
			case TASK_PK_ACTIVITY_5:
				return "任务比拼活动 之 擂台争霸";
			case TASK_PK_ACTIVITY_6:
				return "任务比拼活动 之 签到好礼";
			case TASK_PK_ACTIVITY_7:
				return "任务比拼活动 之 升星豪礼";
			case TASK_PK_ACTIVITY_8:
				return "任务比拼活动 之 快速作战";
			case TASK_PK_ACTIVITY_9:
				return "任务比拼活动 之 累计充值";
			case TASK_PK_ACTIVITY_10:
				return "任务比拼活动 之 点石成金";
			case TASK_PK_ACTIVITY_11:
				return "任务比拼活动 之 符文重铸";
			case TASK_PK_ACTIVITY_12:
				return "任务比拼活动 之 兽魂祈祷";
			case SEVEN_DAY_EXPERIENCE_ACTIVITY:
				return "开服活动 之 七日历练";
			case MYSTERY_OF_TIPS_ACTIVITY:
				return "开服活动 之 锦囊之谜";
			case RECORD_OF_MERITS_ACTIVITY:
				return "开服活动 之 功劳簿";
			case ROAM_WONDERLAND_ACTIVITY:
				return "开服活动 之 云游仙境";
			case ROWER_SPRINT_ACTIVITY:
				return "战力冲刺";
			// The label for 13200 reads 超级首充, while its note reads 超值首充.
			case SUPER_FIRST_CHARGE:
				return "超级首充";
			// From ELITE_CALL through DAILY_LIMIT, the labels add the recurring-activity prefix
			// even though their notes lack it.
			case ELITE_CALL:
				return "循环活动 之 精英召唤";
			case ELITE_CALL_MALL:
				return "循环活动 之 精英召唤商店";
			case WAR_ORDER:
				return "循环活动 之 战令";
			case DAILY_LIMIT:
				return "循环活动 之 每日限购";
			// RUNE_WEEK_CARD 13600 and CYCLE_RUNE_CARD 14500 share the name 符文周卡, and only the
			// prefix on 14500 tells their labels apart.
			case RUNE_WEEK_CARD:
				return "符文周卡";
			case CYCLY_ZONE_LIMIT:
				return "循环活动 之 全服限购";
			case BIRTHCHART_WEEK_CARD:
				return "循环活动 之 兽魂周卡";
			case GOLDEN_EGG:
				return "循环活动 之 砸金蛋";
			case TOTEM_WEEK_CARD:
				return "循环活动 之 图腾周卡";
			case KOI_FISH:
				return "循环活动 之 锦鲤";
			case WORLD_BOSS:
				return "循环活动 之 世界BOSS";
			case WORLD_BOSS_EXCHANGE:
				return "循环活动 之 世界BOSS兑换";
			case WORLD_BOSS_MALL:
				return "循环活动 之 世界BOSS商店";
			case LIMIT_BACK:
				return "循环活动 之 限时回退";
			case FREE_BACK:
				return "循环活动 之 免费回退";
			case VALUE_PACK:
				return "循环活动 之 超值礼包";
			case CYCLE_RUNE_CARD:
				return "循环活动 之 符文周卡";
			case ZONE_BOSS:
				return "循环活动 之 全服BOSS";
			case LIMIT_HERO_CALL:
				return "循环活动 之 限定英雄召唤";
			case LIMIT_HERO_CALL_MALL:
				return "循环活动 之 限定英雄召唤商店";
			case LIMIT_HERO_STAR_UP:
				return "循环活动 之 限定英雄升星";
			case SKIN_MALL:
				return "循环活动 之 限时皮肤商店";
			case CUSTOM_GOOD:
				return "循环活动 之 私人定制";
			case BIRTHCHART_CALL_UP:
				return "循环活动 之 兽魂祈祷UP";
			case CYCLE_SEVEN_DAY_LOGIN:
				return "循环活动 之 七天乐";
			case CYCLE_WEEK_LIMIT:
				return "循环活动 之 周限购";
			case LIMIT_CHANGE:
				return "循环活动 之 限时置换";
			case LIMIT_CHANGE_MALL:
				return "循环活动 之 限时置换商店";
			case UNIVERSE_BOX:
				return "循环活动 之 乾坤宝匣";
			case CYCLE_MALL:
				return "循环活动 之 循环商城";
			case CYCLE_TOTEM_MALL:
				return "循环活动 之 循环图腾商城";
			case CYCLE_SOUL_MALL:
				return "循环活动 之 魂丹商城";
			case CYCLE_SKIN_MALL:
				return "循环活动 之 皮肤商城";
			case CYCLE_FAIRY_DISPLACE_MALL:
				return "循环活动 之 仙器置换商城";
			case LUCKY_BAG:
				return "循环活动 之 天降福袋";
			case SAVAGE_WILD:
				return "循环活动 之 莽荒纪";
			case SAVAGE_WILD_FIRST:
				return "循环活动 之 莽荒纪一期";
			case SAVAGE_WILD_SECOND:
				return "循环活动 之 莽荒纪二期";
			case SUMMER_HOLIDAY_CARNIVAL:
				return "循环活动 之 暑期狂欢登录豪礼";
			case SUMMER_HOLIDAY_CARNIVAL_MALL:
				return "循环活动 之 暑期狂欢大促销";
			case SUMMER_HOLIDAY_CARNIVAL_HANG:
				return "循环活动 之 暑期狂欢YD小卖部";
			case SUMMER_HOLIDAY_BATTLE:
				return "循环活动 之 暑期大作战";
			case CYCLE_EQUIP_CARD:
				return "循环活动 之 装备周卡";
			case LEGIONS_ATTACK:
				return "循环活动 之 军团入侵";
			case CYCLE_DATE_MALL:
				return "循环活动 之 自然日商城";
			case LEGIONS_ATTACK_MALL:
				return "循环活动 之 军团入侵商城";
			// DILIGENT_NOTE is the reverse of the cases above: its note has the recurring prefix,
			// but this label does not.
			case DILIGENT_NOTE:
				return "勤学笔记";
			case RANK_CROSS_CONSUME:
				return "循环活动 之 跨服元宝消耗排行";
			case THE_MORE_THE_THE_BETTER:
				return "循环活动 之 多多益善";
			case BAO_QING_FANG:
				return "循环活动 之 宝青坊";
			case ZONE_RANK_CONSUME:
				return "循环活动 之 本服消耗排行";
			case CYCLE_ACC_PAY:
				return "循环活动 之 积天豪礼";
			case PRAYING_POOL:
				return "循环活动 之 英雄祈愿池";
			case DREAM_BOSS:
				return "循环活动 之 梦境BOSS";
			case NATIONAL_DAY_LOGIN:
				return "循环活动 之 国庆狂欢";
			case NATIONAL_DAY_MALL:
				return "循环活动 之 国庆狂欢商店";
			case CYCLE_EXCHANGE_MALL:
				return "循环活动 之 自然日兑换商城";
			case NATIONAL_BATTLE:
				return "循环活动 之 国庆大作战";
			case CALL_RANK:
				return "循环活动 之 召唤排行";
			case DOUBLE_ELEVEN:
				return "循环活动 之 双十一";
			case RED_PACKETS:
				return "循环活动 之 红包雨";
			case DISPLACE:
				return "置换";
			case FAIRY_UP:
				return "仙器UP";
			case TURKEY:
				return "火鸡";
			case CYCLE_GRINDING_MALL:
				return "循环活动 之 自然日研磨商城";
			case THE_MORE_THE_BETTER_PLUS:
				return "循环活动 之 召唤福利";
			case AUTHORIZE_GIFT:
				return "授权好礼";
			case SPECIAL_PAY:
				return "循环活动 之 特殊累计充值";
			case CRISTMAS_TREE:
				return "圣诞树";
			case TURNABLE:
				return "转盘";
			case OPEN_PACKET:
				return "开服红包";
			case MERGE_BASE:
				return "合服基础";
			case MERGE_TARGET:
				return "合服目标";
			// The labels for MERGE_REPAY and LING_XIAO, 合服反馈 and 凌霄宝殿, differ from their notes.
			case MERGE_REPAY:
				return "合服反馈";
			case MERGE_TASK:
				return "合服任务";
			case MERGE_MALL:
				return "合服商城";
			case MERGE_SIGN:
				return "合服签到";
			case LING_XIAO:
				return "凌霄宝殿";
			case CROSS_GRADE:
				return "跨服段位赛";
			case COUNTRY_WAR:
				return "国战";
			case GROUP_CHAMPION:
				return "组队冠军赛";
			case GENERAL_GIFT:
				return "小游戏直接领奖";
			case DTFD:
				return "洞天福地";
			case LOGIN_GIFT:
				return "登录好礼";
			case CROSS_LADDER:
				return "跨服天梯赛";
			case EQUIP_ENCHANT:
				return "装备附魔";
			// The fallback is the fixed word unsupported, not null and not an exception. A caller
			// that needs to detect an unknown ID must compare the result against that string.
			default:
				return "unsupported";
		}
	}
}
