/*
 * Loads a TrueType font from the classpath folder /fonts, registers it with the local graphics
 * environment and returns it.
 */
package com.rennorex.tcg.officer.util;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.io.InputStream;

public class FontUtils {
    public static Font regCustomFont(String filename) {
        Font font = null;
        try {
            //创建font对象
            try (InputStream in = FontUtils.class.getResourceAsStream("/fonts/" + filename)) {
                font = Font.createFont(Font.TRUETYPE_FONT, in);
            }
            //获得字体设置字体大小
            font.deriveFont(Font.BOLD, 30f);
            //获得系统字体池
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            //注册font
            boolean register = ge.registerFont(font);
            // A false result only prints a message; the loaded font is still returned.
            if (register) {
                System.out.println("注册字体成功");
            } else {
                System.out.println("注册字体失败");
            }
            System.out.println("外部字体创建成功");
        } catch (FontFormatException e) {
            e.printStackTrace();
            System.out.println("字体格式化异常");
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("读写字体文件异常");
        }
        // Null when the font could not be read or parsed, since font is assigned only after
        // createFont succeeds.
        return font;
    }
}
