/*
 * Fighter for a hero (type 1), backed by a config template that getHeroTpl looks up by heroTid on
 * first use and caches. The skill list and enabled count come from rewrite when it supplies
 * skills, otherwise from the template. checkDead tells a fresh death from a repeated check, so
 * death results and death hooks fire once per death. Kill credit and the dead-invalid buff pass
 * run on every check while hp is at or below zero. copy reproduces the persisted fields through
 * readFrom and then calls initialize.
 */
package com.rennorex.tcg.play.fighter;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.play.part.RewritePO;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.result.DeadResult;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "[英雄]fighter")
public class HeroFighter extends Fighter<HeroFighter> {
    private static Logger logger = LoggerFactory.getLogger(HeroFighter.class);

    public HeroFighter() {
        // getHeroTpl only resolves a template while type stays 1.
        type = 1;
    }

    @ApiField(note = "英雄模板ID")
    @MongoMark
    public int heroTid;
    @ApiField(note = "英雄皮肤ID")
    @MongoMark
    public int skin;

    /**
     * Cache filled on the first getHeroTpl call. copy builds a new instance, so a copy starts with
     * an empty cache and reloads from heroTid.
     */
    private HeroBaseRow heroTpl;

    @ApiField(note = "是否重写英雄默认属性、技能等", description = "不为null就是存在重写的配置")
    @MongoMark
    public RewritePO rewrite;

    @JsonIgnore
    public HeroBaseRow getHeroTpl() {
        if (type != 1) {
            return null;
        }
        if (heroTpl == null) {
            heroTpl = Game.config.hero.base.get(heroTid);
            // A missing config row is logged once and replaced by HeroBaseRow.getDefault; later
            // calls return that cached default without logging again.
            if (heroTpl == null) {
                logger.error("策划配置错误，缺少id=" + heroTid + "的英雄基础");
                heroTpl = HeroBaseRow.getDefault(heroTid);
            }
        }
        return heroTpl;
    }

    @Override
    @JsonIgnore
    public List<HeroSkillRow> getSkillList() {
        return RewritePO.toSkillList(rewrite, getHeroTpl().skillList);
    }

    @Override
    public int getSkillEnableNum() {
        // A non-empty rewrite skill list enables all of its entries, so 4 rewritten skills give 4.
        // Otherwise the template decides from grade.
        if (rewrite != null && rewrite.skillList != null && rewrite.skillList.size() > 0) {
            return rewrite.skillList.size();
        }
        return getHeroTpl().getSkillEnableNum(grade);
    }

    @Override
    public String name() {
        // Example: a fighter named n with template name t yields "n(t)"; a null name yields just
        // "(t)".
        String n = (name != null ? name : "");
        if (getHeroTpl() == null) {
            return n += "(模板不存在的英雄)";
        } else {
            return n += "(" + getHeroTpl().name + ")";
        }
    }

    @Override
    public void checkDead(ActionCtx action) {
        checkDead(action, action.situation.caster);
    }

    @Override
    public void checkDead(ActionCtx action, Fighter caster) {
        // Positive hp clears the dead flag, so a healed fighter counts as alive on the next check.
        if (attr.self.hpCur() > 0) {
            dead = false;
        } else {
            // True only on the alive-to-dead transition, which keeps the DeadResult, the death
            // hooks and onDead to one firing per death.
            boolean deadCurAct = (dead == false);
            dead = true;

            /** 本次行动中刚死亡时记录死亡结果 */
            if (deadCurAct) {
                action.addResult(new DeadResult().pidSet(this.pid));
            }

            if (null != caster) {
                caster.moveVar.addKilled(this);
            }

            if (deadCurAct) {
                buff.onDeadBeforeInvalidBuff(action);

                /** 通知在场所有存活英雄有人死亡 */
                try {
                    // Looping over a copy keeps the loop independent of any change handlers make
                    // to heroList.
                    List<HeroFighter> hfs = new ArrayList<>();
                    hfs.addAll(action.round.play.teamVS.heroList);
                    for (HeroFighter hf : hfs) {
                        if (hf.alive()) {
                            hf.buff.handles(h -> h.onSomeoneDead(action, this));
                        }
                    }
                } catch (Exception e) {
                    // An exception from any handler ends the notification loop and is logged here;
                    // the buff cleanup and onDead below still run.
                    logger.error("在场的所有英雄都处理一下有人死了这个事件", e);
                }
            }

            buff.deadTryInvalid(action, buff -> buff.tpl.deadInvalid, 0, (byte) 4);

            if (deadCurAct) {
                buff.onDead(action);
            }
        }
    }

    public void checkDead() {
        // Sets the flag straight from hp, with no results or hooks; HpExtend and FightParam use it
        // when adjusting hp before the fight.
        this.dead = attr.self.hpCur() <= 0;
    }

    @Override
    public boolean isDying() {
        // Reads hp alone and ignores the dead flag.
        return attr.self.hpCur() <= 0;
    }

    @Override
    public void readFrom(HeroFighter tar) {
        super.readFrom(tar);
        this.heroTid = tar.heroTid;
        this.skin = tar.skin;
        // rewrite is copied as a reference, so the copy and the source share one RewritePO.
        this.rewrite = tar.rewrite;
    }

    @Override
    public HeroFighter copy() {
        HeroFighter cp = new HeroFighter();
        cp.readFrom(this);
        // initialize runs after readFrom so the copy is set up from the copied fields.
        cp.initialize();
        return cp;
    }
}
