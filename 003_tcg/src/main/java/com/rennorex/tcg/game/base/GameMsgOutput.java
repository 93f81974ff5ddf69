/*
 * Base for outbound game messages addressed to a master. send queues the message on the master's
 * client context, and sendNow passes it to that context's sendNow. Both act only after masterOK
 * confirms a master, a client context, enabled sending and online status. merge lets a subclass
 * fold another message of its own class into this one; the default refuses.
 */
package com.rennorex.tcg.game.base;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgOutput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class GameMsgOutput<T> extends MsgOutput {
	
	private static Logger logger = LoggerFactory.getLogger(GameMsgOutput.class);
	
	public boolean merge(T another) {
		return false;
	}
	
	public void sendNow(MasterPO master) {
		if(!masterOK(master)) return;
		
		master.cur.cc().sendNow(this);
	}
	
	public void send(MasterPO master) {
		if(!masterOK(master)) return;
		
		master.cur.cc().send(this);
	}
	
	private boolean masterOK(MasterPO master) {
		if(master==null) {
			TRACE("发送失败，因为master == null");
			return false;
		}
		if(master.cur.cc()==null) {
			TRACE("发送失败，因为master.cc() == null");
			return false;
		}
		if(master.cur.cc().sendDisabled) {
			return false;
		}
		if(!master.status.isOnline()) {
			TRACE("发送失败，因为!master.status.isOnline()");
			return false;
		}
		return true;
	}
	
	public void sendAll() {
		// Sends immediately to each online master the holder supplies, and masterOK still checks
		// each one.
		Game.master.holder.activeForOnline(m->sendNow(m));
	}
	
	private void TRACE(String context) {
	}
}
