/*
 * Defines the game's message numbering as plain int constants: a few top-level values, then one
 * public static nested class per feature group, each holding a field A plus the numbered request
 * and response codes of that group. Nothing here runs or keeps mutable state, and every field is a
 * public static final int, so the compiler copies each value into the classes that read it; a
 * changed number only takes effect in code recompiled against this class. Within a group, a name
 * ending in _req is mostly followed by a _resp one higher, e.g. master.create_req 10 and
 * create_resp 11, and no two groups share an A value.
 */
package com.rennorex.tcg.game;

/**
 * GameMsg has no instance fields, constructors or methods of its own; it only groups constants, so
 * every value is reached by its static path, e.g. GameMsg.master.create_req, and no object is
 * needed. The top-level constants and every nested A hold distinct numbers: the top-level values
 * are 90, 91 and the 10000 to 100000 range, and no nested A uses any of them. Keeping that holds
 * only as long as a new group picks a number no existing field here already has.
 */
public class GameMsg {
	/**
	 * arena 90 and across 91 sit between the nested A values: expedition.A is 89 and rank.A is 97,
	 * and no nested class uses 90 to 96.
	 */
	public static final int arena = 90;
	public static final int across = 91;
	/**
	 * common 10000, cross 20000 and dt 40000 step by ten thousand. crossGame.A 30000 and
	 * countryWar.A 50000 take the 30000 and 50000 slots, and crossPvp 33000, crossBoss 34000,
	 * groupChampion 51000, lingXiao 60000 and crossGrade 61000 sit between them, so a new value in
	 * this band has to skip all of these to stay distinct.
	 */
	public static final int common = 10000;
	public static final int cross = 20000;
	public static final int dt = 40000;
	/**
	 * invite 72000 and milk 73000 open a run of thousands that continues with the gift values at
	 * 74000 and pay at 75000.
	 */
	public static final int invite = 72000;
	public static final int milk = 73000;
	/**
	 * authorizeGift 74000, loginGift 74100 and generalGift 74200 share the 74000 block and step by
	 * one hundred, leaving 74300 upward free before pay at 75000.
	 */
	public static final int authorizeGift = 74000;
	public static final int loginGift = 74100;
	public static final int generalGift = 74200;
	public static final int pay = 75000;
	/**
	 * admin 99999 is one below yzx 100000; the largest nested A, test.A 88888, stays below both,
	 * and yzx is the largest number anywhere in this class.
	 */
	public static final int admin = 99999;
	public static final int yzx = 100000;

	/**
	 * struct holds only A, and its -1 is the one negative value in the class; every other A is 0
	 * or more.
	 */
	public static class struct {
		public final static int A = -1;
	}

	/**
	 * core numbers its codes from 0, so login_resp 1 has the same value as core.A 1. Java accepts
	 * equal values in different fields, and nothing in this class links the two.
	 */
	static public class core
	{
		public static final int A = 1;
		/**
		 * login_req is 0, the same value as friend.init_resp; codes in different groups are only
		 * told apart by the group they are read from.
		 */
		public static final int login_req = 0;// 登录请求
		public static final int login_resp = 1;// 登录请求返回

	}
	
	/**
	 * lab's codes run 1 to 10 in pairs, an odd c2z code followed by the next even z2c code, e.g.
	 * json_c2z 3 and json_z2c 4. lab.A is 0, the lowest A after struct's -1.
	 */
	static public class lab
	{
		public static final int A = 0;
		public static final int text_c2z = 1;// 劳动节快乐
		public static final int text_z2c = 2;// 快乐过节
		public static final int json_c2z = 3;// json请求
		public static final int json_z2c = 4;// json响应
		/**
		 * protobuf_c2z 5 and protobuf_z2c 6 keep the odd-then-even pattern even though the comment
		 * on the first one covers both directions.
		 */
		public static final int protobuf_c2z = 5;// Google Protobuf (请求\响应)格式
		public static final int protobuf_z2c = 6;
		public static final int doc_sample_c2z = 7;// Protocol Buffers Language Guid：https://developers.google.com/protocol-buffers/docs/proto3
		public static final int doc_sample_z2c = 8;
		/**
		 * The comments on big_c2z 9 and big_z2c 10 mark payloads above 1K bytes; this class only
		 * names the two numbers and checks no length.
		 */
		public static final int big_c2z = 9;// 长度>1K Bytes的请求
		public static final int big_z2c = 10;// 长度>1K Bytes的响应
		
	}
	
	
	/**
	 * master pairs its codes as n and n+1 in blocks of ten: create 10/11, system 20/21, profile
	 * 30/31, wallet 40/41, vip 50/51, activity 60/61, note 90/91, archive 120/121. Later ranges
	 * open at 1000 (func_enable), 2001 (detail, snapshot) and 9000 (power), leaving wide gaps for
	 * growth inside each block.
	 */
	static public class master
	{
		public static final int A = 2;
		/**
		 * init_req 1 and init_done_resp 2, then id_hex_req 3 and id_hex_resp 4, start on odd
		 * numbers, unlike the blocks from 10 upward, which start on a multiple of ten.
		 */
		public static final int init_req = 1;// child module id=1
		public static final int init_done_resp = 2;
		public static final int id_hex_req = 3;// 用户ID（hex） 请求查询
		public static final int id_hex_resp = 4;// 用户ID（hex） 请求查询返回
		public static final int create_req = 10;// 角色创建
		public static final int create_resp = 11;
		public static final int system_req = 20;// 系统, 请求
		public static final int system_resp = 21;// 系统, 返回
		public static final int profile_req = 30;// 角色简要信息查询
		public static final int profile_resp = 31;// 角色简要信息返回
		public static final int wallet_req = 40;// 角色货币查询
		public static final int wallet_resp = 41;// 角色货币返回
		public static final int vip_req = 50;// VIP
		public static final int vip_resp = 51;
		/**
		 * buy_vip_gift_req 52 and get_vip_daily_reward_req 53 extend the vip block after vip_resp
		 * 51 and have no response codes of their own here.
		 */
		public static final int buy_vip_gift_req = 52;
		public static final int get_vip_daily_reward_req = 53;
		public static final int activity_req = 60;// 活动
		public static final int activity_resp = 61;
		/**
		 * status_resp 70 has no request beside it; 71 to 79 stay unused.
		 */
		public static final int status_resp = 70;// 玩家信息变更
		public static final int note_req = 90;// 记录存取
		public static final int note_resp = 91;
		/**
		 * note_write_req 92 reuses the note block of ninety rather than opening a new ten, so the
		 * 90s block holds two requests and one response.
		 */
		public static final int note_write_req = 92;
		/**
		 * exp_level_resp 100, level_up_reward_resp 101 and pay_resp 110 are responses with no _req
		 * partner in this class.
		 */
		public static final int exp_level_resp = 100;// 经验提升变更
		public static final int level_up_reward_resp = 101;// 人物等级提升
		public static final int pay_resp = 110;  //充值订单响应
		public static final int archive_req = 120;//充值档案
		public static final int archive_resp = 121;
		
		/**
		 * func_enable_list_resp 1000 and func_enable_add_resp 1001 are both responses; no request
		 * code sits in the 1000 range.
		 */
		public static final int func_enable_list_resp = 1000;
		public static final int func_enable_add_resp = 1001;
		
		/**
		 * detail 2001/2002 and snapshot 2003/2004 start each pair on an odd number. Their comments
		 * repeat those of profile_req and profile_resp, but the numbers differ, so they are
		 * separate codes.
		 */
		public static final int detail_req = 2001;// 角色简要信息查询
		public static final int detail_resp = 2002;// 角色简要信息返回
		public static final int snapshot_req = 2003;// 角色阵容信息查询
		public static final int snapshot_resp = 2004;// 角色阵容信息返回
		
		/**
		 * power_req 9000 and power_resp 9001 form the last block and start on an even number
		 * again.
		 */
		public static final int power_req = 9000; //战力请求
		public static final int power_resp = 9001; //战力响应
	}
	
	
	/**
	 * bag gives each item kind a block of ten: hero 10s, equip 20s, prop 30s, fragment 40s, rune
	 * 50s, birth_chart 60s, collt 70s. Inside a block, x0 is the init request, x1 its response and
	 * x2 the add notice, and where there are sell or composite codes they take x3 and x4, e.g.
	 * equip_sell_req 23 and equip_sell_resp 24.
	 */
	static public class bag
	{
		/**
		 * bag.A is 3, the same number as capacity_add_req; the two are separate fields and Java
		 * does not relate them.
		 */
		public static final int A = 3;
		/**
		 * capacity_add_req 3 and capacity_resp 6 are three apart rather than adjacent; 1, 2, 4 and
		 * 5 are unused.
		 */
		public static final int capacity_add_req = 3;// 容量 增加, 请求
		public static final int capacity_resp = 6;// 容量, 返回
		public static final int hero_init_req = 10;// 英雄初始化, 请求
		public static final int hero_init_resp = 11;
		public static final int hero_add_resp = 12;// 英雄增加, 后推
		public static final int equip_init_req = 20;// 装备初始化, pack
		public static final int equip_init_resp = 21;
		public static final int equip_add_resp = 22;// 装备增加, 后推
		public static final int equip_sell_req = 23;// 装备出售, 请求
		public static final int equip_sell_resp = 24;// 装备出售, 返回
		public static final int prop_init_req = 30;// 道具初始化, pack
		public static final int prop_init_resp = 31;
		public static final int prop_add_resp = 32;// 道具增加, 后推
		public static final int prop_sell_req = 33;// 道具出售, 请求
		public static final int fragment_init_req = 40;// 碎片初始化, pack
		public static final int fragment_init_resp = 41;
		public static final int fragment_add_resp = 42;// 碎片增加, 后推
		public static final int fragment_composite_req = 43;// 碎片合成, 请求
		public static final int rune_init_req = 50;// 符文初始化, pack
		public static final int rune_init_resp = 51;
		public static final int rune_add_resp = 52;// 符文增加, 后推
		public static final int birth_chart_init_req = 60;// 星盘初始化, pack
		public static final int birth_chart_init_resp = 61;
		public static final int birth_chart_add_resp = 62;// 星盘增加, 后推
		public static final int collt_init_req = 70;// 神器初始化 pack
		public static final int collt_init_resp = 71;
		public static final int collt_add_resp = 72;//神器增加, 后推
		public static final int collt_sell_req = 73;// 神器出售, 请求
		public static final int collt_sell_resp = 74;// 神器出售, 返回
		/**
		 * item_num_resp 100 and item_remove_resp 101 are not tied to one item kind, and 200 to 203
		 * are use requests with no response codes in this class.
		 */
		public static final int item_num_resp = 100;// 道具数量变更通知
		public static final int item_remove_resp = 101;// 道具消失通知
		public static final int item_use_req = 200;// 选择包使用
		public static final int use_pack_choose_req = 201;// 选择包 请求
		public static final int item_fragment_use_req = 202;// 组装 请求
		public static final int custom_rune_req = 203;// 符文自定义使用
		/**
		 * The later kinds move to hundreds: fairy 301/302, fairy_fragment 401/402 and yoke
		 * 501/502, all responses with no request in this group.
		 */
		public static final int fairy_init_resp = 301;// 精灵初始化
		public static final int fairy_add_resp = 302;// 精灵增加
		
		public static final int fairy_fragment_init_resp = 401;
		public static final int fairy_fragment_add_resp = 402;
		
		public static final int yoke_hero_resp = 501;//缚灵解锁返回
		public static final int yoke_skin_resp = 502;//缚灵解锁返回
	}
	
	
	/**
	 * fight covers progress and lineup in 1 to 16, replays and reports in 100 to 103, and a test
	 * pair at 251 and 404. play 3/4, played_time 5/6, status 9/10 and the position pairs 11 to 16
	 * follow n/n+1.
	 */
	static public class fight
	{
		public static final int A = 4;
		/**
		 * watching_set_req 1 and play_speed_set_req 2 are adjacent requests with no responses
		 * here.
		 */
		public static final int watching_set_req = 1;// 下次登录, 战斗进度, 观战设置
		public static final int play_speed_set_req = 2;// 下次登录, 战斗进度, 剧情速度设置
		public static final int play_req = 3;// 战斗进度, 请求推进
		public static final int play_resp = 4;// 战斗进度, 通知推进
		public static final int played_time_req = 5;// 战斗进度, 累计时间, 请求
		public static final int played_time_resp = 6;// 战斗进度, 累计时间, 返回
		/**
		 * result_req 7 has no response at 8; the next code, status_req, is 9.
		 */
		public static final int result_req = 7;// 战斗进度, 请求战斗结果
		public static final int status_req = 9;// 战斗玩法, 状态, 请求
		public static final int status_resp = 10;// 战斗玩法, 状态, 返回
		public static final int position_list_req = 11;// 上阵信息, 请求
		public static final int position_list_resp = 12;// 上阵信息, 返回
		public static final int position_update_req = 13;// 阵容编辑
		public static final int position_update_resp = 14;// 阵容编辑
		public static final int position_heros_req = 15;
		public static final int position_heros_resp = 16;
		
