/*
 * Checks a requested head icon id against the configuration table and the player's unlocks, then
 * stores it on the profile. handle delegates the check to checkHeadIcon, which returns an
 * EcResult. On ok the profile field is set, pushed and confirmed to the player. On failure the
 * result's own error text is shown and the profile is left untouched.
 */
package com.rennorex.tcg.game.blog.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.res.blog.row.HeadIconRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 修改玩家头像 の 请求
 */
@MsgDef(
	codec = 1, a = 98, b = 40, 
	title = "修改玩家头像 の 请求", 
	from = 0, to = 2, hasContent = true)
@MsgInputData(type = ModifyHeadIconReq.Req.class)
public class ModifyHeadIconReq extends GameMsgInput {
	
	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		
		EcResult r = this.checkHeadIcon(master, req.headIcon);
		
		if (r.ok()) {
			master.profile.headIcon = req.headIcon;
			master.profile.noticeUpdate();
			
			Game.common.notice.message(master, LangUtil.tts(80689, "修改成功"));
		}else {
			Game.common.notice.message(master, r.getErrormsg());
		}
	}
	
	/**
	 * Fails if the id has no config row. Otherwise it tests row.value according to row.type: a
	 * hero prototype present in heroIntroduction.protoIdMap, a minimum VIP level, or an owned
	 * skin. Every branch returns, so the switch never falls through.
	 */
	private EcResult checkHeadIcon(MasterPO master, int id) {
		EcResult r = new EcResult();
		HeadIconRow row = Game.config.blog.headIcon.get(id);
		
		if (row == null) {
			return r.fail(LangUtil.tts(80728, "头像不存在"));
		}
				
		//激活类型, 1-英雄 2-VIP等级 3-皮肤
		switch (row.type) {
		case 1:
			if (null == master.show.heroIntroduction.protoIdMap.get(row.value)) {
				return r.fail(LangUtil.tts(80729, "未获得英雄，无法使用头像"));
			}else {
				return r.success();
			}
		case 2://VIP等级
			// The required level is inclusive. With row.value 5, VIP level 4 fails and levels 5 or
			// higher succeed.
			if (master.vip.level < row.value) {
				return r.fail(LangUtil.tts(80730, "VIP等级未达到要求，无法使用头像"));
			}else {
				return r.success();
			}
		case 3:
			if (null == master.show.skin.getItem(row.value)) {
				return r.fail(LangUtil.tts(80731, "未获得皮肤,无法使用头像"));
			}else {
				return r.success();
			}
		default:
			// Any activation type not handled above is rejected, so a row with a new type can
			// never be equipped until this switch handles it.
			return r.fail(LangUtil.tts(80732, "未知的头像激活类型"));
		}
	}
	
	
	@ApiClass(note = "修改玩家头像 の 请求参数")
	public static class Req {

		
		@ApiField(note = "头像id", description = "")
		public int headIcon;
	}
}
