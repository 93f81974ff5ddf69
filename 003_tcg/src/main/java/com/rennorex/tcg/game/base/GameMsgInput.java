/*
 * Base for inbound game messages that act on a player's master record. The message's client
 * context id resolves to a client context, then to the active master by its hex id. handle(Msg)
 * drops the message when no master is found or the master is frozen. Otherwise it runs the
 * subclass's handle(msg, master) while holding the master's dp lock, unless readonly is set.
 */
package com.rennorex.tcg.game.base;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgInput;
import com.rennorex.tcg.net.client.ClientContext;
import com.rennorex.tcg.sa.SA;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class GameMsgInput extends MsgInput {
	
	private static Logger logger = LoggerFactory.getLogger(GameMsgInput.class);
	
	protected MasterPO getMaster(Msg msg) {
		ClientContext cc = SA.clients.holder.get(msg.ccid);
		if(cc==null) {
			logger.warn("cc==null, msg.msgIdA={}, msg.msgIdB={}, msg.ccid={}",msg.msgIdA,msg.msgIdB,msg.ccid);
			return null;
		}
		if(cc.masterIdHex==null) {
			logger.error("现在使用了新的登录模式，该模式下，是不应该走到这里来的。a={},b={}",msg.msgIdA,msg.msgIdB);
		}
		return Game.master.holder.findActive(cc.masterIdHex);
	}

	protected boolean readonly = false;
	
	@Override
	public void handle(Msg msg) {
		
		MasterPO master = getMaster(msg);
		if(master!=null) {
			if(System.currentTimeMillis() < master.status.freezeUntil) return;
			
			try {
				if(!readonly) master.cur.dp.lock();
				
				handle(msg,master);
			} finally {
				if(!readonly) master.cur.dp.unlock();
			}
		}
	}
	
	public void handle(Msg msg,MasterPO master) {}
	
}
