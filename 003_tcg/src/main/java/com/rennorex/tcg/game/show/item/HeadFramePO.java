/*
 * Head frame held by a player, built from an item row or from a bare tid that never expires. Its
 * config row is looked up once and kept in a JSON-ignored field.
 */
package com.rennorex.tcg.game.show.item;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.item.show.row.HeadFrameItemRow;
import com.rennorex.tcg.game.config.res.blog.row.HeadFrameRow;
import com.rennorex.tcg.game.show.po.DecorationBase;

@ApiClass(note = "已激活的头像框")
public class HeadFramePO extends DecorationBase {

	@JsonIgnore
	private HeadFrameRow row;

	@JsonIgnore
	public HeadFrameRow getRow() {
		// A null lookup is not kept, so a tid missing from config is looked up again on every
		// call.
		if (row == null) {
			this.row = Game.config.blog.headFrame.get(tid);
		}
		return this.row;
	}

	public HeadFramePO() {
	}

	public HeadFramePO(HeadFrameItemRow row) {
		super.initialize(row.headFrameId, row.valiedTime);
	}

	public HeadFramePO(int tid) {
		super.initialize(tid, -1);
	}
}
