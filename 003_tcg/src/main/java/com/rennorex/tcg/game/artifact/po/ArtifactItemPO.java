/*
 * Full artifact state for one master, adding a wish count, a spend record and an unlock flag to
 * the base fields, plus runtime helpers kept out of JSON. An object built with the no-arg
 * constructor, as when loaded, needs initialize before other calls, because that binds the master,
 * creates a missing invest record and sets up the action helper. buildFighter turns the current
 * skill and refine levels into a battle unit through the config tables and the attribute
 * calculator.
 */
package com.rennorex.tcg.game.artifact.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.artifact.h.ArtifactAction;
import com.rennorex.tcg.game.artifact.h.ArtifactAttrCalc;
import com.rennorex.tcg.game.artifact.msg.ArtifactItemUpdateResp;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.artifact.ArtifactSkillRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.fighter.ArtifactFighter;

import java.util.ArrayList;

/**
 * 法宝
 */
@ApiClass(note = "法宝")
public class ArtifactItemPO extends ArtifactItemBasePO {
    @ApiField(note = "法宝等级祝福次数")
    @MongoMark
    public int levelWishTimes = 0;
    @ApiField(note = "法宝培养的投资记录")
    @MongoMark
    public ArtifactInvestPO invest;
    @ApiField(note = "是否已解锁")
    @MongoMark
    public boolean enabled = false;

    /**
     * Set only by initialize, and noticeUpdate sends to this master, so it stays null until
     * initialize has run.
     */
    @JsonIgnore
    private MasterPO master;
    @JsonIgnore
    public ArtifactAction action = new ArtifactAction();
    @JsonIgnore
    public ArtifactAttrCalc attr = new ArtifactAttrCalc(this);

    public ArtifactItemPO() {
    }

    public ArtifactItemPO(MasterPO master, int tid) {
        this.tid = tid;
        initialize(master);
    }

    /**
     * Calling this again keeps an existing invest record and only fills in a null one.
     */
    public void initialize(MasterPO master) {
        this.master = master;
        if (invest == null) {
            invest = new ArtifactInvestPO();
        }
        action.initialize(master, this);
    }

    /**
     * 获取法宝的技能ID
     */
    @JsonIgnore
    public int getSkillId() {
        ArtifactSkillRow tpl = Game.config.artifact.skill.find(tid, skillLevel);
        return tpl.skillId;
    }

    /**
     * The fighter's own attribute is skill plus refine real hurt under a single key. Its one skill
     * comes from the skill row for tid and skillLevel. The skill team attribute and the seal
     * bonuses go into teamAttr.
     */
    public ArtifactFighter buildFighter(byte team) {
        ArtifactSkillRow skillTpl = Game.config.artifact.skill.find(tid, skillLevel);

        ArtifactFighter fighter = new ArtifactFighter();
        fighter.tid = tid;
        fighter.team = team;
        fighter.camp = 0;
        fighter.job = 0;
        fighter.idHex = null;
        fighter.attr.self = new FightAttr()
                .add(3, attr.skillRealHurt())
                .add(3, attr.refineRealHurt());

        fighter.skillList = new ArrayList<>();
        fighter.skillList.add(Game.config.hero.skill.get(skillTpl.skillId));

        fighter.teamAttr.add(attr.skillTeamAttr());
        fighter.teamAttr.add(attr.seal());
        fighter.initialize();
        return fighter;
    }

    /**
     * Restores the field-initializer defaults and clears invest, keeping tid and enabled; invest
     * must already exist, so initialize comes first.
     */
    public void format() {
        this.level = 1;
        this.levelWishTimes = 0;
        this.levelWishValue = 0;
        this.skillLevel = 1;
        this.refineLevel = 0;
        this.sealNum = 0;
        invest.clear();
    }

    public void noticeUpdate() {
        new ArtifactItemUpdateResp(this).sendNow(master);
    }
}
