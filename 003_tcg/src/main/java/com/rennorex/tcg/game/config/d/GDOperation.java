/*
 * Defines the integer codes that name each kind of game operation, such as GM grants, item use,
 * hero and gear upgrades, reward claims and purchases, and turns a code plus a sub-code into
 * display text. Each operation is a pair of public static final fields: an int code carrying an
 * @ApiField note, and a String ending in _DESC. getDesc works apart from those fields: its switch
 * uses literal numbers and its own literal texts. Adding or renumbering an operation therefore
 * means editing both the field pair and the matching case. Nothing here holds state, so the class
 * can be read from any thread.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * Every member is static, so callers write GDOperation.X and GDOperation.getDesc(...) without
 * making an instance. The ApiClass note only labels the class and plays no part in the lookups
 * below.
 */
@ApiClass(note = "操作代号")
public class GDOperation {
    /**
     * No case in getDesc handles 0, so getDesc(NULL, anything) falls through to the default branch
     * and returns the fallback prefix followed by "0".
     */
    @ApiField(note = "无操作") public static final int NULL = 0;
    
    // GM
    @ApiField(note = "GM补偿") public static final int GM_COMPENSATE = 11; public static final String GM_COMPENSATE_DESC = "GM补偿";
    /**
     * For the GM codes 11–14, getDesc ignores operationSub, so getDesc(12, 999) returns exactly
     * the same text as getDesc(12, 0).
     */
    @ApiField(note = "GM赠送") public static final int GM_PRESENT = 12; public static final String GM_PRESENT_DESC = "GM赠送";
    /**
     * These are compile-time int constants, so Java copies the value 13 into every class that
     * reads GIFT_CODE_USE. Renumbering a code means recompiling every user, and records already
     * stored with the old number keep it.
     */
    @ApiField(note = "使用礼包码") public static final int GIFT_CODE_USE = 13; public static final String GIFT_CODE_USE_DESC = "使用礼包码";
    /**
     * Codes are grouped into numeric blocks by feature: 11–14 for GM-side grants, 20–23 for item
     * and naming actions, 1xx for heroes, 2xx for tasks, and so on. A new code must not reuse a
     * number that already has a case label in getDesc, because a duplicate case label will not
     * compile.
     */
    @ApiField(note = "充值规则破坏") public static final int PAY_RULE_BREAK = 14; public static final String PAY_RULE_BREAK_DESC = "充值规则破坏";

    // 道具
    @ApiField(note = "使用道具") public static final int USE_PROP = 20; public static final String USE_PROP_DESC = "使用道具";
    /**
     * USE_PACK_CHOOSE (21) and SELL_PROP (22) follow USE_PROP (20) in the 20s block. getDesc maps
     * each of them to fixed text and ignores the sub-code.
     */
    @ApiField(note = "使用自选礼包") public static final int USE_PACK_CHOOSE = 21; public static final String USE_PACK_CHOOSE_DESC = "使用自选礼包";
    @ApiField(note = "出售道具") public static final int SELL_PROP = 22; public static final String SELL_PROP_DESC = "出售道具";
    
    /**
     * CHANGE_NAME takes 23 in the block the comment above labels for items. Only the number
     * matters to getDesc; where a field sits in the file has no effect.
     */
    @ApiField(note = "主角改名") public static final int CHANGE_NAME = 23; public static final String CHANGE_NAME_DESC = "主角改名";
    

    // 英雄
    @ApiField(note = "英雄召唤") public static final int HERO_CALL = 101; public static final String HERO_CALL_DESC = "英雄召唤";
    /**
     * Together with HERO_CALL (101) above, codes 101–106 form the hero block. Of these, only 101
     * uses operationSub in getDesc: it appends GDHero.CallMode.getCallName(operationSub) to the
     * base text. Codes 102–106 return fixed text.
     */
    @ApiField(note = "英雄升级") public static final int HERO_LEVEL_UP = 102; public static final String HERO_LEVEL_UP_DESC = "英雄升级";
    @ApiField(note = "英雄升阶") public static final int HERO_GRADE_UP = 103; public static final String HERO_GRADE_UP_DESC = "英雄升阶";
    @ApiField(note = "英雄升星") public static final int HERO_STAR_UP = 104; public static final String HERO_STAR_UP_DESC = "英雄升星";
    /**
     * HERO_BACK (105) and HERO_REBORN (106) are separate codes, so the stored number alone tells
     * the two operations apart.
     */
    @ApiField(note = "英雄回退") public static final int HERO_BACK = 105; public static final String HERO_BACK_DESC = "英雄回退";
    @ApiField(note = "英雄重生") public static final int HERO_REBORN = 106; public static final String HERO_REBORN_DESC = "英雄重生";
    
    /**
     * The hero block jumps from 106 to 110. Numbers 107–109 have neither a field nor a case, so
     * getDesc(108, 0) returns the fallback prefix followed by "108".
     */
    @ApiField(note = "英雄献祭") public static final int HERO_SACRIFICE = 110; public static final String HERO_SACRIFICE_DESC = "英雄献祭";
    @ApiField(note = "碎片献祭") public static final int FRAGMENT_SACRIFICE = 111; public static final String FRAGMENT_SACRIFICE_DESC = "碎片献祭";
    /**
     * PROPHET_CALL (112) is a summon code, but unlike HERO_CALL its case in getDesc adds no
     * sub-code suffix. Any mode passed in operationSub is dropped.
     */
    @ApiField(note = "知命观召唤") public static final int PROPHET_CALL = 112; public static final String PROPHET_CALL_DESC = "知命观召唤";
    /**
     * FRAGMENT_COMPOSITE (113) and ITEM_FRAGMENT_COMPOSITE (114) are adjacent but distinct codes.
     * getDesc returns its own literal for each and reads neither _DESC field.
     */
    @ApiField(note = "英雄碎片合成") public static final int FRAGMENT_COMPOSITE = 113; public static final String FRAGMENT_COMPOSITE_DESC = "英雄碎片合成";
    @ApiField(note = "物品碎片合成") public static final int ITEM_FRAGMENT_COMPOSITE = 114; public static final String ITEM_FRAGMENT_COMPOSITE_DESC = "英雄碎片合成";
    
    /**
     * COLLECTIONITEM_CALL (115) and COLLECTIONITEM_REC (116) close the 1xx block. In this file 116
     * is the highest code below 200.
     */
    @ApiField(note = "藏品抽奖") public static final int COLLECTIONITEM_CALL = 115; public static final String COLLECTIONITEM_CALL_DESC = "藏品抽奖";
    @ApiField(note = "藏品回收") public static final int COLLECTIONITEM_REC = 116; public static final String COLLECTIONITEM_REC_DESC = "藏品回收";
    
    // 任务
    @ApiField(note = "主线任务奖励") public static final int MAINLINE_REWARD = 201; public static final String MAINLINE_REWARD_DESC = "主线任务奖励";
    /**
     * Together with MAINLINE_REWARD (201), codes 202–208 form the task block. getDesc returns
     * fixed text for each of them.
     */
    @ApiField(note = "日常任务奖励") public static final int TASK_DAILY_REWARD = 202; public static final String TASK_DAILY_REWARD_DESC = "日常任务奖励";
    @ApiField(note = "周常任务奖励") public static final int TASK_WEEKLY_REWARD = 203; public static final String TASK_WEEKLY_REWARD_DESC = "周常任务奖励";
    @ApiField(note = "成就奖励") public static final int ACHIEVEMENT_REWARD = 204; public static final String ACHIEVEMENT_REWARD_DESC = "成就奖励";
    /**
     * EXPERIENCE_REWARD (205) is a separate code from A_SEVEN_DAY_EXPERIENCE_REWARD (20101)
     * further down, so the two reward paths are recorded under different numbers.
     */
    @ApiField(note = "历练奖励") public static final int EXPERIENCE_REWARD = 205; public static final String EXPERIENCE_REWARD_DESC = "历练奖励";
    @ApiField(note = "悬赏任务奖励") public static final int OFFER_REWARD = 206; public static final String OFFER_REWARD_DESC = "悬赏任务奖励";
    @ApiField(note = "法宝任务奖励") public static final int TASK_ARTIFACT_REWARD = 207; public static final String TASK_ARTIFACT_REWARD_DESC = "法宝任务奖励";
    /**
     * REFRESH_REWARD_TASK (208) shares the 2xx block with the reward codes even though its note
     * describes a refresh. getDesc treats it like its neighbours, with fixed text.
     */
    @ApiField(note = "悬赏任务刷新") public static final int REFRESH_REWARD_TASK = 208; public static final String REFRESH_REWARD_TASK_DESC = "悬赏任务刷新";

    // 法宝
    @ApiField(note = "法宝升级") public static final int ARTIFACT_LEVEL_UP = 301; public static final String ARTIFACT_LEVEL_UP_DESC = "法宝升级";
    /**
     * The artifact block runs from 301 (ARTIFACT_LEVEL_UP, declared above) to 305. No sub-code is
     * used.
     */
    @ApiField(note = "法宝技能升级") public static final int ARTIFACT_SKILL_UP = 302; public static final String ARTIFACT_SKILL_UP_DESC = "法宝技能升级";
    @ApiField(note = "法宝圣印提升") public static final int ARTIFACT_SEAL_UP = 303; public static final String ARTIFACT_SEAL_UP_DESC = "法宝圣印提升";
    @ApiField(note = "法宝精炼提升") public static final int ARTIFACT_REFINE = 304; public static final String ARTIFACT_REFINE_DESC = "法宝精炼提升";
    /**
     * ARTIFACT_REBUILD (305) is the last artifact code. The next numbered code is 401, so
     * getDesc(306, 0) returns the fallback text.
     */
    @ApiField(note = "法宝重铸") public static final int ARTIFACT_REBUILD = 305; public static final String ARTIFACT_REBUILD_DESC = "法宝重铸";
    
    // 图腾
    @ApiField(note = "图腾注能") public static final int TOTEM_INJECT = 401; public static final String TOTEM_INJECT_DESC = "图腾注能";
    /**
     * TOTEM_INJECT (401) and TOTEM_GRADE_UP (402) make up the totem block. The totem temple codes
     * are elsewhere, at 1300–1301 and 9002.
     */
    @ApiField(note = "图腾进阶") public static final int TOTEM_GRADE_UP = 402; public static final String TOTEM_GRADE_UP_DESC = "图腾进阶";
    
    // 社交
    @ApiField(note = "好友援助英雄派遣奖励", description = "派出的英雄被好友雇佣") public static final int FRIEND_HERO_AID_REWARD = 501; public static final String FRIEND_HERO_AID_REWARD_DESC = "好友援助英雄派遣奖励";
    @ApiField(note = "好友赠礼", description = "收到好友的赠礼") public static final int FRIEND_GIFT_RECV = 502; public static final String FRIEND_GIFT_RECV_DESC = "好友赠礼";

    // 铭神
    @ApiField(note = "玺印重铸") public static final int RUNE_REFORGE = 600; public static final String RUNE_REFORGE_DESC = "玺印重铸";
    /**
     * The rune block starts at 600 (RUNE_REFORGE), not at a 1, and runs to 605. Code 600 is a
     * valid operation, so don't treat round hundreds as block headers.
     */
    @ApiField(note = "玺印锻造") public static final int RUNE_FORGE = 601; public static final String RUNE_FORGE_DESC = "玺印锻造";
    @ApiField(note = "玺印突破") public static final int RUNE_BREAK = 602; public static final String RUNE_BREAK_DESC = "玺印突破";
    @ApiField(note = "玺印强化") public static final int RUNE_LEVEL_UP = 603; public static final String RUNE_LEVEL_UP_DESC = "玺印强化";
    @ApiField(note = "玺印分解") public static final int RUNE_DECOMPOSE = 604; public static final String RUNE_DECOMPOSE_DESC = "玺印分解";
    /**
     * CUSTOM_RUNE (605) ends the rune range, and equipment starts at 620. Codes 606–619 have no
     * case and return the fallback text.
     */
    @ApiField(note = "自定义玺印") public static final int CUSTOM_RUNE = 605; public static final String CUSTOM_RUNE_DESC = "自定义玺印";

    // 装备
    @ApiField(note = "装备合成") public static final int COMPOSE_EQUIP = 620; public static final String COMPOSE_EQUIP_DESC = "装备合成";
    /**
     * Runes (600s), equipment (620–624) and talents (650–652) share the 6xx hundreds, so the
     * hundreds digit alone does not identify a feature. Compare exact numbers.
     */
    @ApiField(note = "装备精炼") public static final int REFINE_EQUIP = 621; public static final String REFINE_EQUIP_DESC = "装备精炼";
    @ApiField(note = "装备重铸") public static final int REFORGE_EQUIP = 622; public static final String REFORGE_EQUIP_DESC = "装备重铸";
    @ApiField(note = "装备拓印") public static final int RUBBING_EQUIP = 623; public static final String RUBBING_EQUIP_DESC = "装备拓印";
    /**
     * ENCHANT_EQUIP (624) is the highest equipment code. getDesc maps it, like the others, without
     * a sub-code.
     */
    @ApiField(note = "装备附魔") public static final int ENCHANT_EQUIP = 624; public static final String ENCHANT_EQUIP_DESC = "装备附魔";
    
