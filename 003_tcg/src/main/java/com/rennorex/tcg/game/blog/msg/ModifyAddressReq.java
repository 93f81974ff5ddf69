/*
 * Handles a region change request: the province and city ids are copied into the profile as
 * received, with no lookup here, and the profile update is pushed before a success notice is sent.
 */
package com.rennorex.tcg.game.blog.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 98, b = 20, from = 0, to = 2, title = "修改地区 の 请求", hasContent = true)
@MsgInputData(type = ModifyAddressReq.Req.class)
public class ModifyAddressReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);

		master.profile.province = req.province;
		master.profile.city = req.city;

		// Pushed only after both fields are set, so the one update carries the new province and
		// city together.
		master.profile.noticeUpdate();

		Game.common.notice.message(master, LangUtil.tts(80689, "修改成功"), new Object[0]);
	}

	@ApiClass(note = "修改地区的请求参数")
	public static final class Req {

		@ApiField(note = "省")
		public int province;

		@ApiField(note = "市")
		public int city;
	}
}
