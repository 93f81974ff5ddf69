/*
 * Head icon held by a player. It is created from an item row that gives its validity, or from a
 * tid alone with no expiry. getRow reads config on every call, without caching.
 */
package com.rennorex.tcg.game.show.item;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.item.show.row.HeadIconItemRow;
import com.rennorex.tcg.game.config.res.blog.row.HeadIconRow;
import com.rennorex.tcg.game.show.po.DecorationBase;

@ApiClass(note = "已激活的头像")
public class HeadIconPO extends DecorationBase {

	@JsonIgnore
	public HeadIconRow getRow() {
		// This reads the head icon table by tid.
		return Game.config.blog.headIcon.get(tid);
	}

	public HeadIconPO() {
	}

	public HeadIconPO(HeadIconItemRow row) {
		super.initialize(row.headIconId, row.valiedTime);
	}

	public HeadIconPO(int tid) {
		super.initialize(tid, -1);
	}

}
