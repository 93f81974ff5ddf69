/*
 * Registration form that collects a username, nickname, password and authorisation secret and
 * sends them to the console staff register API. The register button disables itself and builds a
 * StaffEntity wrapped in a StaffRegisterVO. It then makes the call inside the click handler and
 * reports success or the server's error in a dialog. The back button swaps the register window for
 * the login window. Registering neither logs in nor switches windows, so the user must go back to
 * login.
 */
package com.rennorex.tcg.officer.admin.register;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.corp.staff.StaffEntity;
import com.rennorex.corp.staff.StaffRegisterVO;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.ui.MyUi;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class RegisterPanel extends JPanel {
    /**
     * The username, nickname and password fields start prefilled with these values; the secret
     * field starts empty.
     */
    private JTextField usernameInput = new JTextField("admin");
    private JTextField nicknameInput = new JTextField("临时工");
    private JPasswordField passwordInput = new JPasswordField("123");
    private JPasswordField secretInput = new JPasswordField();

    private JButton registerBtn;

    public RegisterPanel() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        // Eight rows of four label/field pairs. The 200x40 preferred size set on the username
        // field becomes the size of every cell, because GridLayout makes all cells match the
        // largest.
        JPanel stack = new JPanel(new GridLayout(8, 1, 0, 0));
        stack.add(getLabel("用户名："));
        stack.add(usernameInput);
        usernameInput.setPreferredSize(new Dimension(200, 40));
        stack.add(getLabel("昵称："));
        stack.add(nicknameInput);
        stack.add(getLabel("密码："));
        stack.add(passwordInput);

        stack.add(getLabel("授权码："));
        stack.add(secretInput);

        JPanel stackWrap = new JPanel();
        stackWrap.add(stack, BorderLayout.CENTER);

        JPanel line = new JPanel(new GridLayout(1, 2, 0, 0));
        line.add(getRegisterBtn());
        line.add(getLoginBtn());
        JPanel lineWrap = new JPanel();
        lineWrap.add(line, BorderLayout.CENTER);
        add(stackWrap);
        add(lineWrap);
    }

    private JLabel getLabel(String text) {
        return new JLabel(text);
    }

    private JButton getRegisterBtn() {
        registerBtn = new JButton("立即注册");
        registerBtn.setPreferredSize(new Dimension(100, 38));
        registerBtn.addActionListener(e -> {
            System.out.println("立即注册");
            // Disabled for the whole of sendRegisterCmd, whose finally block enables it again.
            registerBtn.setEnabled(false);
            sendRegisterCmd();
        });
        return registerBtn;
    }


    private JButton getLoginBtn() {
        JButton btn = new JButton("返回登录");
        btn.addActionListener(e -> {
            System.out.println("返回登录");
            // The login window is shown before this one is hidden. LoginFrame.setVisible reloads
            // the saved credentials, so values typed here are not carried over.
            MyUi.login.setVisible(true);
            MyUi.register.setVisible(false);
        });
        return btn;
    }


    private void sendRegisterCmd() {
        StaffEntity staff = new StaffEntity();
        staff.setUsername(usernameInput.getText());
        staff.setNickname(nicknameInput.getText());
        staff.setPassword(new String(passwordInput.getPassword()));
        StaffRegisterVO vo = new StaffRegisterVO();
        vo.setStaff(staff);
        // The secret travels in the VO beside the staff entity, not inside it.
        vo.setSecret(new String(secretInput.getPassword()));
        try {
            EcResult r = ApiCall.console.staff.base.register(vo);
            System.out.println("r=" + r);
            if (r.ok()) {
                JOptionPane.showMessageDialog(null, "请返回登录界面登录", "注册成功", JOptionPane.INFORMATION_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(null, r.getErrormsg(), "注册失败", JOptionPane.ERROR_MESSAGE);
            }
        } catch (Exception e) {
            // Exceptions are only printed; no dialog appears, though the button is still
            // re-enabled.
            e.printStackTrace();
        } finally {
            // Re-enable the button whatever the outcome of the request.
            registerBtn.setEnabled(true);
        }
    }

}
