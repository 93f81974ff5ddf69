/*
 * Registers an admin command that empties four display lists on the master (elite head frames,
 * head frames, titles, skins), resends the show data, then reports success.
 */
package com.rennorex.tcg.game.admin.menu.blog;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.show.msg.MyShowResp;

public class BlogMenu extends MenuSetup {

	public BlogMenu() {
		super("个人空间");

		reg("个人空间数据清除", 0, "", (master, params) -> {
			master.show.eliteHeadFrame.list.clear();
			master.show.headFrame.list.clear();
			master.show.title.list.clear();
			master.show.skin.list.clear();
			new MyShowResp(master).sendNow(master);
			Game.common.notice.message(master, "清除成功!");
		});
	}

}
