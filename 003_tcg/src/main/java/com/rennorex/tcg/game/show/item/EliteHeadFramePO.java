/*
 * Persisted elite head frame, identified by template id plus level. findRow reads the config row
 * for that exact pair. levelUp uses that row to charge its listed cost, raises the level, then
 * pushes the new state and a notice to the player.
 */
package com.rennorex.tcg.game.show.item;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.blog.msg.EliteHeadFrameUpdate;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.res.elite.headframe.row.EliteHeadFrameRow;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "精英头像框")
public class EliteHeadFramePO implements IMongoPO {

	@ApiField(note = "精英头像框ID")
	@MongoMark
	public int tid;

	@ApiField(note = "等级")
	@MongoMark
	public int level;

	@JsonIgnore
	public EliteHeadFrameRow findRow() {
		return Game.config.eliteHeadFrame.headFrame.findRow(tid, level);
	}

	public EcResult levelUp(MasterPO master) {
		EcResult r = new EcResult();

		EliteHeadFrameRow row = findRow();
		// With no row for this tid and level pair, nothing is charged.
		if (row == null) {
			return r.fail(LangUtil.tts(80750, "配置不存在"));
		}
		// An empty cost list marks the top level, so no further upgrade is possible.
		if (row.levelUpConsume.isEmpty()) {
			// 满级了
			return r.fail(LangUtil.tts(80553, "配置不存在"));
		}
		r = row.levelUpConsume.consume(master, null);
		if (!r.ok()) {
			return r;
		}

		// The level rises only after consume succeeds, so a failed payment leaves the frame
		// unchanged.
		level++;

		new EliteHeadFrameUpdate(this).sendNow(master);
		Game.common.notice.message(master, LangUtil.tts(80241, "升级成功"));
		return r.success();
	}

	public EliteHeadFramePO(int tid) {
		this.tid = tid;
		// New frames always start at level 1.
		this.level = 1;
	}

	public EliteHeadFramePO() {
	}

	public EliteHeadFramePO copy() {
		EliteHeadFramePO cp = new EliteHeadFramePO();
		cp.tid = this.tid;
		cp.level = this.level;
		return cp;
	}
}