		public static final int replay_req = 100;// 观看录像
		public static final int replay_resp = 101;// 观看录像返回
		public static final int report_req = 102;// 查看战报
		public static final int report_resp = 103;// 查看战报返回
		
		
		/**
		 * test_req 251 and test_resp 404 do not follow n/n+1: 404 is 153 above 251, so the
		 * response cannot be found by adding one to the request.
		 */
		public static final int test_req = 251;
		public static final int test_resp = 404;
		
	}
	
	
	
	/**
	 * hero spreads its features over ranges: equip 11 to 14, rune 21 to 34, collectionItem 40 to
	 * 49, birth chart 100 to 152, reborn and back 200 to 211, fairy 301 to 331, fairy compose 401
	 * to 411, fetter 501 to 504, display 1001 to 1004. Inside each range the on/off and level
	 * pairs are n/n+1 with the request odd.
	 */
	static public class hero
	{
		public static final int A = 5;
		/**
		 * base_update_resp 1 is the only response below star_up_resp 8; level_up_req 3 and
		 * grade_up_req 5 have no response codes of their own here.
		 */
		public static final int base_update_resp = 1;// common, base, 后推, 英雄变动通知, 右键见[struct_hero_base_failed_update_req]
		public static final int level_up_req = 3;// 英雄, 等级提升, 请求
		public static final int grade_up_req = 5;// 英雄, 升阶, 请求
		public static final int star_up_req = 7;// 英雄 升星
		public static final int star_up_resp = 8;
		public static final int equip_on_req = 11;
		public static final int equip_on_resp = 12;
		public static final int equip_off_req = 13;
		public static final int equip_off_resp = 14;
		public static final int rune_on_req = 21;
		public static final int rune_on_resp = 22;
		public static final int rune_off_req = 23;
		public static final int rune_off_resp = 24;
		/**
		 * rune_decomposition_req 25 has no response, so rune_recast_req 26 and rune_recast_resp 27
		 * are the one rune pair that starts on an even number; rune_recast_save_req 28 ends that
		 * run.
		 */
		public static final int rune_decomposition_req = 25;// 符文分解, 请求
		public static final int rune_recast_req = 26;// 符文重铸, 请求
		public static final int rune_recast_resp = 27;// 符文重铸, 返回
		public static final int rune_recast_save_req = 28;// 符文重铸, 保存, 请求
		/**
		 * rune_break 31/32 and rune_level_up 33/34 restart the odd-request pattern after 29 and 30
		 * are left unused.
		 */
		public static final int rune_break_req = 31;// 符文突破 请求
		public static final int rune_break_resp = 32;// 符文突破 返回
		public static final int rune_level_up_req = 33;//  符文升级 请求
		public static final int rune_level_up_resp = 34;//  符文升级 返回
		
		/**
		 * collectionItem uses the 40s: on 40/41, off 42/43, posChange 44/45 as even-start pairs,
		 * SkillChange_resp alone at 46, 47 unused, then lvlup 48/49.
		 */
		public static final int collectionItem_on_req = 40;//装备神器 请求
		public static final int collectionItem_on_resp = 41;//装备神器 返回

		public static final int collectionItem_off_req = 42;//卸下神器 请求
		public static final int collectionItem_off_resp = 43;//卸下神器 返回

		public static final int collectionItem_posChange_req = 44;//更换神器位置 请求
		public static final int collectionItem_posChange_resp = 45;//更换神器位置 返回

		public static final int collectionItem_SkillChange_resp = 46;//神器绑定技能返回

		public static final int collectionItem_lvlup_req = 48;// 神器升级请求
		public static final int collectionItem_lvlup_resp = 49;// 神器升级返回

		
		/**
		 * single_birth_chart_data_resp 100 opens the birth chart range with no request; on, off,
		 * level_up, random_attr and random_attr_save then pair as 101/102 through 109/110, and
		 * buy_birth_chart_req 111 has no response.
		 */
		public static final int single_birth_chart_data_resp = 100;// 星盘数据
		public static final int birth_chart_on_req = 101;// 星盘穿戴请求 请求
		public static final int birth_chart_on_resp = 102;// 星盘穿戴请求 返回
		public static final int birth_chart_off_req = 103;// 星盘脱卸请求 请求
		public static final int birth_chart_off_resp = 104;// 星盘脱卸请求 返回
		public static final int birth_chart_level_up_req = 105;// 星盘升级请求 请求
		public static final int birth_chart_level_up_resp = 106;// 星盘升级请求 返回
		public static final int birth_chart_random_attr_req = 107;// 星盘随机属性 请求
		public static final int birth_chart_random_attr_resp = 108;// 星盘随机属性 返回
		public static final int birth_chart_random_attr_save_req = 109;// 星盘随机属性保存 请求
		public static final int birth_chart_random_attr_save_resp = 110;// 星盘随机属性保存 返回
		public static final int buy_birth_chart_req = 111;
		/**
		 * After 111 the birth chart features step by ten: recycle 121/122, replace 131/132,
		 * attr_reset 141/142, grade_up 151/152, each request on x1 and response on x2.
		 */
		public static final int recycle_birthchart_req = 121;//回收星盘
		public static final int recycle_birthchart_resp = 122;
		public static final int replace_birthchart_req = 131;// 置换星盘
		public static final int replace_birthchart_resp = 132;
		public static final int birthchart_attr_reset_req = 141;//星盘属性重置
		public static final int birthchart_attr_reset_resp = 142;
		public static final int birthchart_grade_up_req = 151;//星盘升阶请求
		public static final int birthchart_grade_up_resp = 152;
		
		/**
		 * hero_reborn_req 200 has two responses after it, hero_reborn_resp 201 and
		 * hero_reborn_data_resp 202; back follows at 210/211.
		 */
		public static final int hero_reborn_req = 200;// 转生
		public static final int hero_reborn_resp = 201; 
		public static final int hero_reborn_data_resp = 202;
		public static final int hero_back_req = 210;// 回炉
		public static final int hero_back_resp = 211; 
		
		/**
		 * fairy on/off are 301 to 304 as pairs, level_up is 311/312, decompose_req 321 and
		 * recycle_req 322 have no responses, and back_req 331 stands alone.
		 */
		public static final int fairy_on_req = 301;//精灵 穿戴
		public static final int fairy_on_resp = 302;
		public static final int fairy_off_req = 303;//精灵 脱卸
		public static final int fairy_off_resp = 304;
		public static final int fairy_level_up_req = 311;//精灵 升级
		public static final int fairy_level_up_resp = 312;
		public static final int fairy_decompose_req = 321;//精灵 分解
		public static final int fairy_recycle_req = 322;//精灵 回收
		public static final int fairy_back_req = 331;//精灵 回炉
		
		/**
		 * fairy_compose 401/402 pairs normally; fairy_fragment_decomse 411 carries neither a _req
		 * nor a _resp suffix.
		 */
		public static final int fairy_compose_req = 401;// 精灵碎片合成
		public static final int fairy_compose_resp = 402;
		public static final int fairy_fragment_decomse = 411;// 精灵碎片分解
		
		public static final int fetter_on_req = 501;//羁绊 穿戴
		public static final int fetter_on_resp = 502;
		public static final int fetter_off_req = 503;//羁绊 脱卸
		public static final int fetter_off_resp = 504;
		
		/**
		 * hero_display build 1001/1002 and get 1003/1004 sit well above fetter's 504, leaving 505
		 * to 1000 unused.
		 */
		public static final int hero_display_build_req = 1001;//英雄展示 构造
		public static final int hero_display_build_resp = 1002;
		public static final int hero_display_get_req = 1003;//英雄展示 获得
		public static final int hero_display_get_resp = 1004;
	}
	
	
	/**
	 * mail: my 1/2, then add_resp 3 alone, which pushes every later pair onto an even start: oper
	 * 4/5, delete 6/7.
	 */
	static public class mail
	{
		public static final int A = 6;
		public static final int my_req = 1;// 我的, 请求
		public static final int my_resp = 2;// 我的, 返回
		public static final int add_resp = 3;// 邮件, 增加, 后推
		public static final int oper_req = 4;// 邮件, 请求
		public static final int oper_resp = 5;// 邮件, 返回
		public static final int delete_req = 6;
		public static final int delete_resp = 7;
	}

	/**
	 * adventure: challenge_req is 1 and the next response is result_resp at 6, with 2 to 5 unused;
	 * hang_reward 7/8, data 10/11, quick_fight 21/22, demo_play 31/32 and watch_hang_reward 41/42
	 * follow n/n+1.
	 */
	static public class adventure
	{
		public static final int A = 7;
		public static final int challenge_req = 1;// 冒险 挑战
		public static final int result_resp = 6;// 冒险 挑战返回
		public static final int hang_reward_req = 7;// 领取挂机收益 请求
		public static final int hang_reward_resp = 8;// 领取挂机收益 返回
		/**
		 * pass_reward_req 9 and extra_pass_reward_req 50 are requests with no response codes here.
		 */
		public static final int pass_reward_req = 9;
		public static final int data_req = 10;// 冒险信息
		public static final int data_resp = 11;// 冒险信息返回
		public static final int quick_fight_req = 21;
		public static final int quick_fight_resp = 22;
		public static final int demo_play_req = 31;// 观看演示请求
		public static final int demo_play_resp = 32;
		public static final int watch_hang_reward_req = 41;// 观看额外领取挂机收益 请求
		public static final int watch_hang_reward_resp = 42;// 观看后 挂机收益返回
		public static final int extra_pass_reward_req = 50;
	}
	
	
	/**
	 * mall: refresh 1/2 pair; buy_items_req 3 has no response, and my_mall_resp 10 stands alone
	 * after a gap of six.
	 */
	static public class mall
	{
		public static final int A = 8;
		public static final int refresh_mall_req = 1;//   -刷新,   请求
		public static final int refresh_mall_resp = 2;//   -刷新,   返回
		public static final int buy_items_req = 3;
		public static final int my_mall_resp = 10;//     - 我的后台推送
	}
	
	/**
	 * heroCall has two full pairs, data 1/2 and exe 3/4, with nothing else.
	 */
	static public class heroCall
	{
		public static final int A = 9;
		public static final int data_req = 1;//刷新,   请求
		public static final int data_resp = 2;// 刷新,   返回
		public static final int exe_req = 3;//        , 请求
		public static final int exe_resp = 4;
	}
	
	/**
	 * friend starts at 0 with init_resp, the same value core.login_req uses; search 1/2 and the
	 * apply codes 3 to 6 alternate request and response, then the relation codes 7 to 9.
	 */
	static public class friend
	{
		public static final int A = 10;
		public static final int init_resp = 0;
		public static final int search_req = 1;//    -搜索,    请求
		public static final int search_resp = 2;//     -搜索,    返回
		public static final int apply_send_req = 3;// -申请,   发送
		public static final int apply_recv_resp = 4;// -申请,    收到
		public static final int apply_handle_req = 5;// -申请,   处理
		public static final int apply_remove_resp = 6;// -申请,   后推, 删除
		public static final int add_resp = 7;//      -关系,   添加, 后推
		public static final int delete_req = 8;//         -关系,   删除
		public static final int delete_resp = 9;//         -关系,   后推, 删除
		/**
		 * gift_send_req is 10 and gift_send_resp is 101, not 11, because 11 is already
		 * gift_recv_resp; this is the one friend pair whose response is not the request plus one.
		 */
		public static final int gift_send_req = 10;//    -赠送
		public static final int gift_send_resp = 101;
		public static final int gift_recv_resp = 11;//    -收到
		public static final int gift_handle_req = 12;
		public static final int gift_remove_resp = 13;
		public static final int gift_data_resp = 19;//    -好友赠送 后推
		public static final int recommend_req = 20;
		public static final int recommend_resp = 21;
		
		/**
		 * The aid block uses 30 to 39: commit, recv, want and cancel pair as 30/31 through 36/37,
		 * 38 is unused and aid_data_resp sits alone at 39.
		 */
		public static final int aid_commit_req = 30;//援助，提交
		public static final int aid_commit_resp = 31;
		public static final int aid_recv_req = 32;//援助，领取,
		public static final int aid_recv_resp = 33;
		public static final int aid_want_req = 34;//援助，交换，
		public static final int aid_want_resp = 35;
		public static final int aid_cancel_req = 36;//援助，取消,
		public static final int aid_cancel_resp = 37;
		public static final int aid_data_resp = 39;//援助，推送,
		
		/**
		 * update_resp 40 and set_apply_config 41/42 start the 40s block.
		 */
		public static final int update_resp = 40;//关系，后推
		public static final int set_apply_config_req = 41;
		public static final int set_apply_config_resp = 42;
	}
	
	
	/**
	 * sacrifice has two requests, 1 and 2, and no responses.
	 */
	static public class sacrifice
	{
		public static final int A = 11;
		public static final int here_req = 1;// 献祭, 英雄, 请求
		public static final int fragment_req = 2;// 献祭, 碎片, 请求
	}
	
	
	/**
	 * forgingHouse: equip_forge_req 1 and equip_batch_forge_req 2 have no responses; forge_log 3/4
	 * and rune_forge 5/6 pair, rune_res_info_resp 7 and get_forge_reward_req 8 stand alone. Refine
	 * uses 11 to 14, reforge 21/22, compose 31/32, rubbing 41/42 and enchant 101 to 106, each pair
	 * as an odd request and the next even response.
	 */
	static public class forgingHouse
	{
		public static final int A = 12;
		public static final int equip_forge_req = 1;// 装备, 锻造, 请求
		public static final int equip_batch_forge_req = 2;// 装备, 分解/出售, 请求
		public static final int forge_log_req = 3;// 锻造记录, 请求
		public static final int forge_log_resp = 4;// 锻造记录, 返回
		
