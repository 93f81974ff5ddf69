/*
 * Holds one shared instance of every application window as a public static field, so any code can
 * show or hide a window by reference, e.g. MyUi.home.setVisible(true).
 */
package com.rennorex.tcg.officer.ui;

import com.rennorex.tcg.officer.admin.config.ConfigFrame;
import com.rennorex.tcg.officer.admin.loading.LoadingFrame;
import com.rennorex.tcg.officer.admin.login.LoginFrame;
import com.rennorex.tcg.officer.admin.register.RegisterFrame;
import com.rennorex.tcg.officer.apps.cli.tpl.CliTplFrame;
import com.rennorex.tcg.officer.apps.game.GameUI;
import com.rennorex.tcg.officer.apps.gm.GmUI;
import com.rennorex.tcg.officer.apps.master.MasterFrame;
import com.rennorex.tcg.officer.apps.master.cmd.MasterCmdFrame;
import com.rennorex.tcg.officer.apps.platform.PlatformUI;
import com.rennorex.tcg.officer.apps.robot.RobotFrame;
import com.rennorex.tcg.officer.apps.srv.SrvUI;
import com.rennorex.tcg.officer.home.HomeFrame;

/**
 * All frames are built together, in field order, when this class is first initialised, which
 * happens on the first access to any of its members; every constructor therefore runs before any
 * window is shown.
 */
public class MyUi {
    public static ConfigFrame config = new ConfigFrame();
    public static LoadingFrame loading = new LoadingFrame();
    public static LoginFrame login = new LoginFrame();
    public static RegisterFrame register = new RegisterFrame();
    public static HomeFrame home = new HomeFrame();
    public static MasterFrame master = new MasterFrame();
    public static MasterCmdFrame masterCmd = new MasterCmdFrame();
    public static RobotFrame robot = new RobotFrame();
    public static CliTplFrame cliTpl = new CliTplFrame();

    public static PlatformUI platform = new PlatformUI();
    public static SrvUI srv = new SrvUI();
    public static GameUI game = new GameUI();
    public static GmUI gm = new GmUI();

    /**
     * Empty hook; calling it does nothing.
     */
    public static void afterDataInitialize(){}

}
