/*
 * Gift code window with two tabs on the left side, one for generating and publishing new codes and
 * one for viewing those already sent. It opens on the generator tab and is centred on the screen
 * by its fixed size.
 */
package com.rennorex.tcg.officer.apps.gm.gift;

import com.rennorex.tcg.officer.apps.gm.gift.edit.GiftCodeEditPanel;
import com.rennorex.tcg.officer.apps.gm.gift.sent.GiftCodeSentPanel;
import com.rennorex.tcg.officer.util.UiUtils;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

public class GiftCodeFrame extends JFrame {
    private static final int DEFAULT_WIDTH = 1080;
    private static final int DEFAULT_HEIGHT = 680;

    public GiftCodeFrame() {
        setTitle("礼包码");

        setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);

        JTabbedPane tabbedPane = new JTabbedPane();
        tabbedPane.setTabPlacement(JTabbedPane.LEFT);

        tabbedPane.addTab("生成器", UiUtils.icon(3), new GiftCodeEditPanel(),
                "生成并发布新的礼包码");

        tabbedPane.addTab("已发送", UiUtils.icon(4), new GiftCodeSentPanel(),
                "查看已发布的礼包码");

        tabbedPane.setSelectedIndex(0);

        add(tabbedPane);

        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screenSize = tk.getScreenSize();
        // Centres using the fixed size; on a 1920x1080 screen the corner lands at (420, 200).
        setLocation((screenSize.width - DEFAULT_WIDTH) / 2, (screenSize.height - DEFAULT_HEIGHT) / 2);
    }

    @Override
    public void setVisible(boolean b) {
        // onShow runs before the frame becomes visible, and only when it is being shown, not
        // hidden.
        if (b) { onShow(); }
        super.setVisible(b);
    }

    private void onShow() {

    }

}
