/*
 * Builds a rune loadout from a code string. SplitParser turns runeCode into CustomRune entries,
 * filling pos, tid, attrs and skills by their order. genRune turns each entry into a RunePO and
 * puts it into one RunesOnPO under its position. If a rune tid is not in the config, that whole
 * entry is logged and skipped. If an attribute or skill id is not in the config, only that id is
 * logged and dropped, and the rest of the rune is kept.
 */
package com.rennorex.tcg.game.item.rune;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.config.item.rune.row.RuneAttrRow;
import com.rennorex.tcg.game.config.item.rune.row.RuneBaseRow;
import com.rennorex.tcg.game.hero.rune.po.RunesOnPO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomRune {
    private static Logger logger = LoggerFactory.getLogger(CustomRune.class);
    @SplitParse(order = 0, note = "位置", defaultValue = "1")
    public byte pos;
    @SplitParse(order = 1, note = "符文类型", defaultValue = "1")
    public int tid;
    /**
     * Comma-separated attribute ids; the empty default yields a rune with no attributes.
     */
    @SplitParse(order = 2, note = "属性", defaultValue = "")
    public String attrs;
    @SplitParse(order = 3, note = "技能", defaultValue = "")
    public String skills;

    public static RunesOnPO genRune(String runeCode) {
        RunesOnPO runesOnPO = new RunesOnPO();
        runesOnPO.initialize(null, null);
        List<CustomRune> list = SplitParser.parse(CustomRune.class, runeCode);
        for (CustomRune cfg : list) {
            RuneBaseRow runeBaseRow = Game.config.rune.base.get(cfg.tid);
            if (runeBaseRow == null) {
                logger.error(String.format("英雄实例表中，符文tid={%d}不存在", cfg.tid));
                continue;
            }
            RunePO rune = new RunePO();
            // Initializing with no master makes sure attrIds and skillIds exist before the loops
            // below add to them.
            rune.initialize(null);
            // The fields are set directly instead of calling the RunePO(master, tid, num)
            // constructor, so nothing is rolled at random; every id comes from the code string.
            rune.tid = cfg.tid;
            rune.num = 1;
            {
                // Splitting an empty string gives one empty token, which isNotBlank filters out,
                // and "3,,5" yields 3 and 5. A non-numeric token makes Integer.parseInt throw
                // NumberFormatException, which ends the whole genRune call.
                for (String id : cfg.attrs.split(",")) {
                    if (StringUtils.isNotBlank(id)) {
                        int tid = Integer.parseInt(id);
                        RuneAttrRow attrRow = Game.config.rune.attr.get(tid);
                        if (attrRow == null) {
                            logger.error(String.format("英雄实例表中，符文属性tid={%d}不存在", tid));
                            continue;
                        }
                        rune.attrIds.add(tid);
                    }
                }
            }
            {
                // Skill ids are checked against the hero skill table, not a rune table, before
                // they are added.
                for (String id : cfg.skills.split(",")) {
                    if (StringUtils.isNotBlank(id)) {
                        int tid = Integer.parseInt(id);
                        HeroSkillRow heroSkillRow = Game.config.hero.skill.get(tid);
                        if (heroSkillRow == null) {
                            logger.error(String.format("英雄实例表中，符文技能id={%d}不存在", tid));
                            continue;
                        }
                        rune.skillIds.add(tid);
                    }
                }
            }
            runesOnPO.map.put(cfg.pos, rune);
        }
        return runesOnPO;
    }

}
