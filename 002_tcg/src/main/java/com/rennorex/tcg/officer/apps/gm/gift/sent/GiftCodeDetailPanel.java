/*
 * Shows one gift code source read-only. A caller fills it through setData, as GiftCodeSentPanel
 * does when a list row is clicked. Every field is a non-editable text field, so booleans, counts,
 * platform and times are turned into display strings before they are set. Nothing here writes back
 * to the source. Besides the values chosen when a source is built, the panel also shows how often
 * its codes were used and when the source was created.
 */
package com.rennorex.tcg.officer.apps.gm.gift.sent;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.CommonDef;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.util.UiUtils;
import com.rennorex.tcg.util.date.DateTools;
import com.rennorex.tcg.world.gift.code.GiftCodeSource;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GiftCodeDetailPanel extends JPanel {
    private JTextField nameInput = new JTextField();
    private JTextField descriptionInput = new JTextField();
    private JTextField rewardInput = new JTextField();
    private JTextField kindInput = new JTextField();
    private JTextField kindExclusiveInput = new JTextField();
    private JTextField limitPlatformInput = new JTextField();
    private JTextField limitOnceInput = new JTextField();
    private JTextField instanceNumInput = new JTextField();

    private JTextField useTimesInput = new JTextField();
    private JTextField createTimeInput = new JTextField();
    private JTextField expiryTimeInput = new JTextField();

    public GiftCodeDetailPanel() {
        super();
        this.setLayout(new BorderLayout());

        Box vb = Box.createVerticalBox();
        // The fields are made non-editable up front, so they serve for display only but still let
        // the user select and copy their values.
        nameInput.setEditable(false);
        descriptionInput.setEditable(false);
        rewardInput.setEditable(false);
        kindInput.setEditable(false);
        kindExclusiveInput.setEditable(false);
        limitPlatformInput.setEditable(false);
        limitOnceInput.setEditable(false);
        instanceNumInput.setEditable(false);
        useTimesInput.setEditable(false);
        createTimeInput.setEditable(false);
        expiryTimeInput.setEditable(false);

        vb.add(UiUtils.line(new JLabel("礼包名称："),nameInput));
        vb.add(UiUtils.line(new JLabel("礼包描述："),descriptionInput));
        JButton rewardQueryBtn = new JButton("翻译");
        rewardQueryBtn.addActionListener(e -> UiUtils.gotoTranslate("MixRes",rewardInput.getText()));
        vb.add(UiUtils.line(new JLabel("礼包奖励内容："),rewardQueryBtn,rewardInput));
        vb.add(UiUtils.line(new JLabel("礼包种类："),kindInput));
        vb.add(UiUtils.line(new JLabel("同种类礼包互斥："),kindExclusiveInput));
        vb.add(UiUtils.line(new JLabel("平台限定："),limitPlatformInput));
        vb.add(UiUtils.line(new JLabel("只可使用一次："),limitOnceInput));
        vb.add(UiUtils.line(new JLabel("礼包码实例数量："),instanceNumInput));
        vb.add(UiUtils.line(new JLabel("礼包码被使用次数："),useTimesInput));
        vb.add(UiUtils.line(new JLabel("创建时间："),createTimeInput));
        vb.add(UiUtils.line(new JLabel("到期时间："),expiryTimeInput));
        JButton queryInsBtn = new JButton("查找实例");
        queryInsBtn.addActionListener(e -> onQueryInsBtnClick());
        vb.add(UiUtils.line(queryInsBtn));

        this.add(vb,BorderLayout.NORTH);
    }

    private void onQueryInsBtnClick() {
        ApiCall.alert(new EcResult().fail("该功能暂未开发"));
    }

    /**
     * Each call overwrites every field, so the panel reflects the last source passed in. A null
     * src fails on its first field access.
     */
    public void setData(GiftCodeSource src) {
        nameInput.setText(src.name);
        descriptionInput.setText(src.description);
        rewardInput.setText(src.reward);
        kindInput.setText(src.kind);
        kindExclusiveInput.setText(src.kindExclusive?"是":"否");
        // The platform code is mapped to its display name through CommonDef.platforms. If the
        // lookup throws for any reason, the raw code is shown instead, so an unknown code still
        // appears.
        try {
            limitPlatformInput.setText(CommonDef.platforms.of(src.limitPlatform).name);
        } catch (Exception e) {
            limitPlatformInput.setText(src.limitPlatform);
        }
        limitOnceInput.setText(src.limitOnce?"是":"否");
        instanceNumInput.setText("" + src.instanceNum);
        useTimesInput.setText("" + src.useTimes);
        // Missing timestamps are shown as four question marks instead of being passed to
        // DateTools.format.
        createTimeInput.setText(src.createTime != null ? DateTools.format(src.createTime) : "????");
        expiryTimeInput.setText(src.expiryTime != null ? DateTools.format(src.expiryTime) : "????");
    }
}
