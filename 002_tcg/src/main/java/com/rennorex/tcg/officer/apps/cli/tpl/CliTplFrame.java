/*
 * A Swing window for packing client template tables. The user picks an Excel folder and an output
 * folder, and each choice is written straight into the CliTplCmd's path fields. The execute button
 * clears the console and then runs the command. Every time the frame is shown, both paths are
 * reloaded from MyData.config. onPackBegin and onPackEnd are public hooks that disable and
 * re-enable the execute button, and log appends text to the scrolling console.
 */
package com.rennorex.tcg.officer.apps.cli.tpl;

import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.apps.MyData;
import com.rennorex.tcg.officer.util.UiUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.filechooser.FileSystemView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 客户端模板表打包界面
 * @ClassName: CliTplFrame
 * @Description: 客户端模板表打包界面
 *
 */
public class CliTplFrame extends JFrame {
    private Logger logger = LoggerFactory.getLogger(getClass());

    private static final int DEFAULT_WIDTH  = 540;
    private static final int DEFAULT_HEIGHT = 600;

    /**
     * The command is built with this frame and holds the two folder paths that the run uses. The
     * labels only display the same values.
     */
    private CliTplCmd		      cmd      		  = new CliTplCmd(this);
    private JLabel			      inputFolderLabel  = new JLabel();
    private JLabel			      outputFolderLabel = new JLabel();
    private JButton			      exeBtn			= new JButton("立即打包Just do it");
    private JTextArea			  consoleText		= new JTextArea();

    public CliTplFrame() {
        setTitle("客户端模板表打包");

        Box box = Box.createVerticalBox();

        JButton selectFolderBtn = new JButton("选择excel目录");
        selectFolderBtn.addActionListener(e->{trySelectFolder(true);});
        box.add(UiUtils.line(selectFolderBtn,new JLabel("excel目录："),inputFolderLabel));

        JButton outputFolderBtn = new JButton("选择输出目录");
        outputFolderBtn.addActionListener(e->{trySelectFolder(false);});
        box.add(UiUtils.line(outputFolderBtn,new JLabel("输出目录："),outputFolderLabel));

        // The console is cleared before execute(), so each run's output starts on an empty area.
        exeBtn.addActionListener(e->{consoleText.setText("");cmd.execute();});

        JButton chickBtn = new JButton("给开发人员加鸡腿☺");
        chickBtn.addActionListener(
                e-> ApiCall.alertSuccess("已记录你的行为，将在下个月工资中扣除500元鸡腿费。","嘿嘿"));

        box.add(UiUtils.line(exeBtn,chickBtn));

        getContentPane().add(box,BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(consoleText),BorderLayout.CENTER);

        setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screenSize = tk.getScreenSize();
        // Centres the window on screen. For example, on a 1920x1080 screen it is placed at (690,
        // 240).
        setLocation((screenSize.width - DEFAULT_WIDTH) / 2, (screenSize.height - DEFAULT_HEIGHT)
                / 2);
    }

    /**
     * Reloading the paths before super.setVisible means the labels are already filled when the
     * window appears. Hiding the window leaves the paths untouched.
     */
    @Override public void setVisible(boolean b) {
        if (b) {
            onShow();
        }
        super.setVisible(b);
    }

    /**
     * Overwrites any folders picked in the dialog with the configured ones, so each showing starts
     * from config.
     */
    private void onShow() {
        cmd.inputFolderPath  = MyData.config.cliTplInputFolder;
        cmd.outputFolderPath = MyData.config.cliTplOutputFolder;
        inputFolderLabel.setText(cmd.inputFolderPath);
        outputFolderLabel.setText(cmd.outputFolderPath);
    }

    /**
     * When inputMode is true, this sets the Excel folder; when false, it sets the output folder.
     * Cancelling or closing the dialog leaves both label and path unchanged.
     */
    private void trySelectFolder(boolean inputMode) {
        JFileChooser   fileChooser = new JFileChooser();
        FileSystemView fsv         = FileSystemView.getFileSystemView();
        fileChooser.setCurrentDirectory(fsv.getHomeDirectory());
        fileChooser.setDialogTitle("请选择要上传的文件...");
        fileChooser.setApproveButtonText("确定");
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int result = fileChooser.showOpenDialog(this);
        if (JFileChooser.APPROVE_OPTION == result) {
            String path = fileChooser.getSelectedFile().getPath();
            if (inputMode) {
                inputFolderLabel.setText(path);
                cmd.inputFolderPath = path;
            }else {
                outputFolderLabel.setText(path);
                cmd.outputFolderPath = path;
            }
        }
    }

    public void onPackBegin() {
        exeBtn.setEnabled(false);
    }

    public void onPackEnd() {
        exeBtn.setEnabled(true);
    }

    public void log(String msg) {
        this.log(msg,true);
    }

    public void log(String msg,boolean newLine) {
        logger.info("控制台输出："+msg);
        consoleText.append(msg);
        if (newLine) {
            consoleText.append("\n");
        }
        // Putting the caret at the end of the text makes the scroll pane follow the newest output.
        consoleText.setCaretPosition(consoleText.getText().length());
    }

}
