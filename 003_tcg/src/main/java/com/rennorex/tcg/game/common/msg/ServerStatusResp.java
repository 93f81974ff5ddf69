/*
 * Builds the server-status message for one player: the open time is copied from the shared game
 * status, and the refund flag starts from the server-wide extension setting, then may be switched
 * off by that player's beta-title state.
 */
package com.rennorex.tcg.game.common.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

/**
 * 刷新服务器状态
 *
 */
@MsgDef(
	codec = 1, a = 10000, b = 3, from = 2, to = 0, hasContent = true,
	title = "服务器状态 の 通知"
)
public class ServerStatusResp extends GameMsgOutput {
	
	/**
	 * Read once from Game.status when the message is created, so later status changes do not reach
	 * an existing message.
	 */
	@ApiField(note="开服时间")
	public long openTime = Game.status.openTime;
	
	@ApiField(note="删档代币返还是否开启", description="如果有资格领取封测称号或者充值过，都会开启该功能")
	public boolean payRefundEnabled;
	
	@ApiField(note="记录一些日志")
	public String log;
	
	public ServerStatusResp(MasterPO master) {
		super();

		payRefundEnabled = SA.basis.loading.getSelf().getExt().isPayRefundEnabled();

		// The log is written before the per-player checks, so it records the server-wide setting
		// even when the flag later ends up false.
		log = payRefundEnabled?"该服务器已开启删档返代币":"该服务器已关闭删档返代币";
		
		// 已领取称号或无资格领取时，对该玩家关闭
		if ( payRefundEnabled ) {
			log += ", activity.beta.titleGot=" + master.activity.beta.titleGot;
			log += ", activity.beta.titleGotable=" +master.activity.beta.titleGotable;
			// Either check alone disables the flag: titleGot=true gives false, titleGotable=false
			// gives false, and only titleGot=false with titleGotable=true keeps it true.
			if ( master.activity.beta.titleGot ) {
				payRefundEnabled = false;
			}
			if ( !master.activity.beta.titleGotable ) {
				payRefundEnabled = false;
			}
		}
	}
	
}
