/*
 * Fixed-size login window with a banner image above a LoginPanel, centred on the screen.
 * Overriding setVisible makes each showing first reload the saved username and password into the
 * panel.
 */
package com.rennorex.tcg.officer.admin.login;

import com.rennorex.tcg.officer.apps.MyData;
import com.rennorex.tcg.officer.util.UiUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LoginFrame extends JFrame {
    private static final int DEFAULT_WIDTH = 320;
    private static final int DEFAULT_HEIGHT = 560;

    private LoginPanel body;

    public LoginFrame() {
        body = new LoginPanel();
        setTitle("Officer" + MyData.env.title);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        getContentPane().add(getBanner(), BorderLayout.NORTH);
        getContentPane().add(body, BorderLayout.CENTER);
        setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screenSize = tk.getScreenSize();
        // Centres using the constants rather than getSize; on a 1920x1080 screen, 320x560 gives
        // (800, 260).
        setLocation((screenSize.width - DEFAULT_WIDTH) / 2, (screenSize.height - DEFAULT_HEIGHT) / 2);
    }

    private JPanel getBanner() {
        JPanel logoBox = new JPanel();
        ImageIcon logo = UiUtils.createImageIcon("/images/login_banner.png");
        JLabel label = new JLabel(logo);
        logoBox.add(label, BorderLayout.CENTER);
        return logoBox;
    }

    @Override
    public void setVisible(boolean b) {
        // The refill runs only when showing, and before super.setVisible, so the fields already
        // hold the saved values when the window appears. Hiding leaves them untouched.
        if (b) {
            body.onShow();
        }
        super.setVisible(b);

    }
}