		public static final int rune_forge_req = 5;// 符文碎片给付$符文全批合成, 请求
		public static final int rune_forge_resp = 6;// 符文碎片给付$符文全批合成, 返回
		public static final int rune_res_info_resp = 7;//资源状态后推
		public static final int get_forge_reward_req = 8;// 锻造完毕后领取奖励
		
		public static final int refine_hero_equip_req = 11;//精炼英雄装备
		public static final int refine_hero_equip_resp = 12;
		public static final int batch_refine_req = 13;//批量精炼英雄装备
		public static final int batch_refine_resp = 14;
		
		public static final int reforge_equip_req = 21;
		public static final int reforge_equip_resp = 22;
		
		public static final int compose_refine_equip_req = 31;
		public static final int compose_refine_equip_resp = 32;
		
		public static final int rubbing_equip_req = 41;
		public static final int rubbing_equip_resp = 42;
		
		/**
		 * The enchant range holds three n/n+1 pairs, 101/102, 103/104 and 105/106, all in one
		 * block.
		 */
		public static final int enchant_equip_req = 101;//  附魔发送请求
		public static final int enchant_equip_resp = 102;
		public static final int enchant_equip_save_req = 103;// 附魔保存提交请求
		public static final int enchant_equip_save_resp = 104;
		public static final int enchant_equip_cancle_req = 105;// 附魔取消请求
		public static final int enchant_equip_cancle_resp = 106;
	}
	
	
	/**
	 * prophetSanctuary: call 1/2 pair, but data_req 3 and data_resp 5 are two apart because
	 * change_req takes 4; change_save_req 6 closes the group.
	 */
	static public class prophetSanctuary
	{
		public static final int A = 13;
		public static final int call_req = 1;//神殿, 预言圣殿, 占卜, 请求
		public static final int call_resp = 2;//神殿, 预言圣殿, 占卜, 返回
		public static final int data_req = 3;//神殿, 预言圣殿, 请求
		public static final int change_req = 4;//神殿, 预言圣殿, 替换
		public static final int data_resp = 5;//神殿, 预言圣殿, 推送
		public static final int change_save_req = 6;//神殿, 预言圣殿, 替换保存
	}
	

	/**
	 * endless pairs n/n+1 from 1 to 10; after that, reward_first_pass_req 11 and
	 * reward_first_pass_resp 13 sit on both sides of challenge_result_resp 12, so adding one to 11
	 * reaches the challenge result, not the reward response.
	 */
	static public class endless
	{
		public static final int A = 14;
		public static final int data_req = 1;// 无尽试炼, 信息
		public static final int data_resp = 2;// 无尽试炼, 信息返回
		public static final int enter_req = 3;// 无尽试炼, 进入, 请求
		public static final int enter_resp = 4;// 无尽试炼, 进入, 返回
		public static final int options_req = 5;
		public static final int options_resp = 6;
		public static final int challenge_req = 7;// 无尽试炼, 开启挑战, 互斥失败
		public static final int challenge_resp = 8;
		public static final int quit_req = 9;
		public static final int quit_resp = 10;
		public static final int reward_first_pass_req = 11;//  领取首次通过层奖励
		public static final int reward_first_pass_resp = 13;//  领取首次通过层奖励
		public static final int challenge_result_resp = 12;
	}
	
	
	/**
	 * goldMall: data 1/2 and buy_req 3 with no response.
	 */
	static public class goldMall
	{
		public static final int A = 15;
		public static final int data_req = 1;//    -商城, 首充钢镚商城, 请求
		public static final int data_resp = 2;//     -商城, 首充钢镚商城, 返回
		public static final int buy_req = 3;//       - 首充钢镚商城, 购买
		
	}
	

	/**
	 * sign: get_reward_req 1 and data_resp 3 with 2 unused.
	 */
	static public class sign
	{
		public static final int A = 16;
		public static final int get_reward_req = 1;
		public static final int data_resp = 3;
	}
	
	/**
	 * totem: two responses first, data_resp 1 and item_update_resp 2, then requests stepping by
	 * ten, inject_req 11 and grade_up_req 21.
	 */
	static public class totem
	{
		public static final int A = 17;
		public static final int data_resp = 1;//   -刷新，返回
		public static final int item_update_resp = 2;//    -后推，生命图腾卡片，变更通知
		public static final int inject_req = 11;//   -发送，注入生命, 请求
		public static final int grade_up_req = 21;//    -生命图腾，突破, 请求
	}
	
	
	/**
	 * guild gives each feature a hundreds block: 1 to 12 my guild, 100s basic, detail and members,
	 * 200s log, 300s applications, 400s donations, 500s red envelopes, 600s skills, 700 weekly
	 * reward, 800s pvp attributes and skills, 900s management requests, 1000s list, 2000s boss,
	 * 3000s war, 4000s treasure. Within a block, requests are mostly odd and answered one higher,
	 * with lone responses on even numbers.
	 */
	static public class guild//公会
	{
		public static final int A = 18;
		/**
		 * The my-guild block has one pair, 1/2, then responses only on even numbers 4, 6, 8, 10
		 * and 12, with my_guild_apply_req 5 paired to 6.
		 */
		public static final int my_guild_req = 1;// 1：我的公会，刷新，请求
		public static final int my_guild_resp = 2;//        ：我的公会，刷新，返回
		public static final int my_guild_performance_resp = 4;//    ：我的公会，后推，最新贡献
		public static final int my_guild_apply_req = 5;//    -报名，刷新，请求
		public static final int my_guild_apply_resp = 6;//        -报名，刷新，返回
		public static final int my_guild_active_resp = 8;//         -本周活跃度，后推
		public static final int my_guild_donate_resp = 10;//          -我的贡献，后推
		public static final int my_guild_envelope_resp = 12;//        -公会红包，后推
		public static final int guild_basic_req = 100;//  -基础，刷新，请求
		public static final int guild_basic_resp = 101;//         -基础，刷新，返回
		public static final int guild_detail_req = 102;//         -详情，刷新，请求
		public static final int guild_detail_resp = 103;//          -详情，刷新，返回
		public static final int member_list_req = 104;//        -成员列表，刷新，请求
		public static final int member_list_resp = 105;//         -成员列表，刷新，返回
		public static final int guild_recruitment_resp = 107;//    -公会招募，刷新，返回
		public static final int guild_log_list_req = 200;//     -公会日志，刷新，请求
		public static final int guild_log_list_resp = 201;//            -公会日志，刷新，返回
		public static final int guild_log_resp = 202;//       -公会日志，后推
		public static final int guild_apply_list_req = 300;//   -申请列表，刷新，请求
		public static final int guild_apply_list_resp = 301;//        -申请列表，刷新，返回
		/**
		 * join_guild_req 302 and join_guild_resp 303 break the odd-request habit of the other
		 * blocks; handle_join_req 304 follows with no response.
		 */
		public static final int join_guild_req = 302;//                        -申请加入公会，请求
		public static final int join_guild_resp = 303;//        -申请加入公会，推送
		public static final int handle_join_req = 304;//         -申请处理，请求
		public static final int guild_donate_req = 400;//   -公会捐献，刷新，请求
		public static final int guild_donate_resp = 401;
		public static final int guild_donate_exe_req = 402;// -捐献，请求
		public static final int get_donate_box_req = 403;//  -领取宝箱，请求
		/**
		 * red envelope: 500/501 pair, give_red_envelope_req 502 alone, 503 unused, draw 504/505.
		 */
		public static final int guild_red_envelope_req = 500;//               -公会红包，刷新，请求
		public static final int guild_red_envelope_resp = 501;//       -公会红包，刷新，返回
		public static final int give_red_envelope_req = 502;//                -发红包，请求
		public static final int draw_red_envelope_req = 504;//                -领红包，请求
		public static final int draw_red_envelope_resp = 505;
		/**
		 * skills use only even numbers: single_guild_skill_resp 600, light_guild_skill_req 602,
		 * reset_guild_skill_req 604.
		 */
		public static final int single_guild_skill_resp = 600;//        -单个公会技能，后推通知
		public static final int light_guild_skill_req = 602;//     -点亮增加技能，请求
		public static final int reset_guild_skill_req = 604;//     -点亮重置技能，请求
		public static final int get_active_reward_req = 700;//  -周活跃奖励，请求
		/**
		 * The pvp block splits into attributes 801 to 804, two pairs, and skills from 811, where
		 * pvp_skill_update 812 has no _resp suffix and reset_skill_req 813 has no response.
		 */
		public static final int level_up_pvp_attr_req = 801;//  -公会战，进阶属性，升级，请求
		public static final int level_up_pvp_attr_resp = 802;
		public static final int reset_pvp_attr_req = 803;//       -公会战，重置属性，请求
		public static final int reset_pvp_attr_resp = 804;
		public static final int level_up_pvp_skill_req = 811;//  -公会战，自由技能，升级，请求
		public static final int pvp_skill_update = 812;//        -公会战，自由技能，更新后推
		public static final int reset_skill_req = 813;//       -公会战，重置技能洗髓，请求
		/**
		 * Every code from 900 to 910 is a request with no response code in this group.
		 */
		public static final int create_guild_req = 900;//     -创建公会，请求
		public static final int change_name_req = 901;//         -公会更名，请求
		public static final int change_declaration_req = 902;//          -修改宣言，请求
		public static final int change_authentication_req = 903;//     -修改认证，请求
		public static final int publish_recruitment_req = 904;//      -发布招募，请求
		public static final int disband_guild_req = 905;//                   -解散公会，请求
		public static final int appoint_president_req = 906;//        -任命会长，请求
		public static final int appoint_vice_president_req = 907;//     -任命副会长，请求
		public static final int dismiss_vice_president_req = 908;//    -卸任副会长，请求
		public static final int kickout_member_req = 909;//           -踢出公会，请求
		public static final int quit_guild_req = 910;//                  -退出公会，请求
		/**
		 * guild_list_req 1000 has two responses, the list at 1001 and the search result at 1002.
		 */
		public static final int guild_list_req = 1000;//                     -公会列表，刷新，请求
		public static final int guild_list_resp = 1001;       //-公会列表，刷新，返回
		public static final int guild_list_search_resp = 1002;//     -公会列表，搜索，返回
		/**
		 * boss holds four pairs from 2001 to 2008: data, rank, buff buy and rank like.
		 */
		public static final int boss_data_req = 2001;//                     -Boss界面，请求
		public static final int boss_data_resp = 2002;//     -Boss界面，返回
		public static final int boss_rank_req = 2003;//         -公会Boss排行，请求
		public static final int boss_rank_resp = 2004; //       -公会Boss排行，返回
		public static final int boss_buff_buy_req = 2005;//  -Boss界面，Buff刷新，请求
		public static final int boss_buff_buy_resp = 2006;
		public static final int boss_rank_like_req = 2007;//  -点赞，请求
		public static final int boss_rank_like_resp = 2008;
		/**
		 * war gives each feature its own ten from 3001 upward: request x1, response x2 and, where
		 * present, a pushed update at x3 or x4, e.g. over_view 3021/3022 with
		 * guild_war_over_view_update 3024 and log 3061/3062 with guild_war_log_update 3063. match
		 * 3001/3002 and my_guild_war_data 3005/3006 share the first ten.
		 */
		public static final int guild_boss_match_data_req = 3001;//    -匹配，刷新，请求
		public static final int guild_boss_match_data_resp = 3002;//   -匹配，刷新，返回
		public static final int my_guild_war_data_req = 3005;//          -公会战，我的，刷新，请求
		public static final int my_guild_war_data_resp = 3006;//      -公会战，我的，刷新， 返回
		public static final int guild_war_chalenge_req = 3011;//         -挑战，发起，请求
		public static final int guild_war_chalenge_resp = 3012;//     -挑战，发起，返回
		public static final int guild_war_over_view_req = 3021;//      -总览，刷新，请求
		public static final int guild_war_over_view_resp = 3022;//       -总览，刷新，返回
		public static final int guild_war_over_view_update = 3024;//          -总览，后推，刷新
		public static final int guild_war_pt_req = 3031;//             -pt页，刷新，请求
		public static final int guild_war_pt_resp = 3032;//            -pt页，刷新，返回
		public static final int get_guild_war_rwd_req = 3041;//          -奖励，领取，请求
		public static final int get_guild_war_rwd_resp = 3042;//      -奖励，领取，返回
		public static final int guild_war_rank_req = 3051;//              -公会战排行，请求
		public static final int guild_war_rank_resp = 3052;//         -公会战排行，返回
		public static final int guild_war_log_req = 3061;//               -公会战日志，请求
		public static final int guild_war_log_resp = 3062;//             -公会战日志，返回
		public static final int guild_war_log_update = 3063;//          -公会战日志，后推
		/**
		 * treasure follows the war layout: 4001/4002 with a pushed state at 4004, buy 4011 and put
		 * 4013 as lone requests, log 4021/4022 with an update at 4024, and my_guild_treasure_resp
		 * at 4032.
		 */
		public static final int guild_treasure_req = 4001;//          -公会寻宝，请求
		public static final int guild_treasure_resp = 4002;//                 -公会寻宝，返回
		public static final int guild_treasure_items_resp = 4004;//    -公会寻宝，状态，后推
		public static final int buy_treasure_req = 4011;//               -公会寻宝，购买，请求
		public static final int put_treasure_req = 4013;//             -公会寻宝，上宝，请求
		public static final int guild_treasure_log_req = 4021;//    -公会商店日志，请求
		public static final int guild_treasure_log_resp = 4022;//      -公会商店日志，返回
		public static final int guild_treasure_log_update = 4024;//       -公会商店日志，后推
		public static final int my_guild_treasure_resp = 4032;  //-我的寻宝记录，后推
	}
	
