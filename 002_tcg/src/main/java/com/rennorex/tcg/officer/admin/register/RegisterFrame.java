/*
 * Fixed-size 320x720 window for admin account registration, with a banner image above a
 * RegisterPanel, centred on the screen. Closing it exits the application, as the login and loading
 * windows do.
 */
package com.rennorex.tcg.officer.admin.register;

import com.rennorex.tcg.officer.util.UiUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class RegisterFrame extends JFrame {
    private static final int DEFAULT_WIDTH = 320;
    private static final int DEFAULT_HEIGHT = 720;

    public RegisterFrame() {
        setTitle("注册管理员账号");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        getContentPane().add(getBanner(), BorderLayout.NORTH);
        getContentPane().add(new RegisterPanel(), BorderLayout.CENTER);
        setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screenSize = tk.getScreenSize();
        // Centres using the constants; for example, a 1920x1080 screen gives (800, 180).
        setLocation((screenSize.width - DEFAULT_WIDTH) / 2, (screenSize.height - DEFAULT_HEIGHT) / 2);
    }

    private JPanel getBanner() {
        JPanel logoBox = new JPanel();
        ImageIcon logo = UiUtils.createImageIcon("/images/register_banner.png");
        JLabel label = new JLabel(logo);
        logoBox.add(label, BorderLayout.CENTER);
        return logoBox;
    }

}
