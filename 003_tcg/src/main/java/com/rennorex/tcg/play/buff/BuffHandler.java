/*
 * Base handler for one buff's scripted behaviour; a subclass overrides only the hooks it needs. By
 * default only two hooks do work: onAdd adds the template's attr to the owner's temporary
 * attributes, and onInvalid takes it away again, with the attrAdded flag pairing the two. Every
 * other hook does nothing or passes its input through: adjusters return the value unchanged, need*
 * methods return false, output and input hooks return BuffNext.next, and use returns false.
 * changeState and changeStateWithRetValue send USE_NOW to use or useWithRetValue with phase 1.
 * setBuff must run before onAdd or onInvalid, because both read buff.tpl and buff.owner.
 */
package com.rennorex.tcg.play.buff;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.play.effect.HealSE;
import com.rennorex.tcg.play.effect.HurtSE;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;
import com.rennorex.tcg.play.skill.SkillTargetSelector;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * buff脚本处理器
 *
 */
@ApiClass(note = "buff处理器")
public class BuffHandler {

	/**
	 * The buff this handler serves, set through setBuff; onAdd and onInvalid reach its template
	 * and owner through it.
	 */
	protected Buff buff;

	public void setBuff(Buff buff) {
		this.buff = buff;
	}

	public Buff getBuff() {
		return this.buff;
	}

	// buff属性
	public void parse(String code) {
	}

	public void afterInitialize() {
	}

//	----------------------------------------------------------------
//	buff事件
//	----------------------------------------------------------------

	private boolean attrAdded = false;

	/** 添加buff的事件 */
	public void onAdd(ActionCtx action) {
		// Only templates with an attr block change stats; when attr is null, attrAdded stays false
		// and onInvalid later does nothing.
		if (buff.tpl.attr != null) {
			// The template stats go into the owner's temporary attributes, not the base ones, so
			// onInvalid can subtract exactly the same values.
			buff.owner.attr.temp.add(buff.tpl.attr);
			// Records that the stats were applied, so the later subtraction happens only when this
			// add really took place.
			attrAdded = true;
		}
	}

	/** 拥有者添加其他buff */
	public void onOwnerAddBuff(ActionCtx action, Buff otherBuff) {
	}

	/** 失效buff的事件 */
	public void onInvalid(ActionCtx action, byte invalidReason) {
		// Stops onInvalid from subtracting stats that were never added, and from subtracting twice
		// if it fires again; invalidReason has no effect here.
		if (attrAdded) {
			buff.owner.attr.temp.subtract(buff.tpl.attr);
			// Clearing the flag makes a repeated onInvalid a no-op, and lets a later onAdd apply
			// the stats again.
			attrAdded = false;
		}
	}

	/** 他人失效buff的事件 */
	public void onOtherInvalid(ActionCtx action, Buff otherBuff) {
	}

	/** 他人添加buff的事件 */
	public void onOtherAdd(ActionCtx action, Buff otherBuff) {
	}

	/** 回合重置的事件 */
	public void onRoundReset() {
	}

	/** 强化buff */
	public void strengthenBuff(int addNum) {
	}

	// ----------------------------------------------------------------
	// buff状态
	// ----------------------------------------------------------------

	/** 允许buff使用 */
	public boolean allowBuffUse(ActionCtx action, byte phase) {
		// By default the buff may be used in every phase.
		return true;
	}

	/** 使用buff */
	public boolean use(ActionCtx action, byte phase) {
		// The base buff has no use action, so it reports that nothing was used.
		return false;
	}

	/** 使用buff，有返回值 */
	public double useWithRetValue(ActionCtx action, byte phase) {
		// Numeric form of use; the base contributes 0.0.
		return 0.0;
	}

	/** 改变buff至指定状态 */
	public boolean changeState(ActionCtx action, String cmd, Object value) {
		// StringUtils.equals is null-safe, so a null cmd takes the else branch and returns false;
		// value is ignored in the base.
		if (StringUtils.equals(cmd, BuffStateCmd.USE_NOW)) {
			// Immediate use always passes phase 1, so an overriding use sees phase 1 for every
			// USE_NOW request.
			return use(action, (byte) 1);
		} else {
			// Any other command, such as RESURRECT_HF, is not handled in the base and reports
			// false.
			return false;
		}
	}

	/** 改变buff至指定状态，有返回值 */
	public double changeStateWithRetValue(ActionCtx action, String cmd, Object value) {
		if (StringUtils.equals(cmd, BuffStateCmd.USE_NOW)) {
			// Mirrors changeState; USE_NOW returns whatever useWithRetValue gives, which is 0.0
			// unless overridden.
			return useWithRetValue(action, (byte) 1);
		} else {
			// Unknown or null commands yield 0.0.
			return 0.0;
		}
	}

	// ----------------------------------------------------------------
	// buff点
	// ----------------------------------------------------------------

	/** 前移动阶段 */
	public void beforeMove() {
	}

	/** 移动阶段，前触发buff点（可能追击） */
	public void beforeMoveSkill(MoveCtx move, boolean isAppendAttack) {
	}

	/* 移动阶段，后触发buff点 */
	public void afterMoveSkill(MoveCtx move, Fighter moveFighter) {
	}

	/**
	 * 判断处理一下skillcandidate
	 * 
	 * @param candidates
	 */
	public void handleSkillCandidates(List<SkillTargetSelector.TargetProxy> candidates, HeroSkillRow skr) {
	}

	/** 需要改变技能 */
	public boolean needChangeSkill(HeroSkillRow skr) {
		// Returning false means changeSkill's result is not needed for this buff.
		return false;
	}

	/** 修改技能 */
	public HeroSkillRow changeSkill(MoveCtx move, HeroSkillRow skr) {
		// Identity default: the skill row comes back unchanged.
		return skr;
	}

