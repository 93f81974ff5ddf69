/*
 * Holds the server-wide koi fish lottery state and runs its draws. tick is polled, and once
 * nextDrawTime has passed, handleReward draws a three-digit number, mails a prize for each
 * matching ticket plus one randomly picked ticket, records winner names in award, clears the
 * tickets and advances season; online players' koi modules then recheck their lottery.
 * updateActivity resets all of this when the activity id changes. addLottery, modifyNum and
 * handleReward synchronize on this object, so ticket changes and a draw never interleave.
 */
package com.rennorex.tcg.game.activity.cycle.koi.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.two.row.KoiFishBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.two.row.KoiFishRewardRow;
import com.rennorex.tcg.game.config.d.GDKoi;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.time.TimeTools;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note="锦鲤活动数据")
public class KoiFishSPO extends KvMongo{

	@ApiField(note="活动id")
	@MongoMark
	public int activityId;
	
	@ApiField(note="结算了多少期了", description="结算一次加1")
	@MongoMark
	public int season;
	
	@ApiField(note="上期中奖详情")
	@MongoMark
	public LotteryAwardSPO award;
	
	@ApiField(note="本期开奖号码", valueClass=LotterySPO.class)
	@MongoMark(elementClass = LotterySPO.class)
	@JsonIgnore
	public List<LotterySPO> lottoerys;
	
	@ApiField(note="下次开奖时间")
	@MongoMark
	public long nextDrawTime;
	
	public KoiFishSPO(){
		this.key = "activity.cycle.koi.fish";
	}
	
	@Override
	public void initialize() {
		if(award == null){
			award = new LotteryAwardSPO();
		}
		award.initialize();
		if(lottoerys == null){
			// A copy-on-write list lets the unsynchronized getLottery iterate while tickets are
			// added or cleared.
			lottoerys = new CopyOnWriteArrayList<>();
		}
	}
	
	public void tick(){
		// Id 0 means no activity is running, so no draw is attempted.
		if(activityId == 0){
			return;
		}
		// A nextDrawTime of 0 means no draw is scheduled.
		if(nextDrawTime != 0 && System.currentTimeMillis() >= nextDrawTime){
			handleReward();
			Game.master.holder.activeForOnline((master)->{
				master.activity.cycle.koiFish.checkLottery();
			});
			return;
		}
	}
	
	public void updateActivity(int newActivityId){
		// Repeating the current id keeps tickets, season and results intact.
		if(this.activityId == newActivityId){
			return;
		}
		this.activityId = newActivityId;
		this.season = 0;
		this.award.clear();
		this.lottoerys.clear();
		this.nextDrawTime = 0L;
		if(activityId > 0){ //开活动了
			this.nextDrawTime = TimeTools.getRealTimestamp(GDKoi.DRAW_REWARD_TIME_STR);
		}
	}
	
	@JsonIgnore
	public KoiFishBaseRow getRow(){
		return Game.config.cycleActivityTwo.koiFishBase.get(this.activityId);
	}
	
	public synchronized EcResult addLottery(LotterySPO lottery){
		EcResult r = new EcResult();
		KoiFishBaseRow row = getRow();
		// season counts finished draws; with openDay 1 and endDay 7 the limit is 6, so tickets are
		// accepted for seasons 0 through 6.
		if(row == null || season > row.endDay - row.openDay){
			return r.fail(LangUtil.tts(80048, "活动已结束"));
		}
		lottoerys.add(lottery);
		// The caller gets the season this ticket will be drawn in.
		r.setData(season);
		return r.success();
	}
	
	public synchronized EcResult modifyNum(String _idHex, int num){
		EcResult r = new EcResult();
		KoiFishBaseRow row = getRow();
		if(row == null){
			return r.fail(LangUtil.tts(80048, "活动已结束"));
		}
		LotterySPO lottery = getLottery(_idHex);
		if(lottery == null){
			return r.fail(LangUtil.tts(80687, "彩票不存在"));
		}
		lottery.num = num;
		return r.success();
	}
	
	@JsonIgnore
	public LotterySPO getLottery(String _idHex){
		for(LotterySPO po : lottoerys){
			if(StringUtils.equals(_idHex, po.lotteryIdHex)){
				return po;
			}
		}
		return null;
	}
	
	public synchronized void handleReward(){
		KoiFishBaseRow row = getRow();
		if(row == null){
			return;
		}
		
		//更新下次开奖时间
		this.nextDrawTime = TimeTools.getRealTimestamp(this.nextDrawTime, 1, GDKoi.DRAW_REWARD_TIME_STR);
		
		this.award.clear();
		
		//计算中奖号码
		int winningNum = (int)(1000 * Math.random());
		this.award.winningNum = winningNum;
		
		// For 47 this gives hundred 0, ten 4 and one 7.
		int hundred = (winningNum / 100) % 10;
		int ten = (winningNum / 10) % 10;
		int one = winningNum % 10;
		
		if(lottoerys != null && lottoerys.size() > 0){
			//计算每张彩票中奖多少
			for(LotterySPO lottery : lottoerys){
				int rewardType = lottery.calRewardType(hundred, ten, one);
				KoiFishRewardRow rewardRow = Game.config.cycleActivityTwo.koiFishReward.getReward(row.group, rewardType);
				// Types with no configured reward row, such as a ticket that matched nothing, send
				// no mail and record no name.
				if(rewardRow != null){
					List<Object> params = new ArrayList<>();
					params.add(lottery.calNumStr());
					MailPO mail = new MailBuilder().setContentId(rewardRow.mailId).setParamList(params).setReward(rewardRow.reward).setOperation(GDOperation.KOI_FISH_MAIL_REWARD).setOperationSub(rewardType).build();
					Game.mail.send(lottery.masterIdHex, mail);
					this.award.addName(rewardType, lottery.name);
				}
			}
			//随机选择一位玩家
			int random = (int) (lottoerys.size() * Math.random());
			LotterySPO lottery = lottoerys.get(random);
			KoiFishRewardRow rewardRow = Game.config.cycleActivityTwo.koiFishReward.getReward(row.group, GDKoi.TYPE.T4);
			if(rewardRow != null){
				List<Object> params = new ArrayList<>();
				params.add(lottery.calNumStr());
				MailPO mail = new MailBuilder().setContentId(rewardRow.mailId).setParamList(params).setReward(rewardRow.reward).setOperation(GDOperation.KOI_FISH_MAIL_REWARD).setOperationSub(GDKoi.TYPE.T4).build();
				Game.mail.send(lottery.masterIdHex, mail);
				this.award.addName(GDKoi.TYPE.T4, lottery.name);
			}
		}
		// The random prize or several tickets from one player can add the same name twice to a
		// type.
		this.award.removeDuplicate();
		//清空本期有效彩票
		this.lottoerys.clear();
		this.season ++;
	}
}
