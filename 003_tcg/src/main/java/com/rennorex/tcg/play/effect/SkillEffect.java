/*
 * Runtime form of one skill row's effect: the constructor builds the core SE and the buff-add and
 * buff-remove SEs, and sets each one up with this object as parent. settle wraps the row's
 * optional handlers and the core in plugin hooks. settleBuff applies the buff entries of one order
 * value, and settleEnd runs the strike hooks; both end with a dead check.
 */
package com.rennorex.tcg.play.effect;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.fight.buff.BuffAddCfg;
import com.rennorex.tcg.game.config.fight.buff.BuffRemoveCfg;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.effect.base.SE;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.part.FightSituation;
import com.rennorex.tcg.play.proce.PlayTools;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能效果，一个技能可以有多个
 */
public class SkillEffect {

    /**
     * The constructors here do not set it, so it must be assigned before settle or settleEnd,
     * which pass it to the handlers and read situation.caster.
     */
    public FightSituation situation;
    public HeroSkillRow skr;
    /**
     * 核心效果
     */
    public SE core;
    /**
     * buff信息List
     */
    public List<BuffAddSE> buffAddList;
    /**
     * 移除buff信息List
     */
    public List<BuffRemoveSE> buffRemoveList;
    /**
     * 可叠加的属性
     */
    public FightAttr casterAttrExt = new FightAttr();
    /**
     * Fresh per instance; copy gives the new instance its own copies through FightAttr.copy.
     */
    public FightAttr targetAttrExt = new FightAttr();

    /**
     * copy uses this to fill the fields itself, so the core is not rebuilt from the row and the
     * buff subset is not drawn again.
     */
    protected SkillEffect() {
    }

    public SkillEffect(HeroSkillRow skr) {
        this.skr = skr;
        this.core = SEFactory.create(this.skr.effectType);
        this.core.setup(this);
        //赋值缓存信息
        if (this.skr.buffAddCfgList != null) {
            //施加buff
            //判断是否有施加的数量限制（这样需要随机挑选）
            if (this.skr.buffAddLimit > 0) {
                List<Integer> indexOpts = new ArrayList<>();
                for (int i = 0; i < this.skr.buffAddCfgList.size(); i++) {
                    indexOpts.add(i);
                }
                // The code then treats indexOpts as the set of positions to keep: it scans the
                // configs in listed order, and only those whose index remains produce an SE.
                XT.randomPick(indexOpts, this.skr.buffAddLimit, false);//剔除随机
                int i = 0;
                for (BuffAddCfg cfg : this.skr.buffAddCfgList) {
                    if (indexOpts.contains(i)) {
                        this.needBuffAdd(cfg.buildSE());
                    }
                    i++;
                }
            } else {
                for (BuffAddCfg cfg : this.skr.buffAddCfgList) {
                    this.needBuffAdd(cfg.buildSE());
                }
            }
        }
        if (this.skr.buffRemoveCfgList != null) {
            //移除buff
            for (BuffRemoveCfg cfg : this.skr.buffRemoveCfgList) {
                this.needBuffRemove(cfg.buildSE());
            }
        }
    }

    public void needBuffAdd(BuffAddSE add) {
        if (this.buffAddList == null) {
            this.buffAddList = new ArrayList<>();
        }
        add.setup(this);
        this.buffAddList.add(add);
    }

    public void needBuffAdd(int buffId, int chance) {
        this.needBuffAdd(buffId, chance, (byte) 2);
    }

    public void needBuffAdd(int buffId, int chance, byte order) {
        // A non-positive id or chance is ignored without notice; otherwise a minimal BuffAddCfg is
        // built in place of a configured one and passed to the SE overload, which sets it up.
        if (buffId <= 0 || chance <= 0) return;
        BuffAddSE addSE = new BuffAddSE();
        BuffAddCfg addCfg = new BuffAddCfg();
        addCfg.id = buffId;
        addCfg.chance = chance;
        addCfg.order = order;
        addSE.cfg = addCfg;
        this.needBuffAdd(addSE);
    }

