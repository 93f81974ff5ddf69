/*
 * Holds friend-system limits and rewards as static fields that stay zero, false or null until
 * initialize fills them from parameter keys, so initialize has to run before any reader uses them.
 * Reward values are kept as raw colon-separated strings. The apply-level thresholds are parsed
 * into a list of integers.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.util.base.StrTools;

import java.util.List;

@ApiClass(note = "好友")
public class GDFriend {
	
	@ApiField(note="好友数量上限")
	public static int FRIEND_MAX;
	@ApiField(note="好友搜索显示数量上限")
	public static int SEARCH_MAX;
	@ApiField(note="每日赠送次数上限")
	public static int GIFT_DAY_MAX;
	@ApiField(note="赠送返还金币数量")
	public static int GIFT_REWARD_M0;
	@ApiField(note="领取礼物得到的好友点数")
	public static int GIFT_RECV_FRIENDSHIP;
	@ApiField(note="每日前X次领取可以获得金币+友情点，X+1次开始领取只获得金币")
	public static int GIFT_FRIENDSHIP_LIMIT;
	@ApiField(note="保存的好友申请记录上限")
	public static int APPLY_KEEP_MAX;
	@ApiField(note="黑名单记录上限")
	public static int BLACKLIST_MAX;
	@ApiField(note="举报最低等级要求")
	public static int REPORT_LEVEL;
	@ApiField(note="每日举报次数上限")
	public static int REPORT_DAY_MAX;
	@ApiField(note="推荐等级低于自己多少级")
	public static int RECOMMEND_LEVEL_LESS;
	@ApiField(note="推荐等级高于自己多少级")
	public static int RECOMMEND_LEVEL_MORE;
	@ApiField(note="英雄派遣之后立即获得的奖励")
	public static String AID_COMMIT_REWARD;
	@ApiField(note="英雄被雇佣之后可以获得的奖励")
	public static String AID_ACCEPT_REWARD;
	@ApiField(note = "我提供的支援项被雇佣而得到奖励的最大次数")
	public static int HIRED_REWARD_TIMES_MAX;
	
	@ApiField(note="申请等级限制")
	public static List<Integer> APPLY_LEVEL_LIST;
	@ApiField(note="创角时是否开启好友申请等级限制")
	public static boolean DEFAULT_APPLY_AUTHERTICATION;
	@ApiField(note="创角时默认的好友申请等级")
	public static int DEFAULT_APPLY_LEVEL;
	

	public static void initialize(){
		FRIEND_MAX = GDParamTool.getInt(400, 0);
		SEARCH_MAX = GDParamTool.getInt(413, 3);
		GIFT_DAY_MAX = GDParamTool.getInt(401, 0);
		GIFT_REWARD_M0 = GDParamTool.getInt(402, 0);
		GIFT_RECV_FRIENDSHIP = GDParamTool.getInt(408, 10);
		// Per the field note, with the value 5 the sixth and later receipts of a day give only
		// coins.
		GIFT_FRIENDSHIP_LIMIT = GDParamTool.getInt(407, 5);
		// Unlike its neighbours, this limit is not read from configuration; each initialize call
		// sets it to 10.
		APPLY_KEEP_MAX = 10;
		BLACKLIST_MAX = GDParamTool.getInt(404, 0);
		REPORT_LEVEL = GDParamTool.getInt(405, 0);
		REPORT_DAY_MAX = GDParamTool.getInt(406, 0);
		RECOMMEND_LEVEL_LESS = GDParamTool.getInt(410, 10);
		RECOMMEND_LEVEL_MORE = GDParamTool.getInt(411, 20);
		// Stored as the raw string, because nothing in this class splits it into its three
		// colon-separated parts.
		AID_COMMIT_REWARD = GDParamTool.getString(415, "0:0:500");
		AID_ACCEPT_REWARD = GDParamTool.getString(412, "0:0:10000");
		HIRED_REWARD_TIMES_MAX = GDParamTool.getInt(414, 10);
		// Thresholds are joined by '#'. The value given here splits into 22 entries: 0 through 200
		// in steps of 10, followed by 999.
		String applyLevelStr = GDParamTool.getString(416,"0#10#20#30#40#50#60#70#80#90#100#110#120#130#140#150#160#170#180#190#200#999");
		APPLY_LEVEL_LIST = StrTools.strArr2intList(applyLevelStr.split("#"));
		DEFAULT_APPLY_AUTHERTICATION = GDParamTool.getBoolean(417, false);
		DEFAULT_APPLY_LEVEL = GDParamTool.getInt(418, 20);
		
	}

}
