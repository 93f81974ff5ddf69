/*
 * Collects the settings for a new gift code source from a form and asks the world API to build
 * codes from it. Each field gets one labelled row, and the translate button sends the reward text
 * to the MixRes translation view. The build button runs onBuildBtnClick, which copies every field
 * into a GiftCodeSource, adjusts the instance count if needed, calls giftCode.build and prints the
 * returned codes below the form. The form fields are the only state, and they keep their values
 * between builds.
 */
package com.rennorex.tcg.officer.apps.gm.gift.edit;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.ui.table.DateSelector;
import com.rennorex.tcg.officer.ui.table.Opt;
import com.rennorex.tcg.officer.util.UiUtils;
import com.rennorex.tcg.world.gift.code.GiftCodeSource;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class GiftCodeEditPanel extends JPanel {
    private JTextField nameInput = new JTextField("欢度春节礼包");
    private JTextField descriptionInput = new JTextField("新的一年里，给你们发一个大红包，价值666666津巴布韦币");
    private JTextField rewardInput = new JTextField("0:1:100");
    private JTextField kindInput = new JTextField("春节贺礼");
    private JCheckBox kindExclusiveCB = new JCheckBox("同种类礼包互斥");
    private JComboBox<Opt> limitPlatformCB = UiUtils.createPlatformComboBox();
    private JCheckBox limitOnceCB = new JCheckBox();
    private JComboBox<Opt> buildModeCB = UiUtils.createGiftCodeBuildModeComboBox();
    private JTextField customCodeInput  = new JTextField("");
    private JTextField instanceNumInput = new JTextField("1");
    private DateSelector expiryTimeDS = new DateSelector();

    /**
     * Receives the built codes, one per line. It is only overwritten on a successful build, so
     * after a failed build the previous codes stay visible.
     */
    private JTextArea codeOutput = new JTextArea();

    public GiftCodeEditPanel() {
        super();
        this.setLayout(new BorderLayout());

        Box vb = Box.createVerticalBox();
        vb.add(UiUtils.line(new JLabel("礼包名称："),nameInput));
        vb.add(UiUtils.line(new JLabel("礼包描述："),descriptionInput));
        JButton rewardQueryBtn = new JButton("翻译");
        rewardQueryBtn.addActionListener(e -> UiUtils.gotoTranslate("MixRes",rewardInput.getText()));
        vb.add(UiUtils.line(new JLabel("礼包奖励内容："),rewardQueryBtn,rewardInput));
        vb.add(UiUtils.line(new JLabel("礼包种类："),kindInput));
        vb.add(UiUtils.line(kindExclusiveCB));
        vb.add(UiUtils.line(new JLabel("平台限定："),limitPlatformCB));
        vb.add(UiUtils.line(new JLabel("只可使用一次："),limitOnceCB));
        vb.add(UiUtils.line(new JLabel("编码模式："),buildModeCB));
        vb.add(UiUtils.line(new JLabel("自定义码："),customCodeInput));
        vb.add(UiUtils.line(new JLabel("礼包码实例数量："),instanceNumInput));
        vb.add(UiUtils.line(new JLabel("到期时间："),expiryTimeDS));
        JButton buildBtn = new JButton("生成");
        buildBtn.addActionListener(e -> onBuildBtnClick());
        vb.add(UiUtils.line(buildBtn));

        this.add(vb,BorderLayout.NORTH);
        this.add(new JScrollPane(codeOutput), BorderLayout.CENTER);
    }

    private void onBuildBtnClick() {
        GiftCodeSource source = new GiftCodeSource();
        Opt buildModeOpt = (Opt) buildModeCB.getSelectedItem();
        // The selected option's value is cast to Byte, so every entry in this combo box must carry
        // a Byte value or the click fails with a ClassCastException.
        source.buildMode = (Byte) buildModeOpt.value;
        source.customCode = customCodeInput.getText();
        source.name = nameInput.getText();
        source.description = descriptionInput.getText();
        source.reward = rewardInput.getText();
        source.kind = kindInput.getText();
        source.kindExclusive = kindExclusiveCB.isSelected();
        Opt limitPlatformOpt = (Opt) limitPlatformCB.getSelectedItem();
        // Concatenating with an empty string stores the option's value in its string form,
        // whatever its type.
        source.limitPlatform = "" + limitPlatformOpt.value;
        source.limitOnce = limitOnceCB.isSelected();
        // A blank or non-numeric count makes parseInt throw NumberFormatException, which ends the
        // click before any request is sent.
        source.instanceNum = Integer.parseInt(instanceNumInput.getText());
        source.expiryTime = expiryTimeDS.getDate();

        // 如果不限制使用次数，即为可以无限次使用，那么实例数量就没太大必要
        if(!limitOnceCB.isSelected() && source.instanceNum != 1) {
            JOptionPane.showMessageDialog(null,"既然一个码可以多次使用，那么实例数只需要1就行了。","对数据进行了处理",JOptionPane.WARNING_MESSAGE);
            source.instanceNum = 1;
            instanceNumInput.setText("1");
        }

        // The build call returns the generated code strings. The result goes to alert on both the
        // success and the failure path.
        EcResult<List<String>> r = ApiCall.world.giftCode.build(WebApiAuth.LOGIN,source);
        if(r.ok()) {
            StringBuilder sb = new StringBuilder();
            for(String code : r.getData()) {
                sb.append(code + "\n");
            }
            codeOutput.setText(sb.toString());
        }
        ApiCall.alert(r);
    }
}
