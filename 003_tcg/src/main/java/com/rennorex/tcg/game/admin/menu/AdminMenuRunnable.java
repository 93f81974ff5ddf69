/*
 * Contract for an admin menu command's handler, called with the acting master and the parsed
 * parameter strings.
 */
package com.rennorex.tcg.game.admin.menu;

import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.List;

// 执行体
public interface AdminMenuRunnable {
    void run(MasterPO admin, List<String> params);
}
