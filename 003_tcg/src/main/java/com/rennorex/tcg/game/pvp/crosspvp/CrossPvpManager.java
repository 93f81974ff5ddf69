/*
 * Runs the cross-server arena on this game server from the module tick. While the cross link is
 * enabled, it refreshes a cached top-100 rank list. On open days it also pulls online players'
 * ranks and scores from the cross server and resends defense lineups, each job paced by its own
 * IntervalCounter. On Saturday, ten minutes after the configured end time, it mails rank rewards
 * to the players in the cross rank map. A status flag limits the rewards to one successful send
 * per week, and onWeekSpanSelf clears that flag.
 */
package com.rennorex.tcg.game.pvp.crosspvp;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDCrossPvp;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CrossPvpManager extends StdModule {
	private Logger logger = LoggerFactory.getLogger(CrossPvpManager.class);
	
	private IntervalCounter onlineRankInfoTrigger = new IntervalCounter( 14 );          // 更新在线玩家排名
	private IntervalCounter onlineScoreInfoTrigger = new IntervalCounter( 15 );         // 更新在线用户积分info
	private IntervalCounter rankListTrigger = new IntervalCounter( 22 );                // 获取排行榜，需要视情况优化
	/**
	 * Used only on days outside OPEN_DAYS, so the rank list keeps refreshing while the arena is
	 * shut.
	 */
	private IntervalCounter rankListClosedTrigger = new IntervalCounter( 1803 );        // 未开放时获取排行榜，低频
	
	private IntervalCounter updateDefenseTrigger = new IntervalCounter( 123 );          // 用来同步防守阵容
	
	/**
	 * Replaced as a whole by tickRankList, and only after a successful call.
	 */
	private List<CrossPvpOpponent> rankList = new ArrayList<CrossPvpOpponent>();
	
	/**
	 * Milliseconds, so rewards go out 600000 ms, ten minutes, after END_TIME_STR on Saturday.
	 */
	private static final int SEND_REWARD_DELAY = 600000;
	
	@Override
	protected void initializeSelf() {
	}

	@Override
	protected void tickSelf() {
		// On open days the rank list refreshes each time rankListTrigger fires. On other days that
		// trigger only fills an empty list, such as right after start-up, and later refreshes wait
		// for rankListClosedTrigger.
		if( crossEnabled() && rankListTrigger.trigger() ) {
			if( checkOpenDays() ) {
				tickRankList();
			} else if( rankList.isEmpty() ) {
				tickRankList();
			}
		}
		if( crossEnabled() && !checkOpenDays() && rankListClosedTrigger.trigger() ) {
			tickRankList();
		}
		
		// Online rank, score and defense sync run only on open days.
		if( crossEnabled() && checkOpenDays() ) {
			if( onlineRankInfoTrigger.trigger() ) {
				tickOnlineRankInfo();
			}
			if( onlineScoreInfoTrigger.trigger() ) {
				tickOnlineScoreInfo();
			}
			
			if( updateDefenseTrigger.trigger() ) {
				tickUpdateDefense();
			}
		}
		
		// Not gated by cross being enabled. The weekly flag in tickEndSendReward, set once the
		// ranks were read, limits this to one send per week; a failed read is tried again next tick.
		if( checkSendRewardTime() ) {
			tickEndSendReward();
		}
	}

	@Override
	protected void updateSelf() {
	}
	
	public boolean crossEnabled() {
		return SA.basis.cross.enabled();
	}
	
	/**
	 * True when today is in OPEN_DAYS, except on Saturday once END_TIME_STR has been reached; on
	 * other open days the end time is not checked.
	 */
	public boolean crossPvpOpened() {
		if( checkOpenDays() && !checkEndTimeStamp() ) {
			return true;
		}
		return false;
	}
	
	/**
	 * Today's weekday number from dayOfWeekCn is matched against each entry of
	 * GDCrossPvp.OPEN_DAYS; an empty array means never open.
	 */
	public boolean checkOpenDays() {
		// 获取当前时间的星期
		int curDayWeek = TimeTools.dayOfWeekCn();
		for ( int i = 0 ; i < GDCrossPvp.OPEN_DAYS.length ; i++ ) {
			if ( curDayWeek == GDCrossPvp.OPEN_DAYS[i] ) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * True only on Saturday, weekday 6, once the clock reaches the END_TIME_STR timestamp.
	 */
	private boolean checkEndTimeStamp() {
		// 判断当前时间是否为星期六
		if ( 6 != TimeTools.dayOfWeekCn() ) {
			return false;
		}
		
		// 获取当前星期六的结束时间戳
		long todayEndTimeStamp = TimeTools.getRealTimestamp( GDCrossPvp.END_TIME_STR );
		
		// 判断当前时间戳是否大于结束时间戳
		if ( System.currentTimeMillis() >= todayEndTimeStamp ) {
			return true;
		}
		return false;
	}
	
	/**
	 * Same test as checkEndTimeStamp shifted by SEND_REWARD_DELAY, so it turns true ten minutes
	 * later and stays true for the rest of Saturday. On any other day it is false, so if every
	 * attempt fails on Saturday, no attempt is made on Sunday.
	 */
	private boolean checkSendRewardTime() {
		// 判断当前时间是否为星期六
		if ( 6 != TimeTools.dayOfWeekCn() ) {
			return false;
		}
		
		// 结束时间加上发奖延迟
		long todayEndTimeStamp = TimeTools.getRealTimestamp( GDCrossPvp.END_TIME_STR ) + SEND_REWARD_DELAY;
		
		// 判断当前时间戳是否大于结束时间戳
		if ( System.currentTimeMillis() >= todayEndTimeStamp ) {
			return true;
		}
		return false;
	}
	
	private void tickUpdateDefense() {
		Game.master.holder.activeForOnline( master -> {
			// A rank of -1 is what tickOnlineRankInfo sets for players missing from the cross map,
			// so only ranked players resend their defense.
			if( master.pvp.crossPvp.getRank() != -1 ) {
				master.pvp.crossPvp.onPositionChange();
			}
		});
	}
	
	private void tickOnlineScoreInfo() {
		// Skips the cross call while nobody is online.
		if ( 0 == Game.master.holder.getOnlineNum() ) {
			return;
		}
		
		CrossPvpCommonReq req = new CrossPvpCommonReq();
		req.srvCode = Game.env.srvCode;
		EcResult<CrossPvpCommonResp> resp = Game.cross.api.crossPvp.crossPvpUpdateScore( req );
		if( resp.ok() ) {
			Map<String, Integer> map = resp.getData().selfAllOnlineMap;
			
			// 更新本服在线玩家积分
			Game.master.holder.activeForOnline( master -> {
				// The map values are used as scores here; any online player not in the map is
				// reset to 1000.
				if( map.keySet().contains( master.get_idHex() ) ) {
					master.pvp.crossPvp.setScore( map.get( master.get_idHex() ) );
				} else {
					master.pvp.crossPvp.setScore( 1000 );
				}
			});
		}
	}
	
	private void tickOnlineRankInfo() {
		if ( 0 == Game.master.holder.getOnlineNum() ) {
			return;
		}
		
		CrossPvpCommonReq req = new CrossPvpCommonReq();
		req.srvCode = Game.env.srvCode;
		EcResult<CrossPvpCommonResp> resp = Game.cross.api.crossPvp.crossPvpUpdate( req );
		if( resp.ok() ) {
			Map<String, Integer> map = resp.getData().selfAllOnlineMap;
			
			// 更新本服在线玩家排名
			Game.master.holder.activeForOnline( master -> {
				// Players the cross server did not list get -1, which tickUpdateDefense then
				// skips.
				if( map.keySet().contains( master.get_idHex() ) ) {
					master.pvp.crossPvp.setRank( map.get( master.get_idHex() ) );
				} else {
					master.pvp.crossPvp.setRank( -1 );
				}
			});
		}
	}
	
	/**
	 * 定时获取跨服演武场排行榜，前100
	 */
	private synchronized void tickRankList() {
		CrossPvpCommonReq req = new CrossPvpCommonReq();
		req.count = 100;
		EcResult<CrossPvpCommonResp> resp = Game.cross.api.crossPvp.crossPvpRankList( req );
		if( resp.ok() ) {
			rankList.clear();
			rankList.addAll( resp.getData().oppoList );
		}
	}
	
	
	private void tickEndSendReward() {
		// 已发送过则跳过
		if ( Game.status.ladder.isCrossPvpRewardSended ) {
			return;
		}
		// The flag is set only after a successful send, so a failure doesn't use up the week's
		// rewards, and a success isn't repeated until the week resets.
		if ( doEndSendReward() ) {
			Game.status.ladder.isCrossPvpRewardSended = true;
		}
	}
	
	/**
	 * False when the cross rank call failed and nothing was sent.
	 */
	public boolean doEndSendReward() {
		CrossPvpCommonReq req = new CrossPvpCommonReq();
		req.srvCode = Game.env.srvCode;
		EcResult<CrossPvpCommonResp> resp = Game.cross.api.crossPvp.crossPvpUpdate( req );
		if ( !resp.ok() ) {
			logger.error( "crosspvp, get ranklist error, srvcode: " + Game.env.srvCode );
			return false;
		}
		
		Map<String, Integer> map = resp.getData().selfAllOnlineMap;
		
		logger.info( "crosspvp, get reward playerNum : " + map.size() );
		
		// 给本服上榜玩家发送排名奖励邮件
		map.forEach((k,v)->{
			MixRes reward = new MixRes();
			// Each entry maps a player id hex k to a zero-based rank v, and place v + 1 picks the
			// reward row and fills the mail parameter. Example: v = 0 gives place 1 and the reward
			// from the row for 1.
			reward.parse( Game.config.crossPvp.rankReward.getOneRow( v + 1 ).reward );
			
			List<Object> params = new ArrayList<>();
			params.add( v + 1 );
			
			MailPO mail = new MailBuilder()
					.setContentId( 64002 )
					.setParamList( params )
					.setReward( reward )
					.setOperation( 21310 )
					.build();
			Game.mail.send( k , mail );
			
			logger.info( "crosspvp, success sendreward, idHex: " + k );
		});
		return true;
	}
	
	@Override
	public void onWeekSpanSelf() {
		// Clears the sent flag at each week span so the next Saturday can send again.
		Game.status.ladder.isCrossPvpRewardSended = false;
	}
	
	public List<CrossPvpOpponent> getRankList() {
		// Returns the cached list object itself, not a copy.
		return rankList;
	}
	
	/**
	 * Always true; the master is not inspected.
	 */
	public boolean isAllowLadder( MasterPO master ) {
		return true;
	}

}
