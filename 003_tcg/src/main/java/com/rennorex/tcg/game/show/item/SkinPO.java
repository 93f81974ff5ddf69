/*
 * Skin held by a player, created only from a skin item row whose valiedTime sets its expiry.
 * getRow reads the skin config row by tid on every call.
 */
package com.rennorex.tcg.game.show.item;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.item.show.row.SkinItemRow;
import com.rennorex.tcg.game.config.res.blog.row.SkinRow;
import com.rennorex.tcg.game.show.po.DecorationBase;

@ApiClass(note = "皮肤")
public class SkinPO extends DecorationBase {

	@JsonIgnore
	public SkinRow getRow() {
		return Game.config.blog.skin.get(tid);
	}

	public SkinPO() {
	}

	public SkinPO(SkinItemRow row) {
		super.initialize(row.skinId, row.valiedTime);
	}

}
