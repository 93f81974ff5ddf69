/*
 * Artifact combatant: a Fighter of type 2 that can never be picked as a target, acts only on every
 * third round index, and uses the first row of its own skill list, falling back to the basic
 * attack when the list is null or empty. copy() runs readFrom and then initialize, so the copy's
 * components point back at the new instance.
 */
package com.rennorex.tcg.play.fighter;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;

import java.util.List;

@ApiClass(note = "[法宝]fighter")
public class ArtifactFighter extends Fighter<ArtifactFighter>{
    @ApiField(note = "法宝的模板ID")
    @MongoMark
    public int tid;

    @ApiField(note = "全员附加属性")
    public FightAttr teamAttr = new FightAttr();

    @JsonIgnore
    public List<HeroSkillRow> skillList;

    public ArtifactFighter() {
        this.type = 2;
    }

    @Override
    public boolean actionable(int roundIndex) {
        // Round indexes 0, 3 and 6 pass, while 1, 2 and 4 fail; the base class's dead and buff
        // checks are not applied here.
        return roundIndex % 3 == 0;//每3回合出手一次
    }

    @Override
    public boolean selectable(boolean deadSelectable) {
        return false;
    }

    @Override
    public void readFrom(ArtifactFighter tar) {
        super.readFrom(tar);
        this.tid = tar.tid;
        this.teamAttr = tar.teamAttr.copy();
        // Plain assignment, so source and copy share one list.
        this.skillList = tar.skillList;
    }

    @Override
    public ArtifactFighter copy() {
        ArtifactFighter cp = new ArtifactFighter();
        cp.readFrom(this);
        cp.initialize();
        return cp;
    }

    /**
     * 初始化归属
     */
    public void initOwner() {
        // Binds attr, buff and roundVar to this fighter, but not skill, which initialize also
        // binds.
        attr.initialize(this);
        buff.initialize(this);
        roundVar.initialize(this);
    }

    @Override
    @JsonIgnore
    public List<HeroSkillRow> getSkillList() {
        return skillList;
    }

    @JsonIgnore
    public HeroSkillRow getActSkill() {
        if(skillList == null || skillList.size()==0)
            return skill.attack;
        return skillList.get(0);
    }

    @Override
    public int getSkillEnableNum() {
        return Integer.MAX_VALUE;
    }

    @Override
    public String name() {
        return "法宝";
    }
}
