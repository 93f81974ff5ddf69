/*
 * Holds configuration for history tracking: a table of integer event codes in the nested Event
 * class, plus three option lists loaded from game parameters. initialize reads each list through
 * GDParamTool as a '#'-separated string and keeps that raw string. It then splits the string and
 * turns the tokens into an int array with StrTools. The int arrays stay null until initialize has
 * run, so any code that reads them relies on initialize being called first. The Event codes are
 * compile-time constants and need no setup.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.util.base.StrTools;

@ApiClass(note = "历史")
public class GDHistory {

    /**
     * Zero is the template-ID value meaning an event carries no template parameter. Codes such as
     * HERO_TID_NUM or STAR_UP_TID_NUM, by contrast, take a template ID as their parameter.
     */
    @ApiField(note = "没有模板参数")
    public static final int TID_NULL = 0;

    /**
     * Raw '#'-separated form kept next to the parsed array. initialize assigns it first and builds
     * the array from it, so right after that call the two describe the same list.
     */
    @ApiField(note = "【任务】达到X等级英雄的个数，其中X的可选项")
    public static String HERO_LEVEL_NUM_OPT_STR;

    /**
     * Candidate X values for the hero-level count. HERO_LEVEL_NUM takes such an X as its
     * parameter. Being a static reference field, it is null until initialize assigns it.
     */
    @ApiField(note = "【任务】达到X等级英雄的个数，其中X的可选项")
    public static int[] HERO_LEVEL_NUM_OPT;

    /**
     * Raw form of the artifact-level options, parsed into ARTIFACT_LEVEL_NUM_OPT by initialize.
     */
    @ApiField(note = "【任务】达到X等级法宝的个数，其中X的可选项")
    public static String ARTIFACT_LEVEL_NUM_OPT_STR;

    /**
     * Candidate X values for ARTIFACT_LEVEL_NUM. Null until initialize has run.
     */
    @ApiField(note = "【任务】达到X等级法宝的个数，其中X的可选项")
    public static int[] ARTIFACT_LEVEL_NUM_OPT;

    /**
     * Raw form of the hero-star options, parsed into HERO_STAR_NUM_OPT by initialize.
     */
    @ApiField(note = "【任务】达到X星级英雄的个数，其中X的可选项")
    public static String HERO_STAR_NUM_OPT_STR;

    /**
     * Candidate star values for the star-count task. Null until initialize has run.
     */
    @ApiField(note = "【任务】达到X星级英雄的个数，其中X的可选项")
    public static int[] HERO_STAR_NUM_OPT;

    /**
     * Must run before any option array is read. Each block fetches parameter 14002, 14003 or 14004
     * together with a literal of the same '#' shape, then splits and converts the result. Calling
     * it again re-reads all three parameters and reassigns both fields of each pair.
     */
    public static void initialize() {

        // Example with the literal shown: "30#40#50#60#105".split("#") yields five tokens, 30, 40,
        // 50, 60 and 105, which become the five entries of HERO_LEVEL_NUM_OPT. split takes a
        // regex, but '#' has no special meaning there, so it splits on the plain character.
        // Trailing empty tokens, as from a final '#', are dropped by split.
        HERO_LEVEL_NUM_OPT_STR = GDParamTool.getString(14002, "30#40#50#60#105");
        HERO_LEVEL_NUM_OPT = StrTools.strArr2intArr(HERO_LEVEL_NUM_OPT_STR.split("#"));

        // The literal here gives four artifact levels: 1, 5, 10 and 15.
        ARTIFACT_LEVEL_NUM_OPT_STR = GDParamTool.getString(14003, "1#5#10#15");
        ARTIFACT_LEVEL_NUM_OPT = StrTools.strArr2intArr(ARTIFACT_LEVEL_NUM_OPT_STR.split("#"));

        // The literal here lists ten star levels, 1 through 10, in ascending order.
        HERO_STAR_NUM_OPT_STR = GDParamTool.getString(14004, "1#2#3#4#5#6#7#8#9#10");
        HERO_STAR_NUM_OPT = StrTools.strArr2intArr(HERO_STAR_NUM_OPT_STR.split("#"));

    }

    /**
     * Integer codes identifying each tracked history event, grouped by feature in blocks of
     * hundreds or thousands. 100s cover login and sign-in; 111–113 per-fight poison, burn and
     * bleed damage; 200s the main character; 300s friends; 400s heroes; 500s runes; 600s
     * equipment; 700s talents. 800s cover artifacts, beast-soul prayers and the bodhi tree; 900s
     * task rewards and shops; 1000s adventure. From 1101 up come daily dungeons, guild, tower,
     * endless, expedition, totem temple, chapter dungeons, champion bets, sharing, friend aid,
     * PVP, arena, and finally wallet and pay.
     */
    @ApiClass(note = "历史-事件")
    public static class Event {

        /**
         * Notes tagged [累计] mark accumulated totals. Entries without the tag, such as
         * MASTER_LEVEL, MASTER_BEST_POWER or ARENA_RANK, describe a current or best value instead.
         */
        @ApiField(note = "[累计]登录游戏天数", description = "已支持")
        public static final int LOGIN_DAYS = 100;

        @ApiField(note = "[累计]登录游戏次数", description = "已支持")
        public static final int LOGIN_TIMES = 101;

        @ApiField(note = "[累计]签到次数", description = "已支持")
        public static final int SIGN_TIMES = 102;

        @ApiField(note = "单场战斗累计造成中毒伤害数（PVP，PVE战斗都算，好友切磋不算）", description = "已支持")
        public static final int FIGHT_BUFF_DAMAGE_POISON = 111;

        @ApiField(note = "单场战斗累计造成灼烧伤害数（PVP，PVE战斗都算，好友切磋不算）", description = "已支持")
        public static final int FIGHT_BUFF_DAMAGE_BURN = 112;

        @ApiField(note = "单场战斗累计造成流血伤害数（PVP，PVE战斗都算，好友切磋不算）", description = "已支持")
        public static final int FIGHT_BUFF_DAMAGE_BLEED = 113;

        @ApiField(note = "主角冒险等级", description = "已支持")
        public static final int MASTER_LEVEL = 201;

        @ApiField(note = "主角历史最高战力", description = "已支持")
        public static final int MASTER_BEST_POWER = 202;

        @ApiField(note = "[累计]阵容保存次数", description = "已支持")
        public static final int POSITION_SAVE_TIMES = 203;

        @ApiField(note = "拥有好友数量", description = "已支持")
        public static final int FRIEND_NUM = 301;

        @ApiField(note = "[累计]赠送好友友情点次数", description = "已支持")
        public static final int FRIEND_GIFT_SENT_TIMES = 302;

        @ApiField(note = "[累计]英雄升级次数", description = "已支持")
        public static final int HERO_LEVEL_UP_TIMES = 400;

        @ApiField(note = "[累计]英雄召唤次数", description = "已支持")
        public static final int HERO_CALL_TIMES = 401;

        /**
         * Variant of HERO_CALL_TIMES that takes the summon mode as its parameter, so the count is
         * kept per mode.
         */
        @ApiField(note = "[累计]指定召唤模式英雄召唤次数（指定召唤模式属于参数）", description = "已支持")
        public static final int HERO_CALL_TIMES_MODE = 402;

        @ApiField(note = "[累计]合成x星英雄数量(x星属于参数)", description = "已支持")
        public static final int HERO_COMPOSE_STAR = 403;

        @ApiField(note = "[累计]英雄献祭个数", description = "已支持")
        public static final int HERO_SACRIFICE_NUM = 404;

        @ApiField(note = "[累计]先知圣殿召唤次数", description = "已支持")
        public static final int HERO_PROPHET_CALL_TIMES = 405;

        /**
         * Counts heroes currently held at a given star level, with the star level as the event's
         * parameter.
         */
        @ApiField(note = "当前拥有n个几星英雄(几星属于参数)", description = "已支持")
        public static final int HERO_STAR_NUM = 410;

        @ApiField(note = "当前拥有n个指定模板ID的英雄(模板ID属于参数)", description = "已支持")
        public static final int HERO_TID_NUM = 411;

        @ApiField(note = "当前拥有n个指定阶数的英雄(阶数属于参数)", description = "已支持")
        public static final int HERO_GRADE_NUM = 412;

        @ApiField(note = "[累计]收集n个x星英雄(x属于参数)", description = "已支持")
        public static final int HERO_STAR_TOTAL_NUM = 413;

        @ApiField(note = "[累计]收集n个x等级英雄(x属于参数)", description = "")
        public static final int HERO_LEVEL_TOTAL_NUM = 414;

        @ApiField(note = "[累计]精英召唤指定次数", description = "已支持")
        public static final int ELITE_CALL_TIME = 415;

        @ApiField(note = "[累计]收集大于等于指定星级的英雄", description = "已支持")
        public static final int HERO_STAR_MORE_NUM = 416;

        @ApiField(note = "[累计]高抽/精英抽/祈愿抽的总次数", description = "已支持")
        public static final int ALL_ADVANCED_CALL = 417;

        @ApiField(note = "[累计]通过升星操作获得指定模板ID英雄的次数(模板ID属于参数)", description = "已支持")
        public static final int STAR_UP_TID_NUM = 418;

        /**
         * Codes 421–425 repeat the same distinct-hero-by-star count once per faction. The last
         * digit matches the number in the C1–C5 suffix.
         */
        @ApiField(note = "当前拥有（人族阵营）的n个不同[即n种类]的x星英雄(x星属于参数)", description = "已支持")
        public static final int HERO_KIND_NUM_C1_STAR = 421;

        @ApiField(note = "当前拥有（仙族阵营）的n个不同[即n种类]的x星英雄(x星属于参数)", description = "已支持")
        public static final int HERO_KIND_NUM_C2_STAR = 422;

        @ApiField(note = "当前拥有（妖族阵营）的n个不同[即n种类]的x星英雄(x星属于参数)", description = "已支持")
        public static final int HERO_KIND_NUM_C3_STAR = 423;

        @ApiField(note = "当前拥有（神族阵营）的n个不同[即n种类]的x星英雄(x星属于参数)", description = "已支持")
        public static final int HERO_KIND_NUM_C4_STAR = 424;

        @ApiField(note = "当前拥有（魔族阵营）的n个不同[即n种类]的x星英雄(x星属于参数)", description = "已支持")
        public static final int HERO_KIND_NUM_C5_STAR = 425;

        /**
         * X is the hero level passed as parameter. The choices for X in the matching task come
         * from HERO_LEVEL_NUM_OPT.
         */
        @ApiField(note = "当前拥有X等级英雄的个数(X等级属于参数)", description = "已支持")
        public static final int HERO_LEVEL_NUM = 430;

        @ApiField(note = "[累计]获得指定ID=X的符文的数量(ID=X属于参数)", description = "已支持")
        public static final int RUNE_COLLECT_TID_NUM = 501;

        @ApiField(note = "[累计]符文合成次数（成功失败都算）", description = "已支持")
        public static final int RUNE_COMPOSE_TIMES = 502;

        @ApiField(note = "[累计]符文重铸次数（所有类型）", description = "已支持")
        public static final int RUNE_REFORGE_TIMES = 503;

        @ApiField(note = "[累计]重铸指定类型的符文次数(类型属于参数)", description = "已支持")
        public static final int RUNE_TYPE_REFORGE_TIMES = 504;

        @ApiField(note = "[累计]符文重铸鎏金粉的消耗", description = "已支持")
        public static final int RUNE_REFOEGE_ESSENCE = 505;

        @ApiField(note = "[累计]获得x品质的装备个数(x属于参数)", description = "已支持")
        public static final int EQUIP_NUM_QUALITY_ADD = 601;

        @ApiField(note = "[累计]装备穿戴操作的次数", description = "已支持")
        public static final int EQUIP_ON_OPER_TIMES = 602;

        @ApiField(note = "[累计]装备合成操作的次数", description = "已支持")
        public static final int EQUIP_FORGE_TIMES = 603;

        @ApiField(note = "[累计]领悟n个X级天赋(X级属于参数)", description = "已支持")
        public static final int TALENT_ADD_NUM_LEVEL = 701;

        @ApiField(note = "[累计]激活指定法宝X{模板ID}的次数(指定法宝X{模板ID}属于参数)", description = "已支持")
        public static final int ARTIFACT_ENABLE_TIMES = 801;

        @ApiField(note = "[累计]指定法宝X{模板ID}等级改变(指定法宝X{模板ID}属于参数)", description = "已支持")
        public static final int ARTIFACT_LEVEL_CHANGE = 802;

        /**
         * X is the artifact level passed as parameter. The choices for X in the matching task come
         * from ARTIFACT_LEVEL_NUM_OPT.
         */
        @ApiField(note = "达到X等级的法宝个数(X等级属于参数)", description = "已支持")
        public static final int ARTIFACT_LEVEL_NUM = 803;

        @ApiField(note = "[累计]法宝升级次数(点了几次)", description = "已支持")
        public static final int ARTIFACT_LEVEL_UP_TIMES = 804;

        @ApiField(note = "[累计]穿戴任意法宝的次数", description = "已支持")
        public static final int ARTIFACT_EQUIP_TIMES = 805;

        @ApiField(note = "[累计]兽魂祈祷的总次数（所有类型）", description = "已支持")
        public static final int BIRTHCHART_CALL_TOTAL_TIME = 809;

        @ApiField(note = "[累计]兽魂祈祷指定雕像的次数（雕像ID属于参数）", description = "已支持")
        public static final int BIRTHCHART_CALL_TIME = 810;

        @ApiField(note = "[累计]兽魂洗练次数", description = "已支持")
        public static final int BIRTHCHART_WASH_TIME = 811;

        @ApiField(note = "[累计]兽魂道具祈祷次数", description = "已支持")
        public static final int BIRTHCHART_ITEM_CALL_TIME = 812;

        @ApiField(note = "[累计]菩提树浇水次数", description = "已支持")
        public static final int WATER_BODHI_TREE = 820;

        @ApiField(note = "[累计]菩提树施肥次数", description = "已支持")
        public static final int FERTILIZE_BODHI_TREE = 821;

        @ApiField(note = "[累计]菩提树领取果实次数", description = "已支持")
        public static final int GET_BODHI_TREE_FRUIT = 822;

        @ApiField(note = "[累计]领取任务奖励的次数 （功能ID是参数）", description = "已支持")
        public static final int GET_TASK_REWARD = 900;

        @ApiField(note = "[累计]指定商店X的寻宝次数｛指定商店x属于参数｝", description = "已支持")
        public static final int TREASURE_DRAW = 981;

        @ApiField(note = "[累计]神秘商店购买次数", description = "已支持")
        public static final int SECRET_MALL_BUY_TIMES = 982;

        @ApiField(note = "[累计]点金次数(金币商店购买金币的次数)", description = "已支持")
        public static final int GOLDEN_TOUCH_TIMES = 990;

        /**
         * Holds a cleared stage ID rather than a count, as SAINT_PASS_ID and SAVAGE_PASS_ID do.
         */
        @ApiField(note = "冒险关卡通关ID", description = "已支持")
        public static final int ADVENTURE_PASS_ID = 1001;

        @ApiField(note = "[累计]冒险快速作战次数", description = "已支持")
        public static final int ADVENTURE_FAST_TIMES = 1002;

        @ApiField(note = "[累计]接取远航任务次数", description = "已支持")
        public static final int ADVENTURE_INTEL_GET_TIMES = 1003;

        @ApiField(note = "[累计]接取X品质远航任务次数(X品质属于参数)")
        public static final int ADVENTURE_INTEL_GET_TIMES_QUALITY = 1004;

        @ApiField(note = "[累计]领取冒险通关奖励的次数", description = "已支持")
        public static final int ADVENTURE_PASS_REWARD_GET_TIMES = 1005;

        @ApiField(note = "[累计]刷新悬赏任务的次数", description = "已支持")
        public static final int REFRESH_REWARD_TASK_TIMES = 1006;

        @ApiField(note = "[累计]在X等级领取挂机奖励的次数(X等级属于参数)", description = "已支持")
        public static final int GET_HANG_RWD = 1007;

        @ApiField(note = "[累计]日常副本挑战次数", description = "已支持")
        public static final int DAILY_FB_CHALLENGE_TIMES = 1101;

        @ApiField(note = "[累计]日常副本指定类型X的挑战次数(日常副本类型X属于参数)", description = "已支持")
        public static final int DAILY_FB_TYPE_CHALLENGE_TIMES = 1102;

        @ApiField(note = "[累计]创建或加入公会次数", description = "已支持")
        public static final int GUILD_CREATE_OR_JOIN_TIMES = 1201;

        @ApiField(note = "[累计]公会捐献次数", description = "已支持")
        public static final int GUILD_DONATE_TIMES = 1202;

        @ApiField(note = "[累计]挑战公会boss次数", description = "已支持")
        public static final int GUILD_BOSS_CHALLENGE_TIMES = 1211;

        @ApiField(note = "[累计]击杀公会boss次数", description = "已支持")
        public static final int GUILD_BOSS_KILL_TIMES = 1212;

        /**
         * A total within one fight, like codes 111–113, not a running count across fights.
         */
        @ApiField(note = "公会Boss单场战斗累计造成伤害数", description = "已支持")
        public static final int GUILD_BOSS_ONCE_FIGHT_DAMAGE = 1213;

        @ApiField(note = "[累计]玲珑塔挑战或扫荡次数", description = "已支持")
        public static final int TOWER_CHALLENGE_TIMES = 1301;

        @ApiField(note = "玲珑塔通关数", description = "已支持")
        public static final int TOWER_COMBAT_NUM_PASS = 1302;

        @ApiField(note = "[累计]玲珑塔挑战成功或扫荡次数次数", description = "已支持")
        public static final int TOWER_CHALLENGE_SUCCESS_TIMES = 1303;

        @ApiField(note = "无尽轮回通关数", description = "已支持")
        public static final int ENDLESS_PASS_NUM = 1401;

        @ApiField(note = "[累计]无尽轮回挑战或扫荡次数", description = "已支持")
        public static final int ENDLESS_CHALLENGE_TIMES = 1402;

        @ApiField(note = "英雄远征(任意难度)通关关数", description = "已支持")
        public static final int EXPEDITION_PASS_NUM = 1501;

        @ApiField(note = "[累计]英雄远征(任意难度)胜利次数", description = "已支持")
        public static final int EXPEDITION_WIN_TIMES = 1502;

        @ApiField(note = "[累计]英雄远征(X难度)打完全部关卡的次数(X难度属于参数)", description = "已支持")
        public static final int EXPEDITION_FULL_PASS_TIMES = 1503;

        @ApiField(note = "[累计]英雄远征挑战次数", description = "已支持")
        public static final int EXPEDITION_CHALLENGE_TIMES = 1504;

        @ApiField(note = "图腾圣殿(任意类型圣殿)通过指定关卡数", description = "已支持")
        public static final int TOTEMPLE_PASS_NUM = 1601;

        @ApiField(note = "图腾圣殿进入排行榜前X名n次(X名属于参数)")
        public static final int TOTEMPLE_RANK_TIMES = 1602;

        @ApiField(note = "[累计]图腾圣殿胜利次数", description = "已支持")
        public static final int TOTEMPLE_WIN_TIMES = 1603;

        @ApiField(note = "[累计]山海经解锁新的章节的次数", description = "已支持")
        public static final int BIRTHCHART_FB_UNLOCK_CHAPTER = 1700;

        @ApiField(note = "[累计]山海经胜利次数", description = "已支持")
        public static final int BIRTHCHART_FB_WIN = 1701;

        @ApiField(note = "搜神记通过指定关卡", description = "已支持")
        public static final int SAINT_PASS_ID = 1710;

        @ApiField(note = "莽荒纪通过指定关卡", description = "已支持")
        public static final int SAVAGE_PASS_ID = 1711;

        @ApiField(note = "[累计]冠军赛竞猜次数", description = "已支持")
        public static final int CHAMPION_BET_TIME = 1800;

        @ApiField(note = "[累计]领取分享奖励次数", description = "已支持")
        public static final int GET_SHARE_REWARD_TIME = 1900;

        @ApiField(note = "[累计]X功能好友援助次数（X功能属于参数，填功能ID）", description = "已支持")
        public static final int AID_FRIEND_COMIT_TIMES = 2000;

        /**
         * Codes 3001–3007 all concern PVP fights. 3001 takes a round limit as its parameter, and
         * 3002 takes a power margin.
         */
        @ApiField(note = "[累计]PVP战斗中，在X回合内战胜阵容战力高于自身的对手次数(X回合属于参数)")
        public static final int PVP_WIN_STRONG_TIMES_ROUND = 3001;

        @ApiField(note = "[累计]PVP战斗中，战胜阵容战力高于自身X战力的对手次数(X战力属于参数)")
        public static final int PVP_WIN_STRONG_TIMES_POWER = 3002;

        @ApiField(note = "[累计]PVP战斗中，满血战胜阵容战力高于自身的对手次数")
        public static final int PVP_WIN_STRONG_TIMES_HP_FULL = 3003;

        @ApiField(note = "[累计]PVP战斗中，法宝击杀敌方英雄次数")
        public static final int PVP_ARTIFACT_KILL_HERO_TIMES = 3004;

        @ApiField(note = "[累计]PVP战斗中，法宝眩晕敌方英雄次数")
        public static final int PVP_ARTIFACT_DIZZY_HERO_TIMES = 3005;

        @ApiField(note = "PVP战斗中，使用主动技能复活己方英雄次数")
        public static final int PVP_USE_RESURRECT_TIMES = 3006;

        @ApiField(note = "PVP战斗中，任意己方英雄治疗量")
        public static final int PVP_HERO_HEAL_VALUE = 3007;

        @ApiField(note = "[累计]演武场挑战次数", description = "已支持")
        public static final int ARENA_CHALLENGE_TIMES = 3101;

        @ApiField(note = "演武场积分", description = "已支持")
        public static final int ARENA_POINTS = 3102;

        @ApiField(note = "演武场排名", description = "已支持")
        public static final int ARENA_RANK = 3103;

        @ApiField(note = "[累计]演武场挑战成功次数", description = "已支持")
        public static final int ARENA_CHALLENGE_SUCCESS_TIMES = 3104;

        /**
         * 4000 and 4002 both take the currency as parameter and track spending and gains
         * separately.
         */
        @ApiField(note = "[累计]钱包中X货币消耗数量(X属于参数)", description = "已支持")
        public static final int WALLET_CONSUME_NUM = 4000;

        @ApiField(note = "[累计]玩家累积充值（国外改成统计vip积分）", description = "已支持")
        public static final int PAY_NUM = 4001;

        @ApiField(note = "[累计]钱包中X货币获得数量(X属于参数)", description = "已支持")
        public static final int WALLET_ADD_NUM = 4002;

        @ApiField(note = "[累计]日常活跃度获得的数量", description = "已支持")
        public static final int DAILY_ACTIVE_ADD = 4003;
    }
}
