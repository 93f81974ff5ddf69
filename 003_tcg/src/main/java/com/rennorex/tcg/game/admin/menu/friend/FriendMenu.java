/*
 * Registers the friend-aid debug commands. One commits the player's first hero as aid for the
 * function id in the first argument and sends back the EcResult. The other prints the aid items
 * received for a function id to standard output.
 */
package com.rennorex.tcg.game.admin.menu.friend;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.friend.aid.FriendAidItemPO;
import com.rennorex.tcg.game.friend.aid.FriendAidRecvItem;
import com.rennorex.tcg.game.item.hero.HeroPO;

import java.util.List;

public class FriendMenu extends MenuSetup {
	
	public FriendMenu() {
		super("好友");
		reg("提交好友援助", 1, "【参数1】:功能代号, 比如英雄远征：1120", (master, params)->{
			if (params.size() < 1) {Game.common.notice.message(master, "参数不能少于1个!"); return;}
			// Only a missing argument is checked above; Integer.valueOf throws
			// NumberFormatException on non-numeric text.
			int funcId = Integer.valueOf(params.get(0));
			
			
			// The list must be non-empty because index 0 is read next, and that hero's hex id is
			// what gets committed.
			if(master.heros.list.size() <= 0) {
				Game.common.notice.message(master, "你没有英雄");
				return;
			}
			HeroPO hero = master.heros.list.get(0);
			EcResult<FriendAidItemPO> r = master.friend.aid.commit(funcId, hero._idHex);
			Game.common.notice.message(master, r, false);
			
		});		
		
		reg("查询收到的好友援助", 1, "【参数1】:功能代号, 比如英雄远征：1120", (master, params)->{
			if (params.size() < 1) {Game.common.notice.message(master, "参数不能少于1个!"); return;}
			int funcId = Integer.valueOf(params.get(0));
			List<FriendAidRecvItem> items = master.friend.aidRecv.getItems(funcId);
			System.out.println("收到的好友援助："+items);
		});
		
	}

}
