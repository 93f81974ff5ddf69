/*
 * Title held by a player, created from a title item row that fixes its tid and validity. getRow
 * looks the title row up once and keeps it in a JSON-ignored field.
 */
package com.rennorex.tcg.game.show.item;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.item.show.row.TitleItemRow;
import com.rennorex.tcg.game.config.res.blog.row.TitleRow;
import com.rennorex.tcg.game.show.po.DecorationBase;

@ApiClass(note = "称号")
public class TitlePO extends DecorationBase {

	@JsonIgnore
	private TitleRow row;

	@JsonIgnore
	public TitleRow getRow() {
		if (row == null) {
			this.row = Game.config.blog.title.get(tid);
		}
		return this.row;
	}

	public TitlePO() {
	}

	public TitlePO(TitleItemRow row) {
		super.initialize(row.titleId, row.valiedTime);
	}
}