	/** 需要修改目标 */
	public boolean needChangeTargets(HeroSkillRow skr) {
		// Returning false means changeTargets is not needed for this buff.
		return false;
	}

	/** 修改目标 */
	public List<Fighter> changeTargets(MoveCtx move, HeroSkillRow skr, List<Fighter> targets) {
		// Identity default: the same target list comes back as passed in.
		return targets;
	}

	public int priorityOutput() {
		// Both priority methods return -1 unless a subclass overrides them.
		return -1;
	}

	public int priorityInput() {
		return -1;
	}

	/** 攻击阶段，输出阶段，作为施法方角 */
	public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
		// next lets the output step carry on as if this buff were absent.
		return BuffNext.next;
	}

	/** 攻击阶段，输入阶段，作为受击方角 */
	public BuffNext handleInput(ActionCtx action, SkillEffect effect) {
		// next lets the input step carry on as if this buff were absent.
		return BuffNext.next;
	}

	/** 攻击阶段，一次攻击后触发 */
	public void afterOneAttack(ActionCtx action, double hpChange, HeroSkillRow skr, Fighter target) {
	}

	/** 攻击阶段，技能结束后触发 */
	public void afterUseSkill(ActionCtx action, HeroSkillRow skr, List<Fighter> targets) {
	}

	/** 攻击阶段，伤害前调整 (将在corrected前) */
	public double adjustHurt(ActionCtx action, HurtSE hurtSE, double hurtVal) {
		// Identity default: hurtVal passes through unchanged.
		return hurtVal;
	}

	/** 攻击阶段，伤害前调整 (将在corrected后)  */
	public double beforeAdjustHpChange(ActionCtx action, double changeVal, int sign) {
		// Identity default; sign is ignored and changeVal comes back as given.
		return changeVal;
	}

	/** 攻击阶段，血量改变前调整 */
	public double adjustHpChange(ActionCtx action, double changeVal, int sign) {
		// Identity default; sign is ignored and changeVal comes back as given.
		return changeVal;
	}

	/** 攻击阶段，buff中发生生命值的变化 */
	public void afterHpChange(ActionCtx action, double changeVal, int sign) {
	}

	/** 攻击阶段，作为目标受到最终伤害（调整过的） */
	public void handleFinalHurtAsTarget(ActionCtx action, HurtSE hurtSE, double hurtVal) {
	}

	/** 攻击阶段，作为施法者造成最终伤害（调整过的） */
	public void handleFinalHurtAsCaster(ActionCtx action, HurtSE hurtSE, double hurtVal) {
	}

	/** 攻击阶段，作为目标受到最终治疗的值（调整过的） */
	public void handleFinalHealAsTarget(ActionCtx action, HealSE healSE, double healVal) {
	}

	/** 攻击阶段，作为施法者受到最终治疗的值（调整过的） */
	public double handleFinalHealAsCaster(ActionCtx action, HealSE healSE, double healVal, Fighter target) {
		// The base adds nothing to the caster's heal, whatever healVal or target is.
		return 0.0;
	}

	/** 攻击阶段，作为目标受到伤害(包括被反弹) */
	public void afterHurt(ActionCtx action, SkillEffect effect, double hurtVal, boolean isStrike) {
	}

	/** 攻击阶段，作为施法者：击中目标 */
	public void afterStrikeTarget(ActionCtx action, Fighter target) {
	}

	/** 攻击阶段，作为施法者：本次攻击暴击后 */
	public void afterStrikeInAction(ActionCtx action, List<Fighter> targets) {
	}

	/** 攻击阶段，作为目标：被击中 */
	public void afterBeStruck(ActionCtx action) {
	}

	/** 攻击阶段，作为目标：被爆头之一(我方作为目标) */
	public void afterSomeoneStrikeTargetInWeTeam(ActionCtx action) {
	}

	/** 攻击阶段，作为目标：被爆头之一 */
	public void afterSomeoneStrikeTargetInWeTeam(MoveCtx move) {
	}

	/** 攻击阶段，作为施法者：目标死亡 */
	public void onTargetDead(ActionCtx action, Fighter target, HeroSkillRow skr) {
	}

	/**
	 * 其他阵营的移动阶段 始于准备，终于清空
	 *
	 * @param move
	 * @param moveFighter
	 */
	public void onOtherMoveDone(MoveCtx move, Fighter moveFighter) {
	}

	/**
	 * 其他阵营的移动阶段结束
	 *
	 * @param move
	 * @param moveFighter
	 */
	public void onOtherMoveDoneEnd(MoveCtx move, Fighter moveFighter) {
	}

	/**
	 * 其他阵营的移动阶段开始
	 *
	 * @param move
	 * @param moveFighter
	 */
	public void onOtherBeforeMove(MoveCtx move, Fighter moveFighter) {
	}

	/**
	 * 消灭对方时
	 */
	public void onKillEnemy(MoveCtx move, List<HeroFighter> killedList) {
	}

	/** 英雄死亡 */
	public void onDead(ActionCtx action) {
	}

	/**
	 * 死亡之前，但是要先失效其buff
	 *
	 * @param action
	 */
	public void onDeadBeforeInvalidBuff(ActionCtx action) {

	}

	/** 任意角色死亡 */
	public void onSomeoneDead(ActionCtx action, HeroFighter deader) {
	}

	/** 复活过后 */
	public void afterResurrect(MoveCtx move) {
	}

	/** miss时 */
	public void afterMiss(ActionCtx action) {
	}

	/**
	 * 别人复活的时候
	 *
	 * @param move
	 */
	public void onSomeoneResurrect(MoveCtx move, Fighter resurrecter) {

	}

}
