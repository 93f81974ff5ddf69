/*
 * Holds one owned hero as a persisted item: its level, grade, share level and the containers of
 * gear, talents and attributes attached to it. initialize clamps the numbers and creates any
 * missing container before each container is initialized against this hero, so the other methods
 * can use them without null checks. update recomputes attributes from the owner's power factors.
 * copy and read build new heroes, the second from instance config for non-player heroes.
 * buildFighter turns the hero into the battle-side HeroFighter, resolving skill ids through the
 * skill config.
 */
package com.rennorex.tcg.game.item.hero;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.po.LockPO;
import com.rennorex.tcg.game.common.power.ArtifactPowerFactor;
import com.rennorex.tcg.game.common.power.MasterPowerFactor;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.config.ins.InstanceHeroRow;
import com.rennorex.tcg.game.hero.HeroAttrDetail;
import com.rennorex.tcg.game.hero.birthchart.po.BirthChartOnPO;
import com.rennorex.tcg.game.hero.collectionItem.po.CollectionItemOnPO;
import com.rennorex.tcg.game.hero.equip.po.EquipsOnPO;
import com.rennorex.tcg.game.hero.fairy.po.FairysOnPO;
import com.rennorex.tcg.game.hero.fetter.po.FetterOnPO;
import com.rennorex.tcg.game.hero.rune.po.RunesOnPO;
import com.rennorex.tcg.game.hero.talent.po.TalentsOnPO;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.part.RewritePO;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "英雄")
public class HeroPO extends ItemBasePO
{
    private static Logger logger = LoggerFactory.getLogger(HeroPO.class);

    @ApiField(note = "战力")
    @MongoMark
    public long power;
    @ApiField(note = "等级")
    @MongoMark
    public int level;
    @ApiField(note = "英雄阶数")
    @MongoMark
    public int grade;
    @ApiField(note = "该英雄身上的装备")
    @MongoMark
    public EquipsOnPO equip;
    @ApiField(note = "该英雄身上的符文")
    @MongoMark
    public RunesOnPO rune;
    @ApiField(note = "该英雄身上的命格")
    @MongoMark
    public BirthChartOnPO birthChart;
    @ApiField(note = "该英雄身上的仙器")
    @MongoMark
    public FairysOnPO fairy;
    @ApiField(note = "该英雄身上的天赋数据")
    @MongoMark
    public TalentsOnPO talent;
    @ApiField(note = "该英雄身上的羁绊数据")
    @MongoMark
    public FetterOnPO fetter;
    @ApiField(note = "该英雄身上的藏品")
    @MongoMark
    public CollectionItemOnPO collection;
    @ApiField(note = "英雄属性明细")
    @MongoMark
    public HeroAttrDetail attr;
    @ApiField(note = "是否锁定")
    @MongoMark
    public LockPO lock;


    /**
     * Leaves every field at its default; copy builds on it and then calls initialize to fill the
     * containers.
     */
    public HeroPO() {}

    /**
     * Creates a single hero of template tid with a new id; initialize runs last so the containers
     * exist before anything reads them.
     */
    public HeroPO(MasterPO owner, int tid)
    {
        super();
        this.genId();
        this.tid = tid;
        this.num = 1;
        this.initialize(owner);
    }
    /**
     * Looks up the base row by tid; a missing row is logged and replaced with
     * HeroBaseRow.getDefault instead of null, so callers such as toString and buildFighter do not
     * need their own null check.
     */
    @JsonIgnore
    public HeroBaseRow getTpl()
    {
        HeroBaseRow tpl = Game.config.hero.base.get(tid);
        if (tpl == null) {
            logger.error("策划配置错误，缺少id={}的英雄基础", this.tid);
            tpl = HeroBaseRow.getDefault(this.tid); // 构造默认值，避免空指针错误
        }
        return tpl;
    }
    @Override @JsonIgnore
    public HeroBaseRow getRow()
    {
        return getTpl();
    }
    @ApiField(note = "是否是虚幻的（机器人）")
    @MongoMark
    public boolean unreal = false;
    @ApiField(note = "英雄穿着的皮肤")
    @MongoMark
    public int skin;
    @ApiField(note = "特征值", description = "暂时没必要入库")
    public int feature;
    @ApiField(note = "是否BOSS")
    public boolean isBoss;
    @ApiField(note = "是否重写英雄默认属性、技能等", description = "不为null就是存在重写的配置")
    @MongoMark
    public RewritePO rewrite;
    @ApiField(note = "共享等级", description = "")
    @MongoMark
    public int shareLevel;

