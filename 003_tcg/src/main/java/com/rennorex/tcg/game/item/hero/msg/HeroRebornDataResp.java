/*
 * Sends the player's hero reborn state to the client, using the HeroRebornPO held at
 * master.res.reborn when the message is built.
 */
package com.rennorex.tcg.game.item.hero.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.hero.reborn.HeroRebornPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * MSG[0x05/0xca]英雄重生数据 の 返回
 * Description: 服务器->客户端
 **/
@MsgDef(codec = 0x01, a = 0x05, b = 0xca, title = "英雄重生数据 の 返回", from = 2, to = 0, hasContent = true)
public class HeroRebornDataResp extends GameMsgOutput {
	
	@ApiField(note = "英雄重生信息")
	public HeroRebornPO reborn;

	public HeroRebornDataResp(MasterPO master) {
		// master must be non-null, since its res field is read directly.
		reborn = master.res.reborn;
	}

}
