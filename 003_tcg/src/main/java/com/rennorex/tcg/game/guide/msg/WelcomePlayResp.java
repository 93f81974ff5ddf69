/*
 * Reply carrying the opening-script play, built by running a fight between two side instances and
 * cached in a static field so later replies reuse it.
 */
package com.rennorex.tcg.game.guide.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;
import com.rennorex.tcg.play.proce.play.PlayCtx;
import com.rennorex.tcg.play.proce.play.PlayPO;

/**
 * 开场剧本 の 返回
 */
@MsgDef(codec = 1, a = 5000, b = 2, from = 2, to = 0, title = "开场剧本 の 返回", hasContent = true)
public class WelcomePlayResp extends GameMsgOutput {

	@ApiField(note = "剧本")
	public PlayPO play;
	
	/**
	 * Shared by every instance and set only when both sides build; otherwise it stays null and the
	 * next construction tries again.
	 */
	private static PlayPO thePlay; 
	
	public WelcomePlayResp() {
		if ( thePlay==null ) {
			//战斗
			PlayCtx ctx = new PlayCtx();
			int instanceTidA = 60001;
			int instanceTidB = 60002;
			FightSide fs_a = FightSideBuilder.createBySideInstance((byte)1, instanceTidA);					
			FightSide fs_b = FightSideBuilder.createBySideInstance((byte)2, instanceTidB);
			if ( fs_a==null ) {
				fail((byte) -1,"A方实例"+instanceTidA+"为空");
			}
			else if ( fs_b==null ) {
				fail((byte) -1,"B方实例"+instanceTidB+"为空");
			}
			else
			{
				ctx.start(fs_a,fs_b);
				thePlay = ctx.po;
			}
		}		
		// Null when the build above failed.
		play = thePlay;
	}
}
