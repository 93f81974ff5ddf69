/*
 * Handles console emergency commands against one player's MasterPO and returns readable text for
 * the console. echo reflects the command and player back. betaReward resets beta activity state,
 * reloads title data, collects title rewards into a MixRes and shows them in a reward dialog.
 * bagRemove parses three string parameters and removes items from the chosen bag.
 */
package com.rennorex.tcg.web.service;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.console.bo.GameEmergencyCmd;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.bag.po.BagPO;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.util.log.LogHistoryResult;

import org.springframework.stereotype.Service;

@Service
public class EmergencyService {
	
	
	
	public String echo (GameEmergencyCmd cmd, MasterPO master) {
		return "我（GameSrv）收到了你发出的请求："+cmd +" @ "+master;
	}
	
	

	/**
	 * 下发封测的奖励，清理中途数据。
	 */
	public String betaReward (GameEmergencyCmd cmd, MasterPO master) {
		// Clearing first means doLoadTitle rebuilds title data from empty state instead of merging
		// with a partial earlier run.
		master.activity.beta.clear();
		MixRes reward = new MixRes();
		String str = "拉取封测数据：<br/>";
		LogHistoryResult lhr = master.activity.beta.doLoadTitle();
		str += lhr.print("<br/>-------><br/>");
		
		str += "获取封测称号奖励：<br/>";
		lhr = master.activity.beta.doGetTitle(reward);
		str += lhr.print("<br/>-------><br/>");
		// reward holds whatever doGetTitle added, so the dialog shows exactly what was granted.
		Game.common.notice.dialogReward(master, reward);
		
		return str;
	}
	
	
	
	public String bagRemove (GameEmergencyCmd cmd, MasterPO master) {
		// Example: params "2", "1001", "5" remove five of item 1001 from bag 2. A null param0
		// falls back to bag type 3.
		Byte type = cmd.getParam0() == null ? null : Byte.parseByte(cmd.getParam0());
		Integer tid = Integer.parseInt(cmd.getParam1());
		Integer num = Integer.parseInt(cmd.getParam2());
		if(type == null) {
			type = (byte) 3;
		}
		if(tid == null || tid < 0) {
			return "tid == null || tid < 0";
		}
		if(num == null || num <= 0) {
			return "num == null || num <= 0";
		}
		
		BagPO bag = master.getBag(type);
		EcResult r = bag.removeItem(tid.intValue(), num.intValue(), null);
		// The removal result's error message is the reply text.
		return r.getErrormsg();
	}
	
}