    // 天赋
    @ApiField(note = "领悟天赋") public static final int LEARN_TALENT = 650; public static final String LEARN_TALENT_DESC = "领悟天赋";
    /**
     * The talent block is 650–652. getDesc returns its own literal for each code rather than the
     * _DESC field next to it, so editing a _DESC string here does not change what getDesc returns.
     */
    @ApiField(note = "天赋升级") public static final int UPGRATE_TALENT = 651; public static final String UPGRATE_TALENT_DESC = "领悟天赋";
    @ApiField(note = "遗忘天赋") public static final int FORGET_TALENT = 652; public static final String FORGET_TALENT_DESC = "遗忘天赋";
    
    // 仙盟
    @ApiField(note = "仙盟技能点亮") public static final int GUILD_LIGHT_SKILL =  701; public static final String GUILD_LIGHT_SKILL_DESC = "仙盟技能点亮";
    /**
     * The guild block 701–707 starts with GUILD_LIGHT_SKILL declared above. Guild boss operations
     * are split between 706–707 here and 2000–2002 further down.
     */
    @ApiField(note = "仙盟活跃升级") public static final int GUILD_ACTIVE_LEVEL =  702; public static final String GUILD_ACTIVE_LEVEL_DESC = "仙盟活跃升级";
    @ApiField(note = "仙盟捐献") public static final int GUILD_DONATE =  703; public static final String GUILD_DONATE_DESC = "仙盟捐献";
    @ApiField(note = "仙盟发红包") public static final int GUILD_SEND_ENVELOPE =  704; public static final String GUILD_SEND_ENVELOPE_DESC = "仙盟发红包";
    @ApiField(note = "仙盟领红包") public static final int GUILD_GET_ENVELOPE =  705; public static final String GUILD_GET_ENVELOPE_DESC = "仙盟领红包";
    /**
     * GUILD_BOSS_RANK (706) is the guild's boss damage ranking. The zone-wide ranking uses a
     * different code, ZONE_BOSS_RANK (21200), so the two lists are told apart by number.
     */
    @ApiField(note = "仙盟boss伤害排行榜") public static final int GUILD_BOSS_RANK = 706; public static final String GUILD_BOSS_RANK_DESC = "仙盟boss伤害排行榜";
    @ApiField(note = "仙盟boss击杀奖励") public static final int GUILD_BOSS_KILL =  707; public static final String GUILD_BOSS_KILL_DESC = "仙盟boss击杀奖励";

    // 商城
    @ApiField(note = "商城购买商品") public static final int MALL_BUY_ITEM =  801; public static final String MALL_BUY_ITEM_DESC = "购买商品";
    /**
     * MALL_BUY_ITEM (801) and MALL_REFRESH_ITEMS (802) are the only codes in the 8xx block whose
     * text depends on operationSub. getDesc appends "@" and GDMall.getMallName(operationSub), so
     * the sub-code should identify the mall.
     */
    @ApiField(note = "商城刷新商品") public static final int MALL_REFRESH_ITEMS =  802; public static final String MALL_REFRESH_ITEMS_DESC = "刷新商品";
    /**
     * GOLDEN_MALL_BUY (810), BIRTH_CHART_BUY (820) and ARENA_TICKET_BUY (830) are purchases in the
     * mall block, but getDesc gives them fixed text with no mall suffix.
     */
    @ApiField(note = "点金") public static final int GOLDEN_MALL_BUY =  810; public static final String GOLDEN_MALL_BUY_DESC = "点金";
    @ApiField(note = "兽魂商店购买") public static final int BIRTH_CHART_BUY =  820; public static final String BIRTH_CHART_BUY_DESC = "兽魂商店购买";
    @ApiField(note = "演武场挑战券购买") public static final int ARENA_TICKET_BUY =  830; public static final String ARENA_TICKET_BUY_DESC = "演武场挑战券购买";
    
    // 寻宝
    @ApiField(note = "普通寻宝购买") public static final int TREASURE_BUY_T1 =  901; public static final String TREASURE_BUY_T1_DESC = "普通寻宝购买";
    /**
     * The treasure block follows a pattern: odd numbers are purchases and even numbers are
     * refreshes. Tier 1 is 901/902 and tier 2 is 903/904. A tier 3 would follow as 905/906, with
     * new cases added in getDesc.
     */
    @ApiField(note = "普通寻宝刷新") public static final int TREASURE_REFRESH_T1 =  902; public static final String TREASURE_REFRESH_T1_DESC = "普通寻宝刷新";
    @ApiField(note = "高级寻宝购买") public static final int TREASURE_BUY_T2 =  903; public static final String TREASURE_BUY_T2_DESC = "高级寻宝购买";
    @ApiField(note = "高级寻宝刷新") public static final int TREASURE_REFRESH_T2 =  904; public static final String TREASURE_REFRESH_T2_DESC = "高级寻宝刷新";
    
    // 主线任务
    @ApiField(note = "主线冒险挑战") public static final int ADVENTURE_CHALLENGE = 1000; public static final String ADVENTURE_CHALLENGE_DESC = "主线冒险挑战";
    /**
     * The adventure block 1000–1004 starts at ADVENTURE_CHALLENGE (1000). The quick fight fund
     * codes in the 10xxx range (10211 purchase, 10901 reward) are separate numbers from
     * ADVENTURE_QUICK_FIGHT (1002).
     */
    @ApiField(note = "主线冒险挂机") public static final int ADVENTURE_HANG = 1001; public static final String ADVENTURE_HANG_DESC = "主线冒险挂机";
    @ApiField(note = "主线冒险快速作战") public static final int ADVENTURE_QUICK_FIGHT = 1002; public static final String ADVENTURE_QUICK_FIGHT_DESC = "主线冒险快速作战";
    @ApiField(note = "主线冒险购买次数") public static final int ADVENTURE_BUY_TIMES = 1003; public static final String ADVENTURE_BUY_TIMES_DESC = "主线冒险购买次数";
    @ApiField(note = "主线冒险通关奖励") public static final int ADVENTURE_PASS_REWARD = 1004; public static final String ADVENTURE_PASS_REWARD_DESC = "主线冒险通关奖励";

    // 日常副本
    @ApiField(note = "日常副本挑战") public static final int DAILY_FB_CHALLENGE = 1100; public static final String DAILY_FB_CHALLENGE_DESC = "日常副本挑战";
    /**
     * Both daily dungeon codes, 1100 and 1101, append "@" and GDDailyFb.Type.description((byte)
     * operationSub). The byte cast keeps only the low 8 bits, so a sub-code of 260 is passed as 4,
     * giving the same text as getDesc(1100, 4).
     */
    @ApiField(note = "日常副本购买挑战次数") public static final int DAILY_FB_BUY_TIMES = 1101; public static final String DAILY_FB_BUY_TIMES_DESC = "日常副本购买挑战次数";

    // 玲珑塔
    @ApiField(note = "玲珑塔挑战") public static final int TOWER_CHALLENGE = 1200; public static final String TOWER_CHALLENGE_DESC = "玲珑塔挑战";
    /**
     * The tower block is 1200–1202. RTOWER_BUY_MOP_TIMES (1202) sits here, while RTOWER_CHALLENGE
     * is numbered 22700 and declared much further down.
     */
    @ApiField(note = "玲珑塔购买挑战次数") public static final int TOWER_BUY_TIMES = 1201; public static final String TOWER_BUY_TIMES_DESC = "玲珑塔购买挑战次数";
    @ApiField(note = "种族塔购买扫荡次数") public static final int RTOWER_BUY_MOP_TIMES = 1202; public static final String RTOWER_BUY_MOP_TIMES_DESC = "种族塔购买扫荡次数";

    // 图腾圣殿
    @ApiField(note = "图腾圣殿挑战") public static final int TOTEMPLE_CHALLENGE = 1300; public static final String TOTEMPLE_CHALLENGE_DESC = "图腾圣殿挑战";
    /**
     * The totem temple block is TOTEMPLE_CHALLENGE (1300) and TOTEMPLE_BUY_TIMES (1301). Its
     * weekly ranking reward is 9002 in the ranking section.
     */
    @ApiField(note = "图腾圣殿购买挑战次数") public static final int TOTEMPLE_BUY_TIMES = 1301; public static final String TOTEMPLE_BUY_TIMES_DESC = "图腾圣殿购买挑战次数";
    
    // 兽魂副本
    @ApiField(note = "命格副本挑战") public static final int BIRTH_CHART_FB_CHALLENGE = 1400; public static final String BIRTH_CHART_FB_CHALLENGE_DESC = "命格副本挑战";
    /**
     * The birth chart dungeon block is 1400–1402. The codes that continue in 1404–1409 belong to
     * the birth chart feature itself, not the dungeon.
     */
    @ApiField(note = "命格副本购买挑战次数") public static final int BIRTH_CHART_FB_BUY_TIMES = 1401; public static final String BIRTH_CHART_FB_BUY_TIMES_DESC = "命格副本购买挑战次数";
    @ApiField(note = "命格副本宝箱奖励") public static final int BIRTH_CHART_FB_BOX_REWARD = 1402; public static final String BIRTH_CHART_FB_BOX_REWARD_DESC = "命格副本宝箱奖励";
    
    // 兽魂
    @ApiField(note = "兽魂祈祷") public static final int BIRTH_CHART_CALL = 1404; public static final String BIRTH_CHART_CALL_DESC = "兽魂祈祷";
    /**
     * Numbering resumes at 1404 after 1402. 1403 has neither a field nor a case, so getDesc(1403,
     * 0) returns the fallback prefix followed by "1403".
     */
    @ApiField(note = "兽魂吞噬") public static final int BIRTH_CHART_LEVEL_UP = 1405; public static final String BIRTH_CHART_LEVEL_UP_DESC = "兽魂吞噬";
    @ApiField(note = "兽魂洗练") public static final int BIRTH_CHART_RANDOM_ATTR = 1406; public static final String BIRTH_CHART_RANDOM_ATTR_DESC = "兽魂洗练";
    @ApiField(note = "兽魂回收") public static final int BIRTH_CHART_RECYCLE = 1407; public static final String BIRTH_CHART_RECYCLE_DESC = "兽魂回收";
    @ApiField(note = "兽魂属性重置") public static final int BIRTH_CHART_RESET = 1408; public static final String BIRTH_CHART_RESET_DESC = "兽魂属性重置";
    /**
     * BIRTH_CHART_GRADE_UP (1409) is the last code in the 14xx range. The birth chart shop
     * purchase is at 820 and the week-card codes are at 12901/12902.
     */
    @ApiField(note = "兽魂进阶") public static final int BIRTH_CHART_GRADE_UP = 1409; public static final String BIRTH_CHART_GRADE_UP_DESC = "兽魂进阶";
    
    
    
    // 无尽轮回
    @ApiField(note = "无尽轮回挑战") public static final int ENDLESS_CHALLENGE = 1500; public static final String ENDLESS_CHALLENGE_DESC = "无尽轮回挑战";
    /**
     * ENDLESS_CHALLENGE (1500) and ENDLESS_RANK_REWARD (1501) form the endless block. An activity
     * reward with a similar name uses 20730.
     */
    @ApiField(note = "无尽轮回排行奖励") public static final int ENDLESS_RANK_REWARD = 1501; public static final String ENDLESS_RANK_REWARD_DESC = "无尽轮回排行奖励";
    
    // 昆仑秘境
    @ApiField(note = "昆仑秘境挑战") public static final int EXPEDITION_CHALLENGE = 1600; public static final String EXPEDITION_CHALLENGE_DESC = "昆仑秘境挑战";
    /**
     * EXPEDITION_CHALLENGE (1600) and EXPEDITION_BOX_REWARD (1601) follow the same pattern as the
     * 14xx and 15xx blocks: challenge at x00, then the follow-up code at x01.
     */
    @ApiField(note = "昆仑秘境宝箱奖励") public static final int EXPEDITION_BOX_REWARD = 1601; public static final String EXPEDITION_BOX_REWARD_DESC = "昆仑秘境宝箱奖励";

    // 搜神记 
    @ApiField(note = "搜神记奖励") public static final int SAINT_REWARD   = 1700; public static final String SAINT_REWARD_DESC = "搜神记奖励";
    /**
     * SAINT_REWARD (1700) and SAINT_UNLOCK (1701) form the 17xx block. MAZE_ACTION (1800) is the
     * only maze code, and getDesc gives it fixed text.
     */
    @ApiField(note = "搜神记解锁章节") public static final int SAINT_UNLOCK = 1701; public static final String SAINT_UNLOCK_DESC = "搜神记解锁章节";
    
    // 天界迷宫
    @ApiField(note = "天界迷宫行动") public static final int MAZE_ACTION = 1800; public static final String MAZE_ACTION_DESC = "天界迷宫行动";
    
