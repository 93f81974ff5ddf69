/*
 * Opens a 1280 by 725 window titled for the robot, with a single RobotPanel filling its centre.
 */
package com.rennorex.tcg.officer.apps.robot;

import com.rennorex.tcg.officer.ui.MyFrame;

import java.awt.BorderLayout;

public class RobotFrame extends MyFrame {

    public RobotFrame() {
        setup("机器人", 1280, 725);
        RobotPanel panel = new RobotPanel();
        this.getContentPane().add(panel, BorderLayout.CENTER);
    }
}