	/**
	 * talent uses odd numbers for requests: learn 1, upgrade 3, forget 5; only forget has a
	 * response beside it, 6, and item_update_resp sits at 8.
	 */
	static public class talent//天赋
	{
		public static final int A = 19;
		public static final int learn_req = 1;//	-天赋，学习，请求
		public static final int upgrade_req = 3;//	-天赋，升级，请求
		public static final int forget_req = 5;//	-天赋，忘记, 请求
		public static final int forget_resp = 6;//	-天赋，忘记，返回
		public static final int item_update_resp = 8;//	-天赋，数据，后推
	}
	
	/**
	 * artifact: data_resp 1, item_update_resp 3, enable 4/5 and level_up 11/12, then skill, refine
	 * and seal as lone requests at 21, 31 and 41, and rebuild_req far out at 99.
	 */
	static public class artifact//法宝
	{
		public static final int A = 20;
		public static final int data_resp = 1;//         -法宝，数据，后推
		public static final int item_update_resp = 3;//    -法宝，单个，后推
		public static final int enable_req = 4;//         -法宝，物品，启用状态，请求
		public static final int enable_resp = 5;//        -法宝，启用状态，返回
		public static final int level_up_req = 11;//       -法宝，等级提升，请求
		public static final int level_up_resp = 12;//      -法宝，等级提升，返回
		public static final int skill_up_req = 21;//      -法宝，技能提升，请求
		public static final int refine_up_req = 31;//      -法宝，精炼突破，请求
		public static final int seal_up_req = 41;//        -法宝，神器封印，请求
		public static final int rebuild_req = 99;//        -法宝，重铸，请求
	}
	
	/**
	 * treasureHunt: mall 1/2 and draw 3/4 pair, get_lucky_box_req 5 has no response, 6 is unused,
	 * log 7/8, data_resp 10 alone.
	 */
	static public class treasureHunt//寻宝
	{
		public static final int A = 21;
		public static final int mall_req = 1;//             -商城，寻宝，请求, 刷新
		public static final int mall_resp = 2;//             -商城，刷新，返回
		public static final int draw_item_req = 3;//   -抽取，请求
		public static final int draw_item_resp = 4;//     -抽取，返回
		public static final int get_lucky_box_req = 5;//       -获取，抽取宝箱，请求
		public static final int treasure_log_req = 7;//             -寻宝，记录，请求
		public static final int treasure_log_resp = 8;//       -寻宝，记录，返回
		public static final int treasure_data_resp = 10;//         -寻宝，数据，后推
	}
	
	
	/**
	 * rewardTask pairs n/n+1 from 1 to 10 and adds silver_update_resp at 12 with 11 unused.
	 */
	static public class rewardTask//悬赏
	{
		public static final int A = 22;
		public static final int my_task_req = 1;//       -悬赏，我的任务，请求, 刷新
		public static final int my_task_resp = 2;//       -悬赏，刷新，返回
		public static final int refresh_task_req = 3;//         -任务，刷新，请求
		public static final int refresh_task_resp = 4;//        -任务，刷新，返回
		public static final int accept_task_req = 5;//        -接受，悬赏，任务，请求
		public static final int accept_task_resp = 6;//      -悬赏，任务，接受后推更新
		public static final int get_single_reward_req = 7;//   -领取，单个，悬赏，请求
		public static final int get_single_reward_resp = 8;//   -悬赏，钢镚更新，后推
		public static final int get_all_reward_req = 9;// -一键，领取，悬赏奖励，请求
		public static final int get_all_reward_resp = 10;
		public static final int silver_update_resp = 12;//       -悬赏，钢镚，更新，后推
	}
	
	
	/**
	 * sevenDayLogin opens with data_resp 1 and follows with two requests, 2 and 3, that have no
	 * responses.
	 */
	static public class sevenDayLogin//七日登录
	{
		public static final int A = 23;
		public static final int data_resp = 1;//  -七日登录，刷新，返回
		public static final int get_reward_req = 2;//      -领取，每日，登录奖励，请求
		public static final int buy_extra_reward_req = 3;//  -额外购买，七日登录，奖励，请求
	}
	
	/**
	 * payBenefit gives each product a block of ten whose x0 is the data response and x1, x2 the
	 * requests, e.g. grow fund 30 data, 31 activate, 32 claim, or privilege mall 60 data and 61
	 * buy. pay_benefit_data_resp 1 stands alone before them.
	 */
	static public class payBenefit//充值项目
	{
		public static final int A = 24;
		public static final int pay_benefit_data_resp = 1;//   -充值项目，刷新，返回
		public static final int daily_gift_data_resp = 10;    //-每日礼包，刷新，返回
		public static final int buy_daily_gift_req = 11;//      -礼包，购买，请求
		public static final int random_daily_gift_req = 12;//          -礼包，刷新，请求
		public static final int month_card_reward_resp = 20;//         -月卡，刷新，返回
		public static final int get_month_card_reward_req = 21;//        -月卡，购买，请求
		public static final int grow_fund_data_resp = 30;//           -成长基金，刷新，返回
		public static final int active_grow_fund_req = 31;//          -成长基金，激活，请求
		public static final int get_grow_fund_reward_req = 32;//   -成长基金，领取，请求
		/**
		 * pay_charge_data_resp 50 is paired with pay_charge_exe 51, which has no _req suffix.
		 */
		public static final int pay_charge_data_resp = 50;//                -充值，充值，刷新后推
		public static final int pay_charge_exe = 51;//          -充值消费，兑换，请求
		public static final int privilege_mall_data_resp = 60;//           -特权商店，刷新，返回
		public static final int buy_privilege_req = 61;//             -特权商店，购买，请求
		public static final int month_fund_data_resp = 70;//             -月基金，刷新，返回
		public static final int active_month_fund_req = 71;//          -月基金，激活，请求
		public static final int get_month_fund_reward_req = 72;//   -月基金，领取，请求
		public static final int tower_fund_data_resp = 80;//            -爬塔基金，刷新，返回
		public static final int active_tower_fund_req = 81;//          -爬塔基金，激活，请求
		public static final int get_tower_fund_reward_req = 82;//    -爬塔基金，领取，请求
		public static final int quick_fight_fund_data_resp = 90;//         -快速基金，刷新，返回
		public static final int active_quick_fight_fund_req = 91;//          -快速基金，激活，请求
		public static final int get_quick_fight_fund_reward_req = 92;//    -快速基金，领取，请求
		public static final int week_limit_mall_data_resp = 100;//         -限时商店，数据，后推
		public static final int buy_week_limit_mall_item_req = 101;//       -限时商店，购买，请求
		public static final int month_limit_mall_data_resp = 110;//     -月限时商店，刷新，后推
		public static final int buy_month_limit_mall_item_req = 111;//      -月限时商店，购买，请求
		/**
		 * huge_cheap_gift holds two responses, 120 and 122, around the buy request 121.
		 */
		public static final int huge_cheap_gift_date_resp = 120;//      -超值礼包，刷新， 后推
		public static final int buy_cheap_gift_date_req = 121;//        -超值礼包，购买， 请求
		public static final int huge_cheap_gift_ad_resp = 122;//         -超值礼包，广告，后推
		public static final int acc_pay_gift_data_resp = 130;//         -累充礼包，刷新，后推
		public static final int get_acc_pay_gift_req = 131;//      -累充礼包，领取，请求
		public static final int daily_first_pay_resp = 140;//         -每日首充，刷新，后推
		public static final int get_daily_first_reward_req = 141;//   -每日首充，领取，请求
		/**
		 * The zone limit block reverses the usual layout: zone_limt_data_req 150 comes first, its
		 * response at 151, an update at 152 and the reward request at 153.
		 */
		public static final int zone_limt_data_req = 150;//     -区服限时，刷新，请求
		public static final int zone_limt_data_resp = 151;//    -区服限时，刷新，返回
		public static final int my_zone_limt_data_resp = 152;//  -区服限时，单个，更新
		public static final int get_zone_limit_reward_req = 153;//     -区服限时，领取，请求
		public static final int super_privilege_data_resp = 160;//      -超级特权，刷新，返回
		public static final int get_super_privilege_reward_req = 161;// -超级特权，领取，请求
		public static final int weekend_limit_mall_data_resp = 170;//   -周末限时，刷新，后推
		public static final int buy_weekend_limit_mall_item_req = 171;// -周末限时，购买，请求
		public static final int camp_tower_fund_data_resp = 180;       //   -阵营基金，刷新，返回
		public static final int active_camp_tower_fund_req = 181;      //  -阵营基金，激活，请求
		public static final int get_camp_tower_fund_reward_req = 182;  //  -阵营基金，领取，请求

	}
	
	
	/**
	 * birthChartCall: three pairs 1/2, 3/4, 5/6, then temp_items_update 10 with no suffix, two
	 * lone requests 11 and 12, and batch_call_exe 21/22.
	 */
	static public class birthChartCall//星盘卡池
	{
		public static final int A = 25;
		public static final int call_data_req = 1;//        -召唤，刷新，请求
		public static final int call_data_resp = 2;//   -召唤，数据，返回
		public static final int call_exe_req = 3;//      -召唤，执行，请求
		public static final int call_exe_resp = 4;//    -召唤英雄，返回
		public static final int call_log_req = 5;//        -召唤，记录，请求
		public static final int call_log_resp = 6;//      -召唤，记录，返回
		public static final int temp_items_update = 10;//        -星盘，单个，更新
		public static final int get_reward_req = 11;//    -领取，星盘炼金，请求
		public static final int batch_sell_req = 12;//      -批量，出售，请求
		public static final int batch_call_exe_req = 21;//      -批量召唤，请求
		public static final int batch_call_exe_resp = 22;//      -批量召唤，返回
	}
	/**
	 * birthChartFb: data 1/2 and challenge 3 with challenge_result_resp 4, then pushes 5 and 6 and
	 * get_box_reward 7, which has no suffix.
	 */
	static public class birthChartFb//星盘副本
	{
		public static final int A = 26;
		public static final int data_req = 1;//     -星盘副本，数据，请求
		public static final int data_resp = 2;//        -星盘副本，数据，返回
		public static final int challenge_req = 3;//   -入侵神界，挑战，请求
		public static final int challenge_result_resp = 4;//   -神界，挑战，结果
		public static final int data_update_resp = 5;//        -入侵，数据，后推
		public static final int single_chapter_resp = 6;//          -单个，章节，结算
		public static final int get_box_reward = 7;//        -领取，神界，宝箱，请求
	}
	
	/**
	 * firstCharge lists two responses, 1 and 2, before its one request, 3.
	 */
	static public class firstCharge//充值礼包
	{
		public static final int A = 27;
		public static final int data_resp = 1;//    -功能，数据，后推
		public static final int single_data_resp = 2;//     -功能，单个，刷新
		public static final int get_reward_req = 3;//         -功能，奖励领取，请求
	}
	
	/**
	 * saint: data_resp 1 first, challenge 2/3 on an even start, buy_unlock_chapter 4 without
	 * suffix, and combat_record 5/6.
	 */
	static public class saint
	{
		public static final int A = 28;
		public static final int data_resp = 1;     // 刷新
		public static final int challenge_req = 2; //挑战
		public static final int challenge_result_resp = 3; //挑战返回
		public static final int buy_unlock_chapter = 4; //购买解锁章节   请求,返回过来就是刷新啦
		public static final int combat_record_req = 5; //战斗记录
		public static final int  combat_record_resp = 6;
	}
	/**
	 * share has one response at 1 and one request at 2.
	 */
	static public class share
	{
		public static final int A = 29;
		public static final int data_resp = 1; //分享数据
		public static final int get_reward_req = 2; //领取分享奖励
		
	}
	/**
	 * bodhiTree: data_resp 1 followed by three requests 2, 3 and 4, none with responses.
	 */
	static public class bodhiTree
	{
		public static final int A = 30;
		public static final int data_resp = 1; //菩提树数据
		public static final int water_req = 2; //请求    浇水
		public static final int fertilize_req = 3;//施肥请求
		public static final int get_reward_req = 4;//菩提树果子领取请求
	}
	
