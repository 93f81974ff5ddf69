/*
 * Holds the heroes this player offers to friends, one per function id, plus a count of how often
 * they were hired that day. commit checks that the player owns the hero and applies the
 * once-per-day change rule, then stores the item and pays a reward. onDaySpan drops all offers and
 * mails a capped hire reward. initialize must run first: it creates items if it is absent and
 * wraps it in a synchronized map.
 */
package com.rennorex.tcg.game.friend.aid;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDFriend;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.time.h.TimeCheck;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "我提供的好友支援")
public class FriendAidPO extends MPO {
	@Override
	public void initialize(MasterPO master){
		super.initialize(master);
		if(this.items == null){
			this.items = new HashMap<Integer, FriendAidItemPO>();
		}
		this.items = Collections.synchronizedMap(this.items);
	}

	public void onDaySpan(){
		this.items.clear();

		if(this.hiredTimes > 0){
			// Example: if the cap were 3 and hiredTimes were 5, the mail would carry three
			// AID_ACCEPT_REWARD bundles; with zero hires no mail is sent.
			int rewardTimes = Math.min(GDFriend.HIRED_REWARD_TIMES_MAX, this.hiredTimes);
			MixRes reward = new MixRes();
			for(int i=0;i<rewardTimes;i++){
				reward.addList(new MixRes(GDFriend.AID_ACCEPT_REWARD));
			}
			MailBuilder mb = new MailBuilder().
				setTitle(LangUtil.tts(80129, "英雄派遣奖励")).
				setContent(LangUtil.tts(80130, "你派出的英雄被好友雇佣，因此获得了奖励！")).
				setReward(reward).
				setOperation(501);

			this.master.mail.add(mb.build());
		}
		this.hiredTimes = 0;
	}

	public EcResult<FriendAidItemPO> commit(int func, String heroIdHex){
		EcResult<FriendAidItemPO> r = new EcResult<>();
		HeroPO hero = master.heros.getItem(heroIdHex);
		if(hero == null){
			return r.fail(LangUtil.tts(80131, "该英雄不存在"));
		}

		FriendAidItemPO item = this.items.get(func);
		if(item != null){//存在该功能的提供项
			// A stored offer can be replaced only once TimeCheck.spanDay is true for its commit
			// time or cur.sa is set; otherwise the call fails and nothing is changed.
			if(!TimeCheck.spanDay(item.commitTime) && !this.master.cur.sa){//跨天或config是否总是可以替换
				return r.fail(LangUtil.tts(80132, "无法更换派遣英雄"));
			}
		}else{
			item = new FriendAidItemPO();
			item.func = func;
			this.items.put(func, item);
		}
		// A replacement reuses the same item, keeping its func key; the new commitTime restarts
		// the same-day lock.
		item.heroIdHex = heroIdHex;
		item.hero = hero;
		item.commitTime = System.currentTimeMillis();
		r.setData(item);

		// The history update and the commit reward follow every successful commit, replacements
		// included.
		this.master.history.action.aidFriendTimes(func);

		MixRes reward = new MixRes(GDFriend.AID_COMMIT_REWARD);
		reward.add(master);
		Game.common.notice.miniReward(this.master, reward);

		return r.success();
	}

	@ApiField(note = "支援项列表", description = "Map<功能代号, FriendAidItemPO>", keyClass = Integer.class, valueClass = FriendAidItemPO.class)
	@MongoMark(keyClass = Integer.class, elementClass = FriendAidItemPO.class)
	public Map<Integer, FriendAidItemPO> items;

	@ApiField(note = "我提供的支援项被雇佣的次数")
	@MongoMark
	public int hiredTimes;
}