    // BOSS
    @ApiField(note = "世界BOSS挑战") public static final int WORLD_BOSS_CHALLENGE = 1900; public static final String WORLD_BOSS_CHALLENGE_DESC = "世界BOSS挑战";
    /**
     * In the boss block the tens digit separates the boss kinds: 190x world, 191x zone-wide, 192x
     * dream. Within each kind, x0 is the challenge and x1 is the follow-up operation.
     */
    @ApiField(note = "世界BOSS购买挑战次数") public static final int WORLD_BOSS_BUY_TIMES = 1901; public static final String WORLD_BOSS_BUY_TIMES_DESC = "世界BOSS购买挑战次数";
    @ApiField(note = "全服BOSS挑战") public static final int ZONE_BOSS_CHALLENGE = 1910; public static final String ZONE_BOSS_CHALLENGE_DESC = "全服BOSS挑战";
    @ApiField(note = "全服BOSS购买挑战次数") public static final int ZONE_BOSS_BUY_TIMES = 1911; public static final String ZONE_BOSS_BUY_TIMES_DESC = "全服BOSS购买挑战次数";
    @ApiField(note = "梦境BOSS挑战") public static final int DREAM_BOSS_CHALLENGE = 1920; public static final String DREAM_BOSS_CHALLENGE_DESC = "梦境BOSS挑战";
    /**
     * DREAM_BOSS_ADD_RWD (1921) records an extra reward, not a purchase of attempts, even though
     * its units digit matches the buy codes 1901 and 1911.
     */
    @ApiField(note = "梦境BOSS追加奖励") public static final int DREAM_BOSS_ADD_RWD = 1921; public static final String DREAM_BOSS_ADD_RWD_DESC = "梦境BOSS追加奖励";
    /**
     * GUILD_BOSS_CHALLENGE starts the 2000 range, which sits next to the other boss codes in the
     * file but in its own thousand. Its ranking and kill codes are 706 and 707.
     */
    @ApiField(note = "仙盟BOSS挑战") public static final int GUILD_BOSS_CHALLENGE = 2000; public static final String GUILD_BOSS_CHALLENGE_DESC = "仙盟BOSS挑战";
    @ApiField(note = "仙盟BOSS购买挑战次数") public static final int GUILD_BOSS_BUY_TIMES = 2001; public static final String GUILD_BOSS_BUY_TIMES_DESC = "仙盟BOSS购买挑战次数";
    /**
     * GUILD_BOSS_BUY_BUFF (2002) is the only buff purchase in this range. The legion buff purchase
     * uses 24440.
     */
    @ApiField(note = "仙盟BOSS的BUFF购买") public static final int GUILD_BOSS_BUY_BUFF = 2002; public static final String GUILD_BOSS_BUY_BUFF_DESC = "仙盟BOSS的BUFF购买";
    
    // 背包
    @ApiField(note = "背包扩容") public static final int BAG_EXTEND = 2100; public static final String BAG_EXTEND_DESC = "背包扩容";
    
    // 菩提树
    @ApiField(note = "菩提树操作") public static final int BODIH_TREE_ACTION = 2200; public static final String BODIH_TREE_ACTION_DESC = "菩提树操作";
    
    // 英雄
    @ApiField(note = "英雄置换") public static final int HERO_CHANGE_EXE = 2300; public static final String HERO_CHANGE_EXE_DESC = "英雄置换";
    
    // 竞技
    @ApiField(note = "演武场挑战") public static final int ARENA_CHALLENGE = 5000; public static final String ARENA_CHALLENGE_DESC = "演武场挑战";
    /**
     * Together with ARENA_CHALLENGE (5000), codes 5001–5003 form the arena block. The arena ticket
     * purchase sits apart at 830.
     */
    @ApiField(note = "演武场每日奖励") public static final int ARENA_REWARD_DAY = 5001; public static final String ARENA_REWARD_DAY_DESC = "演武场每日奖励";
    @ApiField(note = "演武场赛季奖励") public static final int ARENA_REWARD_SEASON = 5002; public static final String ARENA_REWARD_SEASON_DESC = "演武场赛季奖励";
    /**
     * The note for 5003 differs in wording from the text getDesc returns for it. The log text
     * comes from the case literal, not from this annotation.
     */
    @ApiField(note = "演武场周宝箱奖励") public static final int ARENA_REWARD_BOXES = 5003; public static final String ARENA_REWARD_BOXES_DESC = "演武场宝箱奖励";
    
    // 排行榜领奖
    @ApiField(note = "战力排行榜奖励") public static final int RANK_POWER = 5100; public static final String RANK_POWER_DESC = "战力排行榜奖励";
    /**
     * RANK_POWER (5100) is the local power ranking reward and CROSS_RANK_POWER (5110) the
     * cross-server one. The tens digit separates the two scopes.
     */
    @ApiField(note = "跨服战力排行榜奖励") public static final int CROSS_RANK_POWER = 5110; public static final String CROSS_RANK_POWER_DESC = "跨服战力排行榜奖励";
    /**
     * RANK_TOTEMPLE_REWARD_WEEK (9002) jumps to the 9xxx range, where the champion codes 9101 and
     * 9102 also sit.
     */
    @ApiField(note = "图腾圣殿排行榜奖励") public static final int RANK_TOTEMPLE_REWARD_WEEK = 9002; public static final String RANK_TOTEMPLE_REWARD_WEEK_DESC = "图腾圣殿排行榜奖励";
    
    /**
     * RANK_CHAMPION_REWARD (9101) and CHAMPION_BET_REWARD (9102) are the champion codes. They are
     * the highest codes below the 10xxx range that the comment above labels as permanent trade.
     */
    @ApiField(note = "冠军赛排行榜奖励") public static final int RANK_CHAMPION_REWARD = 9101; public static final String RANK_CHAMPION_REWARD_DESC = "冠军赛排行榜奖励";
    @ApiField(note = "冠军赛竞猜奖励") public static final int CHAMPION_BET_REWARD = 9102; public static final String CHAMPION_BET_REWARD_DESC = "冠军赛竞猜奖励";

    
    
    // 永久买卖
    @ApiField(note = "每日礼包领取") public static final int A_DAILY_GIFT = 10101; public static final String A_DAILY_GIFT_DESC = "每日礼包领取";
    /**
     * The 10xxx and 11xxx ranges hold paid and gift operations. Each product usually owns a
     * hundred: 101xx daily gifts, 102xx privilege, 103xx seven-day and so on.
     */
    @ApiField(note = "每日礼包购买") public static final int A_DAILY_GIFT_BUY = 10102; public static final String A_DAILY_GIFT_BUY_DESC = "每日礼包购买";
    /**
     * DAILY_FIRST_PAY_REWARD (10103) and A_DAILY_FIRST_CHARGE (11211) are separate codes, so the
     * two daily first-charge paths are recorded under different numbers.
     */
    @ApiField(note = "每日首充奖励") public static final int DAILY_FIRST_PAY_REWARD = 10103; public static final String DAILY_FIRST_PAY_REWARD_DESC = "每日首充奖励";
    
    /**
     * The purchase and reward codes for a fund are not derivable from each other. GROW_FUND_BUY is
     * 10110 while A_GROW_FUND_REWARD is 10601, so pair them by name, not by arithmetic.
     */
    @ApiField(note = "成长基金购买") public static final int GROW_FUND_BUY = 10110; public static final String GROW_FUND_BUY_DESC = "成长基金购买";
    /**
     * GUILD_ENVELOPE_BUY (10120) is a paid purchase. The in-game guild red packet send and receive
     * operations are the separate codes 704 and 705.
     */
    @ApiField(note = "仙盟红包购买") public static final int GUILD_ENVELOPE_BUY = 10120; public static final String GUILD_ENVELOPE_BUY_DESC = "仙盟红包购买";

    // 特权
    @ApiField(note = "特权商城购买") public static final int A_PRIVILEGE_MALL_BUY = 10201; public static final String A_PRIVILEGE_MALL_BUY_DESC = "特权商城购买";
    /**
     * QUICK_FIGHT_FUND_BUY (10211) pairs with A_QUICK_FIGHT_FUND_REWARD (10901). Again, buy and
     * reward sit in different hundreds.
     */
    @ApiField(note = "快速作战特权购买") public static final int QUICK_FIGHT_FUND_BUY = 10211; public static final String QUICK_FIGHT_FUND_BUY_DESC = "快速作战特权购买";
    
    // 七天登录
    @ApiField(note = "七天豪礼") public static final int A_SEVEN_DAY_LOGIN_REWARD = 10301; public static final String A_SEVEN_DAY_LOGIN_REWARD_DESC = "七天豪礼";
    /**
     * A_SEVEN_DAY_LOGIN_BUY (10302) follows the reward code 10301 in the same hundred. The later
     * variants SEVEN_DAY_LOGIN_TWO_BUY (13101) and CYCLE_SEVEN_DAY_BUY (21800) are separate codes.
     */
    @ApiField(note = "七天登录购买") public static final int A_SEVEN_DAY_LOGIN_BUY = 10302; public static final String A_SEVEN_DAY_LOGIN_BUY_DESC = "七天登录购买";
    /**
     * TOWER_FUND_BUY (10312) shares the 103xx hundred with the seven-day codes, but its reward
     * A_TOWER_FUND_REWARD is 10801.
     */
    @ApiField(note = "爬塔基金购买") public static final int TOWER_FUND_BUY = 10312; public static final String TOWER_FUND_BUY_DESC = "爬塔基金购买";
    
    // 签到
    @ApiField(note = "签到奖励") public static final int A_SIGN_REWARD = 10401; public static final String A_SIGN_REWARD_DESC = "签到奖励";
    
    // 成长基金
    @ApiField(note = "成长基金奖励") public static final int A_GROW_FUND_REWARD = 10601; public static final String A_GROW_FUND_REWARD_DESC = "成长基金奖励";
    
    // 月卡
    @ApiField(note = "月卡奖励") public static final int A_MONTH_CARD_REWARD = 10701; public static final String A_MONTH_CARD_REWARD_DESC = "月卡奖励";

    // 爬塔基金
    @ApiField(note = "爬塔基金奖励") public static final int A_TOWER_FUND_REWARD = 10801; public static final String A_TOWER_FUND_REWARD_DESC = "爬塔基金奖励";
    
    // 快速作战基金
    @ApiField(note = "快速作战基金") public static final int A_QUICK_FIGHT_FUND_REWARD = 10901; public static final String A_QUICK_FIGHT_FUND_REWARD_DESC = "快速作战基金";
    
    // 周月限购
    @ApiField(note = "周限购商城") public static final int A_WEEK_LIMIT_MALL = 11001; public static final String A_WEEK_LIMIT_MALL_DESC = "周限购商城";
    /**
     * In the limited mall block, 11001 is weekly and 11011 is weekend. The tens digit separates
     * the two. The monthly mall moves to 11101.
     */
    @ApiField(note = "周末限购商城") public static final int A_WEEKEND_LIMIT_MALL = 11011; public static final String A_WEEKEND_LIMIT_MALL_DESC = "周末限购商城";
    /**
     * A_MONTH_LIMIT_MALL (11101) is a different code from MONTH_FUND_BUY (11601) and
     * MONTH_FUND_REWARD (11602).
     */
    @ApiField(note = "月限购商城") public static final int A_MONTH_LIMIT_MALL = 11101; public static final String A_MONTH_LIMIT_MALL_DESC = "月限购商城";
    
    // 活动礼包
    @ApiField(note = "每日累充") public static final int A_DAILY_CHARGE = 11201; public static final String A_DAILY_CHARGE_DESC = "每日累充";
    /**
     * A_DAILY_CHARGE (11201) and A_DAILY_FIRST_CHARGE (11211) share the 112xx hundred, separated
     * by the tens digit like the weekly/weekend pair.
     */
    @ApiField(note = "每日首冲") public static final int A_DAILY_FIRST_CHARGE = 11211; public static final String A_DAILY_FIRST_CHARGE_DESC = "每日首冲";
    
    /**
     * A_ACCUMULATE_PAY_GIFT (11301) and its cyclic variant CYCLE_ACC_PAY_GIFT (11302) are adjacent
     * codes with separate cases in getDesc.
     */
    @ApiField(note = "积天豪礼") public static final int A_ACCUMULATE_PAY_GIFT = 11301; public static final String A_ACCUMULATE_PAY_GIFT_DESC = "积天豪礼";
    @ApiField(note = "循环积天豪礼") public static final int CYCLE_ACC_PAY_GIFT = 11302; public static final String CYCLE_ACC_PAY_GIFT_DESC = "循环积天豪礼";
    
    /**
     * A_SHARE_REWARD (11401) is the only code in the 114xx hundred.
     */
    @ApiField(note = "分享") public static final int A_SHARE_REWARD = 11401; public static final String A_SHARE_REWARD_DESC = "分享";
    
    /**
     * The text field for this code is named HUGE_CHEAP_GIFT_BUY_DESC, not HUGE_GIFT_PACK_BUY_DESC.
     * Code that builds field names from the CODE + "_DESC" pattern won't find it.
     */
    @ApiField(note = "钜惠礼包购买") public static final int HUGE_GIFT_PACK_BUY = 11501; public static final String HUGE_CHEAP_GIFT_BUY_DESC = "钜惠礼包购买";

    /**
     * Unlike the fund pairs above, the month fund keeps buy (11601) and reward (11602) next to
     * each other in one hundred.
     */
    @ApiField(note = "月基金购买") public static final int MONTH_FUND_BUY = 11601; public static final String MONTH_FUND_BUY_DESC = "月基金购买";
    @ApiField(note = "月基金领取") public static final int MONTH_FUND_REWARD = 11602; public static final String MONTH_FUND_REWARD_DESC = "月基金领取";

    /**
     * SUPER_FIRST_PAY_REWARD (11701) is the only code in its hundred. The 118xx hundred that
     * follows holds the payment codes.
     */
    @ApiField(note = "超值首充") public static final int SUPER_FIRST_PAY_REWARD = 11701; public static final String SUPER_FIRST_PAY_REWARD_DESC = "超值首充";
    
