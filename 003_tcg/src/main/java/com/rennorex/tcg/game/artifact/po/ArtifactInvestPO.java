/*
 * Running totals spent on one artifact: the m0 total and the material counts for its level, skill,
 * refine and seal upgrades, stored with the artifact through the Mongo mapping.
 */
package com.rennorex.tcg.game.artifact.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

/**
 * 法宝培养的投资记录
 */
@ApiClass(note = "法宝培养的投资记录")
public class ArtifactInvestPO implements IMongoPO {
    @ApiField(note = "累计消耗的m0")
    @MongoMark
    public int m0;
    @ApiField(note = "为法宝升级而累计消耗的材料数量")
    @MongoMark
    public int pnumLevel;
    @ApiField(note = "为法宝技能而累计消耗的材料数量")
    @MongoMark
    public int pnumSkill;
    @ApiField(note = "为法宝精炼而累计消耗的材料数量")
    @MongoMark
    public int pnumRefine;
    @ApiField(note = "为法宝圣印而累计消耗的材料数量")
    @MongoMark
    public int pnumSeal;

    /**
     * Zeroes every counter together; ArtifactItemPO.format calls this when an artifact's progress
     * is reset.
     */
    public void clear() {
        m0 = 0;
        pnumLevel = 0;
        pnumSkill = 0;
        pnumRefine = 0;
        pnumSeal = 0;
    }
}
