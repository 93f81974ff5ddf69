/*
 * Core stored state of an artifact: its template id plus level, skill, refine, seal and wish
 * progress. The field initializers give a fresh artifact level 1, skill level 1 and zero
 * elsewhere. copy, readFrom and toString each handle exactly these six fields, so a new stored
 * field here has to be added to all three.
 */
package com.rennorex.tcg.game.artifact.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

@ApiClass(note = "法宝基础结构")
public class ArtifactItemBasePO implements IMongoPO {
    @ApiField(note = "模板ID")
    @MongoMark
    public int tid;
    @ApiField(note = "法宝等级")
    @MongoMark
    public int level = 1;
    @ApiField(note = "技能等级")
    @MongoMark
    public int skillLevel = 1;
    @ApiField(note = "精炼等级")
    @MongoMark
    public int refineLevel = 0;
    @ApiField(note = "圣印数量")
    @MongoMark
    public int sealNum = 0;
    @ApiField(note = "法宝等级祝福累计值")
    @MongoMark
    public int levelWishValue = 0;

    /**
     * Returns a detached base-only snapshot; fields added by a subclass such as ArtifactItemPO are
     * not carried over.
     */
    public ArtifactItemBasePO copy() {
        ArtifactItemBasePO cp = new ArtifactItemBasePO();
        cp.tid = tid;
        cp.level = level;
        cp.skillLevel = skillLevel;
        cp.refineLevel = refineLevel;
        cp.sealNum = sealNum;
        cp.levelWishValue = levelWishValue;
        return cp;
    }

    /**
     * Overwrites this object's six fields in place with the target's values; a null target throws
     * a NullPointerException.
     */
    public void readFrom(ArtifactItemBasePO tar) {
        tid = tar.tid;
        level = tar.level;
        skillLevel = tar.skillLevel;
        refineLevel = tar.refineLevel;
        sealNum = tar.sealNum;
        levelWishValue = tar.levelWishValue;
    }

    @Override
    public String toString() {
        return "{" +
                "tid=" + tid +
                ", level=" + level +
                ", skillLevel=" + skillLevel +
                ", refineLevel=" + refineLevel +
                ", sealNum=" + sealNum +
                ", levelWishValue=" + levelWishValue +
                '}';
    }
}