    // 充值
    @ApiField(note = "充值") public static final int PAY_CHARGE = 11801; public static final String PAY_CHARGE_REWARD_DESC = "充值";
    /**
     * The text fields for 11801 and 11802 are named PAY_CHARGE_REWARD_DESC and
     * PAY_REFUND_REWARD_DESC. Their names carry an extra REWARD that the code constants lack.
     */
    @ApiField(note = "删档返代币") public static final int PAY_REFUND = 11802; public static final String PAY_REFUND_REWARD_DESC = "删档返代币";
    /**
     * PAY_WITH_TOKEN_MONEY (11803) completes the 118xx payment block: 11801 charge, 11802 refund
     * into tokens, 11803 pay with tokens.
     */
    @ApiField(note = "代币支付") public static final int PAY_WITH_TOKEN_MONEY = 11803; public static final String PAY_WITH_TOKEN_MONEY_DESC = "代币支付";
    
    /**
     * VIP_BUY_PACK (11901) and VIP_GET_REWARD (11902) follow the buy-then-reward order used by
     * most adjacent pairs in this range.
     */
    @ApiField(note = "VIP购买礼包") public static final int VIP_BUY_PACK = 11901; public static final String VIP_BUY_PACK_DESC = "VIP购买礼包";
    @ApiField(note = "VIP奖励领取") public static final int VIP_GET_REWARD = 11902; public static final String VIP_GET_REWARD_DESC = "VIP奖励领取";
    
    /**
     * The camp tower fund reverses the usual order: reward is 12001 and buy is 12002. Don't infer
     * purchase or reward from the units digit.
     */
    @ApiField(note = "种族塔基金奖励") public static final int A_CAMP_TOWER_FUND_REWARD = 12001; public static final String A_CAMP_TOWER_FUND_REWARD_DESC = "爬塔基金奖励";
    @ApiField(note = "种族塔基金购买") public static final int A_CAMP_TOWER_FUND_BUY = 12002; public static final String A_CAMP_TOWER_FUND_BUY_DESC = "爬塔基金购买";
    
    /**
     * WAR_ORDER_BUY (12101) and WAR_ORDER_REWARD (12102) are the general war order. The maze war
     * order has its own pair, 12401/12402.
     */
    @ApiField(note = "战令购买") public static final int WAR_ORDER_BUY = 12101; public static final String WAR_ORDER_BUY_DESC = "战令购买";
    @ApiField(note = "战令奖励") public static final int WAR_ORDER_REWARD = 12102; public static final String WAR_ORDER_REWARD_DESC = "战令奖励";
    
    /**
     * FIRST_ZONE_LIMIT_BUY (12201) and the later ZONE_LIMIT_BUY (12801) are separate codes, so the
     * first period's purchases stay distinguishable.
     */
    @ApiField(note = "第一期全服限购购买") public static final int FIRST_ZONE_LIMIT_BUY = 12201; public static final String FIRST_ZONE_LIMIT_BUY_DESC = "第一期全服限购购买";
    
    /**
     * SUPER_PRIORITY_BUY (12301) is the only code in its hundred. It is separate from
     * A_PRIVILEGE_MALL_BUY (10201).
     */
    @ApiField(note = "黑金特权购买") public static final int SUPER_PRIORITY_BUY = 12301; public static final String SUPER_PRIORITY_BUY_DESC = "黑金特权购买";
    
    /**
     * MAZE_WAR_ORDER_BUY (12401) and MAZE_WAR_ORDER_REWARD (12402) mirror the war order pair one
     * hundred lower.
     */
    @ApiField(note = "迷宫战令购买") public static final int MAZE_WAR_ORDER_BUY = 12401; public static final String MAZE_WAR_ORDER_BUY_DESC = "迷宫战令购买";
    @ApiField(note = "迷宫战令奖励") public static final int MAZE_WAR_ORDER_REWARD = 12402; public static final String MAZE_WAR_ORDER_REWARD_DESC = "迷宫战令奖励";
    
    /**
     * From 12501 to 13502, each product takes its own hundred. Purchases use x01, and where a
     * reward exists it uses x02.
     */
    @ApiField(note = "精英点将商店购买") public static final int ELITE_CALL_MALL_BUY   = 12501; public static final String ELITE_CALL_MALL_BUY_DESC   = "精英点将商店购买";
    @ApiField(note = "每日限购购买") public static final int DAILIY_LIMIT_BUY = 12601; public static final String DAILIY_LIMIT_BUY_DESC = "每日限购购买";
    /**
     * The description marks this code as retired, but getDesc still maps 12701. Stored records
     * carrying that number still get text instead of the fallback.
     */
    @ApiField(note = "第一期符文周卡", description = "已废弃" ) public static final int FIRST_RUNE_CARD_BUY = 12701; public static final String FIRST_RUNE_CARD_BUY_DESC = "第一期符文周卡购买" ;
    @ApiField(note = "全服限购购买") public static final int ZONE_LIMIT_BUY = 12801; public static final String ZONE_LIMIT_BUY_DESC = "全服限购购买";
    /**
     * BIRTHCHART_CARD_BUY (12901) and BIRTHCHART_CARD_REWARD (12902) follow the x01/x02
     * purchase/reward pattern, as do the totem, rune and equipment week cards that follow.
     */
    @ApiField(note = "兽魂周卡购买") public static final int BIRTHCHART_CARD_BUY = 12901; public static final String BIRTHCHART_CARD_BUY_DESC = "兽魂周卡购买";
    @ApiField(note = "兽魂周卡领奖") public static final int BIRTHCHART_CARD_REWARD = 12902; public static final String BIRTHCHART_CARD_REWARD_DESC = "兽魂周卡领奖";
    @ApiField(note = "图腾周卡购买") public static final int TOTEM_CARD_BUY = 13001; public static final String TOTEM_CARD_BUY_DESC = "图腾周卡购买";
    @ApiField(note = "图腾周卡领奖") public static final int TOTEM_CARD_REWARD = 13002; public static final String TOTEM_CARD_REWARD_DESC = "图腾周卡领奖";
    /**
     * SEVEN_DAY_LOGIN_TWO_BUY (13101) is a purchase code with no matching reward code in its
     * hundred.
     */
    @ApiField(note = "狂欢七天乐购买") public static final int SEVEN_DAY_LOGIN_TWO_BUY = 13101; public static final String SEVEN_DAY_LOGIN_TWO_BUY_DESC = "狂欢七天乐购买";
    @ApiField(note = "世界boss商店购买") public static final int WORLD_BOSS_MALL_BUY = 13201; public static final String WORLD_BOSS_MALL_BUY_DESC = "世界boss商店购买";
    /**
     * The cyclic rune card uses 13301/13302, while the retired first-period rune card was 12701.
     * The two are not interchangeable.
     */
    @ApiField(note = "符文周卡购买") public static final int CYCLE_RUNE_CARD_BUY = 13301; public static final String CYCLE_RUNE_CARD_BUY_DESC = "符文周卡购买";
    @ApiField(note = "符文周卡奖励") public static final int CYCLE_RUNE_CARD_REWARD = 13302; public static final String CYCLE_RUNE_CARD_REWARD_DESC = "符文周卡奖励";
    /**
     * getDesc's case 13401 supplies its own literal. The text logged for this code comes from the
     * switch, not from LIMIT_BACK_MALL_BUY_DESC.
     */
    @ApiField(note = "限时回退商店") public static final int LIMIT_BACK_MALL_BUY = 13401; public static final String LIMIT_BACK_MALL_BUY_DESC = "符文周卡购买";
    /**
     * CYCLE_EQUIP_CARD_BUY (13501) and CYCLE_EQUIP_CARD_REWARD (13502) are the highest codes
     * before the jump to the 20xxx special gift range.
     */
    @ApiField(note = "装备周卡购买") public static final int CYCLE_EQUIP_CARD_BUY = 13501; public static final String CYCLE_EQUIP_CARD_BUY_DESC = "装备周卡购买";
    @ApiField(note = "装备周卡奖励") public static final int CYCLE_EQUIP_CARD_REWARD = 13502; public static final String CYCLE_EQUIP_CARD_REWARD_DESC = "装备周卡奖励";
    
    // 特殊礼包
    @ApiField(note = "七日历练奖励") public static final int A_SEVEN_DAY_EXPERIENCE_REWARD = 20101; public static final String A_SEVEN_DAY_EXPERIENCE_REWARD_DESC = "七日历练奖励";
    /**
     * The special gift block gives one hundred per activity: 20101, 20201, 20301, 20401. Each has
     * a reward code only.
     */
    @ApiField(note = "锦囊之谜奖励") public static final int A_MYSTERY_OF_TIPS_REWARD = 20201; public static final String A_MYSTERY_OF_TIPS_REWARD_DESC = "锦囊之谜奖励";
    @ApiField(note = "云游仙境奖励") public static final int A_ROAM_WONDERLAND_REWARD = 20301; public static final String A_ROAM_WONDERLAND_REWARD_DESC = "云游仙境奖励";
    @ApiField(note = "功劳簿奖励") public static final int A_RECORD_OF_MERITS_REWARD = 20401; public static final String A_RECORD_OF_MERITS_REWARD_DESC = "功劳簿奖励";
    
    /**
     * Draw codes pair a draw with a box: elite 20501/20502 and limited 20511/20512. The tens digit
     * separates the two pools.
     */
    @ApiField(note = "精英点将抽卡") public static final int ELITC_CALL = 20501; public static final String ELITC_CALL_DESC = "精英点将抽卡";
    @ApiField(note = "精英点将宝箱") public static final int ELITC_CALL_BOX = 20502; public static final String ELITC_CALL_BOX_DESC = "精英点将宝箱";
    @ApiField(note = "限定英雄召唤") public static final int LIMIT_CALL = 20511; public static final String LIMIT_CALL_DESC = "限定英雄召唤";
    @ApiField(note = "限定英雄宝箱") public static final int LIMIT_CALL_BOX = 20512; public static final String LIMIT_CALL_BOX_DESC = "限定英雄宝箱";
    
    /**
     * PRAYING_POOL_CALL (20521) and PRAYING_POOL_REWARD (20522) continue the 205xx draw hundred
     * with tens digit 2.
     */
    @ApiField(note = "英雄祈愿池召唤") public static final int PRAYING_POOL_CALL = 20521; public static final String PRAYING_POOL_CALL_DESC = "英雄祈愿池召唤";
    @ApiField(note = "英雄祈愿池次数奖励") public static final int PRAYING_POOL_REWARD = 20522; public static final String PRAYING_POOL_REWARD_DESC = "英雄祈愿池次数奖励";
    
    /**
     * HANG_DROP_BUY (20601) is the only code in the 206xx hundred.
     */
    @ApiField(note = "挂机掉落活动购买") public static final int HANG_DROP_BUY = 20601; public static final String HANG_DROP_BUY_DESC = "挂机掉落活动购买";
    
    /**
     * TASK_PK_ACTIVITY_n equals 20700 + 10 × n for the numbered variants shown. For example, n = 5
     * gives 20750, n = 10 gives 20800 and n = 12 gives 20820. TASK_PK_ACTIVITY itself is the n = 0
     * case.
     */
    @ApiField(note = "任务比拼活动奖励") public static final int TASK_PK_ACTIVITY = 20700; public static final String TASK_PK_ACTIVITY_DESC = "任务比拼活动奖励";
    @ApiField(note = "爬塔挑战领奖") public static final int TASK_PK_ACTIVITY_1 = 20710; public static final String TASK_PK_ACTIVITY_1_DESC = "爬塔挑战领奖";
    @ApiField(note = "山河历险领奖") public static final int TASK_PK_ACTIVITY_2 = 20720; public static final String TASK_PK_ACTIVITY_2_DESC = "山河历险领奖";
    @ApiField(note = "无尽轮回领奖") public static final int TASK_PK_ACTIVITY_3 = 20730; public static final String TASK_PK_ACTIVITY_3_DESC = "无尽轮回领奖";
    @ApiField(note = "悬赏通缉领奖") public static final int TASK_PK_ACTIVITY_4 = 20740; public static final String TASK_PK_ACTIVITY_4_DESC = "悬赏通缉领奖";
    /**
     * The suffix number is the only link between a TASK_PK_ACTIVITY_n constant and its activity.
     * The note and getDesc text carry the meaning.
     */
    @ApiField(note = "擂台争霸领奖") public static final int TASK_PK_ACTIVITY_5 = 20750; public static final String TASK_PK_ACTIVITY_5_DESC = "擂台争霸领奖";
    @ApiField(note = "签到好礼领奖") public static final int TASK_PK_ACTIVITY_6 = 20760; public static final String TASK_PK_ACTIVITY_6_DESC = "签到好礼领奖";
    @ApiField(note = "升星豪礼领奖") public static final int TASK_PK_ACTIVITY_7 = 20770; public static final String TASK_PK_ACTIVITY_7_DESC = "升星豪礼领奖";
    @ApiField(note = "快速作战领奖") public static final int TASK_PK_ACTIVITY_8 = 20780; public static final String TASK_PK_ACTIVITY_8_DESC = "快速作战领奖";
    @ApiField(note = "累计充值领奖") public static final int TASK_PK_ACTIVITY_9 = 20790; public static final String TASK_PK_ACTIVITY_9_DESC = "累计充值领奖";
    /**
     * TASK_PK_ACTIVITY_10 lands on 20800, a round hundred, by the +10 step, not by starting a new
     * block.
     */
    @ApiField(note = "点石成金领奖") public static final int TASK_PK_ACTIVITY_10 = 20800; public static final String TASK_PK_ACTIVITY_10_DESC = "点石成金领奖";
    @ApiField(note = "玺印重铸任务奖励") public static final int TASK_PK_ACTIVITY_11 = 20810; public static final String TASK_PK_ACTIVITY_11_DESC = "玺印重铸任务奖励";
    /**
     * TASK_PK_ACTIVITY_12 (20820) is the last numbered variant. A thirteenth would be 20830 and
     * needs its own field pair and getDesc case.
     */
    @ApiField(note = "兽魂祈祷任务奖励") public static final int TASK_PK_ACTIVITY_12 = 20820; public static final String TASK_PK_ACTIVITY_12_DESC = "兽魂祈祷任务奖励";
    
