/*
 * Handles a request to put collection items into a hero's slots. The hero must exist and its
 * template star must be at least 13. Each requested slot outside 0 to 9 is reported and skipped,
 * and a valid one is passed with the item id to the hero's slot holder. A success adds the item to
 * the response, and a quality 5 item also triggers a skill check; failures are reported, and the
 * response is sent once after all entries.
 */
package com.rennorex.tcg.game.hero.collectionItem.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.vo.CollectionItemPosVO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 5, b = 40, from = 0, to = 2, title = "英雄穿藏品の 请求", hasContent = true)
@MsgInputData(type = CollectionItemOnReq.Req.class)
public class CollectionItemOnReq extends GameMsgInput {

	@ApiClass(note = "英雄穿藏品の 请求参数")
	public static class Req {
		@ApiField(note = "英雄ID", description = "要给哪一个英雄穿装备")
		public String heroIdHex;

		@ApiField(note = "装备唯一们", description = "要穿的那些装备们的唯一ID", valueClass = CollectionItemPosVO.class)
		public List<CollectionItemPosVO> equipIdHexList;
	}

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		HeroPO hero = master.heros.getItem(req.heroIdHex);
		Byte onpos = -1;
		if (hero == null) {
			Game.common.notice.message(master, LangUtil.tts(80325, "英雄不存在"));
			return;
		}
		if (hero != null) {
			// Heroes whose template star is 12 or lower cannot wear collection items.
			if(hero.getTpl().star < 13) {
				Game.common.notice.message(master, LangUtil.tts(80340, "英雄星级不够"));
				return;
			}
		}

		CollectionItemOnResp resp = new CollectionItemOnResp();
		resp.heroIdHex = req.heroIdHex;

		for (CollectionItemPosVO equipIdHex : req.equipIdHexList) {
			onpos = equipIdHex.pos;
			// 验证部位
			if (onpos < 0 || onpos > 9) {
				Game.common.notice.message(master, LangUtil.tts(80792, "穿戴位置错误"+onpos));
				continue;
			}
			
			EcResult<Byte> r = hero.collection.on(onpos, equipIdHex.cid);
			if (r.ok()) {
				Byte pos = r.getData();
				// The key is the slot returned by on(), while the item is read back from the
				// requested slot.
				resp.CollectionMap.put(pos, hero.collection.csMap.get(onpos));
				if (hero.collection.csMap.get(onpos).quality == 5)
					hero.collection.CheckSendSkills(req.heroIdHex);
			} else {
				Game.common.notice.message(master, r.getErrormsg());
			}
		}
		
		resp.sendNow(master);
	}

}
