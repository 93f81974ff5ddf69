/*
 * Handles a client request to switch the player's head frame, either a normal frame or an elite
 * one depending on isElite. The requested id is looked up among the frames the player owns, and
 * the profile changes only when it is found. The two frame fields are kept mutually exclusive, so
 * setting one clears the other. A change is followed by a profile update push and a success
 * notice. A missing frame only produces a "not activated" notice.
 */
package com.rennorex.tcg.game.blog.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.show.item.EliteHeadFramePO;
import com.rennorex.tcg.game.show.item.HeadFramePO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 修改头像框 の 请求
 */
@MsgDef(codec = 1, a = 98, b = 60, 
		title = "修改头像框 の 请求", 
		from = 0, to = 2, hasContent = true)
@MsgInputData(type = ModifyHeadFrameReq.Req.class)
public class ModifyHeadFrameReq extends GameMsgInput {
	
	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		
		if (! req.isElite) {
			//普通模式
			HeadFramePO headFrame = master.show.headFrame.getItem(req.headFrame);
			if (headFrame != null) {
				//设定头像框,清空精英头像框
				master.profile.headFrame = req.headFrame;
				master.profile.eliteHeadFrame = null;
				master.profile.noticeUpdate();
				
				Game.common.notice.message(master, LangUtil.tts(80689, "修改成功"));
			}else {
				Game.common.notice.message(master, LangUtil.tts(80737, "头像框未激活"));
			}
		}else {
			//精英模式
			EliteHeadFramePO eliteHeadFrame = master.show.eliteHeadFrame.findHeadFrame(req.headFrame);			
			
			if (eliteHeadFrame != null) {
				//设定精英头像框,清空普通头像框
				master.profile.headFrame = 0;
				// The profile stores the result of copy() rather than the owned EliteHeadFramePO
				// found by findHeadFrame.
				master.profile.eliteHeadFrame = eliteHeadFrame.copy();
				master.profile.noticeUpdate();
				
				Game.common.notice.message(master, LangUtil.tts(80689, "修改成功"));
			}else {
				Game.common.notice.message(master, LangUtil.tts(80737, "头像框未激活"));
			}
		}
	}
	
	@ApiClass(note = "修改头像框 の 请求参数")
	public static class Req {
		
		@ApiField(note = "头像框ID")
		public int headFrame;
		
		@ApiField(note = "是否是精英头像框")
		public boolean isElite = false;
	}
}
