/*
 * Small window for entering a #-separated list of fields and a SQL query, then running that query
 * on every game server in the background. Pressing the button hands the inputs to a
 * GameMysqlBatchWork on a new thread, and the label beside the button shows its progress.
 */
package com.rennorex.tcg.officer.apps.game.mysql;

import com.rennorex.tcg.officer.util.UiUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GameMysqlFrame extends JFrame {
    private Logger logger = LoggerFactory.getLogger(GameMysqlFrame.class);

    private JTextArea fieldInput;
    private JTextArea mysqlInput;
    private JButton exeBtn;
    private JLabel infoLabel;

    public GameMysqlFrame() {
        fieldInput = new JTextArea();
        mysqlInput = new JTextArea();
        exeBtn = new JButton("立即执行");
        infoLabel = new JLabel("");

        setTitle("游戏服-mysql");

        getContentPane().add(UiUtils.line(new JLabel("字段配置#号分割:"), fieldInput), BorderLayout.NORTH);
        getContentPane().add(UiUtils.line(new JLabel("批量SQL:"), mysqlInput), BorderLayout.CENTER);
        getContentPane().add(UiUtils.line(exeBtn, infoLabel), BorderLayout.SOUTH);

        exeBtn.addActionListener(e -> {
            execute();
        });

        setSize(800, 300);
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screenSize = tk.getScreenSize();
        // Centres the 800x300 window; on a 1920x1080 screen the corner lands at (560, 390).
        setLocation((screenSize.width - 800) / 2, (screenSize.height - 300) / 2);
    }

    private void execute() {
        String fieldConf = StringUtils.trim(fieldInput.getText());
        // A blank field list cancels the run, but the SQL text is not checked. Trimmed input
        // "id#name" splits into [id, name].
        if(StringUtils.isBlank(fieldConf)) {
            return;
        }

        GameMysqlBatchWork work = new GameMysqlBatchWork();
        work.fieldArr = fieldConf.split("#");
        work.sql = mysqlInput.getText();
        work.infoLabel = infoLabel;

        // Each click starts a separate thread, so runs can overlap and write to the same label.
        new Thread(work).start();
    }
}
