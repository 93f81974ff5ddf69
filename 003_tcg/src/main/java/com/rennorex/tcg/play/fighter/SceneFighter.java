/*
 * Fighter of type 3 standing for one side's scene. It can never be chosen as a target, and every
 * skill in its own list is enabled. FightParam fills the list through addSceneSkillId and casts it
 * in the first round.
 */
package com.rennorex.tcg.play.fighter;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "[场景]fighter")
public class SceneFighter extends Fighter<SceneFighter> {

    public FightAttr attrAdd;

    private List<HeroSkillRow> skillList = new ArrayList<>();

    public SceneFighter() {
        type = 3;
        initialize();
    }

    @Override
    public boolean selectable(boolean deadSelectable) {
        return false;
    }

    @Override
    public List<HeroSkillRow> getSkillList() {
        return skillList;
    }

    @Override
    public int getSkillEnableNum() {
        return Integer.MAX_VALUE;
    }

    @Override
    public SceneFighter copy() {
        SceneFighter cp = new SceneFighter();
        cp.readFrom(this);
        // The copy gets its own list, so adding skills to one leaves the other unchanged; attrAdd
        // stays shared.
        cp.skillList = new ArrayList<>(skillList);
        cp.attrAdd = attrAdd;
        return cp;
    }


    @Override
    public String name() {
        return "场景";
    }
}
