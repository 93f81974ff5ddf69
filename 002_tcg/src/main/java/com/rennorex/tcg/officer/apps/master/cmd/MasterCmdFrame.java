/*
 * Builds the player-command window. The query panel on top picks one player, and both command tabs
 * get that same panel as their target source, so the player picked there applies to the ranking
 * and copy actions alike.
 */
package com.rennorex.tcg.officer.apps.master.cmd;

import com.rennorex.tcg.officer.util.UiUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

public class MasterCmdFrame extends JFrame {

	private static final int DEFAULT_WIDTH = 1200;
	private static final int DEFAULT_HEIGHT = 700;

	private MasterQueryPanel queryPanel = new MasterQueryPanel();

	public MasterCmdFrame() {
		setTitle("主角指令");
		getContentPane().add(queryPanel, BorderLayout.NORTH);

		JTabbedPane T = new JTabbedPane();
		T.setTabPlacement(JTabbedPane.LEFT);
		T.addTab("排行榜指令", UiUtils.icon(6), new MasterRankCmdPanel(queryPanel), "");
		T.addTab("数据拷贝", UiUtils.icon(8), new MasterCopyCmdPanel(queryPanel), "");
		T.setSelectedIndex(0);
		add(T);
		getContentPane().add(T, BorderLayout.CENTER);

		setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension ScreenSize = tk.getScreenSize();
        // Centers the window on the screen; on a 1920x1080 screen the 1200x700 frame is placed at
        // (360, 190).
        setLocation((ScreenSize.width - DEFAULT_WIDTH) / 2,
                (ScreenSize.height - DEFAULT_HEIGHT) / 2);
	}


	@Override
	public void setVisible(boolean b) {
		if (b) onShow();
		super.setVisible(b);
	}
	private void onShow() {
	}

}
