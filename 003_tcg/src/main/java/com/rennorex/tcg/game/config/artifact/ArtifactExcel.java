/*
 * Names the 神器.xlsx workbook and groups its five artifact sheets, each held in a public field.
 * getSheets returns them as a new array.
 */
package com.rennorex.tcg.game.config.artifact;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "法宝模板表组")
public class ArtifactExcel extends EExcel {

	public String getFileName() {
		return "神器.xlsx";
	}

	public ArtifactBaseSheet base = new ArtifactBaseSheet();
	public ArtifactLevelSheet level = new ArtifactLevelSheet();
	public ArtifactSkillSheet skill = new ArtifactSkillSheet();
	public ArtifactRefineSheet refine = new ArtifactRefineSheet();
	public ArtifactSealSheet seal = new ArtifactSealSheet();

	public ESheet[] getSheets() {
		// Lists the sheets in this fixed order: base, level, skill, refine, seal.
		return new ESheet[] { base, level, skill, refine, seal };
	}

}