    /**
     * TASK_RWD (20900) would equal the formula's n = 20 value, but it is declared as a separate
     * code, not as a TASK_PK_ACTIVITY variant.
     */
    @ApiField(note = "任务奖励领取") public static final int TASK_RWD = 20900 ; public static final String TASK_RWD_DESC = "任务奖励领取";
    /**
     * KOI_FISH_MAIL_REWARD (21000) begins a stretch where most features take a whole hundred from
     * 21000 upward.
     */
    @ApiField(note = "锦鲤奖励") public static final int KOI_FISH_MAIL_REWARD = 21000; public static final String KOI_FISH_MAIL_REWARD_DESC = "锦鲤奖励";
    /**
     * VALUE_PACK_BUY (21100) is a separate code from HUGE_GIFT_PACK_BUY (11501).
     */
    @ApiField(note = "超值礼包购买") public static final int VALUE_PACK_BUY   =  21100; public static final String VALUE_PACK_BUY_DESC   =  "超值礼包购买";
    /**
     * ZONE_BOSS_RANK (21200) is the zone-wide damage ranking. Its guild counterpart is 706, and
     * the zone boss challenge itself is 1910.
     */
    @ApiField(note = "全服boss伤害排行榜") public static final int ZONE_BOSS_RANK = 21200; public static final String ZONE_BOSS_RANK_DESC = "全服boss伤害排行榜";
    /**
     * The ladder codes are 21300 challenge, 21301 buy attempts and 21302 ranking reward. The cross
     * PVP codes continue at 21310.
     */
    @ApiField(note = "跨服天梯赛挑战") public static final int LADDER_CHALLENGE = 21300; public static final String LADDER_CHALLENGE_DESC = "跨服天梯赛挑战";
    @ApiField(note = "跨服天梯赛购买次数") public static final int LADDER_CHALLENGE_BUY_TIMES = 21301; public static final String LADDER_CHALLENGE_BUY_TIMES_DESC = "跨服天梯赛购买次数";
    @ApiField(note = "跨服天梯赛排行榜奖励") public static final int LADDER_RANK_REWARD = 21302; public static final String LADDER_RANK_REWARD_DESC = "跨服天梯赛排行榜奖励";  
    /**
     * Cross PVP rewards use 21310 ranking, 21311 admire and 21312 challenge. The tens digit
     * separates them from the ladder codes in the same hundred.
     */
    @ApiField(note = "跨服竞技场排行榜奖励") public static final int CROSS_PVP_RANK_REWARD = 21310; public static final String CROSS_PVP_RANK_REWARD_DESC = "跨服竞技场排行榜奖励";  
    @ApiField(note = "跨服竞技场点赞奖励") public static final int CROSS_PVP_ADMIRE_REWARD = 21311; public static final String CROSS_PVP_ADMIRE_REWARD_DESC = "跨服竞技场点赞奖励";
    @ApiField(note = "跨服竞技场挑战奖励") public static final int CROSS_PVP_CHALLENGE_REWARD = 21312; public static final String CROSS_PVP_CHALLENGE_REWARD_DESC = "跨服竞技场挑战奖励";
    /**
     * CROSS_BOSS_RANK_REWARD (21320) takes tens digit 2 in the 213xx cross-server hundred.
     */
    @ApiField(note = "cross boss挑战奖励") public static final int CROSS_BOSS_RANK_REWARD = 21320; public static final String CROSS_BOSS_RANK_REWARD_DESC = "跨服BOSS排行榜奖励";
    
    /**
     * SKIN_MALL_BUY (21400) and the limited hero malls (21500, 21501) are distinct purchase codes,
     * not GDMall sub-codes under 801.
     */
    @ApiField(note = "限时皮肤商店购买") public static final int SKIN_MALL_BUY   = 21400; public static final String SKIN_MALL_BUY_DESC   = "限时皮肤商店购买";
    @ApiField(note = "限定英雄召唤商店购买") public static final int LIMIT_HERO_CALL_MALL_BUY   = 21500; public static final String LIMIT_HERO_CALL_MALL_BUY_DESC   = "限定英雄召唤商店购买";
    @ApiField(note = "限定英雄召唤培养商店购买") public static final int LIMIT_HERO_CALL_DEVELOP_MALL_BUY = 21501; public static final String LIMIT_HERO_CALL_DEVELOP_MALL_BUY_DESC = "限定英雄召唤培养商店购买";
    
    /**
     * CUSTOM_GOOD_BUY is 21600. The next field, RTOWER_CHALLENGE (22700), is declared out of
     * numeric order. getDesc lists 22700 between 22600 and 22800, so the two places can't be
     * matched by position.
     */
    @ApiField(note = "私人定制购买") public static final int CUSTOM_GOOD_BUY = 21600; public static final String CUSTOM_GOOD_BUY_DESC = "私人定制购买";
    @ApiField(note = "种族塔挑战") public static final int RTOWER_CHALLENGE = 22700; public static final String RTOWER_CHALLENGE_DESC = "种族塔挑战";
    
    /**
     * The birth chart UP event uses 21700 purchase, 21701 refund reward and 21702 reward per
     * prayer count. This is separate from BIRTH_CHART_CALL (1404).
     */
    @ApiField(note = "兽魂祈祷UP购买") public static final int BIRTH_CHART_CALL_UP_BUY = 21700; public static final String BIRTH_CHART_CALL_UP_BUY_DESC = "兽魂祈祷UP购买";
    @ApiField(note = "兽魂祈祷UP返还奖励") public static final int BIRTH_CHART_CALL_UP_BACK = 21701; public static final String BIRTH_CHART_CALL_UP_BACK_DESC = "兽魂祈祷UP返还奖励";
    @ApiField(note = "兽魂祈祷UP祈祷次数奖励") public static final int BIRTH_CHART_CALL_UP_REWARD = 21702; public static final String BIRTH_CHART_CALL_UP_REWARD_DESC = "兽魂祈祷UP祈祷次数奖励";
    
    /**
     * CYCLE_SEVEN_DAY_BUY (21800) and CYCLE_WEEK_MALL_BUY (21900) each take their own hundred.
     */
    @ApiField(note = "循环七天乐购买") public static final int CYCLE_SEVEN_DAY_BUY = 21800; public static final String CYCLE_SEVEN_DAY_BUY_DESC = "循环七天乐购买";
    @ApiField(note = "循环周限购购买") public static final int CYCLE_WEEK_MALL_BUY = 21900; public static final String CYCLE_WEEK_MALL_BUY_DESC = "循环周限购购买";
    
    /**
     * BREAK_GOLDEN_EGG (22000) is the only code in its hundred, and getDesc gives it fixed text.
     */
    @ApiField(note = "砸金蛋") public static final int BREAK_GOLDEN_EGG = 22000; public static final String BREAK_GOLDEN_EGG_DESC = "砸金蛋";
    
    @ApiField(note = "限时重置") public static final int LIMIT_CHANGE_MALL_BUY = 22100; public static final String LIMIT_CHANGE_MALL_BUY_DESC = "限时重置购买";
    
    /**
     * VIDEO_HALL_ADMIRE (22200) and RANK_ADMIRE (22300) are separate codes, and the cross PVP
     * admire reward is a third code, 21311.
     */
    @ApiField(note = "录像馆点赞") public static final int VIDEO_HALL_ADMIRE = 22200; public static final String VIDEO_HALL_ADMIRE_DESC = "录像馆点赞";
    @ApiField(note = "排行榜点赞") public static final int RANK_ADMIRE = 22300; public static final String RANK_ADMIRE_DESC = "排行榜点赞";
    
    /**
     * UNIVERSE_BOX_MALL_BUY (22400) and UNIVERSE_BOX_CHOOSE_CARD (22401) share a hundred. getDesc
     * gives them different texts from its own literals.
     */
    @ApiField(note = "乾坤宝箱") public static final int UNIVERSE_BOX_MALL_BUY = 22400; public static final String UNIVERSE_BOX_MALL_BUY_DESC = "乾坤宝箱购买";
    @ApiField(note = "乾坤宝箱翻牌") public static final int UNIVERSE_BOX_CHOOSE_CARD = 22401; public static final String UNIVERSE_BOX_CHOOSE_CARD_DESC = "乾坤宝箱购买";
    
    /**
     * CYCLE_MALL_BUY (22500) and CYCLE_DATE_MALL_BUY (24500) are different codes, so look stored
     * records up by number rather than by text.
     */
    @ApiField(note = "循环商店购买") public static final int CYCLE_MALL_BUY = 22500; public static final String CYCLE_MALL_BUY_DESC = "循环商店购买";
    @ApiField(note = "星宿图点亮") public static final int START_CHART_LIGHT = 22600; public static final String START_CHART_LIGHT_DESC = "星宿图点亮";
    
    /**
     * LUCKY_BAG_WINNING (22800) and LUCKY_BAG_BUY (22900) take one hundred each instead of sharing
     * one.
     */
    @ApiField(note = "天降福袋中奖") public static final int LUCKY_BAG_WINNING = 22800; public static final String LUCKY_BAG_WINNING_DESC = "天降福袋中奖";
    @ApiField(note = "天降福袋购买") public static final int LUCKY_BAG_BUY = 22900; public static final String LUCKY_BAG_BUY_DESC = "天降福袋购买";
    
    /**
     * The fairy block uses the tens digit for sub-features: 230x0 level-up, 2301x
     * decompose/recycle, 23020 compose, 23030 fragment decompose, 23040 back.
     */
    @ApiField(note = "仙器升级") public static final int FAIRY_LEVEL_UP = 23000; public static final String FAIRY_LEVEL_UP_DESC = "神器升级";
    @ApiField(note = "仙器分解") public static final int FAIRY_DECOMPOSE = 23010; public static final String FAIRY_DECOMPOSE_DESC = "仙器分解";
    /**
     * FAIRY_RECYCLE (23011) is the only fairy code with a non-zero units digit, next to
     * FAIRY_DECOMPOSE (23010).
     */
    @ApiField(note = "仙器回收") public static final int FAIRY_RECYCLE = 23011; public static final String FAIRY_RECYCLE_DESC = "仙器回收";
    @ApiField(note = "仙器合成") public static final int FAIRY_COMPOSE = 23020; public static final String FAIRY_COMPOSE_DESC = "仙器合成";
    @ApiField(note = "仙器碎片分解") public static final int FAIRY_FRAGMENT_DECOMPOSE = 23030; public static final String FAIRY_FRAGMENT_DECOMPOSE_DESC = "仙器碎片分解";
    @ApiField(note = "仙器回炉") public static final int FAIRY_BACK = 23040; public static final String FAIRY_BACK_DESC = "仙器回炉";
    
    /**
     * SAVAGE_WILD_REWARD (23100) is the only code in its hundred.
     */
    @ApiField(note = "莽荒纪奖励") public static final int SAVAGE_WILD_REWARD   = 23100; public static final String SAVAGE_WILD_REWARD_DESC   = "莽荒纪奖励";
    
    /**
     * The summer carnival uses 23200, 23210, 23220 and 23230, stepping by ten. The summer battle
     * codes continue in the 233xx hundred.
     */
    @ApiField(note = "暑期狂欢签到奖励") public static final int SUMMER_HOLIDAY_CARNIVAL_REWARD = 23200; public static final String SUMMER_HOLIDAY_CARNIVAL_REWARD_DESC = "暑期狂欢签到奖励";
    @ApiField(note = "暑期狂欢追加奖励购买") public static final int SUMMER_HOLIDAY_CARNIVAL_BUY = 23210; public static final String SUMMER_HOLIDAY_CARNIVAL_BUY_DESC = "暑期狂欢追加奖励购买";
    @ApiField(note = "暑期狂欢小卖部兑换") public static final int SUMMER_HOLIDAY_CARNIVAL_EXCHANGE = 23220; public static final String SUMMER_HOLIDAY_CARNIVAL_EXCHANGE_DESC = "暑期狂欢小卖部兑换";
    @ApiField(note = "暑期狂欢大促销购买") public static final int SUMMER_HOLIDAY_CARNIVAL_SALE_BUY = 23230; public static final String SUMMER_HOLIDAY_CARNIVAL_SALE_BUY_DESC = "暑期狂欢大促销购买";
    
    /**
     * SUMMER_HOLIDAY_BATTLE_BUY (23300) and SUMMER_HOLIDAY_BATTLE_REWARD (23310) step by ten, like
     * the carnival codes.
     */
    @ApiField(note = "暑期大作战购买") public static final int SUMMER_HOLIDAY_BATTLE_BUY = 23300; public static final String SUMMER_HOLIDAY_BATTLE_BUY_DESC = "暑期大作战购买";
    @ApiField(note = "暑期大作战奖励") public static final int SUMMER_HOLIDAY_BATTLE_REWARD = 23310; public static final String SUMMER_HOLIDAY_BATTLE_REWARD_DESC = "暑期大作战奖励";
    
    /**
     * The merged-server codes take one hundred each: 24100 mall, 24200 target, 24300 sign-in.
     */
    @ApiField(note = "合服商店购买") public static final int MERGE_MALL_BUY = 24100; public static final String MERGE_MALL_BUY_DESC = "合服商店购买";
    @ApiField(note = "合服目标奖励领取") public static final int MEERGE_TARGET_REWARD = 24200; public static final String MEERGE_TARGET_REWARD_DESC = "合服目标奖励领取";
    @ApiField(note = "合服签到奖励领取") public static final int MEERGE_SIGN_REWARD = 24300; public static final String MEERGE_SIGN_REWARD_DESC = "合服签到奖励领取";
    