	/**
	 * champion groups its codes in tens: schedule and period 1 to 4, embattle 11 to 13, betting 21
	 * to 25, admire 41/42, groups 51 to 54, and two result responses at 100 and 101.
	 */
	static public class champion
	{
		public static final int A = 31;
		public static final int time_table_req = 1; // 赛程请求
		public static final int time_table_resp = 2; // 赛程响应
		public static final int current_period_req = 3; // 当前期数请求
		public static final int current_period_resp = 4; //当前期数响应
		public static final int my_embattle_data_req = 11; //我的布阵请求
		public static final int my_embattle_data_resp = 12; //我的布阵响应
		/**
		 * opponent_embattle_data_update 13 and my_bet_date_update 24 carry neither suffix;
		 * bet_exe_req 23 has no response at 24.
		 */
		public static final int opponent_embattle_data_update = 13; //对手布阵更新
		public static final int bet_embattle_req = 21; //请求下注布阵
		public static final int bet_embattle_resp = 22; //根据布阵打开竞猜框
		public static final int bet_exe_req = 23; //执行下注
		public static final int my_bet_date_update = 24; //下注数据更新
		public static final int bet_reward_resp = 25; //领取下注数据
		public static final int admire_req = 41; //崇拜
		public static final int admire_resp = 42; //崇拜数据返回
		public static final int group_data_req = 51; //分组数据
		public static final int group_data_resp = 52; //分组数据返回
		public static final int my_group_data_req = 53; //我的分组数据
		public static final int my_group_data_resp = 54; //我的分组数据返回
		public static final int my_champion_data_resp = 100; 
		public static final int my_champion_result_resp = 101; 
		
	}
	 
	/**
	 * starChart has two full pairs, data 1/2 and light 3/4.
	 */
	static public class starChart //星图
	{
		public static final int A = 32;
		public static final int data_req = 1; //星图请求
		public static final int data_resp = 2; //星图响应
		public static final int light_req = 3; //点亮
		public static final int light_resp = 4; //点亮
	}
	/**
	 * maze puts its requests in a row from 11 to 15, where only get_box_reward pairs at 13/14,
	 * then responses and updates step by ten from 20 to 80, and ends with guard 91/92.
	 */
	static public class maze//迷宫
	{
		public static final int A = 33;
		public static final int data_req = 1;     //无畏迷宫-数据获取-请求
		public static final int data_resp = 2; //无畏迷宫-数据变更
		public static final int action_req = 11;    //无畏迷宫-操作指令
		public static final int use_nuwa_stone = 12; //无畏迷宫-女娲石使用
		public static final int get_box_reward_req = 13; //无畏迷宫-拾取宝箱奖励-请求
		public static final int get_box_reward_resp = 14; //无畏迷宫-拾取宝箱奖励-返回
		public static final int enter_next_floor_req = 15; //无畏迷宫-进入下一层
		
		public static final int hero_state_resp = 20; //无畏迷宫-切换到战斗界面下英雄单独推送
		public static final int fuzhao_update = 30; //无畏迷宫-符咒变更
		public static final int fuzhao_data_resp = 31; //无畏迷宫-符咒信息返回
		public static final int aid_hero_update = 40; //无畏迷宫-援助英雄变更
		public static final int master_position_resp = 50; //无畏迷宫-位置变更
		public static final int maze_map_resp = 60; //无畏迷宫-房间改变
		public static final int maze_level_resp = 62; //无畏迷宫-通关变更
		public static final int challenge_result_resp = 70; //无畏迷宫-战斗结果
		public static final int reward_update= 80; //无畏迷宫-奖励更新
		public static final int guard_req = 91; //无畏迷宫-手动迷雾
		public static final int guard_resp = 92; //无畏迷宫-手动迷雾
		
	}
	/**
	 * learnFrom: data_resp 1 then challenge 2/3, a pair that starts on an even number.
	 */
	static public class learnFrom//借鉴内功
	{
		public static final int A = 34;
		public static final int data_resp = 1; //借鉴内功-数据更新
		public static final int challenge_req = 2; //借鉴内功-战斗请求
		public static final int challenge_result_resp = 3; //借鉴内功-战斗返回
	
	}
	/**
	 * onlineReward, mergeReward and recovery all use data_resp 1 and get_reward_req 2; only their
	 * A values, 35, 36 and 37, differ.
	 */
	static public class onlineReward //在线奖励
	{
		public static final int A = 35;
		public static final int data_resp = 1; //在线奖励-数据更新
		public static final int get_reward_req = 2;
	}
	static public class mergeReward //维护补偿
	{
		public static final int A = 36;
		public static final int data_resp = 1; //维护补偿-数据更新
		public static final int get_reward_req = 2;
	}
	static public class recovery //回溯之路
	{
		public static final int A = 37;
		public static final int data_resp = 1; //回溯之路-数据更新
		public static final int get_reward_req = 2;
	}
	/**
	 * freeBack keeps the same two-code shape with back_req in place of get_reward_req.
	 */
	static public class freeBack
	{
		public static final int A = 38;
		public static final int data_resp = 1; 
		public static final int back_req = 2;
	}
	/**
	 * CollectionItemCall has three n/n+1 pairs, 1/2, 3/4 and 5/6.
	 */
	static public class CollectionItemCall
	{
		public static final int A = 39;
		public static final int data_req = 1; 
		public static final int data_resp = 2;
		public static final int exe_req = 3; 
		public static final int exe_resp = 4; 
		public static final int Optional_req = 5; 
		public static final int Optional_resp = 6; 
	}
	
	/**
	 * birthChartShare and heroShare use the same codes from 1 to 12, five pairs then
	 * bagUpdate_resp at 12 with 11 unused; heroShare adds lvlup 13/14, so the two classes differ
	 * only there and in A, 40 and 41.
	 */
	static public class birthChartShare
	{
		public static final int A = 40;
		public static final int data_req = 1; 
		public static final int data_resp = 2;
		public static final int addShare_req = 3; 
		public static final int addShare_resp = 4; 
		public static final int delShare_req = 5; 
		public static final int delShare_resp = 6; 
		public static final int unlock_req = 7; 
		public static final int unlock_resp = 8; 
		public static final int cleanCD_req = 9; 
		public static final int cleanCD_resp = 10; 
		public static final int bagUpdate_resp = 12; 
		
	}
	
	static public class heroShare
	{
		public static final int A = 41;
		public static final int data_req = 1; 
		public static final int data_resp = 2;
		public static final int addShare_req = 3; 
		public static final int addShare_resp = 4; 
		public static final int delShare_req = 5; 
		public static final int delShare_resp = 6; 
		public static final int unlock_req = 7; 
		public static final int unlock_resp = 8; 
		public static final int cleanCD_req = 9; 
		public static final int cleanCD_resp = 10; 
		public static final int bagUpdate_resp = 12; 
		public static final int lvlup_req = 13; 
		public static final int lvlup_resp = 14; 
		
	}
	
	/**
	 * guildBoss, totemple, tower, dailyFb and expedition take A values 85 to 89 in a row, and all
	 * five use data 1/2 and challenge_req 7 with challenge_result_resp 8.
	 */
	static public class guildBoss//公会Boss
	{
		public static final int A = 85;
		public static final int data_req = 1; 
		public static final int data_resp = 2;
		public static final int challenge_req = 7; 
		public static final int challenge_result_resp = 8; 
		/**
		 * horn_req 11 has no response; 3 to 6 and 9 to 10 are unused in this group.
		 */
		public static final int horn_req = 11; 
		
	}
	/**
	 * RTOWER's A of 200 breaks the ascending order of the classes around it, between guildBoss 85
	 * and totemple 86. Its codes step by ten: INIT_PACK 11, then challenge, reward and record as
	 * x1 requests with x2 responses. rank.RTOWER_REQ 3001 and RTOWER_RESP 3002 are rank codes
	 * under rank.A, separate from these.
	 */
	static public class RTOWER //无尽试炼 新的格式
	{
			public static final int A = 200;
			public static final int	INIT_PACK = 11;// pack
			public static final int	CHALLENGE_REQ = 21;// 挑战
			public static final int	CHALLENGE_RESP = 22;// 挑战结果
			public static final int	REWARD_REQ = 31;// 领取首次通关奖励
			public static final int	REWARD_RESP = 32;// 领取首次通关奖励
			public static final int	RECORD_REQ = 41;// 进入层记录
			public static final int	RECORD_RESP = 42;// 进入层记录
	}
	static public class totemple //圣殿
	{
		public static final int A = 86;
		public static final int data_req = 1; 
		public static final int data_resp = 2; 
		/**
		 * data_update_resp 3 and one_resp 4 are responses with no requests between data 1/2 and
		 * challenge 7/8.
		 */
		public static final int data_update_resp = 3; //推送
		public static final int one_resp = 4; 
		public static final int challenge_req = 7; 
		public static final int challenge_result_resp = 8; 
		/**
		 * status 11/12 pairs normally after challenge 7/8, leaving 9 and 10 unused.
		 */
		public static final int status_req = 11; //扫荡请求
		public static final int status_resp = 12; 
		
	}
	static public class tower //无尽试炼
	{
		public static final int A = 87;
		public static final int data_req = 1; 
		public static final int data_resp = 2; 
		public static final int challenge_req = 7; 
		public static final int challenge_result_resp = 8; 
		/**
		 * reward 11/12 and each_record 13/14 pair, then auto_mop_data_resp 15 and
		 * auto_mop_result_resp 16 stand alone and quit_auto_mop_req 17 has no response.
		 */
		public static final int reward_req = 11; //扫荡请求
		public static final int reward_resp = 12; 
		
		public static final int each_record_req = 13; //爬塔记录
		public static final int each_record_resp = 14; 
		public static final int auto_mop_data_resp = 15;
		public static final int auto_mop_result_resp = 16;
		public static final int quit_auto_mop_req = 17; 
		
	}
	/**
	 * dailyFb: one_resp 4 and open_resp 6 are lone responses, and batch_mop 9 has no suffix.
	 */
	static public class dailyFb//日常副本
	{
		public static final int A = 88;
		public static final int data_req = 1; 
		public static final int data_resp = 2; 
		public static final int one_resp = 4;
		public static final int open_resp = 6; 
		public static final int challenge_req = 7; 
		public static final int challenge_result_resp = 8; 
		public static final int batch_mop = 9; 
	}
	/**
	 * expedition fills 1 to 12 with six n/n+1 pairs and no gaps.
	 */
	static public class expedition//远征
	{
		public static final int A = 89;
		public static final int data_req = 1; 
		public static final int data_resp = 2; 
		public static final int difficulty_req = 3;
		public static final int difficulty_resp = 4; 
		public static final int side_b_req = 5;
		public static final int side_b_resp = 6; 
		public static final int challenge_req = 7; 
		public static final int challenge_result_resp = 8; 
		public static final int box_req = 9; 
		public static final int box_resp = 10; 
		public static final int replay_req = 11; 
		public static final int replay_resp = 12; 
	}
	
	/**
	 * rank gives each board a hundreds digit with the request at x01 and response at x02: endless
	 * 101/102, arena 201/202, tower 301/302 up to birth_chart 901/902; champion jumps to
	 * 1101/1102, the cross boards use 2001 to 2004 and RTOWER 3001/3002.
	 */
	static public class rank//排行榜
	{
		public static final int A = 97;
		public static final int endless_req = 101; 
		public static final int endless_resp = 102; 
		public static final int arena_req = 201; 
		public static final int arena_resp = 202; 
		public static final int tower_req = 301; 
		public static final int tower_resp = 302; 
		public static final int totemple_req = 401; 
		public static final int totemple_resp = 402; 
		public static final int adventure_req = 501; 
		public static final int adventure_resp = 502; 
		public static final int power_req = 601; 
		public static final int power_resp = 602; 
		public static final int guild_req = 701; 
		public static final int guild_resp = 702; 
		public static final int task_competition_req = 801;
		public static final int task_competition_resp = 802; 
		public static final int birth_chart_req = 901; 
		public static final int birth_chart_resp = 902; 
		public static final int champion_req = 1101;
		public static final int champion_resp = 1102; 
		public static final int cross_power_req = 2001;
		public static final int cross_power_resp = 2002;
		
		public static final int cross_guild_req = 2003;
		public static final int cross_guild_resp = 2004; 
		
		public static final int RTOWER_REQ = 3001;
		public static final int RTOWER_RESP = 3002; 
		
	}
	
