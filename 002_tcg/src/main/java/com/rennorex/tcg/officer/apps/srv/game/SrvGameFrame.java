/*
 * Management window for game servers built on CurdFrame. It supplies the window title, a
 * SrvGameTable for the rows, and a row item wrapping a new SrvGame as the default data.
 */
package com.rennorex.tcg.officer.apps.srv.game;

import com.rennorex.tcg.officer.ui.curd.CurdFrame;
import com.rennorex.tcg.officer.ui.table.TableUI;
import com.rennorex.tcg.officer.ui.table.data.ItemData;
import com.rennorex.tcg.srv.SrvGame;

public class SrvGameFrame extends CurdFrame {

	@Override
	public String getTitle() {
		return "GameServer游戏分区服管理";
	}

	@Override
	protected TableUI buildTable() {
		return new SrvGameTable();
	}

	@Override
	protected ItemData getDefaultData() {
		return new SrvGameItemData(new SrvGame());
	}

}
