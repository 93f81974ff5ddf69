/*
 * Settles one guild war attack after the fight ends, using the difficulty and attacker power given
 * at construction. handleResult runs the base settlement first. It then frees the target point and
 * saves the replay and an attack record. It also grants rewards and contribution, updates stars,
 * the ranking and both logs, and pushes updates to online guild members, the other side and the
 * attacker.
 */
package com.rennorex.tcg.game.guild.war;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.chat.ChatFacade;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDGuild;
import com.rennorex.tcg.game.config.d.GDGuildWar;
import com.rennorex.tcg.game.config.mix.guild.war.row.GuildWarDifficultyRow;
import com.rennorex.tcg.game.config.mix.guild.war.row.GuildWarPtRow;
import com.rennorex.tcg.game.farm.FarmSubFTC;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.guild.po.MyGuildWarPO;
import com.rennorex.tcg.game.guild.war.msg.GuildWarChallengeResp;
import com.rennorex.tcg.game.guild.war.msg.GuildWarOverViewUpdate;
import com.rennorex.tcg.game.guild.war.po.GuildPtAttackRecPO;
import com.rennorex.tcg.game.guild.war.po.GuildPtPO;
import com.rennorex.tcg.game.guild.war.po.GuildWarLogPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.guild.war.vo.GuildWarPtUpdate;
import com.rennorex.tcg.game.mix.guild.war.vo.GuildWarSideUpdate;
import com.rennorex.tcg.play.proce.play.PlayPO;

import java.util.ArrayList;
import java.util.List;

public class GuildWarFTC extends FarmSubFTC<MyGuildWarPO> {

	/**
	 * Key into the guild war difficulty config, which supplies the star gain and the contribution
	 * coefficient.
	 */
	private int difficulty;

	/**
	 * Attacker power used as the divisor in the contribution formula.
	 */
	private long power;

	public GuildWarFTC(MasterPO master, int difficulty, long power) {
		setup(master);
		this.difficulty = difficulty;
		this.power = power;
	}

	@Override
	protected MyGuildWarPO po(MasterPO master) {
		return master.guild.war;
	}

