/*
 * Tracks, per skill id, the round index from which that skill may be used again, kept in a
 * persisted map. handleSkillUsed writes the next unlock round and available compares a round index
 * against it. restart, copy and offset clear, duplicate or shift that map as a whole.
 */
package com.rennorex.tcg.play.skill;

import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.base.MapTools;

import java.util.HashMap;
import java.util.Map;

public class FighterCD implements IMongoPO {
    @ApiField(note = "Map<技能ID， 解锁回合>")
    @MongoMark(keyClass = Integer.class, elementClass = Integer.class)
    private Map<Integer,Integer> record = new HashMap<>();

    private Map<Integer,Integer> rewriteCfg = new HashMap<>();

    public void setRewriteCfg(Integer skillId, Integer cdReset) {
        rewriteCfg.put(skillId, cdReset);
    }

    public void handleSkillUsed(HeroSkillRow skr) {
        int cdValue = skr.cd;

        Integer cdReset = rewriteCfg.get(skr.id);
        if( cdReset != null ) {
            cdValue = cdReset;
        }

        // The base is the previous unlock round, or the skill's unlockRound on first use, and a
        // rewriteCfg value replaces cd. For example, cd 2 and unlockRound 1 give 2+1+1 = 4, and
        // the next use gives 2+4+1 = 7.
        int preRoundIndex = record.containsKey(skr.id) ? record.get(skr.id) : skr.unlockRound;
        record.put(skr.id, cdValue + preRoundIndex + 1);
    }

    public boolean available(int skillId, int curRoundIndex) {
        Integer unlockRoundIndex = record.get(skillId);
        if( unlockRoundIndex == null ) return true;

        return curRoundIndex >= unlockRoundIndex;
    }

    public void restart() {
        record = new HashMap<>();
    }

    public FighterCD copy() {
        FighterCD cp = new FighterCD();
        cp.record = MapTools.clone(record);
        return cp;
    }

    public void offset(int value) {
        record.forEach((skillId,unlockRoundIndex) -> record.put(skillId, unlockRoundIndex-value));
    }
}
