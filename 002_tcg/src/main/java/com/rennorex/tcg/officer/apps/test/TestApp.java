package com.rennorex.tcg.officer.apps.test;

import javax.swing.JOptionPane;

/**
 * The 测试用 entry of the home window: a hook for trying things out, which only reports that it ran.
 */
public class TestApp {
    public static void exe() {
        JOptionPane.showMessageDialog(null, "测试用：没有待测试的内容", "测试用", JOptionPane.INFORMATION_MESSAGE);
    }
}