    /**
     * The legion block is 24400 + 10 × k for k = 0 to 7. For example, k = 7 gives
     * LEGIONS_ATTACK_DONATE_REWARD = 24470.
     */
    @ApiField(note = "军团入侵挑战") public static final int LEGIONS_ATTACK_CHALLENGE = 24400; public static final String LEGIONS_ATTACK_CHALLENGE_DESC = "军团入侵挑战";
    @ApiField(note = "军团入侵购买挑战次数") public static final int LEGIONS_ATTACK_BUY_TIMES = 24410; public static final String LEGIONS_ATTACK_BUY_TIMES_DESC = "军团入侵购买挑战次数";
    @ApiField(note = "军团入侵兑换") public static final int LEGIONS_ATTACK_EXCHANGE = 24420; public static final String LEGIONS_ATTACK_EXCHANGE_DESC = "军团入侵兑换";
    /**
     * LEGIONS_ATTACK_DONATE (24430) records the donation itself, and LEGIONS_ATTACK_DONATE_REWARD
     * (24470) the reward that follows it. They are separate codes.
     */
    @ApiField(note = "军团入侵个人捐献") public static final int LEGIONS_ATTACK_DONATE = 24430; public static final String LEGIONS_ATTACK_DONATE_DESC = "军团入侵个人捐献";
    @ApiField(note = "军团入侵购买buff") public static final int LEGIONS_ATTACK_BUY_BUFF = 24440; public static final String LEGIONS_ATTACK_BUY_BUFF_DESC = "军团入侵购买buff";
    @ApiField(note = "军团入侵首通奖励") public static final int LEGIONS_ATTACK_FIRST_REWARD = 24450; public static final String LEGIONS_ATTACK_FIRST_REWARD_DESC = "军团入侵首通奖励";
    @ApiField(note = "军团入侵扫荡奖励") public static final int LEGIONS_ATTACK_MOP_REWARD = 24460; public static final String LEGIONS_ATTACK_MOP_REWARD_DESC = "军团入侵扫荡奖励";
    @ApiField(note = "军团入侵捐献奖励") public static final int LEGIONS_ATTACK_DONATE_REWARD = 24470; public static final String LEGIONS_ATTACK_DONATE_REWARD_DESC = "军团入侵捐献奖励";
    
    /**
     * CYCLE_DATE_MALL_BUY (24500) gets its own case in getDesc. Its text comes from that literal.
     */
    @ApiField(note = "循环自然日商店购买") public static final int CYCLE_DATE_MALL_BUY = 24500; public static final String CYCLE_DATE_MALL_BUY_DESC = "循环商店购买";
    /**
     * The diligent note codes are 24600, 24610 and 24620, stepping by ten. The national day battle
     * codes later repeat the same layout at 25400–25420.
     */
    @ApiField(note = "勤学笔记积分购买") public static final int DILIGENT_NOTE_POINT_BUY = 24600; public static final String DILIGENT_NOTE_POINT_BUY_DESC = "勤学笔记积分购买";
    @ApiField(note = "勤学笔记奖励") public static final int DILIGENT_NOTE_REWARD = 24610; public static final String DILIGENT_NOTE_REWARD_DESC = "勤学笔记奖励";
    @ApiField(note = "勤学笔记购买") public static final int DILIGENT_NOTE_BUY = 24620; public static final String DILIGENT_NOTE_BUY_DESC = "勤学笔记积分购买";

    /**
     * THE_MORE_THE_BETTER_REWARD (24700) and THE_MORE_THE_BETTER_PLUS_REWARD (28500) are separate
     * codes despite the shared name stem.
     */
    @ApiField(note = "多多益善奖励") public static final int THE_MORE_THE_BETTER_REWARD = 24700; public static final String THE_MORE_THE_BETTER_REWARD_DESC = "多多益善奖励奖励";
    /**
     * RANK_CROSS_CONSUME_REWARD (24800) is the cross-server consumption ranking. The local one is
     * ZONE_RANK_CONSUME_REWARD at 25100.
     */
    @ApiField(note = "跨服消耗排行奖励") public static final int RANK_CROSS_CONSUME_REWARD = 24800; public static final String RANK_CROSS_CONSUME_REWARD_DESC = "跨服元宝消耗排行奖励";
    
    /**
     * The treasure workshop codes are 24900 draw, 24910 count reward and 24920 mall. The fairy UP
     * codes at 25800/25810 follow the same draw/reward layout.
     */
    @ApiField(note = "宝青坊召唤") public static final int BAO_QING_FANG_CALL = 24900; public static final String BAO_QING_FANG_CALL_DESC = "宝青坊召唤";
    @ApiField(note = "宝青坊领取次数奖励") public static final int BAO_QING_FANG_REWARD = 24910; public static final String BAO_QING_FANG_REWARD_DESC = "宝青坊领取次数奖励";
    @ApiField(note = "宝青坊商店购买") public static final int BAO_QING_FANG_MALL_BUY = 24920; public static final String BAO_QING_FANG_MALL_BUY_DESC = "宝青坊商店购买";
    
    /**
     * ZONE_RANK_CONSUME_REWARD (25100) shares the 251xx hundred with the DT codes 25101–25109.
     * Only the units digit tells them apart.
     */
    @ApiField(note = "本服消耗排行奖励") public static final int ZONE_RANK_CONSUME_REWARD = 25100; public static final String ZONE_RANK_CONSUME_REWARD_DESC = "本服消耗排行奖励";
    
    /**
     * DT codes run 25101–25103 for single-server actions and 25105–25109 for cross-server ones.
     * 25104 has no field or case, so getDesc(25104, 0) returns the fallback text.
     */
    @ApiField(note = "洞天福地单服升级") public static final int DT_SINGLE_UPGRADE = 25101; public static final String DT_SINGLE_UPGRADE_DESC = "洞天福地单服升级";
    @ApiField(note = "洞天福地单服领取奖励") public static final int DT_SINGLE_HANG_GET = 25102; public static final String DT_SINGLE_HANG_GET_DESC = "洞天福地单服领取奖励";
    @ApiField(note = "洞天福地购买次数") public static final int DT_BUY_TIME = 25103; public static final String DT_BUY_TIME_DESC = "洞天福地购买次数";
    @ApiField(note = "洞天福地跨服掠夺奖励") public static final int DT_CROSS_ROB_RWD = 25105; public static final String DT_CROSS_ROB_RWD_DESC = "洞天福地跨服掠夺奖励";
    /**
     * DT_CROSS_ROB_RWD (25105) and DT_CROSS_ROB_REMAIN_RWD (25106) separate the rewards gained by
     * robbing from those kept after being robbed.
     */
    @ApiField(note = "洞天福地跨服被掠夺后的保留奖励") public static final int DT_CROSS_ROB_REMAIN_RWD = 25106; public static final String DT_CROSS_ROB_REMAIN_RWD_DESC = "洞天福地跨服被掠夺后的保留奖励";
    @ApiField(note = "洞天福地跨服弃坑奖励") public static final int DT_CROSS_DROP_RWD = 25107; public static final String DT_CROSS_DROP_RWD_DESC = "洞天福地跨服弃坑奖励";
    @ApiField(note = "洞天福地跨服领取我的奖励") public static final int DT_CROSS_GET_MY_RWD = 25108; public static final String DT_CROSS_GET_MY_RWD_DESC = "洞天福地跨服领取我的奖励";
    /**
     * DT_CROSS_SETTLE_PERIOD_RWD (25109) is the last DT code. A tenth would need the units digit
     * to roll over into 25110.
     */
    @ApiField(note = "洞天福地跨服周结算奖励") public static final int DT_CROSS_SETTLE_PERIOD_RWD = 25109; public static final String DT_CROSS_SETTLE_PERIOD_RWD_DESC = "洞天福地跨服周结算奖励";
    
    /**
     * The national day carnival uses 25200, 25210 and 25220, stepping by ten like the summer
     * carnival.
     */
    @ApiField(note = "国庆狂欢签到奖励") public static final int NATIONAL_DAY_REWARD = 25200; public static final String NATIONAL_DAY_REWARD_DESC = "国庆狂欢签到奖励";
    @ApiField(note = "国庆狂欢追加奖励购买") public static final int NATIONAL_DAY_BUY = 25210; public static final String NATIONAL_DAY_BUY_DESC = "国庆狂欢追加奖励购买";
    @ApiField(note = "国庆狂欢大促销购买") public static final int NATIONAL_DAY_SHOP_BUY = 25220; public static final String NATIONAL_DAY_SHOP_BUY_DESC = "国庆狂欢大促销购买";
    
    /**
     * CYCLE_EXCHANGE_MALL_EXCHANGE (25300) is the only code in its hundred.
     */
    @ApiField(note = "循环自然日兑换商城兑换") public static final int CYCLE_EXCHANGE_MALL_EXCHANGE = 25300; public static final String CYCLE_EXCHANGE_MALL_EXCHANGE_DESC = "循环自然日兑换商城兑换";
    
    /**
     * The national day battle codes 25400, 25410 and 25420 have their own cases in getDesc. Their
     * logged text comes from those literals, not from the _DESC fields here.
     */
    @ApiField(note = "国庆大作战积分购买") public static final int NATIONAL_BATTLE_POINT_BUY = 25400; public static final String NATIONAL_BATTLE_POINT_BUY_DESC = "勤学笔记积分购买";
    @ApiField(note = "国庆大作战奖励") public static final int NATIONAL_BATTLE_REWARD = 25410; public static final String NATIONAL_BATTLE_REWARD_DESC = "勤学笔记奖励";
    @ApiField(note = "国庆大作战购买") public static final int NATIONAL_BATTLE_BUY = 25420; public static final String NATIONAL_BATTLE_BUY_DESC = "勤学笔记积分购买";
    
    /**
     * RED_PACKETS_REWARD (25500) is separate from the opening packet codes 31001–31003 and the
     * guild envelope codes 704/705.
     */
    @ApiField(note = "红包雨奖励") public static final int RED_PACKETS_REWARD = 25500; public static final String RED_PACKETS_REWARD_DESC = "红包雨奖励";
    
    /**
     * DISPLACE_SAVE (25600) and DISPLACE_EXE (25610) cover saving or cancelling versus executing.
     * HERO_CHANGE_EXE (2300) is another code with a similar name.
     */
    @ApiField(note = "置换保存或取消") public static final int DISPLACE_SAVE = 25600; public static final String DISPLACE_SAVE_DESC = "置换保存或取消";
    @ApiField(note = "置换执行") public static final int DISPLACE_EXE = 25610; public static final String DISPLACE_EXE_DESC = "置换执行";
    
    /**
     * TURKEY_CALL (25700) is the only code in its hundred.
     */
    @ApiField(note = "火鸡召唤") public static final int TURKEY_CALL = 25700; public static final String TURKEY_CALL_DESC = "火鸡召唤";
    
    /**
     * The fairy UP codes 25800 and 25810 have their own cases in getDesc, which supply the logged
     * text.
     */
    @ApiField(note = "仙器UP召唤") public static final int FAIRY_UP_CALL = 25800; public static final String FAIRY_UP_CALL_DESC = "宝青坊召唤";
    @ApiField(note = "仙器UP领取次数奖励") public static final int FAIRY_UP_REWARD = 25810; public static final String FAIRY_UP_REWARD_DESC = "宝青坊领取次数奖励";
    
    /**
     * CYCLE_GRINDING_MALL_REWARD (25900) is the only code in its hundred.
     */
    @ApiField(note = "自然日研磨商城奖励") public static final int CYCLE_GRINDING_MALL_REWARD = 25900; public static final String CYCLE_GRINDING_MALL_REWARD_DESC = "自然日研磨商城奖励";
    
    /**
     * The guild war codes take one hundred each, from 26000 to 26400: challenge, settle, rank,
     * treasure buy, treasure put.
     */
    @ApiField(note = "仙盟战挑战") public static final int GUILD_WAR_CHALLENGE = 26000; public static final String GUILD_WAR_CHALLENGE_DESC = "仙盟战挑战";
    @ApiField(note = "仙盟战结算奖励") public static final int GUILD_WAR_SETTLE_REWARD = 26100; public static final String GUILD_WAR_SETTLE_REWARD_DESC = "仙盟战结算奖励";
    @ApiField(note = "仙盟战排行榜奖励") public static final int GUILD_WAR_RANK_REWARD = 26200; public static final String GUILD_WAR_RANK_REWARD_DESC = "仙盟战排行榜奖励";
    @ApiField(note = "仙盟宝库购买") public static final int GUILD_TREASURE_BUY = 26300; public static final String GUILD_TREASURE_BUY_DESC = "仙盟宝库购买";
    /**
     * GUILD_TREASURE_PUT (26400) records placing into the treasury, as opposed to buying from it
     * at 26300.
     */
    @ApiField(note = "仙盟宝库放入") public static final int GUILD_TREASURE_PUT = 26400; public static final String GUILD_TREASURE_PUT_DESC = "仙盟宝库放入";
    