	/**
	 * blog puts its requests on multiples of ten from 10 to 70, and 93 and 131 as well, and its
	 * responses at varied offsets: modify_config 30/31, get_hero_rwd 81/82, modify_skin 93/94.
	 * Several requests, such as modify_name_req 10 and modify_headIcon_req 40, have no response,
	 * and expired_decoration_resp sits alone at 1000.
	 */
	static public class blog//博客
	{
		public static final int A = 98;
		public static final int modify_name_req = 10; 
		public static final int modify_address_req = 20; 
		public static final int modify_config_req = 30; 
		public static final int modify_config_resp = 31; 
		public static final int modify_headIcon_req = 40;//设置头像
		public static final int modify_avatarId_req = 50;//设置形象
		public static final int modify_headFrame_req = 60;//设置头像框
		public static final int active_headFrame_resp = 62;
		public static final int modify_title_req = 70;//配置称号
		public static final int active_title_resp = 72;
		public static final int hero_introduction_add_resp = 80;
		public static final int get_hero_rwd_req = 81;
		public static final int get_hero_rwd_resp = 82;
		public static final int active_skin_resp = 92;
		public static final int modify_skin_req = 93;
		public static final int modify_skin_resp = 94;
		public static final int my_show_resp = 100; 
		public static final int active_headIcon_resp = 110; 
		public static final int elite_head_frame_update = 120; 
		public static final int level_up_elite_head_frame= 121;
		public static final int active_chat_label_resp = 130;
		public static final int modify_chat_label_req = 131;
		
		public static final int expired_decoration_resp = 1000;
	}
	
	/**
	 * history has two responses, 1 and 3, and no requests.
	 */
	static public class history//历史数据
	{
		public static final int A = 99;
		public static final int data_resp = 1; 
		public static final int item_update_resp = 3; 
	}
	
	/**
	 * task: data_resp 1, group_update_resp 5 and group_data_resp 6, get_reward_req 10, then daily
	 * 12 to 14 and weekly 21 to 23, each a response followed by a request and its response.
	 */
	static public class task//每日任务
	{
		public static final int A = 100;
		public static final int data_resp = 1; 
		public static final int group_update_resp = 5; 
		public static final int group_data_resp = 6; 
		public static final int get_reward_req = 10;
		
		public static final int daily_active_resp = 12;//日活跃数据
		public static final int daily_box_req = 13;//领取日活宝箱
		public static final int daily_box_resp = 14;//领取日活宝箱
		
		public static final int weekly_active_resp = 21;//周活跃数据
		public static final int weekly_box_req = 22;//领取周活宝箱
		public static final int weekly_box_resp = 23;//领取周活宝箱
	}
	
	/**
	 * videoHall: my_data 1/2, two lone responses 3 and 4, video_group 5/6, then pairs at 11, 21,
	 * 31 and 41, with the cancel collect pair at 43/44 inside the 40s block.
	 */
	static public class videoHall//视频
	{
		public static final int A = 110;
		public static final int my_data_req = 1;     //我的数据，请求
		public static final int my_data_resp = 2;   //我的数据，返回
		public static final int my_admired_data_resp = 3;//    -我赞过的，后推
		public static final int single_video_update = 4;//   -单个，后推
		public static final int video_group_req = 5;   //       -录像组，请求
		public static final int video_group_resp = 6; //        -录像组，返回
		public static final int admire_replay_req = 11;  //     -赞，请求
		public static final int admire_replay_resp = 12;
		public static final int share_replay_req = 21;//        -分享录像，请求
		public static final int share_replay_resp = 22;
		public static final int play_replay_req = 31;//         -播放，录像，请求
		public static final int play_replay_resp = 32;
		public static final int collect_replay_req = 41;//     -收藏，录像，请求
		public static final int collect_replay_resp = 42;
		public static final int cancle_collect_replay_req = 43;//  -取消收藏，请求
		public static final int cancle_collect_replay_resp = 44;
	}
	
	/**
	 * chat.A 666 is the only A between 110 and 1001. Responses 1 and 2 come first; from 11,
	 * send_public_req 11 and public_item_resp 12, send_private_req 13 and private_item_resp 14
	 * alternate, private_delete_req 15 has no response, and public_history takes 17/18.
	 */
	static public class chat//聊天
	{
		public static final int A = 666;
		public static final int my_chat_data_resp = 1;//        -刷新，后推
		public static final int last_chat_time_resp = 2;//          -最后记录, 时间, 后推
		public static final int send_public_req = 11;// 	        -发送, 公开, 请求
		public static final int public_item_resp = 12;//          -公开，聊天，单条，后推
		public static final int send_private_req = 13;//      -发送, 私密, 请求
		public static final int private_item_resp = 14;//      -私密，聊天，后推
		public static final int private_delete_req = 15;//          -删除, 私密, 对话
		public static final int public_history_req = 17;//      -公开，聊天，历史，请求
		public static final int public_history_resp = 18;//     -公开，聊天，历史，返回
		
	}
	

	/**
	 * The activity groups take consecutive A values from 1001 to 1055, one per class, then
	 * openActivity, sevenDayLoginTwo and merge continue at 1100 to 1102; a new activity placed
	 * here keeps the run distinct only if it uses a number not in it.
	 */
	static public class hangDropActivity//挂机掉落
	{
		public static final int A = 1001;
		public static final int data_resp = 1; 
		public static final int exchange_req = 2; 
		public static final int drop_item_resp = 3; 
	}
	
	/**
	 * taskPkActivity holds only two responses, 1 and 2.
	 */
	static public class taskPkActivity//每日挑战Pk
	{
		public static final int A = 1002;
		public static final int my_data_resp = 1; 
		public static final int single_data_resp = 2; 
	}
	
	/**
	 * EliteCallActivity shares data_resp 1, call 3/4, exchange_req 5 and mall_data 11 with
	 * limitHeroCall; only EliteCallActivity has pick_hero_req at 2.
	 */
	static public class EliteCallActivity
	{
		public static final int A = 1003;
		public static final int data_resp = 1; 
		public static final int pick_hero_req = 2; 
		public static final int call_req = 3; 
		public static final int call_resp = 4; 		
		public static final int exchange_req = 5; 
		public static final int mall_data = 11; 
	
	}
	/**
	 * WarOrder, MazeWarOrder, sumHoliBattle, diligentNote and nationalBattle have the same four
	 * codes: data_resp 1, point_resp 2, buy_point_req 3, get_point_reward_req 4; only A differs.
	 */
	static public class WarOrder//战斗战令
	{
		public static final int A = 1004;
		public static final int data_resp = 1; 
		public static final int point_resp = 2; 
		public static final int buy_point_req = 3; 
		public static final int get_point_reward_req = 4; 
	}
	static public class MazeWarOrder//战斗战令
	{
		public static final int A = 1005;
		public static final int data_resp = 1; 
		public static final int point_resp = 2; 
		public static final int buy_point_req = 3; 
		public static final int get_point_reward_req = 4; 
	}
	/**
	 * DailyLimit has a single response at 1.
	 */
	static public class DailyLimit//每日限定
	{
		public static final int A = 1006;
		public static final int data_resp = 1; 
	}
	
	/**
	 * CycleZoneLimit lists two responses, 1 and 2, then two requests, 3 and 4.
	 */
	static public class CycleZoneLimit//限时全服限定
	{
		public static final int A = 1007;
		public static final int data_resp = 1; 
		public static final int zone_data_resp = 2; 
		public static final int get_reward_req = 3; 
		public static final int buy_item_req = 4; 
	}
	/**
	 * GoldenEgg: break_egg 2/3 is the only pair; buy_time_req 4 has no response.
	 */
	static public class GoldenEgg//金蛋活动
	{
		public static final int A = 1008;
		public static final int data_resp = 1; 
		public static final int break_egg_req = 2; 
		public static final int break_egg_resp = 3; 
		public static final int buy_time_req = 4; 
	
	}
	/**
	 * birthchartWeekCard, totemWeekCard, runeCard and equipCard share one layout: data_resp 1,
	 * get_reward_req 2, single_card_resp 3.
	 */
	static public class birthchartWeekCard//星盘周卡
	{
		public static final int A = 1009;
		public static final int data_resp = 1; 
		public static final int get_reward_req = 2; 
		public static final int single_card_resp = 3; 
	}
	
	static public class totemWeekCard//图腾周卡
	{
		public static final int A = 1010;
		public static final int data_resp = 1; 
		public static final int get_reward_req = 2; 
		public static final int single_card_resp = 3; 
	}
	/**
	 * koiFish: modify_num_req 2 has no response, zone_data 3/4 pairs, and single_lottery_update 5
	 * has no suffix.
	 */
	static public class koiFish//锦鲤活动
	{
		public static final int A = 1011;
		public static final int data_resp = 1; 
		public static final int modify_num_req = 2; 
		public static final int zone_data_req = 3; 
		public static final int zone_data_resp = 4; 
		public static final int single_lottery_update = 5; 
		
	}
	/**
	 * worldBoss groups in tens: data and challenge 1 to 4, exchange 10/11 with the response first,
	 * mall data at 20.
	 */
	static public class worldBoss//世界Boss
	{
		public static final int A = 1012;
		public static final int data_resp = 1; 
		public static final int fb_data_resp = 2; 
		public static final int challenge_req = 3; 
		public static final int challenge_result_resp = 4; 
		public static final int exchange_data_resp = 10; 
		public static final int exchange_req = 11; 
		public static final int mall_data_resp = 20; 
	}
	/**
	 * limitBack: data_resp 1 then back 2/3.
	 */
	static public class limitBack//限时回溯
	{
		public static final int A = 1013;
		public static final int data_resp = 1; 
		public static final int back_req = 2; 
		public static final int back_resp = 3; 
	}
	/**
	 * valuePack has one response and one request, 1 and 2.
	 */
	static public class valuePack//超值宝包
	{
		public static final int A = 1014;
		public static final int data_resp = 1; 
		public static final int buy_item_req = 2; 
	}
	static public class runeCard//符文周卡
	{
		public static final int A = 1015;
		public static final int data_resp = 1; 
		public static final int get_reward_req = 2; 
		public static final int single_card_resp = 3; 
	}
			
	/**
	 * zoneBoss: two responses 1 and 2, challenge 5/6, two lone requests 7 and 8, then boss_hp
	 * 11/12 and boss_rank 13/14.
	 */
	static public class zoneBoss
	{
		public static final int A = 1016;
		public static final int data_resp = 1; 
		public static final int fb_data_resp = 2; 
		public static final int challenge_req = 5; 
		public static final int challenge_result_resp = 6; 
		public static final int get_reward_req = 7; 
		public static final int buy_buff_req = 8; 
		public static final int boss_hp_req = 11; 
		public static final int boss_hp_resp = 12; 
		public static final int boss_rank_req = 13; 
		public static final int boss_rank_resp = 14; 
	}
	/**
	 * limitHeroCall has no code 2; it adds call_buy_req 6 and buy_item_req 12 to the codes it
	 * shares with EliteCallActivity.
	 */
	static public class limitHeroCall//区服英雄召唤
	{
		public static final int A = 1017;
		public static final int data_resp = 1; 
		public static final int call_req = 3; 
		public static final int call_resp = 4; 		
		public static final int exchange_req = 5; 
		public static final int call_buy_req = 6;
		public static final int mall_data = 11; 
		public static final int buy_item_req = 12; 
	}
	
	/**
	 * skinMall: data_resp 1 and show_replay 2/3.
	 */
	static public class skinMall//皮肤商店
	{
		public static final int A = 1018;
		public static final int data_resp = 1; 
		public static final int show_replay_req = 2; 
		public static final int show_replay_resp = 3; 
	}
	/**
	 * customGood: data_resp 1 and custom_reward 2, which has no suffix.
	 */
	static public class customGood//自选宝箱
	{
		public static final int A = 1019;
		public static final int data_resp = 1; 
		public static final int custom_reward = 2; 
	}
	/**
	 * birthchartCallUp: one response, two requests 2 and 3, and call_update 4 without suffix.
	 */
	static public class birthchartCallUp//星盘召唤加强
	{
		public static final int A = 1020;
		public static final int data_resp = 1; 
		public static final int buy_item_req = 2;
		public static final int get_reward_req = 3;  
		public static final int call_update = 4; 
	}
	/**
	 * cycleSevenDayLogin has only data_resp 1.
	 */
	static public class cycleSevenDayLogin//五日登录活动
	{
		public static final int A = 1021;
		public static final int data_resp = 1; 
	}
	
	/**
	 * cycleWeekMall: data_resp 1 and buy_item_req 2.
	 */
	static public class cycleWeekMall//七天进阶
	{
		public static final int A = 1022;
		public static final int data_resp = 1; 
		public static final int buy_item_req = 2;
	}
	
	/**
	 * limitChange puts change_req 1 before data_resp 2, then change_save_req 3 and mall_data_resp
	 * 4.
	 */
	static public class limitChange//限时置换
	{
		public static final int A = 1023;
		public static final int change_req = 1;
		public static final int data_resp = 2; 
		public static final int change_save_req = 3; 
		public static final int mall_data_resp = 4; 
	}
	
	/**
	 * universeBox: card_req 3 and card_resp 6 are three apart because mall_data_resp 4 and
	 * go_next_turn_req 5 sit between them.
	 */
	static public class universeBox//星空宝箱
	{
		public static final int A = 1024;
		public static final int data_resp = 1; 
		public static final int prize_req = 2; 
		public static final int card_req = 3;
		public static final int mall_data_resp = 4; 
		public static final int go_next_turn_req = 5; 	
		public static final int card_resp = 6; 
	}

