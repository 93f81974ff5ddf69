/*
 * Runs the arena PvP module: on initialize it loads or creates the stored arena state, builds the
 * welcome opponents and, when robots are on, one robot record for every pairing of configured
 * robot master and robot side, registering all of them as NPCs in the opponent pool. Each update
 * refreshes the pool's player list from the arena ranking, and ticks periodically trigger that
 * update and save the state, which is saved again on shutdown. getOpponentList serves welcome
 * opponents until a master has been welcomed enough times, then mixes one higher-points pick with
 * random picks near their points. challenge checks the fighting flag and free tries or tickets,
 * builds the opposing side, starts the fight and only then charges the cost.
 */
package com.rennorex.tcg.game.pvp.arena;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.LongRunning;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.power.ArtifactPowerFactor;
import com.rennorex.tcg.game.common.power.MasterPowerFactor;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.config.d.GDArena;
import com.rennorex.tcg.game.config.pvp.arena.ArenaRobotMsRow;
import com.rennorex.tcg.game.config.pvp.arena.ArenaRobotSideRow;
import com.rennorex.tcg.game.fight.opponent.OpponentFindParam;
import com.rennorex.tcg.game.fight.opponent.Opponents;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.pvp.arena.msg.ArenaDataResp;
import com.rennorex.tcg.game.pvp.arena.spo.ArenaSPO;
import com.rennorex.tcg.game.pvp.arena.time.ArenaTimer;
import com.rennorex.tcg.game.rank.po.RankArenaPO;
import com.rennorex.tcg.game.util.PowerCalc;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.game.util.random.RandomName;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;
import com.rennorex.tcg.play.part.PlaySide;
import com.rennorex.tcg.play.proce.play.PlayPO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bson.types.ObjectId;

/**
 * 演武场管理模块<br>
 */
public class ArenaManager extends StdModule {
	/**
	 * 切换一下，是否需要演武场功能
	 */
	public static boolean enabled = true;
	@ApiField(note = "演武场系统状态")
	public ArenaSPO data;
	private ArenaTimer timer = new ArenaTimer();
	/**
	 * Opponent pool holding the NPC records added at initialize plus the player list refreshed in
	 * updateSelf; getOpponentList and challenge both look opponents up here.
	 */
	private Opponents<RankArenaPO> ops = new Opponents<>();
	private static final boolean robotEnabled = true;

	@Override
	protected void initializeSelf() {
		logger.info("演武场管理 initialize() enabled={}", enabled);
		// When disabled this returns before anything is loaded, so data stays null and neither the
		// pool nor the timer is set up.
		if (!enabled) {
			return;
		}

		data = Game.db.kv.find("pvp.arena.data", ArenaSPO.class);
		if (data == null) {
			this.data = new ArenaSPO();
		}
		this.data.initialize();
		// Called here so the welcome records are built, cached and registered as NPCs before the
		// robot records are added.
		this.getEasy();
		if (robotEnabled) {
			// 加载好机器人配置
			List<MasterSnapshotPO> robotMsList = new ArrayList<>();
			for (ArenaRobotMsRow row : Game.config.arena.robotMs.getList()) {
				robotMsList.add(new MasterSnapshotPO().readByInstanceId(row.instanceId));
			}
			List<FightSide> robotSideList = new ArrayList<>();
			List<Integer> robotPointsList = new ArrayList<>();
			for (ArenaRobotSideRow row : Game.config.arena.robotSide.getList()) {
				robotSideList.add(FightSideBuilder.createBySideInstance((byte) 2, row.instanceId));
				robotPointsList.add(row.points);
			}
			// Every robot master is paired with every robot side, so 2 masters and 3 sides yield 6
			// records, and side i always carries points from row i.
			for (MasterSnapshotPO ms : robotMsList) {
				for (int i = 0; i < robotSideList.size(); i++) {
					FightSide side = robotSideList.get(i);
					Integer points = robotPointsList.get(i);
					// Each pairing copies the master so it gets its own id hex, random name and
					// power, while artifact, heroes, unreal and grids are the template side's own
					// references, assigned rather than copied.
					MasterSnapshotPO msInst = ms.copy();
					msInst.initialize();
					msInst._idHex = ObjectId.get().toHexString();
					msInst.profile.name = RandomName.buildName(msInst.profile.gender);
					// Power is computed from this copy's master and the template side's heroes.
					msInst.power = PowerCalc.calc(new MasterPowerFactor(msInst), new ArtifactPowerFactor(), side.ps.hs);
					// 组装机器人的一方
					FightSide sideInst = new FightSide();
					sideInst.ft = side.ft;
					sideInst.ps = new PlaySide();
					sideInst.ps.artifact = side.ps.artifact;
					sideInst.ps.hs = side.ps.hs;
					sideInst.ps.unreal = side.ps.unreal;
					sideInst.ps.ms = msInst;
					sideInst.ps.grids = side.ps.grids;
					// 构造一个机器人的
					RankArenaPO record = new RankArenaPO();
					record.readFrom(sideInst);
					// Config points are applied after readFrom, so they are the values the pool
					// sees.
					record.points = points;
					this.ops.addNpc(record);
				}
			}
		}

		timer.initialize();
	}