	@Override
	public void handleResult(MasterPO master, PlayPO play) {
		super.handleResult(master, play);

		noticeFightOver(master);

		//回复战斗结果信息
		final GuildPO guild = master.guild.getGuild();
		if (guild == null) {
			return;
		}
		// If the guild or the point for this.combat is gone, only the base settlement applies and
		// no challenge reply is sent.
		final GuildPtPO pt = guild.war.a.ptMap.get(this.combat);
		if (pt == null) {
			return;
		}
		final GuildWarPtRow ptRow = pt.geRow();
		final GuildWarDifficultyRow difficultyRow = Game.config.guildWar.difficulty.get(this.difficulty);

		final GuildWarChallengeResp resp = new GuildWarChallengeResp();

		// Winner 1 counts as an attacker win, and any other value counts as a loss.
		final boolean win = play.winner == 1;

		pt.fighting = false;

		//保存 战斗数据
		Game.db.cross.sharePlay.save(play);

		//出战角色记录
		final GuildPtAttackRecPO rec = new GuildPtAttackRecPO();
		rec.ps = play.a.copy();
		rec.win = win;
		rec.difficulty = this.difficulty;
		rec.replayIdHex = play._idHex;
		rec.recordTime = play.createDate.getTime();
		pt.addRecord(rec);

		//战斗结果信息
		resp.win = win;

		resp.reward = new MixRes();

		int star = 0;
		int performance = 0;

		// A point at exactly 3 stars is in the ruin stage, and any other star count is the base
		// stage, where stars can still be gained.
		boolean ruin = pt.star == 3;
		boolean addBuffLevel = false;
		if (win) {
			// The reward is granted under operation code 26000, then a copy of it is added to the
			// reply.
			master.cur.op.setOperation(26000);
			ptRow.reward.add(master);
			master.cur.op.clearOperation();
			resp.reward.addList(ptRow.reward.copy());

			// Contribution is the stage point times the coefficient times the point's power over
			// the attacker power, rounded. For example, 100 × 1.5 × 2000 / 3000 gives 100.
			if (ruin) {
				//ruin 阶段 累加 ruin次数
				pt.ruinChallengeTime++;
				//星级不增加 贡献度增加
				performance = (int) Math.round(ptRow.ruinPoint * difficultyRow.coeff * pt.ps.ms.power / power);
				// A ruin win tries to raise the guild buff level, and only a successful raise is
				// logged.
				EcResult r = guild.war.a.addBuffLevel();
				if (r.ok()) {
					addBuffLevel = true;
				}

			} else {
				//base阶段 累加星级
				star = difficultyRow.star;
				//cell星级
				pt.star += star;
				//公会总星级
				guild.war.a.star += star;
				//贡献度增加
				performance = (int) Math.round(ptRow.basePoint * difficultyRow.coeff * pt.ps.ms.power / power);
			}

			// Winning contribution is clamped to PERFORMANCE_MIN..PERFORMANCE_MAX, while the fixed
			// losing values skip this clamp.
			if (performance > GDGuildWar.PERFORMANCE_MAX) {
				performance = GDGuildWar.PERFORMANCE_MAX;
			}
			if (performance < GDGuildWar.PERFORMANCE_MIN) {
				performance = GDGuildWar.PERFORMANCE_MIN;
			}
		} else {
			// A loss counts as a defense for the point and gives the fixed losing contribution for
			// its stage.
			pt.defendTime++;
			if (ruin) {
				performance = ptRow.ruinLosePoint;
			} else {
				performance = ptRow.baseLosePoint;
			}
		}
		//贡献度增加
		resp.reward.addItem(new MixResItem((byte) 3, 200025, performance));

		//更新贡献度榜
		guild.war.a.rank.record(master, star, performance);

		//日志
		final GuildWarLogPO log = new GuildWarLogPO();
		// Side a is the attacker and side b the defender. Star stays 0 on a ruin win or a loss,
		// and totalStar is the guild total after this fight.
		log.recordTime = System.currentTimeMillis();
		log.a = new GuildWarLogPO.Profile(guild.war.a.profile.guildIdHex, master.profile.name, master.srv.index);
		log.b = new GuildWarLogPO.Profile(guild.war.b.profile.guildIdHex, pt.ps.ms.profile.name, guild.war.b.profile.srv.index);
		log.ruin = ruin;
		log.win = win;

		log.star = star;
		log.totalStar = guild.war.a.star;
		log.performance = performance;

		// buffLevel is filled only when this fight raised it.
		if (addBuffLevel) {
			log.buffLevel = guild.war.a.buffLevel;
		}

		// The same log object goes into both the guild war log and the player's war log.
		guild.war.addLog(log);
		master.guild.war.addLog(log);

		//推送 在线成员 概览更新
		guild.noticeOnline(m -> new GuildWarOverViewUpdate(guild, pt).sendNow(m));

		//本方更新
		final GuildWarSideUpdate update = new GuildWarSideUpdate(guild);
		//组装 pt推送
		update.pt = GuildWarPtUpdate.buildUpdate(pt, rec);
		//组装 日志更新
		update.log = log;

		// A guild chat message is posted only when stars were gained, which happens only on a
		// base-stage win.
		if (star > 0) {
			final List<Object> paramList = new ArrayList<>();
			paramList.add(GDGuild.position.des(master.guild.getPos()));
			paramList.add(master.profile.name);
			paramList.add("s" + guild.war.b.profile.srv.index);
			paramList.add(pt.ps.ms.profile.name);
			paramList.add(star);
			ChatFacade.sendGuildAsSystemMember(guild._idHex, 20009, paramList);
		}
		// The side update with the point and log changes goes out through noticeOhterSide, and the
		// attacker's challenge reply is sent last.
		Game.mix.guildWar.status.noticeOhterSide(update);

		resp.sendNow(master);
	}
}
