/*
 * Holds the shared API clients as static fields, along with dialog helpers that report call
 * results to the user. The clients get their network endpoints in stages. The console client gets
 * them from the environment, the login client from config data, and the world client from the
 * global configuration fetched once a login token is known. Results appear in modal Swing dialogs
 * whose text is the EcResult's error message, for success as well as failure.
 */
package com.rennorex.tcg.officer.api;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.console.api.ConsoleWebApi;
import com.rennorex.tcg.console.bo.GlobalConf;
import com.rennorex.tcg.login.api.LoginWebApi;
import com.rennorex.tcg.officer.Env;
import com.rennorex.tcg.officer.admin.config.ConfigData;
import com.rennorex.tcg.world.api.WorldWebApi;

import javax.swing.JOptionPane;

public class ApiCall {
    public static final int VERSION = 50;

    public static ConsoleWebApi console = new ConsoleWebApi();

    public static void updateEnv(Env env) {
        console.setNP(env.consoleNP);
    }

    public static LoginWebApi login = new LoginWebApi();

    public static void updateConfigData(ConfigData c) {
        login.setNP(c.getLoginNP());
    }

    /**
     * The token is set on all three clients before the global config is fetched, because that
     * fetch goes through the console client with login auth. If the fetch fails, the world client
     * keeps its previous endpoint and the error is shown in a dialog.
     */
    public static void updateLoginToken(String loginToken) {
        console.setLoginToken(loginToken);
        login.setLoginToken(loginToken);
        world.setLoginToken(loginToken);

        EcResult<GlobalConf> r_gc = console.core.conf.global_get(WebApiAuth.LOGIN);
        if (r_gc.ok()) {
            GlobalConf gc = r_gc.getData();
            world.setNP(gc.worldNP);
        } else {
            alert(r_gc);
        }
    }


    public static WorldWebApi world = new WorldWebApi();
    public static MasterApi master = new MasterApi();
    public static GameSrvApi gameSrv = new GameSrvApi();



    public static void alertSuccess(String message, String title) {
        JOptionPane.showMessageDialog(null, message,
                title, JOptionPane.INFORMATION_MESSAGE);
    }

    public static void alertFail(String message, String title) {
        JOptionPane.showMessageDialog(null, message,
                title, JOptionPane.ERROR_MESSAGE);
    }


    public static void alertSuccess(EcResult r) {
        JOptionPane.showMessageDialog(null, r.getErrormsg(),
                "调用接口成功", JOptionPane.INFORMATION_MESSAGE);
    }

    public static void alertFail(EcResult r) {
        JOptionPane.showMessageDialog(null, r.getErrormsg(),
                "调用接口失败", JOptionPane.ERROR_MESSAGE);
    }

    public static void alert(EcResult r) {
        if(r.ok()) {
            alertSuccess(r);
        } else {
            alertFail(r);
        }
    }
}
