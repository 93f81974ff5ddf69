/*
 * Registers an admin command that replaces the master's share bag with a new, initialized, empty
 * one and then pushes the resulting bag data to the client.
 */
package com.rennorex.tcg.game.admin.menu.birthChartShare;

import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.birthchart.share.BagBirthChartSharePO;
import com.rennorex.tcg.game.birthchart.share.msg.BirthChartShareDataResp;

public class birthChartShareMenu extends MenuSetup {

	public birthChartShareMenu() {
		super("兽魂共享");
		
		reg("清空兽魂共享背包", 0, "清空所有背包", (master, params) ->{
			master.bcShareBag = new BagBirthChartSharePO(); 
			// The new bag is initialized with its owning master before the data response is built
			// and sent.
			master.bcShareBag.initialize(master);
			new BirthChartShareDataResp(master).sendNow(master);
		});
	
	}

}
