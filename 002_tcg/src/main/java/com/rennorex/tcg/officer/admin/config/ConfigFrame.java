/*
 * Small window for editing platformCode in the shared MyData.config. Save copies the text field
 * into the config, saves it to disk and hides the window. Reset restores the default platform code
 * in memory and redraws the field, but does not save it.
 */
package com.rennorex.tcg.officer.admin.config;

import com.rennorex.tcg.officer.apps.MyData;
import com.rennorex.tcg.officer.ui.MyFrame;
import com.rennorex.tcg.officer.util.UiUtils;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class ConfigFrame extends MyFrame {
    private JTextField platformCodeInput = new JTextField();

    public ConfigFrame() {
        // The title, width and height are handed to MyFrame.setup before the components are added.
        setup("本地配置", 525, 175);
        setupUI();
    }

    /**************************************************************************
     * inner functions
     *************************************************************************/

    private void setupUI() {
        Box box = Box.createVerticalBox();
        box.add(UiUtils.line(new JLabel("platformCode:"), platformCodeInput));

        JButton saveBtn = new JButton("保存");
        saveBtn.addActionListener(e -> writeToConfigData());
        JButton resetBtn = new JButton("重置");
        resetBtn.addActionListener(e -> resetConfigData());
        box.add(UiUtils.line(saveBtn, resetBtn));
        getContentPane().add(box, BorderLayout.CENTER);
    }

    /**
     * 写入 ConfigData
     */
    private void writeToConfigData() {
        MyData.config.platformCode = platformCodeInput.getText();
        MyData.config.save();
        setVisible(false);
    }

    /**
     * 重置 ConfigData
     */
    private void resetConfigData() {
        // Nothing is written to disk here; the reset value is saved only if Save is pressed
        // afterwards.
        MyData.config.reset();
        draw();
    }

    @Override
    protected void draw() {
        platformCodeInput.setText(MyData.config.platformCode);
    }
}
