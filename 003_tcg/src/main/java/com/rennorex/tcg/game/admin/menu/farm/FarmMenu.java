/*
 * Registers admin commands under the 副本 menu for one player. Two of them overwrite that player's
 * adventure stage or tower floor progress and push the matching data response. The third reruns
 * the farm day-span reset for that player alone. Each command then sends a notice that echoes the
 * new value or confirms the reset.
 */
package com.rennorex.tcg.game.admin.menu.farm;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.farm.adventure.msg.AdventureDataResp;
import com.rennorex.tcg.game.farm.tower.msg.TowerDataResp;

public class FarmMenu extends MenuSetup {

    public FarmMenu() {
        super("副本");

        reg("冒险#设置通关关卡", 1, "参数1：关卡ID", (master, params) -> {
            master.farm.adventure.combatIdPassed = toInt(params, 0, 0);
            // Pushes the changed progress to the client, since the line above only sets the server
            // field.
            new AdventureDataResp(master).sendNow(master);
            Game.common.notice.message(master, "冒险通关关卡=" + master.farm.adventure.combatIdPassed);
        });
        reg("玲珑塔#设置通关层数", 1, "参数1：层数", (master, params) -> {
            master.farm.tower.combatNumPass = toInt(params, 0, 0);
            new TowerDataResp(master).sendNow(master);
            Game.common.notice.message(master, "玲珑塔通关层数=" + master.farm.tower.combatNumPass);
        });
        reg("副本#跨天重置", 0, "", (master, params) -> {
            // The same reset the day span runs, for this player only.
            master.farm.onDaySpan();
            Game.common.notice.message(master, "副本每日数据已重置");
        });
    }
}