	@Override
	protected void updateSelf() {
		// Replaces the pool's player candidates with the current arena ranking list.
		this.ops.updatePlayerList(Game.rank.arena.getList());
	}

	/**
	 * Polled once per tick in tickSelf; the two intervals, 30 and 133, are independent, so pool
	 * refresh and saving run on separate schedules.
	 */
	private IntervalCounter opsTrigger = new IntervalCounter(30);
	private IntervalCounter saveTrigger = new IntervalCounter(133);
	private List<RankArenaPO> easy;

	@Override
	protected void tickSelf() {
		if (this.opsTrigger.trigger()) {
			this.update();
		}
		if (this.saveTrigger.trigger()) {
			this.saveData();
		}
	}

	@Override
	protected void onShutdownSelf() {
		// Saves on shutdown so changes made since the last periodic save are kept.
		this.saveData();
	}

	/**
	 * 获取机器人记录<br>
	 */
	public RankArenaPO getRobotRecord(String robotMasterIdHex) {
		// Searches every registered NPC, covering welcome records as well as robot records.
		return this.ops.findNpc(robotMasterIdHex);
	}

	/**
	 * 内置一些简单对手
	 */
	private List<RankArenaPO> getEasy() {
		logger.debug("尝试获取easy演武场");
		// Built only once; if the config fails to parse, easy stays an empty non-null list and is
		// never parsed again.
		if (null == easy) {
			easy = new ArrayList<>();
			logger.info("easy演武场读取到{}", GDArena.OPPONENTS_WELCOME);
			List<WelcomeCnf> cnfList = SplitParser.parse(WelcomeCnf.class, GDArena.OPPONENTS_WELCOME);
			if (null == cnfList) {
				logger.error("演武场简单对手配置缺失 GDArena.OPPONENTS_WELCOME={}", GDArena.OPPONENTS_WELCOME);
			} else {
				for (WelcomeCnf cnf : cnfList) {
					logger.debug("具体的配置是{}, {}, {}", cnf.msInstId, cnf.sideInstId, cnf.points);
					FightSide side = FightSideBuilder.createBySideInstance((byte) 2, cnf.sideInstId);
					RankArenaPO record = new RankArenaPO();
					MasterSnapshotPO msInst = new MasterSnapshotPO().readByInstanceId(cnf.msInstId);
					// A fresh id hex per record keeps welcome records distinct for findNpc;
					// record.owner and side.ps.ms are the same snapshot, so the power set below
					// lands on both.
					msInst._idHex = ObjectId.get().toHexString();
					record.owner = msInst;
					side.ps.ms = msInst;
					record.readFrom(side);
					record.points = cnf.points;
					side.ps.ms.power = PowerCalc.calc(new MasterPowerFactor(side.ps.ms), new ArtifactPowerFactor(), side.ps.hs);
					this.easy.add(record);
					this.ops.addNpc(record);
				}
			}
		}
		return easy;
	}

	/**
	 * Filled by SplitParser in the annotated order: side instance id, master instance id, then
	 * points.
	 */
	public static class WelcomeCnf {
		@SplitParse(order = 0, note = "一方实例ID")
		public int sideInstId;
		@SplitParse(order = 1, note = "主角实例ID")
		public int msInstId;
		@SplitParse(order = 2, note = "积分")
		public int points;
	}

	/**
	 * Per master id hex, the uids returned by that master's last refresh, excluded on the next
	 * refresh so consecutive lists differ.
	 */
	private final Map<String, List<String>> lastOppoMap = new ConcurrentHashMap<>();