    public void needBuffRemove(BuffRemoveSE remove) {
        if (this.buffRemoveList == null) {
            this.buffRemoveList = new ArrayList<>();
        }
        remove.setup(this);
        this.buffRemoveList.add(remove);
    }

    public void needBuffRemove(BuffRemoveCfg cfg) {
        this.needBuffRemove(cfg.buildSE());
    }

    public void settle(ActionCtx action, Fighter target) {

        // pluginHandler is called with no null check, so every row must carry one.
        skr.pluginHandler.effectBefore(action, this, target);//插件

        /**
         * 加入临时效果技能（场景技能）
         */
        if (this.skr.tempAttrHandler != null) {
            // The four optional handlers run in a fixed order (temp, tag, tag-buff, job), all
            // before the core.
            this.skr.tempAttrHandler.settle(this, target, this.situation);
        }
        /**
         * 加入标签技能
         */
        if (this.skr.tagAttrHandler != null) {
            this.skr.tagAttrHandler.settle(this, target, this.situation);
        }
        /**
         * 加入buff效果
         */
        if (this.skr.tagBuffHandler != null) {
            this.skr.tagBuffHandler.settle(this, target, this.situation);
        }
        /**
         * 加入职业技能
         */
        if (this.skr.jobAttrHandler != null) {
            this.skr.jobAttrHandler.settle(this, target, this.situation);
        }
        /**
         * 核心效果结算
         */
        if (this.core != null) {
            this.core.settle(action, target);
        }
        this.skr.pluginHandler.effectAfter(action, this, target);//插件
    }

    /**
     * 按顺序结算施加和移除buff
     */
    public void settleBuff(ActionCtx action, Fighter target, byte order) {
        //普通的buff效果（增益和减益）
        if (this.buffAddList != null) {
            this.buffAddList.forEach(se -> {
                // Only entries whose configured order matches are settled, and adds run before
                // removes.
                if (se.cfg.order == order)
                    se.settle(action, target);
            });
        }
        //移除buff效果
        if (this.buffRemoveList != null) {
            this.buffRemoveList.forEach(se -> {
                if (se.cfg.order == order)
                    se.settle(action, target);
            });
        }

        // The plugin hook and the dead check run on every call, even when no entry matched this
        // order.
        this.skr.pluginHandler.effectBuffAfter(action, this, target);//插件
        target.checkDead(action);
    }

    /**
     * 效果结束后的打击处理
     */
    public void settleEnd(ActionCtx action, Fighter target) {
        //打击
        boolean hasBeenStrike = PlayTools.hasBeenStrike(action, target);
        if (hasBeenStrike) {
            situation.caster.buff.handles(h -> h.afterStrikeTarget(action, target));
            // The target's struck hooks are skipped when the target is no longer alive after the
            // caster's hooks have run.
            if (target.alive()) target.buff.handles(h -> h.afterBeStruck(action));
        }
        target.checkDead(action);
    }

    /**
     * 拷贝作为新效果的覆写和补充
     */
    public SkillEffect copy() {
        SkillEffect cp = new SkillEffect();
        cp.skr = this.skr;
        if (this.core != null) {
            // The core is rebuilt from effectType, and readFrom then copies the original's values;
            // a null core stays null.
            cp.core = SEFactory.create(this.skr.effectType);
            cp.core.setup(cp);
            cp.core.readFrom(this.core);//直接继承效果数值
        }
        if (this.buffAddList != null) {
            cp.buffAddList = new ArrayList<>();
            // Each buff SE is copied with cp as its new parent, so the copy keeps the subset
            // already chosen.
            this.buffAddList.forEach(se -> cp.buffAddList.add(se.copy(cp)));
        }
        if (this.buffRemoveList != null) {
            cp.buffRemoveList = new ArrayList<>();
            this.buffRemoveList.forEach(se -> cp.buffRemoveList.add(se.copy(cp)));
        }
        cp.situation = this.situation;
        cp.casterAttrExt = this.casterAttrExt.copy();
        cp.targetAttrExt = this.targetAttrExt.copy();
        return cp;
    }
}
