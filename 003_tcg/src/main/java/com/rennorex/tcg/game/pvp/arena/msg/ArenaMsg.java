package com.rennorex.tcg.game.pvp.arena.msg;

public class ArenaMsg {
	
	// 竞技场
	public static final int data_req = 1; // 我的演武场数据 の 请求
	public static final int data_resp = 2; // 我的演武场数据 の 返回
	public static final int opponent_list_req = 3; // 获取挑战对手 の 请求
	public static final int opponent_list_resp = 4; // 获取挑战对手 の 返回
	public static final int challenge_req = 5; // 进行挑战 の 请求
	public static final int challenge_result_resp = 8; // 竞技结果 の 返回
	public static final int week_reward_req = 11; // 每周宝箱领取 の 请求
	public static final int week_reward_resp = 12; // 每周宝箱领取 の 返回
	public static final int admire_req = 13; // 演武场排行榜点赞 の 请求
	public static final int admire_resp = 14; // 演武场排行榜点赞 の 返回
	public static final int buy_ticket_req = 15; // 购买竞技场挑战券 の 请求
	public static final int buy_ticket_resp = 16; // 演武场挑战券购买数量 の 返回
	public static final int robot_challenge_req = 999; // 机器人挑战 の 请求

	private ArenaMsg() {

	}

}
