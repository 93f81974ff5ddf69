/*
 * Edits the settings for a robot run and turns them into a RobotParam. The constructor lays out
 * the fields and fills them from RobotParam defaults and the current RobotTask statics. getParam
 * later reads them back into a fresh object, together with the zone picked through the game-server
 * selector. Four checkboxes and the heartbeat field act directly on static RobotTask settings
 * rather than on the RobotParam, so they apply as soon as they change, not when a run starts.
 */
package com.rennorex.tcg.officer.apps.robot;

import com.rennorex.tcg.officer.apps.srv.game.SrvGameSelector;
import com.rennorex.tcg.officer.ui.bind.textfield.IntBindTextField;
import com.rennorex.tcg.officer.util.UiUtils;
import com.rennorex.tcg.robot.RobotParam;
import com.rennorex.tcg.robot.RobotTask;
import com.rennorex.tcg.robot.base.ZoneTarget;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RobotParamPanel extends JPanel {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Null until a zone is chosen, and RobotPanel refuses to start while getParam returns it as
     * null.
     */
    private ZoneTarget zt;
    private JLabel gateUrlLabel = new JLabel();
    private JTextField accountIndexRangeInput = new JTextField();
    private JTextField groupTotalInput = new JTextField();
    private JTextField groupNumInput = new JTextField();
    private JTextField groupSizeInput = new JTextField();
    private JTextField groupWaitingInput = new JTextField();

    private JCheckBox accountOperCB = new JCheckBox("账户操作");
    private JCheckBox loginCB = new JCheckBox("执行登录");
    private JCheckBox createMasterCB = new JCheckBox("执行创角");
    private JTextField adventureChallengeInput = new JTextField();
    private JTextField expeditionChallengeInput = new JTextField();
    private JTextField arenaChallengeInput = new JTextField();
    private JTextField friendSearchInput = new JTextField();
    private JTextField friendAddInput = new JTextField();
    private JTextField echoInput = new JTextField();
    private JCheckBox noticeShowCB = new JCheckBox("显示提示");
    private JCheckBox unstoppableCB = new JCheckBox("任务不停");
    private JCheckBox lampOnlineCB = new JCheckBox("在线玩家跑马灯");
    private JCheckBox positionCheckCB = new JCheckBox("阵型检查");
    private JTextField heartbeatKeepInput = new JTextField();

    public RobotParamPanel() {
        setLayout(new BorderLayout());
        Box vb = Box.createVerticalBox();
        JButton zoneChooseBtn = new JButton("选择区服");
        // Only the first selected zone is used, and an empty selection leaves the previous zone
        // and gateway label unchanged. The label shows the gateway url, or a no-gateway notice
        // when the zone has none, but the zone is stored either way.
        zoneChooseBtn.addActionListener((e) -> SrvGameSelector.getInstance().setVisible(true, (zoneList) -> {
            if (zoneList.size() > 0) {
                ZoneTarget zt = new ZoneTarget(zoneList.get(0));
                if (zt.gateNP != null) gateUrlLabel.setText(zt.gateNP.url(true));
                else gateUrlLabel.setText("没有可用的网关");
                this.zt = zt;
            }
        }));
        vb.add(zoneChooseBtn);
        vb.add(UiUtils.line(new JLabel("网关Url："), gateUrlLabel));
        vb.add(UiUtils.line(new JLabel("随机账号范围："), accountIndexRangeInput));
        vb.add(UiUtils.line(new JLabel("小组总数："), groupTotalInput));
        vb.add(UiUtils.line(new JLabel("最大同时在线小组数："), groupNumInput));
        vb.add(UiUtils.line(new JLabel("一个小组包含玩家数："), groupSizeInput));
        vb.add(UiUtils.line(new JLabel("小组依次等待时间ms："), groupWaitingInput));
        vb.add(UiUtils.line(accountOperCB, loginCB, createMasterCB));
        // Each of these four listeners writes a static RobotTask flag at click time, and getParam
        // does not read these boxes.
        noticeShowCB.addActionListener((e) -> {
            RobotTask.noticeShow = noticeShowCB.isSelected();
        });
        unstoppableCB.addActionListener((e) -> {
            RobotTask.unstoppable = unstoppableCB.isSelected();
        });
        lampOnlineCB.addActionListener((e) -> {
            RobotTask.lampOnline = lampOnlineCB.isSelected();
        });
        positionCheckCB.addActionListener((e) -> {
            RobotTask.positionCheck = positionCheckCB.isSelected();
        });
        vb.add(UiUtils.line(noticeShowCB, unstoppableCB, lampOnlineCB, positionCheckCB));
        // The heartbeat field is bound to the shared RobotTask.heartbeatKeep holder instead of
        // being copied into RobotParam.
        new IntBindTextField(RobotTask.heartbeatKeep, heartbeatKeepInput);
        vb.add(UiUtils.line(new JLabel("每秒心跳保持数："), heartbeatKeepInput));
        vb.add(UiUtils.line(new JLabel("冒险挑战目标关数："), adventureChallengeInput));
        vb.add(UiUtils.line(new JLabel("昆仑秘境挑战目标关数："), expeditionChallengeInput));
        vb.add(UiUtils.line(new JLabel("竞技场挑战目标次数："), arenaChallengeInput));
        vb.add(UiUtils.line(new JLabel("好友搜索次数："), friendSearchInput));
        vb.add(UiUtils.line(new JLabel("好友添加个数："), friendAddInput));
        vb.add(UiUtils.line(new JLabel("echo数："), echoInput));
        add(vb, BorderLayout.NORTH);
        // Called after the listeners are attached. setSelected fires no ActionEvent, so filling
        // the boxes here does not write the statics back.
        setParam(new RobotParam().setDefault());
    }

    private void setParam(RobotParam param) {
        accountOperCB.setSelected(param.accountOper);
        // Login and role creation show as checked when their target is positive. getParam maps
        // them back to targets of 1 or 0, so a default target of 3, for example, would come back
        // as 1.
        loginCB.setSelected(param.task.login.tar > 0);
        createMasterCB.setSelected(param.task.createMaster.tar > 0);
        accountIndexRangeInput.setText("" + param.accountIndexRange);
        groupTotalInput.setText("" + param.groupTotal);
        groupNumInput.setText("" + param.groupNum);
        groupSizeInput.setText("" + param.groupSize);
        groupWaitingInput.setText("" + param.groupWaiting);
        adventureChallengeInput.setText("" + param.task.adventureChallenge.tar);
        expeditionChallengeInput.setText("" + param.task.expeditionChallenge.tar);
        arenaChallengeInput.setText("" + param.task.arenaChallenge.tar);
        friendSearchInput.setText("" + param.task.friendSearch.tar);
        friendAddInput.setText("" + param.task.friendAdd.tar);
        echoInput.setText("" + param.task.echo.tar);
        noticeShowCB.setSelected(RobotTask.noticeShow);
        unstoppableCB.setSelected(RobotTask.unstoppable);
        lampOnlineCB.setSelected(RobotTask.lampOnline);
        positionCheckCB.setSelected(RobotTask.positionCheck);
        heartbeatKeepInput.setText("" + RobotTask.heartbeatKeep.v);
    }

    /**
     * Builds a new RobotParam on each call, so later edits to the form do not change a param
     * already handed out. The zone reference is assigned, not copied, so the ZoneTarget object
     * stays shared with this panel. Each numeric field passes a fallback to UiUtils: 100 for the
     * account range and 0 for the rest.
     */
    public RobotParam getParam() {
        RobotParam param = new RobotParam();
        param.zt = this.zt;
        param.accountOper = accountOperCB.isSelected();
        param.accountIndexRange = UiUtils.getLong(accountIndexRangeInput, 100);
        param.groupTotal = UiUtils.getInt(groupTotalInput, 0);
        param.groupNum = UiUtils.getInt(groupNumInput, 0);
        param.groupSize = UiUtils.getInt(groupSizeInput, 0);
        param.groupWaiting = UiUtils.getLong(groupWaitingInput, 0);
        param.task.login.tar = loginCB.isSelected() ? 1 : 0;
        param.task.createMaster.tar = createMasterCB.isSelected() ? 1 : 0;
        param.task.adventureChallenge.tar = UiUtils.getInt(adventureChallengeInput, 0);
        param.task.expeditionChallenge.tar = UiUtils.getInt(expeditionChallengeInput, 0);
        param.task.arenaChallenge.tar = UiUtils.getInt(arenaChallengeInput, 0);
        param.task.friendSearch.tar = UiUtils.getInt(friendSearchInput, 0);
        param.task.friendAdd.tar = UiUtils.getInt(friendAddInput, 0);
        param.task.echo.tar = UiUtils.getInt(echoInput, 0);
        return param;
    }
}
