/*
 * Runs one fighter's move in a round and any follow-up move it triggers. `run` fires the caster's
 * buff hooks around a `SkillDirect.some` cast, then `onDone` checks the caster's death, clears
 * per-move fighter state and picks at most one follow-up: move again, combo or counterattack. An
 * extra skill may then run on top of that follow-up. Each follow-up is a new `MoveCtx` sharing the
 * same `RoundCtx`, so every action lands in one round list. The constructor sets only round,
 * actor, stat and detail, so `situation` and `skr` must be assigned before `run` or `onDone`.
 */
package com.rennorex.tcg.play.proce.move;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.part.FightSituation;
import com.rennorex.tcg.play.proce.CtxDetail;
import com.rennorex.tcg.play.proce.PlayTools;
import com.rennorex.tcg.play.proce.TmpStat;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.action.SkillDirect;
import com.rennorex.tcg.play.proce.round.RoundCtx;

import java.util.ArrayList;
import java.util.List;

public class MoveCtx {

	public int actorPid;
	public RoundCtx round;
	/**
	 * Per-move stats built from the round's stats; `onDone` reads `strikeGet` from it to decide
	 * whether teammates' strike hooks fire.
	 */
	public TmpStat stat;
	/** 当前局势 - 动态改变 */
	public FightSituation situation;
	/** 当前技能 */
	public HeroSkillRow skr;
	public boolean chaos = false;
	public int order;
	public int orderTeam;

	/**
	 * Detail whose parent is the round's detail for this actor; follow-ups adjust damage and
	 * permissions through it.
	 */
	public CtxDetail detail;
	
	public boolean allowReact = true;
	/** 再动一次 */
	public boolean moveAgain = false;
	/**
	 * Buff template id announced with event 1 when the move-again follow-up fires.
	 */
	public int moveAgainBuffTid;
	/** 二次连击 */
	public boolean appendAttack = false;
	public int appendAttackBuffTid;
	/**
	 * Event code passed to `announceBuff` for the combo; the move-again and counter paths use
	 * fixed codes 1 and 5.
	 */
	public int appendAttackAnnounceEvent;
	/** 反击 */
	public boolean counterAttack = false;
	public int counterAttackBuffTid;
	public Fighter counterAttacker;
	/**
	 * Multiplied into the counter's skill HP-change adjustment; the default of 1 leaves it as
	 * configured.
	 */
	public double counterAttackHpScale = 1;
	/** 追加技能 */
	public boolean isAppendSkill = false;
	public int appendSkillId;
	public Fighter appendSkiller;
	/**
	 * Scale for the extra skill; `__appendSkill__` adds the earlier follow-up's own scale to it
	 * when that follow-up exists.
	 */
	public double appendSkillHpScale = 1;
	public boolean isCheckedTargetDead = false;

	public boolean allowReSkill = true;
	
	/**
	 * If this is empty when the extra skill runs, it is replaced by a new empty list and the skill
	 * keeps its configured retarget flag.
	 */
	public List<Fighter> appendSkillTargets;
	
	/** 连击时的目标 */
	public List<Fighter> targetsNext;
	
	/*临时属性加成*/
	public FightAttr casterAttrExt = new FightAttr();
	public FightAttr targetAttrExt = new FightAttr();
	
	/** 本次被复活了的小宝贝们*/
	private List<Fighter> resurrectedList;
	
	/**
	 * Follow-ups call this with the actor whose move it is, which is the counterattacker or extra
	 * skiller rather than the original caster.
	 */
	public MoveCtx(RoundCtx round, int actorPid) {
		this.round = round;
		this.actorPid = actorPid;
		
		this.stat = new TmpStat(round.stat);
		this.detail = new CtxDetail(round.getDetail(actorPid));
		
	}
	
	/**
	 * The list is created on first use, and duplicates are kept, so a fighter added twice gets
	 * `afterResurrect` twice.
	 */
	public void addResurrected(Fighter f) {
		if (resurrectedList == null) {
			resurrectedList = new ArrayList<>();
		}
		resurrectedList.add(f);
	}
	
	/**
	 * Order matters: hooks before the cast, the cast, hooks after it, kill hooks, then `onDone`.
	 * `isAppendAttack` is true only for the combo follow-up.
	 */
	public void run(byte actionType, List<Fighter> targets, boolean isAppendAttack) {
		// 在动之前要通知一下大家
		situation.caster.buff.onOtherBeforeMove(this, situation.caster);
		
		// 在动之前，自己的一些事情 
		situation.caster.buff.handles(h->h.beforeMoveSkill(this, isAppendAttack));
		
		// 放技能
		SkillDirect.some(this, actionType, skr, targets);
		
		// 放完技能后，自己的一些事情 
		situation.caster.buff.handles(h->h.afterMoveSkill(this, situation.caster));
		
		// 杀死敌人BUFF
		if (situation.caster.moveVar.killedList != null) {
			// Must run before `onDone`, because `onDone` clears every fighter's `moveVar`, which
			// also holds `killedList`.
			situation.caster.buff.handles(h->h.onKillEnemy(this, situation.caster.moveVar.killedList));
		}
		
		// The same `targets` go on to the caster's death record.
		onDone(targets);
	}
	
