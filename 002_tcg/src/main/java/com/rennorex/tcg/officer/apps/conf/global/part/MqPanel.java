/*
 * Edits message queue connection settings with host, user name and password fields placed on one
 * row. setValue copies an MqConf into the fields, and getValue reads them back into a fresh
 * MqConf.
 */
package com.rennorex.tcg.officer.apps.conf.global.part;

import com.rennorex.mq.MqConf;
import com.rennorex.tcg.officer.util.UiUtils;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class MqPanel extends JPanel {
    private JTextField hostInput = new JTextField();
    private JTextField usernameInput = new JTextField();
    private JTextField passwordInput = new JTextField();

    public MqPanel() {
        setBorder(PartTools.getBorder("消息队列配置"));
        setLayout(new BorderLayout());

        // The row sits in a vertical box anchored NORTH, so it keeps its preferred height instead
        // of stretching to fill the panel.
        Box vb = Box.createVerticalBox();
        vb.add(UiUtils.line(
                new JLabel("主机："), hostInput,
                new JLabel("用户名："), usernameInput,
                new JLabel("密码："), passwordInput
        ));

        add(vb, BorderLayout.NORTH);
    }

    public void setValue(MqConf conf) {
        // A null conf leaves whatever the fields already hold instead of clearing them.
        if (conf == null) { return; }
        hostInput.setText(conf.host);
        usernameInput.setText(conf.username);
        passwordInput.setText(conf.password);
    }

    /**
     * Builds a new MqConf on each call, so changes to the result do not reach the panel; an empty
     * field gives an empty string, not null.
     */
    public MqConf getValue() {
        MqConf conf = new MqConf();
        conf.host = hostInput.getText();
        conf.username = usernameInput.getText();
        conf.password = passwordInput.getText();
        return conf;
    }
}
