/*
 * Suggests friends from a pool of snapshots of online, created masters, rebuilt at most once every
 * 60 seconds. recommend() draws random pool entries a bounded number of times and skips
 * duplicates, the caller, existing friends and masters outside the level window. The rest of the
 * class routes queued friend events (applications, additions, deletions, gifts) to the target
 * master if it is loaded, and logs an error otherwise.
 */
package com.rennorex.tcg.game.friend;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.d.GDFriend;
import com.rennorex.tcg.game.friend.apply.FriendApplyItemPO;
import com.rennorex.tcg.game.friend.gift.FriendGiftItemPO;
import com.rennorex.tcg.game.friend.msg.FriendRecommendResp;
import com.rennorex.tcg.game.friend.po.FriendPO;
import com.rennorex.tcg.game.friend.vo.FriendDeleteCmd;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.util.XT;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;

public class FriendManager extends StdModule {
	private List<MasterSnapshotPO> recommendPool=new CopyOnWriteArrayList<>();
	/**
	 * Starting at -1 makes the first call always rebuild the pool.
	 */
	private long lastUpdateRecommendTime=-1;
	private void updateRecommendPool() {
		long now=System.currentTimeMillis();
		// 60000 ms is 60 seconds; within that time the old snapshot pool is reused as is.
		if((now-this.lastUpdateRecommendTime)>60000L) {
			recommendPool.clear();
			Game.master.holder.activeForOnline(m->{
				if(m.created) {
					recommendPool.add(new MasterSnapshotPO(m));
				}
			});
			this.lastUpdateRecommendTime=now;
		}
	}
	public synchronized void recommend(MasterPO master) {
		updateRecommendPool();
		List<MasterSnapshotPO> rl=new ArrayList<>();
		final int WANT_NUM=GDFriend.SEARCH_MAX;
		if(recommendPool.size()>0) {
			// Draws are capped at WANT_NUM+20, so with WANT_NUM 10 the loop makes at most 30 draws
			// and may return fewer than 10 suggestions.
			int maxTry=WANT_NUM+20;
			Set<String> idHexSet=new HashSet<>();
			// The pre-decrement makes the loop run exactly maxTry's starting value of times: 30
			// gives iterations for 29 down to 0.
			while((--maxTry)>=0) {
				int pos=XT.randomIndex(recommendPool.size());
				MasterSnapshotPO other=recommendPool.get(pos);
				if(null==other) {
					logger.error("好友推荐时遇到other==null, pos={}, recommendPool.size()={}"
							, pos, recommendPool.size());
					continue;
				}
				if(idHexSet.contains(other._idHex)) {
					continue;
				}
				// The id is recorded before the self, friend and level checks, so a rejected
				// master is not checked again on a repeat draw.
				idHexSet.add(other._idHex);
				if(StringUtils.equals(master._idHex, other._idHex)) {
					continue;
				}
				/**已经是好友了*/
				if(null!=master.friend.getFriend(other._idHex)) {
					continue;
				}
				// Skips masters who are RECOMMEND_LEVEL_LESS or more levels below the caller, or
				// RECOMMEND_LEVEL_MORE or more levels above.
				if((master.grow.level-other.level)>=GDFriend.RECOMMEND_LEVEL_LESS
						||(other.level-master.grow.level)>=GDFriend.RECOMMEND_LEVEL_MORE) {
					continue;
				}
				rl.add(other);
				if(rl.size()>=WANT_NUM) {
					break;
				}
			}
		}
		
		// The response is sent even when rl is empty.
		new FriendRecommendResp(rl).sendNow(master);
	}
	
	/**
	 * 添加一个好友申请
	 */
	public void recvApply(FriendApplyItemPO applyItem) {
		MasterPO master=Game.master.holder.find(applyItem.targetIdHex);
		if(null!=master) {
			master.friend.apply.recv(applyItem);
		}else {
			logger.error("收到消息队列提供的好友申请,但找不到masterIdHex={}", applyItem.targetIdHex);
		}
	}
	
	/**
	 * 新增了一个好友
	 */
	public void added(FriendPO friend) {
		MasterPO master=Game.master.holder.find(friend.ownerIdHex);
		// sync() runs before the owner check, so it happens even when the owner is not loaded.
		friend.it.sync();
		if(null!=master) {
			master.friend.add(friend);
		}else {
			logger.error("收到消息队列提供的新增好友,但找不到masterIdHex={}", friend.ownerIdHex);
		}
	}
	
	/**
	 * 删除了好友需要在tarIdHex的好友列表中删掉whoIdHex
	 */
	public void deleted(FriendDeleteCmd cmd) {
		MasterPO master=Game.master.holder.find(cmd.tarIdHex);
		if(null!=master) {
			// Removes whoIdHex from tarIdHex's own friend list; the other side's list is not
			// touched here.
			master.friend.delete(cmd.whoIdHex);
		}else {
			logger.error("收到消息队列提供的删除好友,但找不到masterIdHex={}", cmd.tarIdHex);
		}
	}

	/**
	 * 收到了一件礼物
	 */
	public void recvGift(FriendGiftItemPO giftItem) {
		MasterPO master=Game.master.holder.find(giftItem.targetIdHex);
		if(null!=master) {
			master.friend.gift.recv(giftItem);
		}else {
			logger.error("收到消息队列提供的好友礼物,但找不到masterIdHex={}", giftItem.targetIdHex);
		}
	}
}
