/*
 * Sheet of artifact skill rows, built empty by buildRow and looked up by artifact id plus skill
 * level.
 */
package com.rennorex.tcg.game.config.artifact;

import com.rennorex.tcg.game.config.ESheet;

public class ArtifactSkillSheet extends ESheet<ArtifactSkillRow> {
    @Override
    public String getSheetName() {
        return "神器技能";
    }

    @Override
    protected ArtifactSkillRow buildRow() {
        return new ArtifactSkillRow();
    }

    /**
     * Returns the first row in list order that matches both keys, or null if none does.
     */
    public ArtifactSkillRow find(int artifactId, int skillLevel) {
        for (ArtifactSkillRow row : list) {
            if (row.artifactId == artifactId && row.skillLevel == skillLevel) {
                return row;
            }
        }
        return null;
    }
}