	/**
	 * cycleMall and cycleDateMall share data_resp 1, single_mall_resp 2 and buy_item_req 3, and
	 * cycleExchangeMall and cycleGrindingMall keep the same shape with their own request names at
	 * 3.
	 */
	static public class cycleMall//周期限时
	{
		public static final int A = 1025;
		public static final int data_resp = 1; 
		public static final int single_mall_resp = 2;
		public static final int buy_item_req = 3; 
	}
	/**
	 * luckyBag holds two responses, 1 and 2.
	 */
	static public class luckyBag//幸运福袋
	{
		public static final int A = 1026;
		public static final int data_resp = 1; 
		public static final int zone_data_resp = 2;  
	}
	/**
	 * savageWild: two responses, two lone requests 3 and 4, then view_record 5/6 and challenge
	 * 7/8.
	 */
	static public class savageWild//荒蛮之地
	{
		public static final int A = 1027;
		public static final int data_resp = 1; 
		public static final int single_data_resp = 2;  
		public static final int unlock_req = 3;  
		public static final int choose_buff_req = 4;  
		public static final int view_record_req = 5;  
		public static final int view_record_resp = 6;  
		public static final int challenge_req = 7;  
		public static final int challenge_resp = 8;  
	}
	
	/**
	 * sumHoliCarnival lists three responses, 1 to 3, then two requests, 4 and 5.
	 */
	static public class sumHoliCarnival//周期萨摩耶活动
	{
		public static final int A = 1028;
		public static final int login_data_resp = 1; 
		public static final int hang_data_resp = 2; 
		public static final int sale_data_resp = 3; 
		public static final int login_reward_req = 4; 
		public static final int hang_exchange_req = 5; 
		
	}
	
	static public class sumHoliBattle //萨摩耶战斗战令
	{
		public static final int A = 1029;
		public static final int data_resp = 1; 
		public static final int point_resp = 2; 
		public static final int buy_point_req = 3; 
		public static final int get_point_reward_req = 4; 
	}
	
	static public class equipCard  //装备周卡
	{
		public static final int A = 1030;
		public static final int data_resp = 1; 
		public static final int get_reward_req = 2; 
		public static final int single_card_resp = 3; 
	}
	
	/**
	 * legionsAttack lists its five responses 1 to 5 first and its requests 6 to 13 after;
	 * challenge 8/9 is the only adjacent pair, and zone_data_req 13 sits eight above
	 * zone_data_resp 5.
	 */
	static public class legionsAttack  //混沌狱
	{
		public static final int A = 1031;
		public static final int data_resp = 1; 
		public static final int fb_data_resp = 2; 
		public static final int exchange_data_resp = 3; 
		public static final int donate_data_resp = 4; 
		public static final int zone_data_resp = 5;
		public static final int buy_buff_req = 6;
		public static final int buy_times_req = 7;
		public static final int challenge_req = 8;
		public static final int challenge_resp = 9;
		public static final int donate_req = 10;
		public static final int exchange_req = 11;
		public static final int get_reward_req = 12;
		public static final int zone_data_req = 13;
	}
	
	static public class cycleDateMall //日期周期商城
	{
		public static final int A = 1032;
		public static final int data_resp = 1; 
		public static final int single_mall_resp = 2; 
		public static final int buy_item_req = 3;
	}
	
	static public class diligentNote //勤勉笔记
	{
		public static final int A = 1033;
		public static final int data_resp = 1; 
		public static final int point_resp = 2; 
		public static final int buy_point_req = 3; 
		public static final int get_point_reward_req = 4; 
	}
	
	/**
	 * rankConsume and zoneRankConsume both put data_resp 1 before data_req 2.
	 */
	static public class rankConsume //周期排行榜消费
	{
		public static final int A = 1034;
		public static final int data_resp = 1; 
		public static final int data_req = 2; 
	}
	static public class theMoreTheBetter
	{
		public static final int A = 1035;
		public static final int data_resp = 1; 
	}
	/**
	 * baoQingFang: call 4/5 pairs, get_reward_req 6 stands alone, and record_resp 7 comes before
	 * record_req 8; 2 and 3 are unused.
	 */
	static public class baoQingFang //保钦纺
	{
		public static final int A = 1036;
		public static final int data_resp = 1;
		public static final int call_req = 4; 
		public static final int call_resp = 5; 
		public static final int get_reward_req = 6; 
		public static final int record_resp = 7;
		public static final int record_req = 8;
	}
	static public class zoneRankConsume  //区服排行榜
	{
		public static final int A = 1037;
		public static final int data_resp = 1; 
		public static final int data_req = 2; 
	}
	public static class cycleAccPay //周期累充
	{
		public static final int A = 1038;
		public static final int data_resp = 1;
		public static final int get_reward_req = 2;
	}
	/**
	 * prayingPool uses odd requests 3, 5 and 7, with call_resp 6 the only response after data_resp
	 * 1.
	 */
	public static class prayingPool //祈祷之池。
	{
		public static final int A = 1039;
		public static final int data_resp = 1;
		public static final int pick_hero_req = 3;
		public static final int call_req = 5; 
		public static final int call_resp = 6; 
		public static final int get_reward_req = 7;
	}
	/**
	 * dreamBoss: three responses 1 to 3, then challenge 11/12.
	 */
	public static class dreamBoss //幻境魔王
	{
		public static final int A = 1040;
		public static final int data_resp = 1;
		public static final int fb_data_resp = 2;
		public static final int zone_data_resp = 3; 
		public static final int challenge_req = 11; 
		public static final int challenge_result_resp = 12; 
	}
	/**
	 * nationalDay: two responses then one request, 3.
	 */
	public static class nationalDay //国庆活动
	{
		public static final int A = 1041;
		public static final int login_data_resp = 1;
		public static final int sale_data_resp = 2;
		public static final int login_reward_req = 3;
	}
	public static class cycleExchangeMall
	{
		public static final int A = 1042;
		public static final int data_resp = 1;
		public static final int single_mall_resp = 2; 
		public static final int exchange_item_req = 3;
	}
	public static class nationalBattle //国庆战役
	{
		public static final int A = 1043;
		public static final int data_resp = 1; 
		public static final int point_resp = 2; 
		public static final int buy_point_req = 3; 
		public static final int get_point_reward_req = 4; 
	}
	/**
	 * callRank and doubleEleven each hold only data_resp 1.
	 */
	public static class callRank //最少召唤
	{
		public static final int A = 1044;
		public static final int data_resp = 1; 
	}
	public static class doubleEleven //双十一
	{
		public static final int A = 1045;
		public static final int data_resp = 1; 
	}
	/**
	 * redPackets: data_resp 1 and get_reward_req 2.
	 */
	public static class redPackets  //红包组件
	{
		public static final int A = 1046;
		public static final int data_resp = 1; 
		public static final int get_reward_req = 2; 
	}
	/**
	 * displace: data_resp 1, single_data 2/3, then change_req 4 and change_save_req 5 with no
	 * responses.
	 */
	public static class displace  //区服置换
	{
		public static final int A = 1047;
		public static final int data_resp = 1; 
		public static final int single_data_req = 2;
		public static final int single_data_resp = 3;
		public static final int change_req = 4; 
		public static final int change_save_req = 5; 
	}
	/**
	 * fairyUp: call 2/3 pairs, get_reward_req 4 and choose_req 5 stand alone.
	 */
	public static class fairyUp  //升天秘境
	{
		public static final int A = 1048;
		public static final int data_resp = 1; 
		public static final int call_req = 2;
		public static final int call_resp = 3;
		public static final int get_reward_req = 4;
		public static final int choose_req = 5; 
	}
	/**
	 * turkey: data_resp 1 and call 2/3.
	 */
	public static class turkey  //感恩节
	{
		public static final int A = 1049;
		public static final int data_resp = 1; 
		public static final int call_req = 2; 
		public static final int call_resp = 3;
	}
	public static class cycleGrindingMall  //限时洗练
	{
		public static final int A = 1050;
		public static final int data_resp = 1; 
		public static final int single_mall_resp = 2;
		public static final int grinding_item_req = 3;
	}
	/**
	 * theMoreTheBetterPlus adds get_reward_req 2 to the single data_resp 1 that theMoreTheBetter
	 * holds.
	 */
	public static class theMoreTheBetterPlus  //变强计划2.0
	{
		public static final int A = 1051;
		public static final int data_resp = 1; 
		public static final int get_reward_req = 2;
	}
	/**
	 * specialPay, cristmasTree, turntable and openPacket put data_req 1 before data_resp 2, the
	 * reverse of most activity groups, which open with data_resp 1.
	 */
	public static class specialPay  //概率充
	{
		public static final int A = 1052;
		public static final int data_req = 1; 
		public static final int data_resp = 2;
		public static final int get_reward_req = 3;
	}
	/**
	 * cristmasTree: get_reward_req 3 has no response, level_up 4/5 pairs.
	 */
	public static class cristmasTree  //圣诞树
	{
		public static final int A = 1053;
		public static final int data_req = 1; 
		public static final int data_resp = 2;
		public static final int get_reward_req = 3;
		public static final int level_up_req = 4;
		public static final int level_up_resp = 5;
	}
	/**
	 * turntable: draw_item 3/4 and log 6/7 pair around get_reward_req 5.
	 */
	public static class turntable  //转盘
	{
		public static final int A = 1054;
		public static final int data_req = 1; 
		public static final int data_resp = 2;
		public static final int draw_item_req = 3; 
		public static final int draw_item_resp = 4; 
		public static final int get_reward_req = 5;
		public static final int log_req = 6; 
		public static final int log_resp = 7;
	}
	/**
	 * openPacket groups in tens: data and srv_data 1 to 5 with srv_data_update 5, packet detail
	 * 11/12 with draw_packet 13 and chat_req 14, rank 21/22, and get_box_rwd_req 31.
	 */
	public static class openPacket  //开服红包
	{
		public static final int A = 1055;
		public static final int data_req = 1; 
		public static final int data_resp = 2;
		public static final int srv_data_req = 3;
		public static final int srv_data_resp = 4; 
		public static final int srv_data_update = 5;
		public static final int packet_datal_req = 11; 
		public static final int packet_datal_resp = 12; 
		public static final int draw_packet = 13; 
		public static final int chat_req = 14; 
		public static final int rank_req = 21; 
		public static final int rank_resp = 22; 
		public static final int get_box_rwd_req = 31; 
	}
	
	/**
	 * openActivity.A 1100 leaves 1056 to 1099 unused; each feature takes a block of ten with the
	 * data response at x1 and requests at x2 and x3, e.g. seven_day 1, 2, 3 and mystery_tip 11,
	 * 12, and activity_close_resp is 1000.
	 */
	public static class openActivity  //开服活动
	{
		public static final int A = 1100;
		public static final int seven_day_experience_data_resp  = 1;
		public static final int get_seven_day_box_req  = 2;
		public static final int buy_seven_day_item_req  = 3;
		public static final int mystery_tip_data_resp =11; 
		public static final int get_mystery_tip_box_req  = 12;
		public static final int merits_record_data_resp  = 21;
		public static final int get_merits_record_reward_req  = 22;
		public static final int roam_wonderland_data_resp  = 31;
		public static final int get_roam_wonderland_box_req  = 32;
		public static final int activity_close_resp  = 1000;
	}
	
	/**
	 * sevenDayLoginTwo has two responses, 1 and 2.
	 */
	public static class sevenDayLoginTwo  //七日登录二
	{
		public static final int A = 1101;
		public static final int data_resp = 1; 
		public static final int zone_data_resp = 2; 
	}
	
	/**
	 * merge: data_resp 1 and zone_date_req 2 with zone_data_resp 3, then tens of one response and
	 * one request: target 10/11, pay_back 20/21, merge_mall_data_resp 30 alone, sign 40/41.
	 */
	public static class merge  //合服
	{
		public static final int A = 1102;
		public static final int data_resp = 1; 
		public static final int zone_date_req = 2; 
		public static final int zone_data_resp = 3; 
		public static final int target_data_resp = 10; 
		public static final int get_target_reward_req = 11;
		public static final int pay_back_data_resp = 20; 
		public static final int get_pay_back_rewrd_req = 21;
		public static final int merge_mall_data_resp = 30; 
		public static final int sign_data_resp = 40; 
		public static final int get_sign_reward_req = 41;
		
	}
	/**
	 * giftCode has one request; its A of 2000 and guide's 5000 sit between the activity run and
	 * the cross groups.
	 */
	static public class giftCode//礼包码
	{
		public static final int A = 2000;
		public static final int use_req = 1;
	}
	/**
	 * guide has two n/n+1 pairs, welcome_play 1/2 and collection_guide 3/4.
	 */
	static public class guide//指引
	{
		public static final int A = 5000;
		public static final int welcome_play_req = 1; //播放主界面随机剧情
		public static final int welcome_play_resp = 2; 
		public static final int collection_guide_req = 3; //图鉴
		public static final int collection_guide_resp = 4; 
	}
	/**
	 * crossGame pairs n/n+1 from 1 to 4, then ladder_refresh_req 5 has no response, so each later
	 * pair starts on an even number: click_challenge 6/7 through update_rank 14/15.
	 */
	static public final class crossGame //天梯模式
	{
		public static final int A = 30000;
		public static final int ladder_req = 1; //天梯
		public static final int ladder_resp = 2; 
		public static final int ladder_challenge_req = 3; //天梯匹配挑战
		public static final int ladder_challenge_resp = 4; 
		public static final int ladder_refresh_req = 5; //天梯刷新随机对手
		public static final int ladder_click_challenge_req = 6; //天梯点击某个玩家匹配挑战
		public static final int ladder_click_challenge_resp = 7; 
		public static final int ladder_rank_list_req = 8; //天梯排行榜
		public static final int ladder_rank_list_resp = 9; 
		public static final int ladder_admire_req = 10; //天梯崇拜
		public static final int ladder_admire_resp = 11; 
		public static final int ladder_record_list_req = 12; //天梯记录
		public static final int ladder_record_list_resp = 13; 
		public static final int ladder_update_rank_req = 14; //天梯更新排名
		public static final int ladder_update_rank_resp = 15; 
	}
	
