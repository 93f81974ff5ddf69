/*
 * Startup window that shows a banner image and two buttons, then runs a remote version check
 * through start; the result decides whether the user can go on to the login window. The
 * constructor builds the layout with the enter button disabled. check calls the console API on a
 * worker thread and passes the result back to the Swing event thread, which either shows an error
 * dialog or enables the button. Enter hides MyUi.loading and shows MyUi.login; the config button
 * opens MyUi.config at any time.
 */
package com.rennorex.tcg.officer.admin.loading;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.apps.MyData;
import com.rennorex.tcg.officer.ui.MyUi;
import com.rennorex.tcg.officer.util.UiUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;

public class LoadingFrame extends JFrame {
    private JButton enterBtn;

    public LoadingFrame() {
        setTitle("loading" + MyData.env.title);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        getContentPane().add(new JLabel("正在进行本地环境扫描与远端版本检测..."), BorderLayout.NORTH);
        getContentPane().add(getBg(), BorderLayout.CENTER);
        JPanel btnBox = new JPanel(new GridLayout(1, 2, 10, 10));
        enterBtn = new JButton("直接进入");
        // Stays disabled until check reports success, so the login window cannot be reached before
        // the version check passes.
        enterBtn.setEnabled(false);
        enterBtn.addActionListener(e -> {
            MyUi.loading.setVisible(false);
            MyUi.login.setVisible(true);
        });
        JButton configBtn = new JButton("本地配置");
        configBtn.addActionListener(e -> {
            MyUi.config.setVisible(true);
        });
        btnBox.add(enterBtn);
        btnBox.add(configBtn);
        getContentPane().add(btnBox, BorderLayout.SOUTH);
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screenSize = tk.getScreenSize();
        // pack must run before getSize. Without it the size is 0x0, and the frame's top-left
        // corner, not its middle, would land at the screen centre.
        this.pack();
        Dimension size = getSize();
        // Centres the packed frame; for example, a 1920x1080 screen and a 400x300 frame give
        // location (760, 390).
        setLocation((screenSize.width - size.width) / 2, (screenSize.height - size.height) / 2);
    }

    private JPanel getBg() {
        JPanel logoBox = new JPanel();
        ImageIcon logo = UiUtils.createImageIcon("/images/loading/" + MyData.env.loadingPic);
        JLabel label = new JLabel(logo);
        logoBox.add(label, BorderLayout.CENTER);
        return logoBox;
    }

    public void start() {
        setVisible(true);
        check();
    }

    // Runs the remote version check off the UI thread; the enter button is only enabled on success.
    public void check() {
        new Thread(() -> {
            EcResult<String> r = ApiCall.console.version_check(50);
            SwingUtilities.invokeLater(() -> {
                if (!r.ok()) {
                    // A blank server error message is replaced with a fixed notice about the local
                    // network or the remote server.
                    JOptionPane.showMessageDialog(null, StringUtils.isBlank(r.getErrormsg()) ? "本地网络异常或者远端Console服务器未启动" : r.getErrormsg(), "版本检查异常", JOptionPane.ERROR_MESSAGE);
                    enterBtn.setEnabled(false);
                } else {
                    enterBtn.setEnabled(true);
                }
            });
        }).start();
    }
}
