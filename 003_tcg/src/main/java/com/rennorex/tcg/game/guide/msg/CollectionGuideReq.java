/*
 * Handles the collection-guide request: asks the master's guide for the collection hero reward. A
 * failed result goes back as a notice; on success a CollectionGuideResp carries the result's text.
 */
package com.rennorex.tcg.game.guide.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 藏品引导请求
 */
@MsgDef(codec = 1, a = 5000, b = 3, from = 0, to = 2, title = "藏品引导请求", hasContent = true)
public class CollectionGuideReq extends GameMsgInput {

	@Override
	public void handle(Msg m, MasterPO master) {
		EcResult<String> r = master.guide.tryCollectionHeroRwd();
		if(!r.ok())
			Game.common.notice.message(master,r);
		else
		{
			CollectionGuideResp ben = new CollectionGuideResp();
			ben.info = r.getData();
			ben.sendNow(master);
		}
	}
}