	/**
	 * 刷新对手列表
	 */
	public EcResult<List<RankArenaPO>> getOpponentList(MasterPO master) {
		EcResult<List<RankArenaPO>> r = new EcResult<>();

		int WANT_NUM = 3;
		if (!master.pvp.arena.opponentWelcomed) {
			// Welcome phase: every call counts toward welcomeTime, and once it reaches
			// GDArena.OPPONENTS_WELCOME_TIME the flag flips; with a value of 2, the first two
			// refreshes come from easy and the third uses points matching.
			r.setData(XT.randomPick(this.getEasy(), WANT_NUM, true));
			master.pvp.arena.welcomeTime++;
			if (master.pvp.arena.welcomeTime >= GDArena.OPPONENTS_WELCOME_TIME) {
				master.pvp.arena.opponentWelcomed = true;
			}
			return r;
		}

		OpponentFindParam ofp = new OpponentFindParam();
		ofp.part = OpponentFindParam.PART_NPC_AND_PLAYER;
		ofp.rule = OpponentFindParam.RULE_POINTS;

		// The master itself and everyone from its previous list are excluded from both searches
		// below.
		ofp.excludeUids.add(master._idHex);
		ofp.excludeUids.addAll(this.lastOppoMap.getOrDefault(master._idHex, List.of()));
		ofp.points = master.pvp.arena.points;

		List<RankArenaPO> targetList = new ArrayList<>();

		// One higher-points opponent is sought first; its uid is then excluded so the random picks
		// cannot repeat it.
		ofp.wantNum = 1;
		List<RankArenaPO> tmpList = this.ops.findHigherOppoList(ofp);
		targetList.addAll(tmpList);
		if (!tmpList.isEmpty()) {
			ofp.excludeUids.add(tmpList.get(0).uid());
		}

		ofp.wantNum = 20;
		List<RankArenaPO> l = this.ops.find(ofp);
		// Asks for 2 random picks from up to 20 candidates if a higher opponent was found,
		// otherwise 3, keeping the total target at 3.
		targetList.addAll(XT.randomPick(l, WANT_NUM - tmpList.size(), false));

		// Each master keeps its own list, and each refresh replaces it.
		List<String> newLastOppo = new ArrayList<>();
		targetList.forEach(item -> newLastOppo.add(item.uid()));
		this.lastOppoMap.put(master._idHex, newLastOppo);
		r.setData(targetList);
		return r;
	}

	/**
	 * 挑战一个对手
	 * 
	 * @param unreal 是否为机器人
	 * @param skip   是否开启跳过动画
	 */
	@LongRunning(min = 1, max = 10000)
	public EcResult challenge(MasterPO master, String opponentIdHex, boolean unreal, boolean skip) {
		EcResult r = new EcResult();
		// The flag is set only for fights that are not skipped, and while it stays set every new
		// challenge is refused.
		if (master.pvp.arena.fighting) {
			return r.fail(LangUtil.tts(80201, "当前战斗未结束"));
		} else {
			// A challenge needs either one free try or at least one ticket; nothing is charged
			// yet.
			if (master.pvp.arena.challengeFreeTimes <= 0 && master.props.count(GDArena.TICKET_TID) <= 0) {
				return r.fail(LangUtil.tts(80233, "免费次数不足且挑战券数量也不够"));
			}
		}

		// Recorded before the opponent is resolved, so a challenge that fails later still counts
		// as participation.
		this.data.participants.doRecord(master);
		FightSide sideB = null;

		if (unreal) {
			RankArenaPO npc = this.ops.findNpc(opponentIdHex);
			if (null == npc) {
				logger.error("查找对手失败opponentIdHex={}", opponentIdHex);
				return r.fail(LangUtil.tts(80234, "该对手已失效，请重新选择对手哟"));
			}
			sideB = new FightSide();
			sideB.ft = npc.ft;
			// The NPC's stored side is reused here, but the fight itself receives sideB.copy().
			sideB.ps = npc.side;
		} else {
			MasterPO opponent = Game.master.holder.find(opponentIdHex);
			EcResult<FightSide> r_side = FightSideBuilder.createByMaster((byte) 2, opponent, 1091, null);
			if (r_side.ok()) {
				sideB = r_side.getData();
			} else {
				return r_side;
			}
		}

		if (null == sideB) {
			return r.fail(LangUtil.tts(80214, "请联系开发人员排查问题"));
		}

		// The level check for skipping runs only after the opponent side has been built.
		if (skip && master.grow.level < GDArena.SKIP_FIGHT_LEVEL) {
			return r.fail(LangUtil.tts(80239, "玩家{}级才可跳过战斗", GDArena.SKIP_FIGHT_LEVEL));
		}

		ArenaFTC context = new ArenaFTC();

		context.skip = skip;
		EcResult<PlayPO> r_fight = Game.fight.start(context, master, sideB.copy(), null);
		if (!r_fight.ok()) {
			return r_fight;
		}

		if (!skip) {
			// 未跳过时标记战斗进行中
			master.pvp.arena.fighting = true;
		}

		// A winner value of 1 is counted as a successful challenge.
		if (r_fight.getData().winner == 1) {
			master.history.action.arenaChallengeSuccessTimes(1);
		}

		// 优先消耗免费次数，否则扣除挑战券
		if (master.pvp.arena.challengeFreeTimes > 0) {
			master.pvp.arena.challengeFreeTimes--;
		} else {
			master.props.removeItem(GDArena.TICKET_TID, 1, null);
		}

		master.pvp.arena.challengeTimesInSeason++;

		new ArenaDataResp(master).sendNow(master);

		master.history.action.arenaChallengeTimes(1);
		return r.success();
	}

	public void saveData() {
		Game.db.kv.save(this.data);
	}

	public synchronized String ct() {
		StringBuilder sb = new StringBuilder();
		sb.append("竞技场ops:" + this.ops.ct());
		return sb.toString();
	}
}
