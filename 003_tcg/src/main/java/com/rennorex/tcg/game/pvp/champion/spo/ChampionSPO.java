/*
 * Holds the champion contest state: the time table, the entrant list, per-round state, and the
 * mail and pick parts. After loading, initialize() must run first so every part exists and holds a
 * reference back to this object. onStart() resets players and rounds and restarts the parts, and
 * onFirstRoundStart() pushes the entrants into the champion rank. Rounds are created on demand by
 * onPeriodChange(), and onOver() closes the time table and hands out rewards through the champion
 * rank. tick() advances mail, pick and the time table, and lineup edits are checked by
 * positionCheck() and re-snapshotted in onPositionChange().
 */
package com.rennorex.tcg.game.pvp.champion.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.pvp.champion.row.ChampionRoundRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.champion.ChampionTimeTable;
import com.rennorex.tcg.game.pvp.champion.msg.ChampionTimeTableResp;
import com.rennorex.tcg.game.pvp.champion.msg.EmbattleUpdateResp;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "冠军赛系统状态")
public class ChampionSPO extends KvMongo {
	
	private static Logger logger = LoggerFactory.getLogger(ChampionSPO.class);
	
	
	@ApiField(note = "本期的时间表", description = "通过时间表来控制流程")
	@MongoMark	
	public ChampionTimeTable timeTable;

	@ApiField(note = "本期参赛选手", valueClass = ChampionPlayerSPO.class, description = "活动开始前从竞技场排行榜拉取")
	@MongoMark(elementClass = ChampionPlayerSPO.class)
	@JsonIgnore	
	public List<ChampionPlayerSPO> players;

	@ApiField(note = "每回合的信息", valueClass = ChampionRoundSPO.class, description = "")
	@MongoMark(elementClass = ChampionRoundSPO.class)
	private List<ChampionRoundSPO> rounds;
	
	@ApiField(note = "邮件状态")
	@MongoMark	
	private ChampionMailSPO mail;
	
	@ApiField(note = "拉人状态")
	@MongoMark
	private ChampionPickSPO pick;
	

	
	public ChampionSPO() {
		// Every instance gets the same inherited key, "champion".
		this.key = "champion";
	}
	
	/**
	 * Fills in any part that loading left null, then gives each part, and each loaded round, a
	 * reference back to this object. It must run before the other methods here, since most of them
	 * dereference these fields without null checks.
	 */
	public void initialize() {
		if(timeTable == null) { timeTable = new ChampionTimeTable(); }
		timeTable.initialize(this);
		
		if(players == null) { players = new ArrayList<>(); }
		
		// When created here, rounds use a copy-on-write list, so the getters can iterate it while
		// onPeriodChange appends a round without a ConcurrentModificationException.
		if(rounds == null) { rounds = new CopyOnWriteArrayList<>(); }
		rounds.forEach(round -> round.initialize(this));
		
		if(mail == null) { mail = new ChampionMailSPO(); }
		mail.initialize(this);
		
		if(pick == null) { pick = new ChampionPickSPO(); }
		pick.initialize(this);
	}
	
	
	/**
	 * 活动开启
	 */
	public void onStart( long startTime ) {
		// Both lists are emptied before the parts restart, so no entrant or round from the
		// previous contest carries into the new one.
		players.clear();
		rounds.clear();
		
		mail.onStart( startTime );
		pick.onStart( startTime );
		timeTable.onStart( startTime );
		
		// 清除本服所有在线玩家的冠军赛状态
		Game.master.holder.activeForOnline( master -> {
			master.pvp.champion.clear();
			master.pvp.champion.noticeUpdate();
			
			// 发送时间表
			new ChampionTimeTableResp( Game.pvp.champion.status.timeTable ).sendNow(master);
		});
	}

	/**
	 * 第一回合开始
	 */
	public void onFirstRoundStart() {
		// 执行排行榜更新，将拉取到的参赛名单记录在排行榜中
		Game.rank.champion.clear();
		// The champion rank was cleared just above, so this record call starts from an empty rank.
		updateRank();
		
		// 更新所有在线玩家信息
		for( ChampionPlayerSPO player : players ) {
			// Offline entrants are skipped; only online ones get the update notice.
			MasterPO master = Game.master.holder.findOnline( player.fightSide.ps.ms._idHex );
			if( master == null ) { continue; }
			master.pvp.champion.noticeUpdate();
		}
	}
	
	
	/** 获得当前回合
	 * @return
	 */
	@JsonIgnore
	public ChampionRoundSPO getCurrentRound() {
		// Returns the first stored round whose number equals timeTable.round, or null when that
		// round has not been built yet.
		int round = timeTable.round;
		for( ChampionRoundSPO roundSPO : rounds ) {
			if( roundSPO.round == round ) {
				return roundSPO;
			}
		}
		
		return null;
	}
	
