/*
 * Runs one fight action and holds its state: an ActionPO record that collects results, plus links
 * to the owning move, its round and its situation. The constructor derives the stored type and
 * play time. It also creates a TmpStat and a CtxDetail whose parents are the move's, so statistics
 * roll up to the move and the move's flags and multipliers apply here. useSkill times the skill
 * and settles each target in turn through skillSettle. It then notifies the caster's buff handlers
 * and, after a hit, every fighter in situation.weTeam.
 */
package com.rennorex.tcg.play.proce.action;

import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.game.util.base.ListTools;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.debug.FHelper;
import com.rennorex.tcg.play.debug.FLog;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.part.FightSituation;
import com.rennorex.tcg.play.proce.CtxDetail;
import com.rennorex.tcg.play.proce.PlayTools;
import com.rennorex.tcg.play.proce.TmpStat;
import com.rennorex.tcg.play.proce.move.MoveCtx;
import com.rennorex.tcg.play.proce.round.RoundCtx;
import com.rennorex.tcg.play.result.ActionResult;
import com.rennorex.tcg.play.result.AimResult;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 战斗行动执行上下文
 *
 */
public class ActionCtx {

    /**
     * 数据库对象
     */
    public ActionPO po = new ActionPO();

    /**
     * 所属的行动步骤上下文
     */
    public MoveCtx move;
    /**
     * 轮结构
     */
    public RoundCtx round;
    /**
     * 战况
     */
    public FightSituation situation;
    /**
     * 目标们(Buff类型没这玩意)
     */
    public List<Fighter> targets;
    /**
     * 临时统计数据
     */
    public TmpStat stat;
    /**
     * 产生细节
     */
    public CtxDetail detail;

    /**
     * Reads move.round and move.situation, so move must already have both set. The ActionType
     * checks below test the type argument, not the stored type.
     */
    public ActionCtx(MoveCtx move, byte type, int actorPid, int tid, List<Fighter> targets) {
        this.move = move;
        this.round = move.round;
        this.situation = move.situation;
        // 如果是混沌状态，则改变行动类型
        if(type == PlayEnum.ActionType.SKILL_ACTIVE && move.chaos) {
            this.po.type = PlayEnum.ActionType.SKILL_CHAOS;
        } else {
            this.po.type = type;
        }        
        if (type == PlayEnum.ActionType.BACK) {
            this.po.playTime = PlayEnum.PlayTime.BACK;            
        }
        if (PlayEnum.ActionType.DEAD == type) {
            this.po.playTime = PlayEnum.PlayTime.DEAD;
        }
        this.po.actorPid = actorPid;
        this.po.tid = tid;
        this.targets = targets;
        // The parent links make stat updates here also count on the move's TmpStat.
        this.stat = new TmpStat(move.stat);
        this.detail = new CtxDetail(move.detail);
    }

    // ---------- public行为 ----------
    /**
     * 发动技能
     * 
     * @param skr 技能配置行
     */
    public void useSkill(HeroSkillRow skr) {
        FLog.log(50, "本次动手目标对象是:", ListTools.printList(targets.stream().map(ft -> FHelper.name(ft.getPid())).collect(Collectors.toList()), ","));
        // With playWithTarget set, the time scales with the target count: 3 targets at 800 ms give
        // 2400 ms. Otherwise the row's time is used as is. targets must be non-null, since the log
        // line above already streams it.
        po.playTime = ( skr.playWithTarget ? (long) (targets.size() * skr.playTime) : skr.playTime);
        po.tid = skr.id;
        FLog.log(50, "使用【", skr.name, "】耗时", po.playTime, "ms");
        // 结算
        skillSettle(skr);
        // 发动执行完毕
        situation.caster.buff.handles(h -> {
            h.afterUseSkill(this, skr, targets);
        });
        // 发动行动造成伤害后，触发buff
        if (stat.strikeGet()) {
            // Runs only when this action's TmpStat recorded a hit during settlement.
            situation.weTeam.forEach(hf -> {
                hf.buff.handles(h -> {
                    h.afterSomeoneStrikeTargetInWeTeam(this);
                });
            });
        }
        FLog.log(55, "\n", po, "\n");
    }

    // ---------- private ----------
    private void skillSettle(HeroSkillRow skr) {
        // Each target is settled fully, in this fixed order, before the next one begins: aim
        // result, caster's outgoing handlers, first buff stage, target's incoming handlers, main
        // effect, second buff stage, end, then the target's round index update. A fresh
        // SkillEffect is built per target, while this action's stat and detail are shared by all
        // targets.
        for (int i = 0; i < targets.size(); i++) {
            Fighter tar = targets.get(i);
            // 设置目标对象
            ActionResult ar = new AimResult().pidSet(tar.getPid());
            this.addResult(ar);
            // 创建效果及配置属性
            SkillEffect effect = new SkillEffect(skr);
            effect.situation = situation;
            // 技能产生前触发
            situation.caster.buff.handleEachIO(true, this, effect, tar);
            // 1、第一阶段buff结算
            effect.settleBuff(this, tar, (byte) 1);
            // 接收者响应
            tar.buff.handleEachIO(false, this, effect, null);
            // 2、效果结算
            effect.settle(this, tar);
            // 3、第二阶段buff结算
            effect.settleBuff(this, tar, (byte) 2);
            // 4、结束
            effect.settleEnd(this, tar);
            // 更新目标buff的当前轮次索引
            tar.buff.updateCurRoundIndex(this, (byte) 1);
        }
        if (!XT.isBlank(targets)) {
            // Fires afterStrikeInAction once per action, not once per target, when any result in
            // the list records a strike.
            if (PlayTools.hasStrikeInAction(this)) {
                // 技能打中，触发施法者的buff
                situation.caster.buff.handles(h -> {
                    h.afterStrikeInAction(this, targets);
                });
            }
        }
    }

    public void addResult(ActionResult result) {
        po.addResult(result);
    }

    /**
     * 获取可能的当前使用的技能id
     */
    public int getSkillId() {
        // po.tid holds a skill id or a buff id depending on the action type. Both getters return
        // the same field, so the caller must know which kind of action this is.
        return po.tid;
    }

    /**
     * 获取可能的当前使用的Buffid
     */
    public int getBuffId() {
        return po.tid;
    }

}
