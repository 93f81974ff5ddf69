/*
 * Keeps a time-limited list of players watching the shared seat data and pushes messages to them.
 * add registers a watcher by player id hex, or refreshes one already there. sendMsg drops watchers
 * idle longer than VALID_MS or no longer found online, then sends to the rest. Both methods are
 * synchronized on the instance, so their list edits never interleave.
 */
package com.rennorex.tcg.game.mix.lingxiao.spo;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.lingxiao.msg.LingXiaoDataResp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * TCG - 交叉观察
 */
public class LingXiaoCrossWatching {
	private List<Watcher> list = new ArrayList<>();

	private static class Watcher{
		public String masterIdHex;
		public long activeTime;
	}
	/**
	 * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
	 */
	private static final long VALID_MS = 5 * 60 * 1000;

	/**
	 * 添加关注者
	 */
	public synchronized void add(MasterPO master){
		long now = System.currentTimeMillis();
		Iterator<Watcher> iterator = list.iterator();
		while (iterator.hasNext()){
			Watcher userWatcher = iterator.next();
			// Returning on a match ends the sweep early, so stale entries after the matching one
			// stay until a later call.
			if(StringUtils.equals(master._idHex, userWatcher.masterIdHex)){
				userWatcher.activeTime = now;
				return;
			}
			// Idle entries are pruned during the search, which keeps the list from growing with
			// players who stopped watching.
			if(now - userWatcher.activeTime > VALID_MS){
				iterator.remove();
			}
		}

		Watcher watcher = new Watcher();
		watcher.masterIdHex = master._idHex;
		watcher.activeTime = System.currentTimeMillis();
		list.add(watcher);
	}

	/**
	 * 向在线的关注者发送消息，并移除过期或离线的关注者
	 */
	public synchronized void sendMsg(GameMsgOutput msg){
		long now = System.currentTimeMillis();
		Iterator<Watcher> iterator = list.iterator();
		while (iterator.hasNext()){
			Watcher watcher = iterator.next();

			if(now - watcher.activeTime > VALID_MS){
				iterator.remove();
				continue;
			}

			MasterPO master = Game.master.holder.findOnline(watcher.masterIdHex);
			if(master == null){
				iterator.remove();
				continue;
			}

			// A data response is filled for each recipient before it is sent, so the same message
			// object is reloaded once per watcher.
			if(msg instanceof LingXiaoDataResp){
				((LingXiaoDataResp)msg).loadData(master);
			}

			msg.sendNow(master);
		}
	}
}
