/*
 * Pushes a hero's base state to the client: its ID, template ID, level and grade. The values are
 * read from the HeroPO when the message is built, and the other handlers call send after they
 * change a hero.
 */
package com.rennorex.tcg.game.item.hero.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * MSG[0x05/0x01]英雄基础信息 の 返回
 * Description: 英雄基础属性变更（等级，阶数），交互：服务器->客户端
 **/
@MsgDef(codec = 0x01, a = 0x05, b = 0x01, title = "英雄基础信息更新 の 返回", from = 2, to = 0, hasContent = true)
public class HeroBaseUpdateResp extends GameMsgOutput {

	@ApiField(note = "英雄唯一ID")
	public String _idHex;
	@ApiField(note = "英雄模板ID")
	public int tid;
	
	@ApiField(note = "等级")
	public int level;
	@ApiField(note = "英雄阶数")
	public int grade;

	public HeroBaseUpdateResp(HeroPO hero){
		_idHex 		= hero._idHex;
		tid			= hero.tid;
		level 		= hero.level;
		grade 		= hero.grade;
	}
	
	/**
	 * 向客户端发送英雄基础信息
	 *
	 * @param master
	 * @param hero
	 */
	public static void send(MasterPO master, HeroPO hero){
		// A null hero is skipped without a message, so a caller can pass an action result's data
		// without checking it first.
		if(hero != null){
			new HeroBaseUpdateResp(hero).sendNow(master);
		}
	}
	
}
