/*
 * Shows robot output in two text consoles and three status tabs, and keeps the tabs current.
 * RobotLog feeds echo for every message that passes its filter and echoImportant for warnings and
 * errors. The main console clears itself once its line count exceeds a limit that onStart reads
 * from the input field. A background timer, the refresh button and the reset button all call
 * updateConnStatus to redraw the base, farm and friend panels.
 */
package com.rennorex.tcg.officer.apps.robot;

import com.rennorex.tcg.officer.apps.robot.monitor.BaseMonitorPanel;
import com.rennorex.tcg.officer.apps.robot.monitor.FarmMonitorPanel;
import com.rennorex.tcg.officer.apps.robot.monitor.FriendMonitorPanel;
import com.rennorex.tcg.officer.util.UiUtils;
import com.rennorex.tcg.robot.RobotMonitor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RobotMonitorPanel extends JPanel {

    private Logger logger = LoggerFactory.getLogger(RobotMonitorPanel.class);
    private int consoleCurLine = 0;
    private int consoleMaxLine = 100;
    private JTextField consoleMaxLineInput = new JTextField("" + consoleMaxLine);
    JScrollPane scrollPane;
    private JTextArea console = new JTextArea();
    JScrollPane scrollPaneImportant;
    private JTextArea consoleImportant = new JTextArea();

    private BaseMonitorPanel statusBasePanel = new BaseMonitorPanel();
    private FarmMonitorPanel statusFarmPanel = new FarmMonitorPanel();
    private FriendMonitorPanel statusFriendPanel = new FriendMonitorPanel();

    public RobotMonitorPanel() {
        setLayout(new BorderLayout());
        Box vb = Box.createVerticalBox();
        vb.add(UiUtils.line(new JLabel("控制台最大行数"), consoleMaxLineInput));
        scrollPane = new JScrollPane(console);
        scrollPane.setPreferredSize(new Dimension(600, 200));
        vb.add(scrollPane);
        scrollPaneImportant = new JScrollPane(consoleImportant);
        scrollPaneImportant.setPreferredSize(new Dimension(600, 100));
        vb.add(scrollPaneImportant);

        JTabbedPane statusTab = new JTabbedPane();
        statusTab.setTabPlacement(JTabbedPane.TOP);
        statusTab.addTab("基础", UiUtils.icon(1), statusBasePanel, "展示基础状态");
        statusTab.addTab("farm", UiUtils.icon(2), statusFarmPanel, "展示FARM状态");
        statusTab.addTab("好友", UiUtils.icon(3), statusFriendPanel, "展示好友相关执行状态");
        vb.add(statusTab);

        JButton clearBtn = new JButton("清除控制台输出");
        clearBtn.addActionListener(e -> {
            clearConsole();
            clearConsoleImportant();
        });
        JButton resetBtn = new JButton("重置测试数据");
        // Resetting the shared robot data is followed by an immediate status refresh, so the tabs
        // show the reset without waiting for the timer.
        resetBtn.addActionListener(e -> {
            reset();
            updateConnStatus();
        });
        JButton updateStatBtn = new JButton("状态刷新");
        updateStatBtn.addActionListener(e -> updateConnStatus());
        vb.add(UiUtils.line(clearBtn, resetBtn, updateStatBtn));
        this.add(vb, BorderLayout.NORTH);
        // java.util.Timer runs on its own thread, starting one second after construction and
        // repeating every second. Catching every exception matters, because a TimerTask that
        // throws ends the timer thread and stops all later refreshes.
        new Timer().scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    updateConnStatus();
                } catch (Exception e) {
                    logger.error("", e);
                }
            }
        }, 1000, 1000);
    }

    /**
     * The limit changes only here, so edits to the field take effect on the next start. 100 is the
     * fallback passed to UiUtils.getInt.
     */
    public void onStart() {
        consoleMaxLine = UiUtils.getInt(consoleMaxLineInput, 100);
    }

    private void clearConsole() {
        consoleCurLine = 0;
        console.setText("");
    }

    private void clearConsoleImportant() {
        consoleImportant.setText("");
    }

    public void echo(String msg) {
        if (consoleCurLine > consoleMaxLine) {
            clearConsole();
        }
        consoleCurLine += 1;
        console.append(msg);
        console.append("\n");
    }

    /**
     * The important pane has no line limit and is emptied only by the clear button.
     */
    public void echoImportant(String msg) {
        consoleImportant.append(msg);
        consoleImportant.append("\n");
    }

    private void consoleScrollBottom() {
        int height = 16;
        java.awt.Point p = new java.awt.Point();
        p.setLocation(0, console.getLineCount() * height);
        scrollPane.getViewport().setViewPosition(p);
    }

    private void reset() {
        RobotMonitor.reset();
    }

    private void updateConnStatus() {
        statusBasePanel.update();
        statusFarmPanel.update();
        statusFriendPanel.update();
    }
}
