/*
 * Handles a request to take collection items off a hero's slots. Each requested slot outside 0 to
 * 9 is reported and skipped. For a valid one the item's quality is read, the item is taken off,
 * and a successful slot is listed in the response, with quality 5 also triggering a skill check.
 * Failures are reported per slot, and the response is sent once at the end, even when it lists
 * none.
 */
package com.rennorex.tcg.game.hero.collectionItem.msg;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.CollectionItem.CollectionItemBaseRow;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 5, b = 42, from = 0, to = 2, title = "英雄脱藏品の 请求", hasContent = true)
@MsgInputData(type = CollectionItemOffReq.Req.class)
public class CollectionItemOffReq extends GameMsgInput{
	
	public static class Req{
		@ApiField(note="英雄ID", description = "要给哪一个英雄脱装备")
		public String heroIdHex;
		
		@ApiField(note="要脱掉的部位枚举", valueClass = Byte.class, description = "是部位，不是模板ID")
		public List<Byte> posList;
	}

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		CollectionItemOffResp resp = new CollectionItemOffResp();
		resp.heroIdHex = req.heroIdHex;
		HeroPO hero = master.heros.getItem(req.heroIdHex);
		if (hero == null) {
			Game.common.notice.message(master, LangUtil.tts(80325, "英雄不存在"));
			return;
		}
		
		for (Byte pos : req.posList) {
			// 验证部位
			if(pos < 0 || pos > 9) {
				Game.common.notice.message(master, LangUtil.tts(80791, "卸下位置错误"+pos));
				continue;
			}
			// Quality must be read before off() removes the item; an empty slot leaves it 0, so no
			// skill check follows.
			byte tempqua = 0;
			if (hero.collection.csMap.containsKey(pos)) {
			    CollectionItemBaseRow baseRow = Game.config.collectionItem.base.get(hero.collection.csMap.get(pos).tid);
			    tempqua = baseRow.quality;
			}
			EcResult<Byte> r = hero.collection.off(pos, true);
			if(r.ok()) {
				resp.posList.add(pos);
				if(tempqua == 5)
					hero.collection.CheckSendSkills(req.heroIdHex);
			}else {
				Game.common.notice.message(master, r, true);
			}
		}
		resp.sendNow(master);
	}
}
