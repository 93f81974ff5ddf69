/*
 * Builds the window shown after login as a grid of buttons, one for each entry of APPS, in that
 * array's order. Each button shows the app's name under its icon, and a click calls that app's
 * start.
 */
package com.rennorex.tcg.officer.home;

import com.rennorex.tcg.officer.apps.App;
import com.rennorex.tcg.officer.apps.MyData;
import com.rennorex.tcg.officer.ui.MyFrame;
import com.rennorex.tcg.officer.util.UiUtils;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Home window shown after login: one button per app, in the order App declares them. A click
 * starts the app.
 */
public class HomeFrame extends MyFrame {
    /**
     * The order here is the grid's order, filled left to right and row by row.
     */
    private static final App[] APPS = {App.srv_game, App.game_mysql_go, App.master, App.masterCmd,
            App.gm_gift_code, App.shutdown, App.robot, App.cliTpl, App.platform_yzx_login, App.test};

    public HomeFrame() {
        // MyData.env must already be set, since its title is read here.
        setup("Officer" + MyData.env.title, 800, 480);
        // Closing the home window ends the whole program.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // Zero rows with five columns adds rows as needed, so the ten apps fill two rows of five.
        JPanel grid = new JPanel(new GridLayout(0, 5, 10, 10));
        for (App app : APPS) {
            JButton btn = new JButton(app.name, UiUtils.icon(app.icon));
            btn.setVerticalTextPosition(SwingConstants.BOTTOM);
            btn.setHorizontalTextPosition(SwingConstants.CENTER);
            btn.addActionListener(e -> app.start());
            grid.add(btn);
        }
        getContentPane().add(grid, BorderLayout.CENTER);
    }
}