	/**
	 * crossPvp pairs n/n+1 from 1 to 12 on odd starts; cross_pvp_one_win_result_resp 13 stands
	 * alone, so the pairs after it start on even numbers: 14/15, 16/17, 18/19, 20/21.
	 */
	static public final class crossPvp //跨服擂台
	{
		public static final int A = 33000;
		public static final int cross_pvp_exchange_side_req = 1; //兑换	
		public static final int cross_pvp_exchange_side_resp = 2;
		public static final int cross_pvp_rank_list_req = 3; //对战-排行榜
		public static final int cross_pvp_rank_list_resp = 4; //对战-排行榜
		public static final int cross_pvp_challenge_req = 5; //挑战
		public static final int cross_pvp_challenge_resp = 6; //挑战
		public static final int cross_pvp_refresh_req = 7; //对手刷新
		public static final int cross_pvp_refresh_resp = 8; //对手刷新
		public static final int cross_pvp_admire_req = 9; //崇拜-发起
		public static final int cross_pvp_admire_resp = 10; //崇拜
		
		public static final int cross_pvp_req = 11; //对战-发起
		public static final int cross_pvp_resp = 12; 
		
		
		public static final int cross_pvp_one_win_result_resp = 13; //跨服擂台 一连胜结算


		public static final int cross_pvp_daily_box_reward_req = 14; //每日宝箱-领取
		public static final int cross_pvp_daily_box_reward_resp = 15; 
		
		public static final int cross_pvp_challenge_reward_req   = 16;//挑战奖励-领取
		public static final int cross_pvp_challenge_reward_resp  = 17; 

		public static final int cross_pvp_record_list_req = 18; //战报列表-发起
		public static final int cross_pvp_record_list_resp = 19; 
		
		public static final int cross_pvp_detail_record_list_req = 20; //战报-发起
		public static final int cross_pvp_detail_record_list_resp = 21; 
	}
	
	/**
	 * crossBoss has four pairs from 1 to 8 and cross_boss_one_damage_resp 9 alone.
	 */
	static public final class crossBoss
	{
		public static final int A = 34000;
		public static final int cross_boss_req = 1; //跨服boss--请求
		public static final int cross_boss_resp = 2; //跨服boss--返回 
		public static final int cross_boss_challenge_req = 3; //挑战,
		public static final int cross_boss_challenge_resp = 4;  
		public static final int cross_boss_detail_record_list_req = 5; //战报列表-发起
		public static final int cross_boss_detail_record_list_resp = 6;
		public static final int	cross_boss_rank_list_req = 7;       // 请求排行数据
		public static final int	cross_boss_rank_listb_resp = 8;     // 返回排行数据
		public static final int cross_boss_one_damage_resp = 9; //跨服boss--单条推送  
	}
	
	/**
	 * countryWar groups in tens: personal and base 1 to 4, special items 11 to 13, random mall 21
	 * to 23, logs 31 to 38, hang reward 41/42, city detail 51/52, pt attacks 61 to 64, ranks 71 to
	 * 76, tasks 80 to 86, performance 90, then move 101/102 and challenge 111/112.
	 */
	static public final class countryWar
	{
		public static final int A = 50000;
		public static final int my_data_req = 1; //我的，请求
		public static final int my_data_resp = 2; //我的，返回
		public static final int base_data_req = 3;       //基础数据，请求
		public static final int base_data_resp = 4;      //基础数据，返回
		public static final int special_item_data_req = 11;      //特殊兑换，请求
		public static final int special_item_data_resp = 12;     //特殊兑换，返回
		public static final int buy_special_item_req = 13;       //兑换，购买，请求
		public static final int random_mall_data_req = 21;      //资源兑换，请求
		public static final int random_mall_data_resp = 22;     //资源兑换，返回
		public static final int random_mall_buy_req = 23;       //资源兑换，购买，请求
		public static final int my_log_req = 31;        	 //我的日志，请求
		public static final int my_log_resp = 32;       	 //我的日志，返回
		/**
		 * my_log_update 33 has no suffix, and 34 is unused before global_log 35/36;
		 * rolling_anounce_update 38 also carries no suffix.
		 */
		public static final int my_log_update = 33;        	 //我的日志，后推
		
		public static final int global_log_req = 35;        	 //全服日志，请求
		public static final int global_log_resp = 36;       	 //全服日志，返回
		public static final int rolling_anounce_update = 38;    //跑马灯，后推
		public static final int get_hang_rwd_req = 41;    	 //获取，罗马币，请求
		public static final int get_hang_rwd_resp = 42;      	 //挂机，领取，返回
		public static final int city_detail_req = 51;  		//城市，详细，请求
		public static final int city_detail_resp = 52;  	    //城市，详细，返回
		public static final int robot_pt_req = 61;  		    //机器人，攻打，请求
		public static final int robot_pt_resp = 62;  		    //机器人，攻打，返回
		public static final int master_pt_req = 63; 		    //大将，攻打，请求
		public static final int master_pt_resp = 64; 		    //大将，攻打，返回
		public static final int seize_city_rank_req = 71;  	    //征服-榜单，请求
		public static final int seize_city_rank_resp = 72;  	    //征服-榜单，返回
		public static final int kill_num_rank_req = 73;		    //击杀-榜单，请求
		public static final int kill_num_rank_resp = 74;		//击杀-榜单，返回
		public static final int damage_rank_req = 75; 	            //伤害-榜单，请求
		public static final int damage_rank_resp = 76; 	            //伤害-榜单，返回
		
		/**
		 * cw_task_data_resp 80 and cw_task_update 82 are pushed codes around an unused 81,
		 * followed by two n/n+1 reward pairs, 83/84 and 85/86.
		 */
		public static final int cw_task_data_resp = 80;           //任务，后推
		public static final int cw_task_update = 82;				//任务状态变更
		public static final int get_task_rwd_req = 83;            //领取，任务，奖励，请求
		public static final int get_task_rwd_resp = 84;           //领取，任务，奖励，返回
		public static final int get_dignitary_rwd_req = 85;       //领取，功勋，奖励，请求
		public static final int get_dignitary_rwd_resp = 86;      //领取，功勋，奖励，返回
		public static final int cw_performance_resp = 90;         //成绩，后推

		public static final int move_req  = 101;    		  //移动
		public static final int move_resp = 102;    
		
		public static final int challenge_req  = 111;    		//战斗请求
		public static final int challenge_resp = 112;    
	}
	
	/**
	 * groupChampion spreads features over hundreds: personal data 1 to 6, teams 101 to 104,
	 * reports 121 to 132, membership 201 to 243, trial 301/302, position, challenge and chat 311
	 * to 332, and rounds, bets and rank 401 to 432. Inside these, pairs are mostly n/n+1 with the
	 * request on the lower number.
	 */
	static public final class groupChampion//群雄逐鹿
	{
		public static final int A = 51000;
		public static final int my_data_req = 1; //我的，请求
		public static final int my_data_resp = 2; //我的，返回
		public static final int base_info_req = 3; //基础，请求
		public static final int base_info_resp = 4; 
		public static final int my_team_req = 5; //我的队伍，请求
		public static final int my_team_resp = 6; 
		
		
		public static final int all_team_list_req = 101; //全部，队伍列表，请求
		public static final int all_team_list_resp = 102; 
		public static final int team_detail_req = 103; //队伍，详细，请求
		public static final int team_detail_resp = 104; 
		
		public static final int report_list_req = 121; //战报，列表
		public static final int report_list_resp = 122; 
		public static final int report_detail_req = 131; //战报，详情
		public static final int report_detail_resp = 132; 
		
		public static final int my_apply_req = 201; //我参与，队伍
		public static final int my_apply_resp = 202; 
		/**
		 * create_team_req 211 and publish_recruitment_req 222 have no responses, and
		 * my_recruitment_resp 221 sits alone just before the publish request.
		 */
		public static final int create_team_req = 211; //发起，队伍，请求
		public static final int my_recruitment_resp = 221; //我的，招募
		public static final int publish_recruitment_req = 222; //发布，招募，请求
		public static final int team_apply_info_req = 231; //请求
		public static final int team_apply_info_resp = 232; 
		public static final int handle_apply_req = 233; //请求
		public static final int handle_apply_resp = 234; 
		public static final int apply_join_req = 235; //请求
		public static final int apply_join_resp = 236; 
		public static final int abandon_join_req = 237; //请求
		public static final int abandon_join_resp = 238; 
		
		/**
		 * disMiss_team_req 241, quit_team_req 242 and remove_member_req 243 are requests with no
		 * responses.
		 */
		public static final int disMiss_team_req = 241; //解散
		public static final int quit_team_req = 242; //离队
		public static final int remove_member_req = 243; //移除
		public static final int my_trial_data_req = 301; //详细，请求
		public static final int my_trial_data_resp = 302; 
		
		public static final int change_position_req = 311; //修改名望,请求
		public static final int change_position_resp = 312; 
		public static final int challenge_req = 321; //挑战，队员
		public static final int challenge_resp = 322; 
		public static final int chat_req = 331; //群英荟萃，聊天
		public static final int chat_resp = 332; 
		public static final int round_time_table_req = 401; //轮次，赛程，请求
		public static final int round_time_table_resp = 402; 
		public static final int round_req = 411; //轮次，请求
		public static final int round_resp = 412; 
		public static final int bet_req = 421; //下注，请求
		public static final int bet_resp = 422; 
		public static final int rank_req = 431; //排行，请求
		/**
		 * The brace at the end of this line closes groupChampion, so lingXiao and crossGrade below
		 * are nested directly in GameMsg despite the deeper indentation, and are read as
		 * GameMsg.lingXiao, not GameMsg.groupChampion.lingXiao.
		 */
		public static final int rank_resp = 432; }
		/**
		 * lingXiao has three n/n+1 pairs from 1 to 6; crossGrade repeats these same six codes
		 * under A 61000 instead of 60000.
		 */
		static public final class lingXiao
		{
			public static final int A = 60000;
			public static final int data_req = 1;//联赛,请求
			public static final int data_resp = 2;//联赛,返回
			public static final int challenge_req = 3;//联赛,挑战,请求
			public static final int challenge_resp = 4;//联赛,挑战,返回
			public static final int record_req = 5;//凌霄战记录，请求
			public static final int record_resp = 6;//凌霄战记录，返回
		}
		
		/**
		 * crossGrade continues past lingXiao's six codes: mark 7/8, get_reward 9/10, match 11/12,
		 * then 13 to 15 unused before record_detail 16/17 and six_god 18/19.
		 */
		static public final class crossGrade
		{
			public static final int A = 61000;
			public static final int data_req = 1;//联赛,请求
			public static final int data_resp = 2;//联赛,返回
			public static final int challenge_req = 3;//联赛,挑战,请求
			public static final int challenge_resp = 4;//联赛,挑战,返回
			public static final int record_req = 5;//凌霄战记录，请求
			public static final int record_resp = 6;//凌霄战记录，返回
			public static final int mark_req = 7;//标记，请求
			public static final int mark_resp = 8;//标记，返回
			public static final int get_reward_req = 9;//领取奖励
			public static final int get_reward_resp = 10;//领取奖励
			public static final int match_req = 11;//正在匹配
			public static final int match_resp = 12;
			public static final int record_detail_req = 16;//详细
			public static final int record_detail_resp = 17;
			public static final int six_god_req = 18;//联盟请求
			public static final int six_god_resp = 19;
			/**
			 * buy_items_req 20 has no response, so mall_data_req 21 and mall_data_resp 22 form the
			 * last pair.
			 */
			public static final int buy_items_req = 20;//兑换
			public static final int mall_data_req = 21;
			public static final int mall_data_resp = 22;
			
		}
	/**
	 * test.A 88888 is the largest A in the class and holds one request code, 1.
	 */
	static public class test//测试
	{
		public static final int A = 88888;
		public static final int cmd_req = 1;//测试
	}
}