	/**
	 * 行动将结束时要做的事情 <msg.前置效果>
	 */
	public void onDone(List<Fighter> targets) {
		// * 检查死亡[施法方]
		checkDeadAfterMove(targets);

		// 其余Buff处理
		situation.caster.buff.onOtherMoveDone(this, situation.caster);
		
		// Runs after the death check and the `onOtherMoveDone` hooks that may still read this
		// move's per-fighter variables.
		situation.handles(hf->hf.moveVar.clear());

		// 出手者所在队伍其他人的操作
		if (stat.strikeGet()) {
			// Only when this move struck; every member of the caster's team gets the hook, the
			// caster included.
			situation.weTeam.forEach(hf->
				hf.buff.handles(h->h.afterSomeoneStrikeTargetInWeTeam(this))
			);
		}
		
		// Resurrection hooks run after the per-move state is cleared.
		if (resurrectedList != null) {
			for (Fighter f : resurrectedList) {
				f.buff.afterResurrect(this);
			}
		}

		// * 出手者可以行动吗<msg.前置效果>
		boolean canMoveAgain = true;
		// A dead caster, or one holding buff type 63 or 64, gets no follow-up move and no extra
		// skill.
		if (situation.caster.dead || situation.caster.buff.containType(63) || situation.caster.buff.containType(64)) {
			canMoveAgain = false;
		}

		MoveCtx move2 = null;
		
		// The flags are checked in priority order, so at most one follow-up runs. For example, if
		// both `moveAgain` and `counterAttack` are set, only move-again runs.
		if (canMoveAgain) {
			// * 再动一次<msg.前置效果>
			if (moveAgain) {
				PlayTools.announceBuff(this, situation.caster.getPid(), moveAgainBuffTid, 1, situation.caster.getPid());
				
				move2 = __moveAgain__();
			}
			// * 二次连击 <msg.前置效果> [有自己]
			else if (appendAttack) {
				PlayTools.announceBuff(this, situation.caster.getPid(), appendAttackBuffTid, appendAttackAnnounceEvent, situation.caster.getPid());
				
				move2 = __appendAttack__();
			}

			// * 判断触发反击<msg.前置效果> [有自己]
			else if (counterAttack) {
				PlayTools.announceBuff(this, situation.caster.getPid(), counterAttackBuffTid, 5, situation.caster.getPid());
				
				move2 = __counterAttack__();
			}
		}
		
		situation.caster.buff.onOtherMoveDoneEnd(this, situation.caster);

		// Runs after `onOtherMoveDoneEnd`. `move2` is null when no follow-up ran or the counter
		// was refused.
		if (canMoveAgain && isAppendSkill) {
			__appendSkill__(move2);
		}

	}
	
	/**
	 * 再动一次吧，骚年！
	 */
	private MoveCtx __moveAgain__() {
		// Same actor, shared situation and same skill. The null target list leaves target choice
		// to the skill.
		MoveCtx move2 = new MoveCtx(round, actorPid);
		move2.situation = situation;
		move2.skr = skr;
		move2.allowReact = false;
		move2.allowReSkill = false;

		move2.run(PlayEnum.ActionType.SKILL_ACTIVE, null, false);
		
		// 再动之后重置技能伤害与BUFF几率的调整
		round.getDetail(actorPid).skillHpChangeAdjustMultiply(1);
		round.getDetail(actorPid).buffAddChanceAdjustMultiply(1);
		
		move2.detail.getParent().skillHpChangeAdjustMultiply(1);
		move2.detail.getParent().buffAddChanceAdjustMultiply(1);
	
		return move2;
	}


	/**
	 * 进行连击
	 */
	private MoveCtx __appendAttack__() {
		// Records the caster's current action before the combo adds more.
		round.addAction(PlayTools.backAction(this, situation.caster));
		
		MoveCtx move2 = new MoveCtx(round, actorPid);
		// 把增加的目标数改为0
		this.situation.targetNumAdd = 0;
		move2.situation = situation;
		// The combo uses the caster's basic attack, not the skill just cast.
		move2.skr = situation.caster.skill.attack;
		move2.allowReact = false;
		move2.allowReSkill = false;
		
		// 对面还有活着的人才继续攻击
		if (PlayTools.someoneAlive(move2.situation.enemyTeam)) {
			move2.run(PlayEnum.ActionType.SKILL_ACTIVE, targetsNext, true);
		}
		return move2;
	}
	
