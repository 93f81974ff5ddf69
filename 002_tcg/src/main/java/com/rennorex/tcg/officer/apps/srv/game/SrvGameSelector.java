/*
 * Selection dialog for choosing a game server. It shows a SrvGameTable in a window that starts at
 * 1180 by 640.
 */
package com.rennorex.tcg.officer.apps.srv.game;

import com.rennorex.tcg.officer.ui.table.TableSelector;
import com.rennorex.tcg.officer.ui.table.TableUI;
import com.rennorex.tcg.srv.SrvGame;

import java.awt.Dimension;

public class SrvGameSelector extends TableSelector<SrvGame> {

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static SrvGameSelector instance;

	public static SrvGameSelector getInstance() {
		if (null == instance) {
			instance = new SrvGameSelector();
		}
		return instance;
	}

	@Override
	protected TableUI<SrvGame> createTable() {
		return new SrvGameTable();
	}

	@Override
	protected Dimension getInitSize() {
		return new Dimension(1180, 640);
	}

	@Override
	public String getTitle() {
		return "游戏服选择";
	}

}
