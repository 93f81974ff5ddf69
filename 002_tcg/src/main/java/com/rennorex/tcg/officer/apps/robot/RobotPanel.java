/*
 * Lays out the robot control screen: the parameter form sits on the left of a split pane, and the
 * right side holds the precise-mode switch and the start and stop buttons above the monitor panel.
 * The constructor points RobotLog at this panel's monitor, so logging works once a RobotPanel
 * exists. Start reads the console limit, collects the parameters and hands them to RobotManager
 * unless no zone has been picked. Stop halts the manager and logs a warning.
 */
package com.rennorex.tcg.officer.apps.robot;

import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.util.UiUtils;
import com.rennorex.tcg.robot.RobotManager;
import com.rennorex.tcg.robot.RobotParam;
import com.rennorex.tcg.robot.RobotTaskItem;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

public class RobotPanel extends JPanel {

    private RobotManager robotManager = new RobotManager();
    private RobotParamPanel paramPanel = new RobotParamPanel();
    private RobotMonitorPanel monitor = new RobotMonitorPanel();

    public RobotPanel() {
        setLayout(new BorderLayout());
        Box vb = Box.createVerticalBox();
        JCheckBox preciseModeCB = new JCheckBox("精准模式");
        preciseModeCB.setSelected(false);
        preciseModeCB.addActionListener(e -> {
            boolean v = preciseModeCB.isSelected();
            // Writes a static shared by all code that reads RobotTaskItem.PRECISE_MODE, and does
            // so at click time rather than when a run starts.
            RobotTaskItem.PRECISE_MODE = v;
        });
        JButton startBtn = new JButton("开始测试");
        startBtn.addActionListener(e -> onStartBtnClick());
        JButton stopBtn = new JButton("停止测试");
        stopBtn.addActionListener(e -> onStopBtnClick());
        vb.add(UiUtils.line(preciseModeCB, startBtn, stopBtn));
        vb.add(monitor);

        JSplitPane splitPane = new JSplitPane();
        splitPane.setOneTouchExpandable(true);
        splitPane.setContinuousLayout(true);
        // 设定splitPane
        // 是水平(JSplitPane.HORIZONTAL_SPLIT)还是垂直布局(JSplitPane.VERTICAL_SPLIT)
        splitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
        splitPane.setLeftComponent(new JScrollPane(paramPanel));
        splitPane.setRightComponent(vb);
        // 设定分隔处的大小
        splitPane.setDividerSize(1);
        splitPane.setDividerLocation(400);
        add(splitPane, BorderLayout.CENTER);
        RobotLog.initialize(monitor);
    }

    private void onStartBtnClick() {
        // onStart runs before the zone check, so the new console limit applies even when the start
        // is refused.
        monitor.onStart();
        RobotParam param = paramPanel.getParam();
        if (param.zt == null) {
            ApiCall.alertSuccess("请先选择区服", "心急吃不了热豆腐");
            return;
        }
        robotManager.start(param);
    }

    private void onStopBtnClick() {
        robotManager.stop();
        RobotLog.warn("全部任务已停止！");
    }
}
