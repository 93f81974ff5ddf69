/*
 * Base window that sizes and centres itself through setup, and each time it is made visible runs
 * onShow and then draw before the frame appears; subclasses override draw to refresh their
 * content.
 */
package com.rennorex.tcg.officer.ui;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

/**
 * 所有窗口界面的基类，提供通用的窗口大小和位置参数
 * */
public abstract class MyFrame extends JFrame {

    protected void setup(String title, int defaultWidth, int defaultHeight){
        setTitle(title);
        setSize(defaultWidth, defaultHeight);

        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screenSize = tk.getScreenSize();
        setLocation((screenSize.width - defaultWidth)/2, (screenSize.height - defaultHeight)/2);
    }

    @Override
    public void setVisible(boolean b) {
        if(b){
            onShow();
        }
        super.setVisible(b);
    }


    protected void onShow(){
        draw();
    }

    protected void draw(){}

}