    /**
     * The guild PVP codes 26500–26503 share one hundred, split by units digit: level-up and reset
     * for attributes, then for skills.
     */
    @ApiField(note = "仙盟PVP属性升级") public static final int GUILD_PVP_ATTR_LEVEL_UP = 26500; public static final String GUILD_PVP_ATTR_LEVEL_UP_DESC = "仙盟PVP技能点亮";
    @ApiField(note = "仙盟PVP属性重置") public static final int GUILD_PVP_ATTR_RESET = 26501; public static final String GUILD_PVP_ATTR_RESET_DESC = "仙盟PVP属性重置";
    @ApiField(note = "仙盟PVP技能升级") public static final int GUILD_PVP_SKILL_LEVEL_UP = 26502; public static final String GUILD_PVP_SKILL_LEVEL_UP_DESC = "仙盟PVP技能升级";
    /**
     * GUILD_PVP_SKILL_RESET (26503) is the last guild PVP code. FB_RECOVERY follows at 27000.
     */
    @ApiField(note = "仙盟PVP技能重置") public static final int GUILD_PVP_SKILL_RESET = 26503; public static final String GUILD_PVP_SKILL_RESET_DESC = "仙盟PVP技能重置";
    
    /**
     * FB_RECOVERY (27000) is the only code in its thousand.
     */
    @ApiField(note = "副本资源找回") public static final int FB_RECOVERY = 27000; public static final String FB_RECOVERY_DESC = "副本资源找回";

    /**
     * The cross-server grade codes take one hundred each: 28000 settle, 28100 top list, 28200 mall
     * exchange.
     */
    @ApiField(note = "跨服段位赛结算奖励") public static final int CROSS_GRADE_SETTLE_REWARD = 28000; public static final String CROSS_GRADE_SETTLE_REWARD_DESC = "跨服段位赛结算奖励";
    @ApiField(note = "跨服段位赛天极榜奖励") public static final int CROSS_GRADE_GOD_REWARD = 28100; public static final String CROSS_GRADE_GOD_REWARD_DESC = "跨服段位赛天极榜奖励";
    @ApiField(note = "跨服段位赛商城兑换") public static final int CROSS_GRADE_MALL_BUY = 28200; public static final String CROSS_GRADE_MALL_BUY_DESC = "跨服段位赛商城兑换";
    
    /**
     * GAIN_HERO_RWD (28300) is numbered after the grade codes. Hero codes are spread across 1xx,
     * 2300 and 28300.
     */
    @ApiField(note = "英雄图鉴奖励") public static final int GAIN_HERO_RWD = 28300; public static final String GAIN_HERO_RWD_DESC = "英雄图鉴奖励";

    /**
     * LEVEL_UP_ELITE_HEAD_FRAME (28400) is the only code in its hundred.
     */
    @ApiField(note = "精英头像框升级") public static final int LEVEL_UP_ELITE_HEAD_FRAME = 28400; public static final String LEVEL_UP_ELITE_HEAD_FRAME_DESC = "精英头像框升级";

    /**
     * The text for 28500 comes from getDesc's own literal. The constant name shares a stem with
     * 24700, but the two are separate codes.
     */
    @ApiField(note = "召唤福利奖励领取") public static final int THE_MORE_THE_BETTER_PLUS_REWARD = 28500; public static final String THE_MORE_THE_BETTER_PLUS_REWARD_DESC = "召唤福利奖励领取";
    
    /**
     * From 28600 to 28800, each gift type takes one hundred, and getDesc gives each fixed text.
     */
    @ApiField(note = "授权好礼奖励") public static final int AUTHORIZE_GIFT_REWARD = 28600; public static final String AUTHORIZE_GIFT_REWARD_DESC = "授权好礼奖励";
    
    @ApiField(note = "特殊累计充值奖励") public static final int SPECIAL_PAY_REWARD = 28700; public static final String SPECIAL_PAY_REWARD_DESC = "特殊累计充值奖励";
    
    @ApiField(note = "登录好礼奖励") public static final int LOGIN_GIFT_REWARD = 28800; public static final String LOGIN_GIFT_REWARD_DESC = "登录好礼奖励";
    
    /**
     * CRISTMAS_TREE_REWARD (28900) and CRISTMAS_TREE_LEVEL_UP (28910) are separated by the tens
     * digit.
     */
    @ApiField(note = "圣诞树奖励") public static final int CRISTMAS_TREE_REWARD = 28900; public static final String CRISTMAS_TREE_REWARD_DESC = "圣诞树奖励";

    @ApiField(note = "圣诞树升级") public static final int CRISTMAS_TREE_LEVEL_UP = 28910; public static final String CRISTMAS_TREE_LEVEL_UP_DESC = "圣诞树升级";

    /**
     * The turntable codes step by ten: 29000 draw, 29010 count reward, 29020 refresh.
     */
    @ApiField(note = "转盘抽奖奖励") public static final int TURNABLE_DRAW_REWARD = 29000; public static final String TURNABLE_DRAW_REWARD_DESC = "转盘抽奖奖励";
    @ApiField(note = "转盘次数奖励") public static final int TURNABLE_COUNT_REWARD = 29010; public static final String TURNABLE_COUNT_REWARD_DESC = "转盘次数奖励";
    @ApiField(note = "转盘刷新") public static final int TURNABLE_REFRESH = 29020; public static final String TURNABLE_REFRESH_DESC = "转盘刷新";
    
    /**
     * GENERAL_GIFT_REWARD (29100) is the highest code before the 30xxx country war range.
     */
    @ApiField(note = "小游戏直接领奖奖励") public static final int GENERAL_GIFT_REWARD = 29100; public static final String GENERAL_GIFT_REWARD_DESC = "小游戏直接领奖奖励";

    //国战
    @ApiField(note = "国战特殊道具购买") public static final int CW_SPECIAL_ITEM_BUY = 30000; public static final String CW_SPECIAL_ITEM_BUY_DESC = "国战特殊道具购买";
    /**
     * The country war codes use 30000–30003 for purchases and play rewards, then 30011–30015 for
     * ranking and fame rewards. The tens digit separates the two groups.
     */
    @ApiField(note = "国战随机商店购买") public static final int CW_RANDOM_MALL_BUY = 30001; public static final String CW_RANDOM_MALL_BUY_DESC = "国战随机商店购买";
    @ApiField(note = "国战挂机奖励") public static final int CW_HANG_RWD = 30002; public static final String CW_HANG_RWD_DESC = "国战挂机奖励";
    @ApiField(note = "国战挑战奖励") public static final int CW_CHALLENGE_RWD = 30003; public static final String CW_CHALLENGE_RWD_DESC = "国战挑战奖励";
    
    /**
     * Each country war ranking has its own code from 30011 to 30014, so the rank type is carried
     * by the operation number, not by operationSub.
     */
    @ApiField(note = "国战积分榜奖励") public static final int CW_CAMP_POINT_RANK = 30011; public static final String CW_CAMP_POINT_RANK_DESC = "国战积分榜奖励";
    @ApiField(note = "国战英雄榜奖励") public static final int CW_SEIZE_CITY_RANK = 30012; public static final String CW_SEIZE_CITY_RANK_DESC = "国战英雄榜奖励";
    @ApiField(note = "国战杀敌榜奖励") public static final int CW_KILL_NUM_RANK = 30013; public static final String CW_KILL_NUM_RANK_DESC = "国战杀敌榜奖励";
    @ApiField(note = "国战伤害榜奖励") public static final int CW_DAMAGE_RANK = 30014; public static final String CW_DAMAGE_RANK_DESC = "国战伤害榜奖励";
    /**
     * CW_FAMOUS_RWD (30015) ends the country war range. getDesc gives it fixed text.
     */
    @ApiField(note = "国战名望奖励") public static final int CW_FAMOUS_RWD = 30015; public static final String CW_FAMOUS_RWD_DESC = "国战名望奖励";

    //开服活动
    @ApiField(note = "开服红包排行榜") public static final int OPEN_PACKET_RANK = 31001; public static final String OPEN_PACKET_RANK_DESC = "开服红包排行榜奖励";
    /**
     * The opening activity uses 31001 ranking, 31002 box and 31003 packet rewards, one per units
     * digit.
     */
    @ApiField(note = "开服红包宝箱奖励") public static final int OPEN_PACKET_BOX = 31002; public static final String OPEN_PACKET_BOX_DESC = "开服红包宝箱奖励";
    @ApiField(note = "开服红包红包奖励") public static final int DRAW_PACKET = 31003; public static final String DRAW_PACKET_DESC = "开服红包红包奖励";
    
    //邀请码
    @ApiField(note = "邀请登录奖励")     public static final int INVITE_LOGIN_REWARD = 71001;        public static final String INVITE_LOGIN_REWARD_DESC = "邀请登录奖励";
    /**
     * The invite codes 71001–71005 are the highest in this class. They fit easily in an int, and
     * getDesc handles them with fixed text.
     */
    @ApiField(note = "每日被邀请奖励")   public static final int BE_INVITED_DAILY_REWARD = 71002;    public static final String BE_INVITED_DAILY_REWARD_DESC = "每日被邀请奖励";
    @ApiField(note = "邀请等级奖励")     public static final int INVITE_LEVEL_REWARD = 71003;        public static final String INVITE_LEVEL_REWARD_DESC = "邀请等级奖励";
    @ApiField(note = "邀请首充奖励")     public static final int INVITE_FIRST_PAY_RWD = 71004;       public static final String INVITE_FIRST_PAY_RWD_DESC = "邀请首充奖励";
    /**
     * INVITE_REGISTER_REWARD (71005) is the last case before the default branch in getDesc.
     */
    @ApiField(note = "邀请注册奖励")     public static final int INVITE_REGISTER_REWARD = 71005;     public static final String INVITE_REGISTER_REWARD_DESC = "邀请注册奖励";
    
