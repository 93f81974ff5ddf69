/*
 * Registers admin commands for collection items. Most commands build a JSON body by string
 * concatenation, wrap it in a simulated JSON Msg whose two ids match the handler obtained from
 * MsgUtils.genMsgInput, and run that handler for the master as if the client had sent it. The
 * remaining commands create a custom item directly or reset the master's draw counters.
 */
package com.rennorex.tcg.game.admin.menu.collectionItem;

import com.rennorex.tcg.game.GameMsg;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgInput;
import com.rennorex.tcg.msg.MsgUtils;

public class CollectionItemMenu extends MenuSetup {

	public CollectionItemMenu() {
		super("藏品");
		
		reg("穿藏品", 3, "【参数1】英雄id， 【参数2】藏品id【参数3】穿戴位置", (master, params) ->{
			String heroid = params.get(0);
			String conlyid = params.get(1);
			String npos = params.get(2);
			
			// Parameters are inserted raw; for example, h1, c1 and 2 give {"equipIdHexList":[
			// {"pos":2,"cid":"c1"}],"heroIdHex":"h1","OnPos":2}.
			String contectxt = "{\"equipIdHexList\":[ {\"pos\":" + npos + ",\"cid\":\"" + conlyid + "\"}],";
			contectxt = contectxt + "\"heroIdHex\":\"" + heroid + "\",\"OnPos\":"+ npos + "}";
			
				MsgInput msgInput = MsgUtils.genMsgInput(GameMsg.hero.A, GameMsg.hero.collectionItem_on_req);
				// msgIdA and msgIdB must match the pair passed to genMsgInput so that the handler
				// and the message describe the same request.
				Msg SimulateMsg = new Msg();
				 SimulateMsg.msgIdA = GameMsg.hero.A;
				 SimulateMsg.msgIdB = GameMsg.hero.collectionItem_on_req;
				 SimulateMsg.codec = MsgUtils.CODEC_JSON;
				 SimulateMsg.hasContent = true;
				 SimulateMsg.contentText =  contectxt;

				 as(msgInput, GameMsgInput.class).handle(SimulateMsg, master);
		});
		
		reg("脱藏品", 2, "【参数1】英雄id，【参数2】脱的位置们，用~隔开", (master, params) ->{
			String heroid = params.get(0);
			String posText = params.get(1);
			
			// Positions split on "~" become a JSON number array: "1~3" gives posList [1,3], and an
			// empty string splits into one empty element, giving [].
			String[] posl = posText.split("~");
			
			String contectxt = "{\"posList\":[" + posl[0];
			
			for (int i=1;i< posl.length ;i++) {
				contectxt = contectxt + "," + posl[i];
			}
			
			contectxt = contectxt + "],\"heroIdHex\":\"" + heroid + "\"}";
			
			MsgInput msgInput = MsgUtils.genMsgInput(GameMsg.hero.A, GameMsg.hero.collectionItem_off_req);
			Msg SimulateMsg = new Msg();
			 SimulateMsg.msgIdA = GameMsg.hero.A;
			 SimulateMsg.msgIdB = GameMsg.hero.collectionItem_off_req;
			 SimulateMsg.codec = MsgUtils.CODEC_JSON;
			 SimulateMsg.hasContent = true;
			 SimulateMsg.contentText =  contectxt;

			 as(msgInput, GameMsgInput.class).handle(SimulateMsg, master);
		});
		
		reg("回收藏品", 2, "【参数1】英雄id，【参数2】藏品id", (master, params) ->{
			String hid = params.get(0);
			String cpid = params.get(1);
			
			// Each call requests the sale of exactly one unit of the given item, tied to the given
			// hero.
			String contectxt = "{\"list\":[ {\"num\":1,\"_idHex\":\"" + cpid + "\",\"_heroidHex\":\"" +hid+"\"}]}";
			
			 MsgInput msgInput = MsgUtils.genMsgInput(GameMsg.bag.A, GameMsg.bag.collt_sell_req);
				Msg SimulateMsg = new Msg();
				 SimulateMsg.msgIdA = GameMsg.bag.A;
				 SimulateMsg.msgIdB = GameMsg.bag.collt_sell_req;
				 SimulateMsg.codec = MsgUtils.CODEC_JSON;
				 SimulateMsg.hasContent = true;
				 SimulateMsg.contentText = contectxt ;

				 as(msgInput, GameMsgInput.class).handle(SimulateMsg, master);

		});
		
		reg("自定义藏品", 5, "【参数1】藏品id，【参数2】品质, 【参数3】种族,【参数4】职业,【参数5】英雄原型id", (master, params) ->{
			// Missing parameters fall back to the defaults shown, and quality, camp and job are
			// narrowed to byte, so values above 127 wrap.
			int tid = toInt(params, 0, 100000);
			int qua = toInt(params, 1, 1);
			int camp = toInt(params, 2, 1);
			int job = toInt(params, 3, 1);
			int hid = toInt(params, 4, 101800);

			master.collection.addItemSpecialFun(tid, 1, (byte)qua, (byte)camp, (byte)job, 0, hid, null);
		});
		
		reg("藏品抽奖", 1, "【参数1】抽奖方式 1单抽   2 十连   3 福利抽", (master, params) -> {
			String hid = params.get(0);
			
			// The single parameter is sent unquoted as the value field; for example, 2 gives
			// {"value":2}.
			String contectxt = "{\"value\":"+hid+"}";
			
			 MsgInput msgInput = MsgUtils.genMsgInput(GameMsg.CollectionItemCall.A, GameMsg.CollectionItemCall.exe_req);
				Msg SimulateMsg = new Msg();
				 SimulateMsg.msgIdA = GameMsg.CollectionItemCall.A;
				 SimulateMsg.msgIdB = GameMsg.CollectionItemCall.exe_req;
				 SimulateMsg.codec = MsgUtils.CODEC_JSON;
				 SimulateMsg.hasContent = true;
				 SimulateMsg.contentText = contectxt ;

				 as(msgInput, GameMsgInput.class).handle(SimulateMsg, master);
			
		});
		
		reg("测试藏品抽奖数据", 0, "点击测试获取抽奖信息", (master, params) -> {
			// The data request carries an empty JSON object as its body.
			String contectxt = "{}";
			
			 MsgInput msgInput = MsgUtils.genMsgInput(GameMsg.CollectionItemCall.A, GameMsg.CollectionItemCall.data_req);
				Msg SimulateMsg = new Msg();
				 SimulateMsg.msgIdA = GameMsg.CollectionItemCall.A;
				 SimulateMsg.msgIdB = GameMsg.CollectionItemCall.data_req;
				 SimulateMsg.codec = MsgUtils.CODEC_JSON;
				 SimulateMsg.hasContent = true;
				 SimulateMsg.contentText = contectxt ;

				 as(msgInput, GameMsgInput.class).handle(SimulateMsg, master);
			
		});
		
		reg("测试藏品升级", 3, "【参数1】英雄id，【参数2】藏品id，【参数3】消耗藏品id\"", (master, params) -> {
			String hid = params.get(0);
			String cpid = params.get(1);
       		String costid = params.get(2);
			
			// Each of the three ids is sent as one quoted JSON string, not as an array.
			String contectxt = "{\"costIdHexs\":\""+costid+"\",\"heroIdHex\":\""+hid+"\",\"cIdHexs\":\""+cpid+"\"}";
			
			 MsgInput msgInput = MsgUtils.genMsgInput(GameMsg.hero.A, GameMsg.hero.collectionItem_lvlup_req);
				Msg SimulateMsg = new Msg();
				 SimulateMsg.msgIdA = GameMsg.hero.A;
				 SimulateMsg.msgIdB = GameMsg.hero.collectionItem_lvlup_req;
				 SimulateMsg.codec = MsgUtils.CODEC_JSON;
				 SimulateMsg.hasContent = true;
				 SimulateMsg.contentText = contectxt ;

				 as(msgInput, GameMsgInput.class).handle(SimulateMsg, master);
			
		});
		
		reg("客户端藏品定制", 7, "【参数1】藏品id，【参数2】种族，【参数3】职业，【参数4】英雄原型id，【参数5】所选种族属性，【参数6】所选职业，【参数7】所选英雄属性", (master, params) -> {
			String cid = params.get(0);
			String camp = params.get(1);
			String job = params.get(2);
			String hid = params.get(3);
			String campselor = params.get(4);
			String jobselor = params.get(5);
			String heroselor = params.get(6);
			
			// All seven parameters are inserted unquoted, so each must already be a valid JSON
			// number or literal, or the body will not parse.
			String contectxt = "{\"CollectionId\":"+cid+",\"camp\":"+camp+",\"job\":"+job+",\"heroId\":"+hid+",\"campIdx\":"+campselor+",\"jobIdx\":"+jobselor+",\"heroIdx\":"+heroselor+"}";
			
			MsgInput msgInput = MsgUtils.genMsgInput(GameMsg.CollectionItemCall.A, GameMsg.CollectionItemCall.Optional_req);
			Msg SimulateMsg = new Msg();
			 SimulateMsg.msgIdA = GameMsg.CollectionItemCall.A;
			 SimulateMsg.msgIdB = GameMsg.CollectionItemCall.Optional_req;
			 SimulateMsg.codec = MsgUtils.CODEC_JSON;
			 SimulateMsg.hasContent = true;
			 SimulateMsg.contentText = contectxt ;

			 as(msgInput, GameMsgInput.class).handle(SimulateMsg, master);
			
		});
		
		reg("清空藏品抽奖记录", 1, "【参数1】召唤模式  0普通召唤   1积分召唤\"", (master, params) -> {
			
			// Only statuses whose call mode equals the parameter (0 by default) have their unlucky
			// count and call count reset to zero; the others are left unchanged.
			master.res.colltCall.callModeMap.values().forEach(status -> {
				int tid = toInt(params, 0, 0);
				if(status.callMode == tid) {
					status.unluckyTimes = 0;
					status.callTimes = 0;
				}
			});
		});
	}
	
	/**
	 * Returns o cast to tc when o is an instance of it, and null otherwise.
	 */
	public GameMsgInput as(Object o, Class<GameMsgInput> tc) {
		return tc.isInstance(o) ? tc.cast(o) : null;
	}

}
