/*
 * Carries hero skill cooldowns from one fight into the next. record stores a copy of each hero's
 * cooldown, shifted by roundSize, under the hero's idHex. handleTeam later puts those stored
 * values back onto the heroes with the same idHex, and heroes with no entry keep their own
 * cooldown.
 */
package com.rennorex.tcg.play.param;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.play.part.FightTeam;
import com.rennorex.tcg.play.skill.FighterCD;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "技能CD继承")
public class SkillCDExtend implements IMongoPO {
    @ApiField(
            note = "技能CD继承键值",
            description = "Map<idHex, 技能CD>",
            keyClass = String.class,
            valueClass = FighterCD.class
    )
    @MongoMark(keyClass = String.class, elementClass = FighterCD.class)
    public Map<String, FighterCD> values = new HashMap<>();

    public SkillCDExtend() {
    }

    public SkillCDExtend(FightTeam ft, int roundSize) {
        record(ft, roundSize);
    }

    public void record(FightTeam ft, int roundSize) {
        ft.heros.forEach((f) -> {
            FighterCD cc = f.cd.copy();
            cc.offset(roundSize);
            // If two heroes share an idHex, the later one overwrites the earlier entry. A repeated
            // record call adds to the map instead of replacing it, so clear() must be called first
            // when a fresh set is wanted.
            values.put(f.idHex, cc);
        });
    }

    public void clear() {
        values = new HashMap<>();
    }

    public void handleTeam(FightTeam ft) {
        ft.heros.forEach((f) -> {
            FighterCD v = values.get(f.idHex);
            if (v != null) {
                // The stored object itself is assigned, not a copy, so later changes to the hero's
                // cd also change the map entry.
                f.cd = v;
            }
        });
    }
}
