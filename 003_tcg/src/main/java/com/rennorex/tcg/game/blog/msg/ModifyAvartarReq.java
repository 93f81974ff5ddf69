/*
 * Handles a request to change the adventure avatar. check looks the id up in the avatar config and
 * verifies that the player owns what the row's type requires. Only on success is the profile's
 * avatarId set and pushed. On failure the player receives the error text and the profile is left
 * unchanged.
 */
package com.rennorex.tcg.game.blog.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.res.blog.row.AvatarRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 98, b = 50, from = 0, to = 2, title = "修改冒险形象 の 请求", hasContent = true)
@MsgInputData(type = ModifyAvartarReq.Req.class)
public class ModifyAvartarReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		EcResult r = check(master, req.avatarId);
		if (r.ok()) {

			master.profile.avatarId = req.avatarId;
			master.profile.noticeUpdate();

			Game.common.notice.message(master, LangUtil.tts(80689, "修改成功"), new Object[0]);
		} else {

			Game.common.notice.message(master, r.getErrormsg());
		}
	}

	public EcResult check(MasterPO master, int id) {
		EcResult r = new EcResult();
		AvatarRow row = Game.config.blog.avatar.get(Integer.valueOf(id));
		// An id missing from the config fails here, before any ownership check.
		if (row == null) {
			return r.fail(LangUtil.tts(80733, "冒险形象不存在", new Object[0]));
		}
		// Type 1 requires a hero keyed by row.value in heroIdMap, and type 3 requires a skin item
		// with id row.value. Any other type falls through to the unknown-type failure.
		switch (row.type) {
		case 1:
			if (master.show.heroIntroduction.heroIdMap.get(Integer.valueOf(row.value)) == null) {
				return r.fail(LangUtil.tts(80734, "未获得英雄，无法使用冒险形象", new Object[0]));
			}
			return r.success();
		case 3:
			if (master.show.skin.getItem(row.value) == null) {
				return r.fail(LangUtil.tts(80735, "未获得相应的皮肤，无法使用冒险形象", new Object[0]));
			}
			return r.success();
		}
		return r.fail(LangUtil.tts(80736, "未知的冒险形象激活类型", new Object[0]));
	}

	@ApiClass(note = "修改冒险形象 の 请求参数")
	public static class Req {

		@ApiField(note = "冒险形象id", description = "")
		public int avatarId;
	}
}
