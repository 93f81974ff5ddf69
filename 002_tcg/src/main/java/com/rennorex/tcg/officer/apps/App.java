/*
 * Defines the launcher entries as constants, each with an id, a display name and an icon path, and
 * starts an entry by its id. start compares its own id with each constant's id in turn. A match
 * shows that window from MyUi, runs the test routine, or asks before exiting, while an id matching
 * none of them shows a paid-app message.
 */
package com.rennorex.tcg.officer.apps;

import com.rennorex.tcg.officer.apps.test.TestApp;
import com.rennorex.tcg.officer.ui.MyUi;

import javax.swing.JOptionPane;

public class App {
    public static final App srv_game = new App(12, "游戏服(弃用)", "64px/piechart_64px.png");
    public static final App game_mysql_go = new App(13, "游戏服mysql遍历", "64px/clock_64px.png");
    public static final App master = new App(50, "角色查询", "64px/control_64px.png");
    public static final App masterCmd = new App(51, "角色指令", "64px/command.png");
    public static final App gm_gift_code = new App(61, "礼包码(弃用)", "64px/gift_code.png");
    public static final App shutdown = new App(999, "关闭程序", "64px/shutdown.png");
    public static final App robot = new App(10010, "机器人", "64px/robot.png");
    public static final App cliTpl = new App(10077, "客户端模板", "64px/layers_64px.png");

    public static final App platform_yzx_login = new App(101, "登录模拟(叶子戏)", "64px/yezixi.png");

    public static final App test = new App(10086, "测试用", "64px/hazard_64px.png");

    public int id;
    public String name;
    public String icon;

    public App(int id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    /**
     * Dispatch compares ids, not instances, so a separately built App with an existing id opens
     * the same window. If two constants shared an id, the earlier branch would always win.
     */
    public void start() {
        if (id == srv_game.id) {
            MyUi.srv.game.setVisible(true);
        } else if (id == game_mysql_go.id) {
            MyUi.game.mysql.setVisible(true);
        } else if (id == master.id) {
            MyUi.master.setVisible(true);
        } else if (id == masterCmd.id) {
            MyUi.masterCmd.setVisible(true);
        } else if (id == gm_gift_code.id) {
            MyUi.gm.gift_code.setVisible(true);
        } else if (id == platform_yzx_login.id) {
            MyUi.platform.yzxLogin.setVisible(true);
        } else if (id == shutdown.id) {
            int opt = JOptionPane.showConfirmDialog(null, "你确定要退出吗？",
                    "确认你的工作已完成", JOptionPane.YES_NO_OPTION);
            // 0 is JOptionPane.YES_OPTION, so choosing No or closing the dialog leaves the program
            // running.
            if (0 == opt) {
                System.exit(0);
            }
        } else if (id == robot.id) {
            MyUi.robot.setVisible(true);
        } else if (id == cliTpl.id) {
            MyUi.cliTpl.setVisible(true);
        } else if (id == test.id) {
            TestApp.exe();
        } else {
            JOptionPane.showMessageDialog(null, "付费应用（您的钱包瘪了）");
        }
    }
}
