/*
 * Small Swing helpers: loading icons from the classpath, laying components in a row, building
 * platform and gift-code combo boxes, running a translate call on a chosen game server, and
 * reading numbers from text fields with a fallback.
 */
package com.rennorex.tcg.officer.util;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.platform.Platform;
import com.rennorex.tcg.CommonDef;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.apps.srv.game.SrvGameSelector;
import com.rennorex.tcg.officer.ui.table.Opt;
import com.rennorex.tcg.srv.SrvGame;

import java.awt.Component;
import java.net.URL;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class UiUtils {
    public static ImageIcon icon(int i) {
        // icon(3) loads /images/icon/p3.png.
        return createImageIcon("/images/icon/p" + i + ".png");
    }

    public static ImageIcon icon(String fileName) {
        return createImageIcon("/images/icon/" + fileName);
    }

    public static ImageIcon createImageIcon(String path) {
        URL imgURL = UiUtils.class.getResource(path);
        // A missing resource prints the path to stderr and yields null, so callers must check
        // before use.
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }

    public static Component line(Component ...args){
        Box hb = Box.createHorizontalBox();
        // Components are added left to right in argument order.
        for(Component c : args) hb.add(c);

        return hb;
    }

    public static JComboBox createPlatformComboBox(){
        JComboBox cb = new JComboBox();
        // The first entry, with an empty code, stands for all platforms and is selected by
        // default.
        cb.addItem(new Opt("任何平台都可用",""));
        for(Platform platform : CommonDef.platforms.all()){
            Opt opt = new Opt(platform.name, platform.code);
            cb.addItem(opt);
        }

        cb.setSelectedIndex(0);
        return cb;
    }

    public static JComboBox createGiftCodeBuildModeComboBox(){
        JComboBox cb = new JComboBox();
        // Mode values are the bytes 0 and 1; index 0 is preselected.
        cb.addItem(new Opt("自动编码",(byte)0));
        cb.addItem(new Opt("自定义编码",(byte)1));

        cb.setSelectedIndex(0);
        return cb;
    }

    public static void gotoTranslate(String type,String code) {
        SrvGameSelector.getInstance().setVisible(true, gsiList -> {
            // Only the first chosen server is used; an empty selection makes no request.
            if (gsiList.size() > 0) {
                SrvGame gsi = gsiList.get(0);
                EcResult<String> r = ApiCall.gameSrv.common_translate(gsi.getCode(), type, code);
                if (!r.ok()) {
                    ApiCall.alertFail(r);
                } else {
                    // On success the returned data is the message and the result's errormsg serves
                    // as the dialog title.
                    JOptionPane.showMessageDialog(null, r.getData(), r.getErrormsg(), JOptionPane.INFORMATION_MESSAGE);
                }
            }
        });
    }

    public static int getInt(JTextField tf, int defaultValue){
        try {
            // Any failure, including empty text or surrounding spaces, returns defaultValue; "12"
            // gives 12, while " 12" or "12a" give the default.
            return Integer.valueOf(tf.getText());
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static long getLong(JTextField tf, long defaultValue){
        try {
            return Long.valueOf(tf.getText());
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static double getDouble(JTextField tf, double defaultValue){
        // Unlike the integer readers, Double.valueOf trims whitespace, so " 1.5" parses as 1.5.
        try {
            return Double.valueOf(tf.getText());
        } catch (Exception e) {
        }
        return defaultValue;
    }
}
