/*
 * Builds the red titled border shared by the configuration panels and wraps the caption in 【】, so
 * "消息队列配置" becomes "【消息队列配置】".
 */
package com.rennorex.tcg.officer.apps.conf.global.part;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PartTools {
    public static Border getBorder(String title) {
        TitledBorder b1 = BorderFactory.createTitledBorder("【" + title + "】");
        b1.setTitleColor(Color.RED);
        return b1;
    }
}