	/**
	 * 通过回合来获得回合状态信息
	 * @param round
	 * @return
	 */
	@JsonIgnore
	public ChampionRoundSPO getRound( int round ) {
		// Linear scan; null when no round with that number has been built.
		for( ChampionRoundSPO roundSPO : rounds ) {
			if( roundSPO.round == round ) {
				return roundSPO;
			}
		}
		
		return null;
	}
	
	
	/**
	 * 查询某回合状态
	 * @param round
	 * @return
	 */
	@JsonIgnore
	private ChampionRoundSPO getOrBuildRound( int round ) {
		// Reuses an existing round; a new one is built only when the config has a row for that
		// number. Example: round 3 with a config row and no stored round yields a fresh round 3
		// appended to rounds, while a round with no row yields null and nothing is added.
		ChampionRoundSPO roundSPO = getRound(round);
		if( roundSPO != null ) { return roundSPO; }
		
		ChampionRoundRow row = Game.config.champion.round.get(round);
		if( row == null ) { return null; }
	
		// 如果为空，就新创建
		roundSPO = new ChampionRoundSPO();
		roundSPO.initialize(this);
		roundSPO.round = round;
		rounds.add( roundSPO );
		
		return roundSPO;
	}
	
	/** 回合时段变化
	 * @param round
	 * @param period
	 */
	public void onPeriodChange( int round , byte period ) { 
		// Period changes for rounds without a config row are silently ignored.
		ChampionRoundSPO roundPO = this.getOrBuildRound(round);
		if( roundPO == null ) {
			return;
		}
		
		roundPO.onPeriodChange(period);
	}
	
	/**
	 * 获得所有没有淘汰的玩家
	 * @return
	 */
	public List<ChampionPlayerSPO> getPlayersNoOut(){
		// Builds a new list in players order; it is empty when every player is out or there are
		// none.
		List<ChampionPlayerSPO> result = new ArrayList<>();
		
		for( ChampionPlayerSPO player : players ){
			if(player.out==false) {
				result.add(player);
			}
		}
		
		return result;
	}

	/** 通过玩家id获得自己的状态信息
	 * @param masterId
	 * @return
	 */
	public ChampionPlayerSPO getPlayer( String masterId ) {
		for( ChampionPlayerSPO player : players ) {
			// StringUtils.equals is null-safe, so a null masterId matches only a player whose id
			// is also null; the first match wins.
			if( StringUtils.equals( masterId , player.fightSide.ps.ms._idHex ) ){
				return player;
			}
		}
		
		return null;
	}
	
	/**
	 * 更新排行榜数据
	 */
	public void updateRank() {
		Game.rank.champion.record( players );
	}
	
	/**
	 * 位置检测 (比赛状态)
	 * @param master
	 * @return
	 */
	public EcResult positionCheck( MasterPO master ) {
		// With no current round nothing is locked. Otherwise a lineup edit is refused only in
		// periods 2 and 3, and only for a master who sits in a group of the current round.
		EcResult r = new EcResult();
		if( getCurrentRound() == null ) {
			return r.success();
		}
		if( ( timeTable.period == 2 || timeTable.period == 3 ) && getCurrentRound().getGroup( master._idHex ) != null ) {
			return r.fail(LangUtil.tts( 80255 , "三界争霸阵容暂时无法修改"));
		}else {
			return r.success();
		}
	}
	
	/** 阵容变化
	 * @param master
	 */
	public void onPositionChange( MasterPO master ) {
		// Acts only for a master in a group of the current round. The lineup is rebuilt from the
		// master's present data, a copy replaces the stored one, and the same update goes to the
		// master and, if online, to the opponent from that group.
		ChampionRoundSPO round = getCurrentRound();
		if( round == null ) {
			return;
		}
		ChampionGroupPO group = round.getGroup( master._idHex );
		if( group == null ) {
			return;
		}
		
		// 获得自己
		ChampionPlayerSPO player = getPlayer( master._idHex );

		// 重新生成快照
		EcResult<FightSide> r = FightSideBuilder.createByMaster( (byte)0 , master , 9000 , null );
		// If the snapshot can't be built, the stored lineup stays as it was and no one is
		// notified.
		if( !r.ok() ) {
			return;
		}
		FightSide fightSide = r.getData();
		
		// 更新自己的阵容
		player.fightSide = fightSide.copy();
		
		// 告诉自己和对手阵容变化
		new EmbattleUpdateResp( round.round , player ).sendNow( master );
		MasterPO opponent = Game.master.holder.findOnline( group.getOpponent( master._idHex ) );
		if( opponent != null ) {
			new EmbattleUpdateResp( round.round , player ).sendNow( opponent );
		}
		
	}

	
	/**
	 * 比赛已经结束
	 */
	public void onOver() {
		logger.info("比赛结束了！");
		// The time table is closed before rewards are handled.
		this.timeTable.onOver();
		
		// 结算奖励
		Game.rank.champion.handleReward();
	}
	
	public void tick() {
		// The sub-parts advance in this fixed order on each call.
		mail.tick();
		pick.tick();
		timeTable.tick();
	}
	
}
