/*
 * Handles a request to change the player's personal space system options. The request body is
 * decoded as a whole BlogConfigPO, and its values are read into the existing
 * master.system.blogConfig. An update notice and then a success message are sent to the player.
 */
package com.rennorex.tcg.game.blog.msg;

import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.blog.po.BlogConfigPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 98, b = 30, from = 0, to = 2, title = "修改个人空间系统选项 の 请求", hasContent = true)
@MsgInputData(type=BlogConfigPO.class)
public class ModifyConfigReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		BlogConfigPO config = msg.jsonValue(BlogConfigPO.class);

		master.system.blogConfig.read(config);
		master.system.blogConfig.noticeUpdate();

		Game.common.notice.message(master, LangUtil.tts(80689, "修改成功"), new Object[0]);
	}
}
