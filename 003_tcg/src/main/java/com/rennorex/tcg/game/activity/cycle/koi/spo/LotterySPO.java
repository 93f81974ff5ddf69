/*
 * Represents one ticket in the server-wide koi pool; read copies ids, name and number from the
 * player's ticket and profile, calRewardType scores it against a draw, and calNumStr formats its
 * number for mail text.
 */
package com.rennorex.tcg.game.activity.cycle.koi.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.activity.cycle.koi.po.LotteryPO;
import com.rennorex.tcg.game.config.d.GDKoi;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.text.DecimalFormat;

@ApiClass(note="一张彩票")
public class LotterySPO implements IMongoPO{

	@ApiField(note="彩票ID")
	@MongoMark
	public String lotteryIdHex;
	
	@ApiField(note="玩家id")
	@MongoMark
	public String masterIdHex;
	
	@ApiField(note="玩家姓名")
	@MongoMark
	public String name;
	
	@ApiField(note="彩票号码")
	@MongoMark
	public int num;
	
	@ApiField(note="中奖的类型", description="一、二、三等奖")
	@MongoMark
	public int rewardType;
	
	public int calRewardType(int winHundred, int winTen, int winOne){
		int hundred = (num / 100) % 10;
		int ten = (num / 10) % 10;
		int one = num  % 10;
		
		// Tiers nest from the ones digit upward: against draw 123, ticket 923 gets T2, 113 gets T3
		// and 124 gets 0.
		int rewardType = 0;
		if(one == winOne){
			rewardType = GDKoi.TYPE.T3;
			if(ten == winTen){
				rewardType = GDKoi.TYPE.T2;
				if(hundred == winHundred){
					rewardType = GDKoi.TYPE.T1;
				}
			}
		}
		this.rewardType = rewardType;
		return this.rewardType;
	}
	
	public void read(LotteryPO po, MasterPO master){
		this.lotteryIdHex = po._idHex;
		this.masterIdHex = master._idHex;
		this.name = master.profile.name;
		this.num = po.num;
	}
	
	public String calNumStr(){
		// The pattern pads to three digits, so 7 becomes 007.
		DecimalFormat df=new DecimalFormat("000");
		return df.format(this.num);
	}
}
