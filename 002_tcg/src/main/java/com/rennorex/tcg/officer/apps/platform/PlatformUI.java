/*
 * Holds one eagerly built login-simulation window that callers reach through the public field.
 */
package com.rennorex.tcg.officer.apps.platform;

import com.rennorex.tcg.officer.apps.platform.yzx.login.YzxLoginFrame;

public class PlatformUI {

    public YzxLoginFrame yzxLogin = new YzxLoginFrame();

}
