/*
 * Runs this server's side of the cross-server ladder as a ticking module. initializeSelf reads the
 * open weekdays and closing time from config, and updateSelf loads or creates the persisted allow
 * list and pulls the rank list once. Each tick polls the cross service through interval counters:
 * the rank list refreshes often on open days and rarely otherwise, while online players' ranks and
 * defense positions sync only on open days. After the closing time on day 7, ranks are read again
 * and rewards are mailed, guarded by a flag that the week rollover clears.
 */
package com.rennorex.tcg.game.pvp.ladder;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDParamTool;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.ladder.spo.LadderSPO;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LadderManager extends StdModule {
	private Logger logger = LoggerFactory.getLogger(LadderManager.class);
	/**
	 * Each cross call runs on its own counter; the closed-day list counter's period is far longer
	 * than the open-day one.
	 */
	private IntervalCounter onlineRankInfoTrigger = new IntervalCounter(13);
	private IntervalCounter rankListTrigger = new IntervalCounter(21);
	private IntervalCounter rankListClosedTrigger = new IntervalCounter(1802);
	private IntervalCounter updateDefenseTrigger = new IntervalCounter(122);
	/**
	 * Cached rank list, replaced whole on each successful pull and returned as-is by getRankList.
	 */
	private List<LadderOpponent> rankList = new ArrayList<>();
	@ApiField(note = "冠军赛系统状态")
	@MongoMark
	private LadderSPO status;
	@ApiField(note = "活动开启哪几天")
	public static String LADDER_OPEN_DAYS_STR;
	@ApiField(note = "活动开启哪几天")
	public static int[] LADDER_OPEN_DAYS;
	@ApiField(note = "活动结束的具体时间", description = "如19:00:00")
	public static String LADDER_END_TIME_STR;
	@Override
	protected void initializeSelf() {
		LADDER_OPEN_DAYS_STR = GDParamTool.getString(52005, "6#7");
		// The default "6#7" splits on '#' into {6, 7}, which checkOpenDays matches against
		// TimeTools.dayOfWeekCn().
		LADDER_OPEN_DAYS = StrTools.strArr2intArr(LADDER_OPEN_DAYS_STR.split("#"));
		LADDER_END_TIME_STR = GDParamTool.getString(52004, "23:00:00");
	}
	
	@Override
	protected void tickSelf() {
		// On closed days this branch pulls only while the cache is empty, as after a failed pull
		// in updateSelf; routine closed-day refreshes come from the long counter below.
		if(crossEnabled() && rankListTrigger.trigger()){
			if(checkOpenDays()){
				tickRankList();
			}else if(rankList.isEmpty()){  //非开放日，rank list为空时也拉取一次
				tickRankList();
			}
		}
		if(crossEnabled() && !checkOpenDays() && rankListClosedTrigger.trigger()){  //天梯赛关闭情况下，进入更新ranklist的逻辑
			tickRankList();
		}
		if(crossEnabled() && checkOpenDays()){
			if(onlineRankInfoTrigger.trigger()){
				tickOnlineRankInfo();
			}
			if(updateDefenseTrigger.trigger()){
				tickUpdateDefense();
			}
		}
		//check活动结束时间
		if(checkEndTimeStamp()){
			tickEndSendReward();
		}
	}
	
	@Override
	protected void updateSelf() {
		if(!crossEnabled()){
			return;
		}
		// A missing record is created, initialized and saved at once, so later weekly updates
		// always have a status to work on.
		status = Game.db.kv.find("ladder.allow", LadderSPO.class);
		if(null==status){
			status = new LadderSPO();
			initStatus();
		}
		
		//拉一次rankList
		tickRankList();
	}
	
	public boolean crossEnabled(){
		return SA.basis.cross.enabled();
	}

	public boolean crossOpened(){
		// With the default config, day 6 is open all day and day 7 until 23:00:00, since only day
		// 7 can pass the closing time.
		if(checkOpenDays() && !checkEndTimeStamp()){  //比赛开启的日期，且未到结束的时间点
			return true;
		}
		return false;
	}
	
	/**
	 * 检查当前是否在开放日子内
	 */
	private boolean checkOpenDays(){
		int curDayWeek = TimeTools.dayOfWeekCn();
		for (int i = 0; i < LADDER_OPEN_DAYS.length; i++) {
			if(curDayWeek == LADDER_OPEN_DAYS[i]){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 判断是否超过结束时间戳
	 */
	private boolean checkEndTimeStamp(){
		//不是最后一天，false
		if(7 != TimeTools.dayOfWeekCn()) return false;
		//是末尾的最后一天，check时间戳
		long todayEndTimeStamp = TimeTools.getRealTimestamp(LADDER_END_TIME_STR);
		// E.g. on day 7 at 23:00:00 or later this stays true for the rest of the day, so each tick
		// reaches tickEndSendReward.
		if(System.currentTimeMillis() >= todayEndTimeStamp){  //超时
			return true;
		}
		return false;
	}
	
	private void tickUpdateDefense(){
		Game.master.holder.activeForOnline((master)->{
			// Only masters whose current rank is under 1001 re-send their position.
			if(master.pvp.ladder.getRank()<1001){
				master.pvp.ladder.onPositionChange(master);
			}
		});
	}
	
	/**
	 * 同步在线玩家的排名信息
	 */
	private void tickOnlineRankInfo(){
		if(0 == Game.master.holder.getOnlineNum()) return;
		LadderOpponentFindReq req = new LadderOpponentFindReq();
		req.srvCode = Game.env.srvCode;
		EcResult<LadderOpponentFindResp> resp =  Game.cross.api.ladder.ladderUpdate(req);
		if(resp.ok()){
			Map<String, Integer> map = resp.getData().selfAllOnlineMap;
			Game.master.holder.activeForOnline((master)->{
				// The map holds this server's ranked players by _idHex; online masters missing
				// from it get their rank reset so no stale rank remains.
				if(map.keySet().contains(master.get_idHex())){
					master.pvp.ladder.setRank(map.get(master.get_idHex()));
				}else{
					master.pvp.ladder.resetRank();
				}
			});
		}
	}
	
	/**
	 * 拉取排行榜
	 */
	private synchronized void tickRankList(){
		LadderOpponentFindReq req = new LadderOpponentFindReq();
		req.rank = 100;
		EcResult<LadderOpponentFindResp> resp =  Game.cross.api.ladder.ladderRankList(req);
		// A failed call keeps the previous cache.
		if(resp.ok()){
			rankList.clear();
			rankList.addAll(resp.getData().oppoList);
		}
	}
	
	/**
	 * 天梯赛结束，发奖励
	 */
	private void tickEndSendReward(){
		// Sends at most once per week; onWeekSpanSelf clears the flag. It is set only once the
		// ranks were read, so a failed read is tried again next tick.
		if(Game.status.ladder.isRewardSended) return;
		if(doEndSendReward()){
			Game.status.ladder.isRewardSended = true;
		}
	}
	
	/**
	 * 按本服玩家排名和天梯赛奖励表，邮件发放奖励
	 * False when the cross rank call failed and nothing was sent.
	 */
	public boolean doEndSendReward(){
		LadderOpponentFindReq req = new LadderOpponentFindReq();
		req.srvCode = Game.env.srvCode;
		EcResult<LadderOpponentFindResp> resp = Game.cross.api.ladder.ladderUpdate(req);
		if(!resp.ok()){
			logger.error("crossladder, get ranklist error, srvcode: "+Game.env.srvCode);
			return false;
		}
		Map<String, Integer> map = resp.getData().selfAllOnlineMap;
		logger.info("crossladder, get reward playerNum : "+map.size());
		
		map.forEach((k,v)->{
			MixRes reward = new MixRes();
			// The player's rank picks the reward row, e.g. rank 3 reads getOneRow(3), and the same
			// rank is the mail's only parameter.
			reward.parse(Game.config.crossLadder.reward.getOneRow(v).reward);
			List<Object> params = new ArrayList<>();
			params.add(v);
			MailPO mail = new MailBuilder()
					.setContentId(64001)
					.setParamList(params)
					.setReward(reward)
					.setOperation(21302)
					.build();
			Game.mail.send(k, mail);
			logger.info("crossladder, success sendreward, idHex: "+k);
		});
		return true;
	}
	
	public List<LadderOpponent> getRankList(){
		return rankList;
	}
	
	@Override
	public void onWeekSpanSelf() {
		Game.status.ladder.isRewardSended = false;
	}
	
	@Override
	public void onDaySpanSelf() {
		//每周六更新member
		if(6 == TimeTools.dayOfWeekCn()){
			updateStatus();
		}
	}
	
	private void initStatus(){
		if(null!=status){
			status.initialize();
			Game.db.kv.save(status);
		}
	}
	
	/**
	 * 更新member人员名单
	 */
	private void updateStatus(){
		if(null!=status){
			status.update();
			Game.db.kv.save(status);
		}
	}
	
	public boolean isAllowLadder(MasterPO master){
		return status.isExistMaster(master);
	}
	
	
}
