/*
 * Skill-swap effect: setup parses the skill row's effectCfgCode into pairs of old and new skill
 * ids, and settle registers each pair on the target's skill component through addReplace.
 */
package com.rennorex.tcg.play.effect;

import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.effect.base.SE;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 技能替换
 */
public class ReplaceSkillSE extends SE<ReplaceSkillSE> {

    /**
     * One pair parsed from effectCfgCode: SplitParse order 0 fills the old id and order 1 fills
     * the new id.
     */
    public static class KV {
        @SplitParse(order = 0)
        public int skillIdOld;
        @SplitParse(order = 1)
        public int skillIdNew;
    }

    private List<KV> kvs;

    @Override
    public void setup(SkillEffect parent) {
        super.setup(parent);
        // A blank code leaves kvs null, and settle then has nothing to replace.
        if (StringUtils.isNotBlank(skr.effectCfgCode)) {
            this.kvs = SplitParser.parse(KV.class, skr.effectCfgCode);
        }
    }

    @Override
    public void settle(ActionCtx action, Fighter target) {
        if(XT.isBlank(this.kvs)) return;
        for(KV kv : this.kvs) {
            //添加技能替换
            target.skill.addReplace(kv.skillIdOld, kv.skillIdNew);
        }
    }
}
