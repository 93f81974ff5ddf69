/*
 * Top-level window for the master lookup screen. It holds one MasterPanel in the centre, sizes
 * itself to 1080x640 and centres itself on the screen. Showing it runs the onShow hook before the
 * frame becomes visible.
 */
package com.rennorex.tcg.officer.apps.master;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class MasterFrame extends JFrame {
    private static final int DEFAULT_WIDTH = 1080;
    private static final int DEFAULT_HEIGHT = 640;

    public MasterFrame() {
        setTitle("主角查询");

        getContentPane().add(new MasterPanel(), BorderLayout.CENTER);

        setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);

        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screenSize = tk.getScreenSize();
        // Centring example: on a 1920x1080 screen, x = (1920-1080)/2 = 420 and y = (1080-640)/2 =
        // 220.
        setLocation((screenSize.width - DEFAULT_WIDTH) / 2, (screenSize.height - DEFAULT_HEIGHT) / 2);
    }

    @Override
    public void setVisible(boolean b) {
        // onShow runs only when the frame is being shown, and before super.setVisible, so it
        // finishes before the frame appears.
        if (!!b) {
            onShow();
        }
        super.setVisible(b);
    }

    private void onShow() {
    }
}
