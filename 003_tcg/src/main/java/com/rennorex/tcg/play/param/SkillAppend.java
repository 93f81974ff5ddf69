/*
 * Maps a hero idHex to a list of extra skill template ids. handleTeam appends the matching config
 * rows to each hero's FighterSkills.fb, which initialize then folds into its skills.
 */
package com.rennorex.tcg.play.param;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.part.FightTeam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 技能附加
 */
public class SkillAppend {
    private static Logger logger = LoggerFactory.getLogger(SkillAppend.class);

    private Map<String, List<Integer>> map;

    /**
     * Creates the map and the per-hero list on demand, so even a lookup for a hero with no extras
     * stores an empty list.
     */
    private List<Integer> getSkillTidList(String heroIdHex) {
        if (map == null) {
            map = new HashMap<>();
        }
        List<Integer> skillTidList = map.get(heroIdHex);
        if (skillTidList == null) {
            skillTidList = new ArrayList<>();
            map.put(heroIdHex, skillTidList);
        }
        return skillTidList;
    }

    public void add(String heroIdHex, int skillTid) {
        List<Integer> skillTidList = getSkillTidList(heroIdHex);
        skillTidList.add(skillTid);
    }

    public void handleTeam(FightTeam ft) {
        for (Iterator<HeroFighter> iter = ft.heros.iterator(); iter.hasNext(); ) {
            HeroFighter f = iter.next();
            // Ids missing from config are logged and skipped. A repeated id is appended twice, and
            // calling handleTeam again appends the rows again.
            for (Integer skillTid : getSkillTidList(f.idHex)) {
                HeroSkillRow skr = Game.config.hero.skill.get(skillTid);
                if (skr != null) {
                    if (null == f.skill.fb) {
                        f.skill.fb = new ArrayList<>();
                    }
                    f.skill.fb.add(skr);
                } else {
                    logger.error("找不到附加技能id={}", skillTid);
                }
            }
        }
    }
}
