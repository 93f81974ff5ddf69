/*
 * Response carrying the six-god snapshot list. The setter stores the given list reference without
 * copying it.
 */
package com.rennorex.tcg.game.mix.grade.web;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

import java.util.List;

public class CrossGradeSixGodResp {

	@ApiField(note = "六神快照")
	private List<MasterSnapshotPO> sixGod;

	public List<MasterSnapshotPO> getSixGod() {
		return sixGod;
	}

	public void setSixGod(List<MasterSnapshotPO> sixGod) {
		this.sixGod = sixGod;
	}
}
