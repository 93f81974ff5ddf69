/*
 * Carries the six-god snapshots from the cross server; list order sets reward rank.
 */
package com.rennorex.tcg.game.mix.grade.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

import java.util.List;

@ApiClass(note = "六神数据")
public class CrossGradeSixGodData {

	@ApiField(note = "六神快照")
	public List<MasterSnapshotPO> sixGod;
}
