/*
 * Builds a small Swing form for simulating a platform login, with text fields for openid,
 * channelid, isanti and sign, and a date picker that feeds a timestamp field. Pressing the button
 * copies the picked date into the ts field as epoch milliseconds, then writes a fixed notice into
 * the sign field. The window is sized to 640 by 210 and centred on the screen when it is
 * constructed.
 */
package com.rennorex.tcg.officer.apps.platform.yzx.login;

import com.rennorex.tcg.officer.ui.table.DateSelector;
import com.rennorex.tcg.officer.util.UiUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class YzxLoginFrame extends JFrame {

    private static final int DEFAULT_WIDTH = 640;
    private static final int DEFAULT_HEIGHT = 210;

    private JTextField openidInput = new JTextField("1002-xgajhsgdxcabhjgad");
    private JTextField channelidInput = new JTextField("1002");
    private JTextField signInput = new JTextField("x123hjxczshadj1h231sx");
    private DateSelector tsDS = new DateSelector();
    private JTextField tsInput = new JTextField();
    private JTextField isantiInput = new JTextField("true");

    public YzxLoginFrame() {
        setTitle("登录模拟 之 叶子戏");
        setupUI();
        setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        // 窗口在屏幕中居中
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screenSize = tk.getScreenSize();
        // Centring uses the frame's fixed default size. For example, on a 1920x1080 screen the
        // top-left corner lands at (640, 435).
        setLocation((screenSize.width - DEFAULT_WIDTH) / 2, (screenSize.height - DEFAULT_HEIGHT) / 2);
    }

    private void setupUI() {
        Box vb = Box.createVerticalBox();
        vb.add(UiUtils.line(new JLabel("openid:"), openidInput));
        vb.add(UiUtils.line(new JLabel("channelid:"), channelidInput));
        vb.add(UiUtils.line(new JLabel("ts:"), tsDS, tsInput));
        vb.add(UiUtils.line(new JLabel("isanti:"), isantiInput));
        JButton genSignBtn = new JButton("生成sign");
        genSignBtn.addActionListener(e -> genSign());
        vb.add(UiUtils.line(genSignBtn));
        vb.add(UiUtils.line(new JLabel("sign:"), signInput));
        // The whole column is pinned to the NORTH region, so the rows keep their preferred height
        // instead of stretching with the window.
        this.getContentPane().add(vb, BorderLayout.NORTH);
    }

    private void genSign() {
        String openid = this.openidInput.getText();
        // Date.getTime() gives milliseconds since the epoch, so the ts field receives the picked
        // date as a decimal count of milliseconds.
        String ts = "" + this.tsDS.getDate().getTime();
        this.tsInput.setText(ts);
        this.signInput.setText("该功能已失效");
    }

    @Override
    public void setVisible(boolean b) {
        if (b) {
            onShow();
        }
        super.setVisible(b);
    }

    private void onShow() {
        draw();
    }

    private void draw() {

    }
}