	/**
	 * 反击！
	 */
	private MoveCtx __counterAttack__() {
		// The counter is refused, and null returned, when the counterattacker is dead or holds
		// buff type 60, 62 or 104.
		if (!counterAttacker.alive()) {
			return null;
		}
		
		if (counterAttacker.buff.containType(60)) {
			return null;
		}
		
		if (counterAttacker.buff.containType(62)) {
			return null;
		}
		
		if (counterAttacker.buff.containType(104)) {
			return null;
		}
		
		round.addAction(PlayTools.backAction(this, situation.caster));
		
		MoveCtx move2 = new MoveCtx(round, counterAttacker.getPid());

		// This local situation is built from the counterattacker's side; `this.situation.caster`,
		// the original caster, stays the only target.
		FightSituation situation = FightSituation.build(counterAttacker, round.play.teamVS);
		move2.situation = situation;
		move2.skr = counterAttacker.skill.attack;
		move2.allowReact = false;
		move2.allowReSkill = false;
		// The counter cannot itself be countered or repeated.
		move2.detail.allowCounterAttackSet(false);
		move2.detail.allowMoveAgainSet(false);
		move2.detail.skillHpChangeAdjustMultiply(counterAttackHpScale);
		
		List<Fighter> targets = new ArrayList<>();
		targets.add(this.situation.caster);
		
		// 反击BUFF不能选择目标
		move2.skr.retarget = false;
		
		// 全局光环
		situation.caster.buff.onOtherBeforeMove(move2, situation.caster);

		// 攻击
		SkillDirect.some(move2, PlayEnum.ActionType.SKILL_ACTIVE, move2.skr, targets);
		
		// The counter skips `run`, so only the death check follows; no before/after-skill hooks or
		// `onDone` logic runs for it.
		move2.checkDeadAfterMove(targets);
		
		// 把反击人的动作备份一下
		move2.round.addAction(PlayTools.backAction(move2, counterAttacker));
		
		return move2;
	}

	/**
	 * 追加技能，追加技能将模拟成一个新的MoveCtx，将自己作为一个独立的行动者继续完成后续逻辑。
	 * @param move 之前的追加行动，不为空时叠加其追加技能伤害倍率
	 */
	private void __appendSkill__(MoveCtx move) {
		// Follow-up contexts set this flag to false, so an extra skill is never chained from them.
		if (!allowReSkill) {
			return;
		}
		
		round.addAction(PlayTools.backAction(this, this.situation.caster));

		MoveCtx move2 = new MoveCtx(round, appendSkiller.getPid());

		FightSituation situation = FightSituation.build(appendSkiller, round.play.teamVS);
		move2.situation = situation;
		// The skill row is looked up from config by `appendSkillId`.
		move2.skr = Game.config.hero.skill.get(appendSkillId);
		move2.allowReSkill = false;
		move2.allowReact = false;
		move2.detail.allowCounterAttackSet(false);
		move2.detail.allowMoveAgainSet(false);
		
		if (null == move) {
			move2.detail.skillHpChangeAdjustMultiply(appendSkillHpScale);
		}else {
			// Example: `appendSkillHpScale` 1.5 and a previous follow-up with scale 1 give a
			// multiplier of 2.5.
			move2.detail.skillHpChangeAdjustMultiply(appendSkillHpScale+move.appendSkillHpScale);
		}
		
		// Saved so the row's retarget flag can be put back after the cast.
		boolean configuredRetarget = move2.skr.retarget;
		if (!XT.isBlank(appendSkillTargets)) {
			// 指定目标就不用选择了
			move2.skr.retarget = false;
		}else {
			appendSkillTargets = new ArrayList<>();
		}
		
		// 全局光环
		situation.caster.buff.onOtherBeforeMove(move2, appendSkiller);

		// 攻击
		SkillDirect.some(move2, PlayEnum.ActionType.SKILL_ACTIVE, move2.skr, appendSkillTargets);
		// Restored right after the cast, so the override lasts only for this skill.
		move2.skr.retarget = configuredRetarget;

		move2.checkDeadAfterMove(appendSkillTargets);
		
		// 把追加技能者的动作备份一下
		move2.round.addAction(PlayTools.backAction(move2, appendSkiller));
	}
	
	
	public void addAction(ActionCtx action) {
		round.addAction(action);
	}

	/**
	 * 检查死亡 - 当前行动的人检查一次
	 */
	public void checkDeadAfterMove(List<Fighter> targets) {
		// 施法方检查死亡
		if (situation.caster.isDying()) {
			ActionCtx action = new ActionCtx(this, PlayEnum.ActionType.DEAD, situation.caster.getPid(), skr.id, targets);
			addAction(action);
			situation.caster.checkDead(action, null);
		}
	}
}
