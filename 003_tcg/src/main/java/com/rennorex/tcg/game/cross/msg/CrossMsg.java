package com.rennorex.tcg.game.cross.msg;

/**
 * These are message ids under a=20000. Each request is odd, and its reply takes the next even
 * number.
 */
public class CrossMsg {
	public static final int local_req=1;		// 本服de跨服数据&配置 の 请求
	public static final int local_resp=2;		// 本服de跨服数据&配置 の 返回
	
	public static final int member_list_req=3;		// 本服所属的跨服组内的成员信息 の 请求
	public static final int member_list_resp=4;		// 本服所属的跨服组内的成员信息 の 返回
								
}
