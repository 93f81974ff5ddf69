/*
 * Tells the client whether cross-server play is open here and what this server's world level is.
 */
package com.rennorex.tcg.game.cross.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.config.d.GDCross;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

import org.apache.commons.lang3.StringUtils;

@MsgDef(codec=1, a=20000, b=CrossMsg.local_resp, from=2, to=0, title="本服de跨服数据&配置 の 返回", hasContent=true)
public class CrossLocalResp extends GameMsgOutput {
	
	public CrossLocalResp(){
		// Open only when a cross code is set (not null, empty or blank) and the world level, read
		// with true, reaches GDCross.WORLD_LEVEL_OPEN; with a blank code it stays off at any
		// level.
		this.enabled = StringUtils.isNotBlank(SA.basis.cross.getCode())
				&& Game.common.data.getWorldLevel(true) >= GDCross.WORLD_LEVEL_OPEN;
	}
	
	@ApiField(note = "跨服功能是否开启")
	public boolean enabled;
	
	/**
	 * Read with false, unlike the check in the constructor.
	 */
	@ApiField(note = "本服的世界等级")
	public int worldLevel = Game.common.data.getWorldLevel(false);
	
}
