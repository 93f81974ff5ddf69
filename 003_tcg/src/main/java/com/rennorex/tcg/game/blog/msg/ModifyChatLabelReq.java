/*
 * Handles a request to wear a chat label. The label must exist as an item in
 * master.show.chatLabel. If it does, the profile's chatLabel is set, the update is pushed and a
 * success notice is sent. Otherwise the player is told that the label is not activated, and the
 * profile is untouched.
 */
package com.rennorex.tcg.game.blog.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.show.item.ChatLabelPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 98, b = 131, from = 0, to = 2, title = "修改聊天标签的 の 请求", hasContent = true)
@MsgInputData(type=ModifyChatLabelReq.Req.class)
public class ModifyChatLabelReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);

		// A null result means the player holds no chat label item with this id.
		ChatLabelPO chatLabel = master.show.chatLabel.getItem(req.chatlabelId);
		if (chatLabel != null) {

			master.profile.chatLabel = req.chatlabelId;
			master.profile.noticeUpdate();

			Game.common.notice.message(master, LangUtil.tts(80795, "穿戴成功"), new Object[0]);
		} else {

			Game.common.notice.message(master, LangUtil.tts(80785, "标签未激活"));
		}
	}

	@ApiClass(note = "修改聊天标签的 の 请求参数")
	public static class Req {
		
		@ApiField(note="聊天标签ID")
		public int chatlabelId;
	}
}
