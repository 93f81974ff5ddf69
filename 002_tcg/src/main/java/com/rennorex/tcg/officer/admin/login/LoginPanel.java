/*
 * Username and password form with login and register buttons. On login the typed credentials go to
 * the console staff login API. On success the returned token is stored in ApiUtils and ApiCall,
 * MyData is initialised, the credentials are saved to the local config, MyUi finishes its
 * data-dependent setup, and the home window replaces the login window. Register swaps the login
 * window for the register window. LoginFrame calls onShow to refill the fields from the saved
 * config.
 */
package com.rennorex.tcg.officer.admin.login;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.corp.staff.StaffLoginVO;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.apps.MyData;
import com.rennorex.tcg.officer.ui.MyUi;
import com.rennorex.tcg.officer.util.ApiUtils;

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

public class LoginPanel extends JPanel {

    private JButton loginBtn = new JButton("登录");
    private JButton registerBtn = new JButton("注册");
    private JTextField usernameInput = new JTextField("");
    private JPasswordField passwordInput = new JPasswordField("");

    public LoginPanel() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        // Four rows: label, field, label, field.
        JPanel stack = new JPanel(new GridLayout(4, 1, 0, 0));
        stack.add(getLabel("用户名："));
        stack.add(getUsernameInput());
        stack.add(getLabel("密码："));
        stack.add(getPasswordInput());
        JPanel stackWrap = new JPanel();
        stackWrap.add(stack, BorderLayout.CENTER);

        JPanel line = new JPanel(new GridLayout(1, 2, 0, 0));
        line.add(getLoginBtn());
        line.add(getRegisterBtn());
        JPanel lineWrap = new JPanel();
        lineWrap.add(line, BorderLayout.CENTER);
        add(stackWrap);
        add(lineWrap);
    }

    public void onShow() {
        usernameInput.setText(MyData.config.usernameSaved);
        passwordInput.setText(MyData.config.passwordSaved);
    }

    private JLabel getLabel(String text) {
        return new JLabel(text);
    }

    private JTextField getUsernameInput() {
        // GridLayout gives every cell the size of its largest preferred component, so this 200x40
        // also sizes the labels and the password field.
        usernameInput.setPreferredSize(new Dimension(200, 40));
        return usernameInput;
    }

    private JPasswordField getPasswordInput() {
        return passwordInput;
    }

    private JButton getLoginBtn() {
        loginBtn.setPreferredSize(new Dimension(100, 38));
        // getLoginBtn is called only from the constructor, so exactly one listener is attached. A
        // second call would add another listener and send two logins per click.
        loginBtn.addActionListener(e -> {
            try {
                StaffLoginVO vo = new StaffLoginVO();
                vo.username = usernameInput.getText();
                vo.password = new String(passwordInput.getPassword());
                EcResult<String> r = ApiCall.console.staff.base.login(vo);
                System.out.println("r.ok=" + r.ok());
                if (r.ok()) {
                    // The token is stored before MyData.initialize and MyUi.afterDataInitialize
                    // run.
                    ApiUtils.token = r.getData();
                    ApiCall.updateLoginToken(r.getData());
                    MyData.initialize();
                    // Credentials are saved only after a successful login, so a failed attempt
                    // leaves the stored values that onShow restores.
                    MyData.config.usernameSaved = vo.username;
                    MyData.config.passwordSaved = vo.password;
                    MyData.config.save();
                    MyUi.afterDataInitialize();
                    MyUi.login.setVisible(false);
                    MyUi.home.setVisible(true);
                } else {
                    JOptionPane.showMessageDialog(null, r.getErrormsg(), "登录失败", JOptionPane.ERROR_MESSAGE);
                }
            } catch (Exception ex) {
                // Exceptions from the call or the follow-up steps are only printed, and no dialog
                // is shown to the user.
                ex.printStackTrace();
            }
        });
        return loginBtn;
    }

    private JButton getRegisterBtn() {
        registerBtn.addActionListener(e -> {
            System.out.println("去注册");
            MyUi.login.setVisible(false);
            MyUi.register.setVisible(true);
        });
        return registerBtn;
    }
}
