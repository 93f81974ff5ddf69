/*
 * Maze state of one master, holding a single record that initialize builds when missing and then
 * initializes.
 */
package com.rennorex.tcg.game.farm.maze.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "天界迷宫")
public class MyMazePO extends MPO {

	@ApiField(note = "迷宫记录")
	@MongoMark
	public MazeRecordPO record;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (record == null) {
			record = new MazeRecordPO();
		}
		// Runs for new and loaded records alike, so a record stored without aid heroes still gets
		// an empty list.
		record.initialize();
	}
}
