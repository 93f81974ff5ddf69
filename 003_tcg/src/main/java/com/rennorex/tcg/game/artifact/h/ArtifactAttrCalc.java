/*
 * Derives an artifact's fight attributes and real-hurt values from its level, skill, refine and
 * seal state by looking up the matching config rows. It only reads the artifact and never changes
 * it.
 */
package com.rennorex.tcg.game.artifact.h;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.artifact.po.ArtifactItemBasePO;
import com.rennorex.tcg.game.common.attr.Attr;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.artifact.ArtifactLevelRow;
import com.rennorex.tcg.game.config.artifact.ArtifactRefineRow;
import com.rennorex.tcg.game.config.artifact.ArtifactSkillRow;
import com.rennorex.tcg.game.config.d.GDArtifact;

public class ArtifactAttrCalc {

    private ArtifactItemBasePO artifact;

    public ArtifactAttrCalc(ArtifactItemBasePO artifact) {
        this.artifact = artifact;
    }

    //等级属性
    public FightAttr level() {
        ArtifactLevelRow levelTpl = Game.config.artifact.level.find(this.artifact.tid, this.artifact.level);
        //扣除量
        int beforeWishTotal = 0;
        ArtifactLevelRow levelBeforeTpl = Game.config.artifact.level.find(this.artifact.tid, this.artifact.level - 1);
        if (levelBeforeTpl != null) {
            beforeWishTotal = levelBeforeTpl.wishTotal;
        }
        int curLevelWish = levelTpl.wishTotal - beforeWishTotal;
        //尚缺祝福所占比例
        double undoRate = (double) (levelTpl.wishTotal - this.artifact.levelWishValue) / curLevelWish;
        //满级属性减去未完成部分
        return levelTpl.attrFull.copy().subtract((Attr) levelTpl.attrProgress.copy().scale(undoRate));
    }

    public int skillRealHurt() {
        ArtifactSkillRow skillTpl = Game.config.artifact.skill.find(this.artifact.tid, this.artifact.skillLevel);
        return skillTpl.realHurt;
    }

    public FightAttr skillTeamAttr() {
        FightAttr attr = new FightAttr();
        // Team attributes add up over every skill level from 1 to the current one; levels with no
        // row or no team attribute are skipped.
        for (int i = 1; i <= this.artifact.skillLevel; i++) {
            ArtifactSkillRow asr = Game.config.artifact.skill.find(this.artifact.tid, i);
            if (asr != null && asr.teamAttr != null) {
                attr.add(asr.teamAttr);
            }
        }
        return attr;
    }

    public int refineRealHurt() {
        ArtifactRefineRow refineTpl = Game.config.artifact.refine.find(this.artifact.tid, this.artifact.refineLevel);
        return refineTpl.realHurt;
    }

    public FightAttr seal() {
        // Each seal stone adds the same fixed attribute set.
        return GDArtifact.SEAL_PER_ATTR.copy().scale(this.artifact.sealNum);
    }
}
