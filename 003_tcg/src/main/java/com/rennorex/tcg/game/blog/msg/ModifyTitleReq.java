/*
 * Equips a title when the player owns the requested title id in show.title. On success the profile
 * is pushed, power is recalculated and a success notice is sent. Otherwise a "title not activated"
 * notice is sent and nothing changes.
 */
package com.rennorex.tcg.game.blog.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.show.item.TitlePO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 修改称号 の 请求
 */
@MsgDef(codec = 1, a = 98, b = 70, 
		title = "修改称号 の 请求", 
		from = 0, to = 2, hasContent = true)
@MsgInputData(type = ModifyTitleReq.Req.class)
public class ModifyTitleReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);

		TitlePO headFrame = master.show.title.getItem(req.titleId);
		if (headFrame != null) {
			master.profile.titleId = req.titleId;

			master.profile.noticeUpdate();
			
			// Power is recalculated only on the success path, after titleId has been stored, so
			// the recalculation runs with the new title already in place.
			master.power.updatePower(1001);

			Game.common.notice.message(master, LangUtil.tts(80689, "修改成功"));
			
		} else {
			Game.common.notice.message(master, LangUtil.tts(80738, "称号未激活"));
		}
	}

	@ApiClass(note = "修改称号 の 请求参数")
	public static class Req {

		@ApiField(note = "称号ID")
		public int titleId;
	}
}
