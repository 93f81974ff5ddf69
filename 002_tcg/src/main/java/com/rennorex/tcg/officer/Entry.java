/*
 * Startup entry point for the Swing client. main logs the build string and the default charset,
 * sets file.encoding, calls MyData.initialize, then queues one task on the event dispatch thread.
 * That task registers a bundled font and makes it the default for every font key in the UI
 * defaults, then installs the look and feel chosen by MyData.env.skinId, then starts MyUi.loading.
 * The font and skin steps share one try block, so a failure in either is printed and startup still
 * goes on to the loading screen.
 */
package com.rennorex.tcg.officer;

import com.jtattoo.plaf.acryl.AcrylLookAndFeel;
import com.jtattoo.plaf.aero.AeroLookAndFeel;
import com.jtattoo.plaf.aluminium.AluminiumLookAndFeel;
import com.jtattoo.plaf.bernstein.BernsteinLookAndFeel;
import com.jtattoo.plaf.fast.FastLookAndFeel;
import com.jtattoo.plaf.graphite.GraphiteLookAndFeel;
import com.jtattoo.plaf.hifi.HiFiLookAndFeel;
import com.jtattoo.plaf.luna.LunaLookAndFeel;
import com.jtattoo.plaf.mcwin.McWinLookAndFeel;
import com.jtattoo.plaf.mint.MintLookAndFeel;
import com.jtattoo.plaf.noire.NoireLookAndFeel;
import com.jtattoo.plaf.smart.SmartLookAndFeel;
import com.rennorex.tcg.officer.apps.MyData;
import com.rennorex.tcg.officer.ui.MyUi;
import com.rennorex.tcg.officer.util.FontUtils;