    /**
     * Skills come from the template's skill list, passed through RewritePO.toSkillList together
     * with the rewrite.
     */
    @JsonIgnore
    public List<HeroSkillRow> getSkillList()
    {
        return RewritePO.toSkillList(this.rewrite, getTpl().skillList);
    }
    /**
     * Can run more than once, for example after copy or read; existing containers are kept and
     * only null ones are created.
     */
    @Override
    public void initialize(MasterPO master)
    {
        super.initialize(master);

        // Level is kept in 1..5000 and grade in 0..10, so a stored level 0 becomes 1 and a grade
        // 12 becomes 10.
        if (this.level < 1) {
            this.level = 1;
        }
        if (this.level > 5000) {
            this.level = 5000;
        }
        if (this.grade < 0) {
            this.grade = 0;
        }
        if (this.grade > 10) {
            this.grade = 10;
        }
        // Every container is created before any is initialized, so by the time the initialize
        // calls below run, none of these fields is null.
        if (this.lock == null) {
            this.lock = new LockPO();
        }
        if (this.equip == null) {
            this.equip = new EquipsOnPO();
        }
        if (this.collection == null) {
            this.collection = new CollectionItemOnPO();
        }
        if (this.rune == null) {
            this.rune = new RunesOnPO();
        }
        if (this.birthChart == null) {
            this.birthChart = new BirthChartOnPO();
        }
        if (this.fairy == null) {
            this.fairy = new FairysOnPO();
        }
        if (this.talent == null) {
            this.talent = new TalentsOnPO();
        }
        if (this.fetter == null) {
            this.fetter = new FetterOnPO();
        }
        if (this.attr == null) {
            this.attr = new HeroAttrDetail();
        }
        // The lock is bound to the master and this hero's hex id; the other containers receive the
        // hero itself.
        this.lock.initialize(master, this._idHex, (byte) 1);
        this.equip.initialize(this, owner);
        this.collection.initialize(this, owner);
        this.rune.initialize(this, owner);
        this.talent.initialize(this);
        this.attr.initialize(this);
        this.birthChart.initialize(this, owner);
        this.fairy.initialize(this, owner);
        this.fetter.initialize(this, owner);
    }
    /**
     * After the base update, attributes are recomputed from power factors built from the owner.
     */
    @Override
    public void update()
    {
        super.update();
        this.updatePowerAttr(new MasterPowerFactor(owner), new ArtifactPowerFactor(owner));
    }
    /**
     * Passes the master and artifact power factors to attr.update, which gets this hero's
     * attributes from them; read supplies a snapshot-based master factor instead of a live owner.
     */
    public void updatePowerAttr(MasterPowerFactor mpf, ArtifactPowerFactor apf)
    {
        this.attr.update(mpf, apf);
    }
    /**
     * Returns true, so each hero is handled as a distinct item.
     */
    @Override
    public boolean unique()
    {
        return true;
    }
    /**
     * A hero can be consumed only while its lock reports it as unlocked.
     */
    public boolean consumable()
    {
        return !this.lock.locked();
    }
    /**
     * Containers are copied through their own copy methods; rewrite, feature and isBoss are not
     * assigned here.
     */
    public HeroPO copy()
    {
        HeroPO cp = new HeroPO();
        super.copy(cp);
        cp.power       = this.power;
        cp.level       = this.level;
        cp.shareLevel  = this.shareLevel;
        cp.grade       = this.grade;
        cp.equip       = this.equip.copy();
        // A null collection or attr gives a fresh object, while a null fairy or fetter is copied
        // as null and then created by initialize.
        cp.collection  = (this.collection == null) ? new CollectionItemOnPO() : this.collection.copy();
        cp.rune        = this.rune.copy();
        cp.talent      = this.talent.copy();
        cp.birthChart  = this.birthChart.copy();
        cp.fairy       = this.fairy == null ? null : this.fairy.copy();
        cp.fetter      = this.fetter == null ? null : this.fetter.copy();
        cp.lock        = this.lock.copy();
        cp.unreal      = this.unreal;
        cp.skin        = this.skin;
        cp.attr        = (this.attr == null) ? new HeroAttrDetail() : this.attr.copy();
        // Initialized with a null master, so the copy is tied to no owner.
        cp.initialize(null);
        return cp;
    }
    /* 将InstanceHeroRow中的属性，复制到HeroPO属性中
     */
    public void read(InstanceHeroRow insTpl, MasterSnapshotPO ms)
    {
        this.tid        = insTpl.heroTid;
        this.rewrite    = (insTpl.rewrite == null) ? null : insTpl.rewrite.copy();
        this.level      = insTpl.level;
        this.grade      = insTpl.grade;
        this.feature    = insTpl.feature;
        this.isBoss     = insTpl.isBoss;
        this.equip      = Game.config.instance.equip.findEquip(insTpl.equipInsTid);
        this.rune       = Game.config.instance.rune.findRune(insTpl.runeInsTid);
        this.birthChart = Game.config.instance.birthchart.findBirthChart(insTpl.birthChartInsTid);
        this.collection = (this.collection == null) ? new CollectionItemOnPO() : this.collection;
        this.skin       = insTpl.skin;
        // Heroes built from instance config are flagged unreal, and only equip, rune and birth
        // chart come from the instance ids.
        this.unreal     = true;
        this.initialize(null);
        // Attributes are computed after initialize because attr only exists from then on; the
        // master factor comes from the snapshot and the artifact factor is built without an owner.
        this.updatePowerAttr(new MasterPowerFactor(ms), new ArtifactPowerFactor());
    }
    /**
     * Builds a fresh fighter from the current state; attributes are copied, not shared, so battle
     * changes do not reach this hero.
     */
    public HeroFighter buildFighter()
    {
        HeroFighter fighter = new HeroFighter();
        fighter.skill.talent    = this.talent.getSkillList();
        // Each container returns skill ids, and each id is swapped for its skill config row in the
        // same order.
        fighter.skill.rune      = this.rune.getSkills().stream().map(sid -> Game.config.hero.skill.get(sid)).collect(Collectors.toList());
        fighter.skill.birthChart = this.birthChart.getSkills().stream().map(sid -> Game.config.hero.skill.get(sid)).collect(Collectors.toList());
        fighter.skill.fairy     = this.fairy.getSkills().stream().map(sid -> Game.config.hero.skill.get(sid)).collect(Collectors.toList());
        fighter.skill.equip     = this.equip.getSkills().stream().map(sid -> Game.config.hero.skill.get(sid)).collect(Collectors.toList());
        fighter.skill.collectionItem = this.collection.getSkills().stream().map(sid -> Game.config.hero.skill.get(sid)).collect(Collectors.toList());
        fighter.idHex   = this._idHex;
        fighter.heroTid = this.tid;
        fighter.skin    = this.skin;
        fighter.level   = this.level;
        fighter.grade   = this.grade;
        fighter.feature = this.feature;
        fighter.isBoss  = this.isBoss;
        fighter.camp    = this.getTpl().camp;
        fighter.job     = this.getTpl().job;
        fighter.rewrite = this.rewrite;
        // A rewrite with its own attributes takes priority over the computed total.
        if (rewrite != null && rewrite.attr != null) {
            fighter.attr.self = rewrite.attr.copy();
        }
        else {
            // With no computed total, a new FightAttr with a fixed hp is created and logged, so
            // that copy() below has an object to copy.
            if (this.attr.total == null) {
                logger.error("构造Fighter时，this.attr.total == null, tid={}, level={}, power={}, _idHex={}", this.tid, this.level, this.power, this._idHex);
                this.attr.total = new FightAttr();
                this.attr.total.hp(7654321d);
            }
            try {
                fighter.attr.self = this.attr.total.copy();
            } catch (Exception e) {
                logger.error("构造Fighter时，没想到还是报错", e);
                logger.error("构造Fighter时，没想到还是报错, tid={}, level={}, power={}, _idHex={}", this.tid, this.level, this.power, this._idHex);
            }
        }
        // Current hp is set to max hp, so every fighter starts at full health.
        fighter.attr.self.hpCur(fighter.attr.self.hp());
        fighter.initialize();
        return fighter;
    }

    /**
     * Shows the template name followed by level, grade and power.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getTpl().name);
        sb.append(", level="+this.level);
        sb.append(", grade="+this.grade);
        sb.append(", power="+this.power);
        return sb.toString();
    }
    /**
     * Appends the equipment's string form to toString's text.
     */
    @Override @JsonIgnore
    public String getDescription()
    {
        String desc = this.toString();
        desc += "" + this.equip;
        return desc;
    }
    /**
     * Whichever of own level and shared level is higher counts, for example level 80 with share
     * level 120 gives 120.
     */
    @JsonIgnore
    public int getEffectiveLevel()
    {
        return Math.max(this.level, this.shareLevel);
    }

    /**
     * Stores the argument capped at the template's levelMax, for example 150 with levelMax 100
     * stores 100. The lock's heroShare flag follows the uncapped argument, so any nonzero value
     * sets it.
     */
    public void setShareLevel(int shareLevel) {
        this.shareLevel = Math.min(this.getTpl().levelMax, shareLevel);
        if (shareLevel == 0) {
            this.lock.heroShare = false;
        } else {
            this.lock.heroShare = true;
        }
    }
}
