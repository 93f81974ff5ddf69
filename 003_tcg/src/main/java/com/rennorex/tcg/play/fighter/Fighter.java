/*
 * Abstract base for combatants, persisted as a Mongo document and described for the API. It
 * bundles identity fields with its components: attribute group, buffs, skills, cooldowns and
 * per-move and per-round variables. initialize binds those components back to the fighter,
 * subclasses build copies with readFrom, and restart clears battle-scoped state. Whether a fighter
 * acts or can be targeted depends on its dead flag and its buff state. The T type parameter lets
 * readFrom and copy work on the concrete subclass.
 */
package com.rennorex.tcg.play.fighter;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.config.d.GDFight;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.play.debug.FHelper;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;
import com.rennorex.tcg.play.skill.FighterCD;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "战斗者")
public abstract class Fighter<T extends Fighter> implements IMongoPO {

    @ApiField(note = "战绩")
    @MongoMark
    public FighterPerformance performance = new FighterPerformance();

    @ApiField(note = "名字")
    @MongoMark
    public String name;

    @ApiField(note = "战斗者类型", description = "详见枚举：GDFight.Fighter.XXX")
    @MongoMark
    public byte type;

    /**
     * Written into each AttrChangeResult by FightAttrGroup to identify the affected fighter.
     */
    @ApiField(note = "战斗对象的剧本临时ID")
    @MongoMark
    protected int pid;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    @ApiField(note = "所属英雄的唯一ID")
    @MongoMark
    public String idHex;

    @ApiField(note = "等级")
    @MongoMark
    public int level;

    @ApiField(note = "阶数")
    @MongoMark
    public int grade;

    @ApiField(note = "特征值", description = "默认0")
    @MongoMark
    public int feature;

    @ApiField(note = "是否BOSS")
    @MongoMark
    public boolean isBoss;

    @ApiField(note = "阵营")
    @MongoMark
    public byte camp;

    @ApiField(note = "职业")
    @MongoMark
    public byte job;

    @ApiField(note = "所属队伍")
    @MongoMark
    public byte team;

    @ApiField(note = "阵型中的站位")
    @MongoMark
    public byte pos;

    @ApiField(note = "是否死亡")
    @MongoMark
    public boolean dead = false;
    public boolean alive(){return !this.dead;}

    @ApiField(note = "各种战斗属性")
    @MongoMark
    public FightAttrGroup attr = new FightAttrGroup();

    @ApiField(note = "英雄当前BUFF状态")
    @MongoMark
    public FighterBuffs buff = new FighterBuffs();

    /** 英雄技能 */
    public FighterSkills skill = new FighterSkills();

    /** 战斗者的技能CD */
    @JsonIgnore
    public FighterCD cd = new FighterCD();

    /** 行动中的临时变量 */
    @JsonIgnore
    public FighterMoveVar moveVar = new FighterMoveVar();

    /** 回合内的临时变量 */
    @JsonIgnore
    public FighterRoundVar roundVar = new FighterRoundVar();

    /**
     * Needed after construction or readFrom so that attr, buff, skill and roundVar act on this
     * instance.
     */
    public void initialize() {
        attr.initialize(this);
        buff.initialize(this);
        skill.initialize(this);
        roundVar.initialize(this);
    }

    /**
     * 战斗重启时清除
     */
    public void restart() {
        this.attr.restart();
        this.buff.restart();
        this.cd.restart();
        this.roundVar.clear();
    }

    /**
     * 获取技能列表
     */
    @JsonIgnore
    public abstract List<HeroSkillRow> getSkillList();

    /**
     * 获取可放技能数量
     */
    @JsonIgnore
    public abstract int getSkillEnableNum();

    /**
     * The base versions do nothing, so dead changes only where a subclass or caller sets it.
     */
    public void checkDead(ActionCtx action){
    }

    public void checkDead(ActionCtx action, Fighter caster){

    }

    /**
     * 是否濒死
     */
    public boolean isDying(){
        return false;
    }

    /**
     * 复活后
     * @param move
     */
    public void afterResurrect(MoveCtx move){
        this.buff.afterResurrect(move);
    }

    /**
     * 是否可以行动
     */
    public boolean actionable(int roundIndex) {
        if (dead) {
            return false;
        }
        if (!buff.actionable()) {
            return false;
        }
        return true;
    }

    /**
     * 是否包含指定特征值
     * @param f
     */
    public boolean containFeature(int f){
        // Bit test: feature 5 (0b101) matches f=4 but not f=2, and an f with several bits matches
        // if any one of them is set.
        return (this.feature&f) !=0;
    }

    /**
     * 是否BOSS
     */
    public boolean isBoss(){
        return this.isBoss;
    }

    /**
     * 是否可被选择的
     * @param deadSelectable
     */
    public boolean selectable(boolean deadSelectable){
        //  如果不可选择已死亡的，那么判断是否dead
        if (!deadSelectable && dead) {
            return false;
        }
        if (!buff.selectable()) {
            return false;
        }
        return true;
    }

    /**
     * attr and cd are copied and buff is re-read with this as its owner, while skill and roundVar
     * are the same objects as in the source, so changes show in both; moveVar keeps its own new
     * instance.
     */
    public void readFrom(T tar) {
        this.pid = tar.pid;
        this.name = tar.name;
        this.type = tar.type;
        this.idHex = tar.idHex;
        this.level = tar.level;
        this.grade = tar.grade;
        this.feature = tar.feature;
        this.isBoss = tar.isBoss;
        this.job = tar.job;
        this.camp = tar.camp;
        this.team = tar.team;
        this.attr = tar.attr.copy();
        this.pos = tar.pos;
        this.dead = tar.dead;
        this.buff.readFrom(tar.buff, this);
        this.skill = tar.skill;
        this.cd = tar.cd.copy();
        this.performance.readFrom(tar.performance);
        this.roundVar = tar.roundVar;
    }

    public abstract T copy();

    public String name() {
        return GDFight.Fighter.name(type);
    }

    public boolean same(Fighter f) {
        // Compares only idHex, with null counted equal to null; pid and type are ignored.
        return StringUtils.equals(f.idHex, idHex);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("●");
        sb.append(FHelper.name(this.pid));
        sb.append("●").append(this.dead?" 死":" 活").append(" ");
        sb.append(this.attr);
        sb.append("\n     buff：").append(this.buff);
        sb.append("\n     表现：").append(this.performance);
        return sb.toString();
    }
}