import java.awt.Font;
import java.nio.charset.Charset;
import java.util.Enumeration;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.pushingpixels.substance.api.skin.SubstanceAutumnLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceBusinessBlackSteelLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceBusinessBlueSteelLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceBusinessLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceChallengerDeepLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceCremeCoffeeLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceCremeLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceDustCoffeeLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceDustLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceEmeraldDuskLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceGeminiLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceGraphiteAquaLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceGraphiteGlassLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceGraphiteLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceMagellanLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceMistAquaLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceMistSilverLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceModerateLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceNebulaBrickWallLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceNebulaLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceOfficeBlue2007LookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceOfficeSilver2007LookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceRavenLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceSaharaLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceTwilightLookAndFeel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Entry {
    /**
     * Static logger; it is used only by main.
     */
    private static Logger logger = LoggerFactory.getLogger(Entry.class);

    /**
     * Replaces every font entry in the current UI defaults with a plain, 14-point font that has
     * the given font's name. The style and size of the passed font are ignored, so a 12-point bold
     * font still gives plain 14-point entries.
     */
    private static void initGlobalFontSetting(Font fnt) {
        // The keys come from the defaults in place when this runs, which is before setLookAndFeel
        // is called in main.
        Enumeration keys = UIManager.getDefaults().keys();
        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();
            Object value = UIManager.get(key);
            // Only entries that are FontUIResource values are replaced; colours, borders, insets
            // and other values keep what they had.
            if (value instanceof FontUIResource) {
                FontUIResource old = (FontUIResource) value;
                FontUIResource fontRes = new FontUIResource(fnt.getName(), Font.PLAIN, 14);
                UIManager.put(key, fontRes);
            }
        }
    }

    public static void main(String[] args) {
        // The version string is a fixed text in the code, not read from any build file.
        logger.info("TcgCommon: 1.4.1 @ 2021-01-18 16:22");
        Charset cs = Charset.defaultCharset();
        logger.info("默认字符编码:{}", cs);
        // The charset logged above is read before this property is set.
        System.setProperty("file.encoding", "UTF-8");

        // Runs on the main thread before the Swing task is queued, so whatever it sets up is
        // already in place when the task reads MyData.env.skinId.
        MyData.initialize();
        // All look and feel and font changes happen inside this task, on the event dispatch
        // thread, before any window is shown.
        SwingUtilities.invokeLater(() -> {

            try {
                // If registering the font throws, control jumps to the catch, and both the font
                // defaults and the skin switch are skipped.
                Font font = FontUtils.regCustomFont("MSYH.TTC");
                initGlobalFontSetting(font);

                // skinId picks the look and feel: 0 is Metal, 1 is the cross-platform look and
                // feel, 2 to 26 are Substance skins, 27 to 38 are JTattoo themes, and any other
                // value, negative or above 38, falls to the system look and feel. For example, a
                // skinId of 40 reaches the default branch and installs the platform's native look
                // and feel.
                switch (MyData.env.skinId) {
                    case 0:
                        UIManager.setLookAndFeel(new MetalLookAndFeel());
                        break;
                    case 1:
                        // This overload takes a class name, not an instance, so UIManager loads
                        // and creates the class itself.
                        UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
                        break;
                    case 2:
                        // Cases 2 to 26 install Substance skins, listed in alphabetical order of
                        // their class names.
                        UIManager.setLookAndFeel(new SubstanceAutumnLookAndFeel());
                        break;
                    case 3:
                        UIManager.setLookAndFeel(new SubstanceBusinessBlackSteelLookAndFeel());
                        break;
                    case 4:
                        UIManager.setLookAndFeel(new SubstanceBusinessBlueSteelLookAndFeel());
                        break;
                    case 5:
                        UIManager.setLookAndFeel(new SubstanceBusinessLookAndFeel());
                        break;
                    case 6:
                        UIManager.setLookAndFeel(new SubstanceChallengerDeepLookAndFeel());
                        break;
                    case 7:
                        UIManager.setLookAndFeel(new SubstanceCremeCoffeeLookAndFeel());
                        break;
                    case 8:
                        UIManager.setLookAndFeel(new SubstanceCremeLookAndFeel());
                        break;
                    case 9:
                        UIManager.setLookAndFeel(new SubstanceDustCoffeeLookAndFeel());
                        break;
                    case 10:
                        UIManager.setLookAndFeel(new SubstanceDustLookAndFeel());
                        break;
                    case 11:
                        UIManager.setLookAndFeel(new SubstanceEmeraldDuskLookAndFeel());
                        break;
                    case 12:
                        UIManager.setLookAndFeel(new SubstanceGeminiLookAndFeel());
                        break;
                    case 13:
                        UIManager.setLookAndFeel(new SubstanceGraphiteAquaLookAndFeel());
                        break;
                    case 14:
                        UIManager.setLookAndFeel(new SubstanceGraphiteGlassLookAndFeel());
                        break;
                    case 15:
                        UIManager.setLookAndFeel(new SubstanceGraphiteLookAndFeel());
                        break;
                    case 16:
                        UIManager.setLookAndFeel(new SubstanceMagellanLookAndFeel());
                        break;
                    case 17:
                        UIManager.setLookAndFeel(new SubstanceMistAquaLookAndFeel());
                        break;
                    case 18:
                        UIManager.setLookAndFeel(new SubstanceMistSilverLookAndFeel());
                        break;
                    case 19:
                        UIManager.setLookAndFeel(new SubstanceModerateLookAndFeel());
                        break;
                    case 20:
                        UIManager.setLookAndFeel(new SubstanceNebulaBrickWallLookAndFeel());
                        break;
                    case 21:
                        UIManager.setLookAndFeel(new SubstanceNebulaLookAndFeel());
                        break;
                    case 22:
                        UIManager.setLookAndFeel(new SubstanceOfficeBlue2007LookAndFeel());
                        break;
                    case 23:
                        UIManager.setLookAndFeel(new SubstanceOfficeSilver2007LookAndFeel());
                        break;
                    case 24:
                        UIManager.setLookAndFeel(new SubstanceRavenLookAndFeel());
                        break;
                    case 25:
                        UIManager.setLookAndFeel(new SubstanceSaharaLookAndFeel());
                        break;
                    case 26:
                        UIManager.setLookAndFeel(new SubstanceTwilightLookAndFeel());
                        break;
                    case 27:
                        // Cases 27 to 38 install JTattoo themes, listed roughly in reverse
                        // alphabetical order.
                        UIManager.setLookAndFeel(new NoireLookAndFeel());
                        break;
                    case 28:
                        UIManager.setLookAndFeel(new SmartLookAndFeel());
                        break;
                    case 29:
                        UIManager.setLookAndFeel(new MintLookAndFeel());
                        break;
                    case 30:
                        UIManager.setLookAndFeel(new McWinLookAndFeel());
                        break;
                    case 31:
                        UIManager.setLookAndFeel(new LunaLookAndFeel());
                        break;
                    case 32:
                        UIManager.setLookAndFeel(new HiFiLookAndFeel());
                        break;
                    case 33:
                        UIManager.setLookAndFeel(new FastLookAndFeel());
                        break;
                    case 34:
                        UIManager.setLookAndFeel(new BernsteinLookAndFeel());
                        break;
                    case 35:
                        UIManager.setLookAndFeel(new AluminiumLookAndFeel());
                        break;
                    case 36:
                        UIManager.setLookAndFeel(new AeroLookAndFeel());
                        break;
                    case 37:
                        UIManager.setLookAndFeel(new AcrylLookAndFeel());
                        break;
                    case 38:
                        UIManager.setLookAndFeel(new GraphiteLookAndFeel());
                        break;
                    default:
                        // Values outside 0 to 38 use the platform's native look and feel.
                        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                        break;
                }
            } catch (Exception e) {
                // The error is only printed to the console; it is not logged, and whatever look
                // and feel is current at this point stays in use.
                e.printStackTrace();
            }

            // Runs after the try block whether or not the font or skin step failed, so the loading
            // screen always starts.
            MyUi.loading.start();
        });
    }
}