  /**
   * Gets the text from the switch alone: no _DESC field or annotation is read. operationSub
   * matters only for 101, 801, 802, 1100 and 1101, where a helper's result for it is appended.
   * Every branch returns a string literal or a concatenation, so a completed call never returns
   * null. Being final, the static method can't be hidden by a subclass.
   */
  public static final String getDesc(int operation, int operationSub) {
    
    
    // The case labels are literal numbers, not the constants above. Changing a constant's value
    // does not move its case, and a new constant returns the fallback until a case is added.
    switch (operation) {
      // Case order follows ascending code number, which is not always the field order in the
      // class. RTOWER_CHALLENGE (22700) is one example.
      case 11:    return "GM补偿";
      case 12:    return "GM赠送";
      case 13:    return "使用礼包码";
      case 14:    return "充值规则破坏";
      case 20:    return "使用道具";
      case 21:    return "使用自选礼包";
      case 22:    return "出售道具";
      case 23:    return "主角改名";
      // The call-mode name is joined directly to the base text with no separator, unlike the mall
      // and dungeon cases, which insert "@".
      case 101:   return "英雄召唤" + GDHero.CallMode.getCallName(operationSub);
      case 102:   return "英雄升级";
      case 103:   return "英雄升阶";
      case 104:   return "英雄升星";
      case 105:   return "英雄回退";
      case 106:   return "英雄重生";
      case 110:   return "英雄献祭";
      case 111:   return "碎片献祭";
      case 112:   return "知命观召唤";
      // Cases 113 and 114 return different literals, so the two fragment codes are told apart in
      // the text as well as by number.
      case 113:   return "英雄碎片合成";
      case 114:   return "物品碎片合成";
      case 115:   return "藏品抽奖";
      case 116:   return "藏品回收";
      case 201:   return "主线任务奖励";
      case 202:   return "日常任务奖励";
      case 203:   return "周常任务奖励";
      case 204:   return "成就奖励";
      case 205:   return "历练奖励";
      case 206:   return "悬赏任务奖励";
      case 207:   return "法宝任务奖励";
      case 208:   return "悬赏任务刷新";
      case 301:   return "法宝升级";
      case 302:   return "法宝技能升级";
      case 303:   return "法宝圣印提升";
      case 304:   return "法宝精炼提升";
      case 305:   return "法宝重铸";
      case 401:   return "图腾注能";
      case 402:   return "图腾进阶";
      case 501:   return "好友援助英雄派遣奖励";
      case 502:   return "好友赠礼";
      case 600:   return "玺印重铸";
      case 601:   return "玺印锻造";
      case 602:   return "玺印突破";
      case 603:   return "玺印强化";
      case 604:   return "玺印分解";
      case 605:   return "自定义玺印";
      case 620:   return "装备合成";
      case 621:   return "装备精炼";
      case 622:   return "装备重铸";
      case 623:   return "装备拓印";
      case 624:   return "装备附魔";
      case 650:   return "领悟天赋";
      case 651:   return "天赋升级";
      case 652:   return "遗忘天赋";
      case 701:   return "仙盟技能点亮";
      case 702:   return "仙盟活跃升级";
      case 703:   return "仙盟捐献";
      case 704:   return "仙盟发红包";
      case 705:   return "仙盟领红包";
      case 706:   return "仙盟boss伤害排行榜";
      case 707:   return "仙盟boss击杀奖励";
      // For example, getDesc(801, m) returns the purchase text, then "@", then
      // GDMall.getMallName(m). The same mall helper is used by case 802 on the next line.
      case 801:   return "购买商品@" + GDMall.getMallName(operationSub);
      case 802:   return "刷新商品@" + GDMall.getMallName(operationSub);
      case 810:   return "点金";
      case 820:   return "兽魂商店购买";
      case 830:   return "演武场挑战券购买";
      case 901:   return "普通寻宝购买";
      case 902:   return "普通寻宝刷新";
      case 903:   return "高级寻宝购买";
      case 904:   return "高级寻宝刷新";
      case 1000:  return "主线冒险挑战";
      case 1001:  return "主线冒险挂机";
      case 1002:  return "主线冒险快速作战";
      case 1003:  return "主线冒险购买次数";
      case 1004:  return "主线冒险通关奖励";
      // (byte) keeps the low 8 bits of operationSub. A sub-code of 3 passes through as 3, while
      // 300 becomes 44 (300 − 256), so sub-codes that differ by 256 give the same text.
      case 1100:  return "日常副本挑战@" + GDDailyFb.Type.description((byte)operationSub);
      case 1101:  return "日常副本购买挑战次数@" + GDDailyFb.Type.description((byte)operationSub);
      case 1200:  return "玲珑塔挑战";
      case 1201:  return "玲珑塔购买挑战次数";
      case 1202:  return "种族塔购买扫荡次数";
      case 1300:  return "图腾圣殿挑战";
      case 1301:  return "图腾圣殿购买挑战次数";
      case 1400:  return "命格副本挑战";
      case 1401:  return "命格副本购买挑战次数";
      case 1402:  return "命格副本宝箱奖励";
      case 1404:  return "兽魂祈祷";
      case 1405:  return "兽魂吞噬";
      case 1406:  return "兽魂洗练";
      case 1407:  return "兽魂回收";
      case 1408:  return "兽魂属性重置";
      case 1409:  return "兽魂进阶";
      case 1500:  return "无尽轮回挑战";
      case 1501:  return "无尽轮回排行奖励";
      case 1600:  return "昆仑秘境挑战";
      case 1601:  return "昆仑秘境宝箱奖励";
      case 1700:  return "搜神记奖励";
      case 1701:  return "搜神记解锁章节";
      case 1800:  return "天界迷宫行动";
      case 1900:  return "世界BOSS挑战";
      case 1901:  return "世界BOSS购买挑战次数";
      case 1910:  return "全服BOSS挑战";
      case 1911:  return "全服BOSS购买挑战次数";
      case 1920:  return "梦境BOSS挑战";
      case 1921:  return "梦境BOSS追加奖励";
      case 2000:  return "仙盟BOSS挑战";
      case 2001:  return "仙盟BOSS购买挑战次数";
      case 2002:  return "仙盟BOSS的BUFF购买";
      case 2100:  return "背包扩容";
      case 2200:  return "菩提树操作";
      case 2300:  return "英雄置换";
      case 5000:  return "演武场挑战";
      case 5001:  return "演武场每日奖励";
      case 5002:  return "演武场赛季奖励";
      case 5003:  return "演武场宝箱奖励";
      case 5100:  return "战力排行榜奖励";
      case 5110:  return "跨服战力排行榜奖励";
      // Codes 9002, 9101 and 9102 jump past the 6000–9000 numbers. Values there that have no case,
      // such as 6000, reach the default branch.
      case 9002:  return "图腾圣殿排行榜奖励";
      case 9101:  return "冠军赛排行榜奖励";
      case 9102:  return "冠军赛竞猜奖励";
      // From here on, the cases cover the 10xxx–13xxx paid and gift range in numeric order. None
      // of them read operationSub.
      case 10101: return "每日礼包领取";
      case 10102: return "每日礼包购买";
      case 10103: return "每日首充奖励";
      case 10110: return "成长基金购买";
      case 10120: return "仙盟红包购买";
      case 10201: return "特权商城购买";
      case 10211: return "快速作战特权购买";
      case 10301: return "七天豪礼";
      case 10302: return "七天登录购买";
      case 10312: return "爬塔基金购买";
      case 10401: return "签到奖励";
      case 10601: return "成长基金奖励";
      case 10701: return "月卡奖励";
      case 10801: return "爬塔基金奖励";
      case 10901: return "快速作战基金";
      case 11001: return "周限购商城";
      case 11011: return "周末限购商城";
      case 11101: return "月限购商城";
      case 11201: return "每日累充";
      case 11211: return "每日首冲";
      case 11301: return "积天豪礼";
      case 11302: return "循环积天豪礼";
      case 11401: return "分享";
      case 11501: return "钜惠礼包购买";
      case 11601: return "月基金购买";
      case 11602: return "月基金领取";
      case 11701: return "超值首充";
      case 11801: return "充值";
      case 11802: return "删档返代币";
      case 11803: return "代币支付";
      case 11901: return "VIP购买礼包";
      case 11902: return "VIP奖励领取";
      case 12001: return "种族塔基金奖励";
      case 12002: return "种族塔基金购买";
      case 12101: return "战令购买";
      case 12102: return "战令奖励";
      case 12201: return "第一期全服限购购买";
      case 12301: return "黑金特权购买";
      case 12401: return "迷宫战令购买";
      case 12402: return "迷宫战令奖励";
      case 12501: return "精英点将商店购买";
      case 12601: return "每日限购购买";
      // Case 12701 keeps text for a code whose annotation marks it retired, so old records still
      // resolve.
      case 12701: return "第一期符文周卡购买";
      case 12801: return "全服限购购买";
      case 12901: return "兽魂周卡购买";
      case 12902: return "兽魂周卡领奖";
      case 13001: return "图腾周卡购买";
      case 13002: return "图腾周卡领奖";
      case 13101: return "狂欢七天乐购买";
      case 13201: return "世界boss商店购买";
      case 13301: return "符文周卡购买";
      case 13302: return "符文周卡奖励";
      case 13401: return "限时回退商店购买";
      case 13501: return "装备周卡购买";
      case 13502: return "装备周卡奖励";
      case 20101: return "七日历练奖励";
      case 20201: return "锦囊之谜奖励";
      case 20301: return "云游仙境奖励";
      case 20401: return "功劳簿奖励";
      case 20501: return "精英点将抽卡";
      case 20502: return "精英点将宝箱";
      case 20511: return "限定英雄召唤";
      case 20512: return "限定英雄宝箱";
      case 20521: return "英雄祈愿池召唤";
      case 20522: return "英雄祈愿池次数奖励";
      case 20601: return "挂机掉落活动购买";
      // Cases 20700–20820 follow the TASK_PK_ACTIVITY step of ten. A missing step, such as 20830,
      // reaches the default branch.
      case 20700: return "任务比拼活动奖励";
      case 20710: return "爬塔挑战领奖";
      case 20720: return "山河历险领奖";
      case 20730: return "无尽轮回领奖";
      case 20740: return "悬赏通缉领奖";
      case 20750: return "擂台争霸领奖";
      case 20760: return "签到好礼领奖";
      case 20770: return "升星豪礼领奖";
      case 20780: return "快速作战领奖";
      case 20790: return "累计充值领奖";
      case 20800: return "点石成金领奖";
      case 20810: return "玺印重铸任务奖励";
      case 20820: return "兽魂祈祷任务奖励";
      case 20900: return "任务奖励领取";
      case 21000: return "锦鲤奖励";
      case 21100: return "超值礼包购买";
      case 21200: return "全服boss伤害排行榜";
      case 21300: return "跨服天梯赛挑战";
      case 21301: return "跨服天梯赛购买次数";
      case 21302: return "跨服天梯赛排行榜奖励";
      case 21310: return "跨服竞技场排行榜奖励";
      case 21311: return "跨服竞技场点赞奖励";
      case 21312: return "跨服竞技场挑战奖励";
      case 21320: return "跨服BOSS排行榜奖励";
      case 21400: return "限时皮肤商店购买";
      case 21500: return "限定英雄召唤商店购买";
      case 21501: return "限定英雄召唤培养商店购买";
      case 21600: return "私人定制购买";
      case 21700: return "兽魂祈祷UP购买";
      case 21701: return "兽魂祈祷UP返还奖励";
      case 21702: return "兽魂祈祷UP祈祷次数奖励";
      case 21800: return "循环七天乐购买";
      case 21900: return "循环周限购购买";
      case 22000: return "砸金蛋";
      case 22100: return "限时重置购买";
      case 22200: return "录像馆点赞";
      case 22300: return "排行榜点赞";
      case 22400: return "乾坤宝箱购买";
      case 22401: return "乾坤宝箱翻牌";
      case 22500: return "循环商店购买";
      case 22600: return "星宿图点亮";
      // Case 22700 appears here in numeric order even though its field is declared near 21600.
      case 22700: return "种族塔挑战";
      case 22800: return "天降福袋中奖";
      case 22900: return "天降福袋购买";
      case 23000: return "神器升级";
      case 23010: return "仙器分解";
      case 23011: return "仙器回收";
      case 23020: return "仙器合成";
      case 23030: return "仙器碎片分解";
      case 23040: return "仙器回炉";
      case 23100: return "莽荒纪奖励";
      case 23200: return "暑期狂欢签到奖励";
      case 23210: return "暑期狂欢追加奖励购买";
      case 23220: return "暑期狂欢小卖部兑换";
      case 23230: return "暑期狂欢大促销购买";
      case 23300: return "暑期大作战购买";
      case 23310: return "暑期大作战奖励";
      case 24100: return "合服商店购买";
      case 24200: return "合服目标奖励领取";
      case 24300: return "合服签到奖励领取";
      case 24400: return "军团入侵挑战";
      case 24410: return "军团入侵购买挑战次数";
      case 24420: return "军团入侵兑换";
      case 24430: return "军团入侵个人捐献";
      case 24440: return "军团入侵购买buff";
      case 24450: return "军团入侵首通奖励";
      case 24460: return "军团入侵扫荡奖励";
      case 24470: return "军团入侵捐献奖励";
      case 24500: return "循环商店购买";
      case 24600: return "勤学笔记积分购买";
      case 24610: return "勤学笔记奖励";
      case 24620: return "勤学笔记购买";
      case 24700: return "多多益善奖励奖励";
      case 24800: return "跨服元宝消耗排行奖励";
      case 24900: return "宝青坊召唤";
      case 24910: return "宝青坊领取次数奖励";
      case 24920: return "宝青坊商店购买";
      // Cases 25100 and 25101–25109 sit next to each other. Only the units digit separates the
      // local consumption ranking from the DT codes.
      case 25100: return "本服消耗排行奖励";
      case 25101: return "洞天福地单服升级";
      case 25102: return "洞天福地单服领取奖励";
      case 25103: return "洞天福地购买次数";
      case 25105: return "洞天福地跨服掠夺奖励";
      case 25106: return "洞天福地跨服被掠夺后的保留奖励";
      case 25107: return "洞天福地跨服弃坑奖励";
      case 25108: return "洞天福地跨服领取我的奖励";
      case 25109: return "洞天福地跨服周结算奖励";
      case 25200: return "国庆狂欢签到奖励";
      case 25210: return "国庆狂欢追加奖励购买";
      case 25220: return "国庆狂欢大促销购买";
      case 25300: return "循环自然日兑换商城兑换";
      case 25400: return "国庆大作战积分购买";
      case 25410: return "国庆大作战奖励";
      case 25420: return "国庆大作战购买";
      case 25500: return "红包雨奖励";
      case 25600: return "置换保存或取消";
      case 25610: return "置换执行";
      case 25700: return "火鸡召唤";
      case 25800: return "仙器UP召唤";
      case 25810: return "仙器UP领取次数奖励";
      case 25900: return "自然日研磨商城奖励";
      case 26000: return "仙盟战挑战";
      case 26100: return "仙盟战结算奖励";
      case 26200: return "仙盟战排行榜奖励";
      case 26300: return "仙盟宝库购买";
      case 26400: return "仙盟宝库放入";
      case 26500: return "仙盟PVP属性升级";
      case 26501: return "仙盟PVP属性重置";
      case 26502: return "仙盟PVP技能升级";
      case 26503: return "仙盟PVP技能重置";
      case 27000: return "副本资源找回";
      case 28000: return "跨服段位赛结算奖励";
      case 28100: return "跨服段位赛天极榜奖励";
      case 28200: return "跨服段位赛商城兑换";
      case 28300: return "英雄图鉴奖励";
      case 28400: return "精英头像框升级";
      case 28500: return "召唤福利奖励领取";
      case 28600: return "授权好礼奖励";
      case 28700: return "特殊累计充值奖励";
      case 28800: return "登录好礼奖励";
      case 28900: return "圣诞树奖励";
      case 28910: return "圣诞树升级";
      case 29000: return "转盘抽奖奖励";
      case 29010: return "转盘次数奖励";
      case 29020: return "转盘刷新";
      case 29100: return "小游戏直接领奖奖励";
      case 30000: return "国战特殊道具购买";
      case 30001: return "国战随机商店购买";
      case 30002: return "国战挂机奖励";
      case 30003: return "国战挑战奖励";
      case 30011: return "国战积分榜奖励";
      case 30012: return "国战英雄榜奖励";
      case 30013: return "国战杀敌榜奖励";
      case 30014: return "国战伤害榜奖励";
      case 30015: return "国战名望奖励";
      case 31001: return "开服红包排行榜奖励";
      case 31002: return "开服红包宝箱奖励";
      case 31003: return "开服红包红包奖励";
      // The invite cases are the last explicit labels. Any code above 71005, or any negative code,
      // reaches the default branch.
      case 71001: return "邀请登录奖励";
      case 71002: return "每日被邀请奖励";
      case 71003: return "邀请等级奖励";
      case 71004: return "邀请首充奖励";
      case 71005: return "邀请注册奖励";

      // The fallback appends the raw number. For example, getDesc(-1, 0) returns the prefix
      // followed by "-1" and getDesc(NULL, 0) returns the prefix followed by "0", so unknown codes
      // stay visible in the text.
      default:    return "未知操作" + operation;
    }
  }

}
