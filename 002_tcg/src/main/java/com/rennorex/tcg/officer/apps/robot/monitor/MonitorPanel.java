/*
 * Base panel that holds two labels laid side by side through UiUtils.line. Subclasses write HTML
 * into the labels in their own update methods and use BR to separate rows.
 */
package com.rennorex.tcg.officer.apps.robot.monitor;

import com.rennorex.tcg.officer.util.UiUtils;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class MonitorPanel extends JPanel{
	protected static final String BR = "<br>";
	protected JLabel statusLeftLabel = new JLabel();
	protected JLabel statusRightLabel = new JLabel();
	
	public MonitorPanel() {
		add(UiUtils.line(statusLeftLabel, statusRightLabel), BorderLayout.CENTER);
	}
	
}
