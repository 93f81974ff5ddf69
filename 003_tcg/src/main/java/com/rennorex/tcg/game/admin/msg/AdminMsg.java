/*
 * Integer sub-codes for the GM messages, used as the b value in each admin message definition.
 */
package com.rennorex.tcg.game.admin.msg;

public class AdminMsg {

    //玩家申请提升为GM
    public static final int auth_req = 0;
    public static final int auth_resp = 1;

    //玩家打开GM菜单
    public static final int menu_req = 2;
    public static final int menu_resp = 3;

    //玩家执行GM命令
    public static final int menu_run_req = 4;
}
