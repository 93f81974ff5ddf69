/*
 * Debug admin commands that reset a player's star chart or totem hall, recompute power afterwards
 * and report success to the player.
 */
package com.rennorex.tcg.game.admin.menu.res;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.res.star.po.MyStarChartPO;

/**
 * GM命令 -> 资源系统相关指令
 * */
public class ResMenu extends MenuSetup {

    public ResMenu() {
        super("资源养成");
        
        reg("重置星宿图",0,"",(master,params)->{
        	// The old chart is replaced rather than cleared, and it is initialized for this master
        	// before power is recomputed from it.
        	master.res.star = new MyStarChartPO();
        	master.res.star.initialize(master);
        	master.power.updatePower(1001);
        	master.res.star.noticeUpdate();
        	Game.common.notice.message(master,"重置成功");
        });
        
        reg("重置图腾圣殿",0,"",(master,params)->{
        	master.totem.list.clear();
        	master.totem.checkEnable(true);
        	master.power.updatePower(1001);
        	Game.common.notice.message(master,"重置成功");
        });
    }
}
