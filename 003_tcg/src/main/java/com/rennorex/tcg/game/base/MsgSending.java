/*
 * Collects outbound messages for one master and merges runs of the same class before sending them.
 */
package com.rennorex.tcg.game.base;

import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

public class MsgSending {

	private List<GameMsgOutput> list;
	
	public MsgSending add(GameMsgOutput msg) {
		if(list==null) list = new ArrayList<>();
		list.add(msg);
		return this;
	}

	public void send(MasterPO master,boolean now) {
		if(list==null||list.size()==0) return;
		
		List<GameMsgOutput> r = new ArrayList<>();
		// Only adjacent messages of the same class merge. For A1, A2, B, A3, if A1.merge(A2)
		// succeeds the result is A1, B, A3; B breaks the run before A3.
		for(int i=0;i<list.size();i++) {
			GameMsgOutput an = list.get(i);
			if(r.size()>0) {
				// 有可尝试合并的同类型消息
				GameMsgOutput tail = r.get(r.size()-1);
				if(tail.getClass()==an.getClass()) {
					boolean succ = tail.merge(an);
					if(!succ) r.add(an);
				} else {
					r.add(an);
				}
			} else {
				// 第一条消息
				r.add(an);
			}
		}
		
		for(GameMsgOutput msg : r) {
			msg.send(master);
		}

		// send only queues messages; when now is set, flush pushes the queue out.
		if(now&&master.cur.cc()!=null) {
			master.cur.cc().flush();
		}
	}

	/**
	 * Without a batch, the message goes out at once through sendNow.
	 */
	public static void handle(MsgSending sending,GameMsgOutput msg,MasterPO master) {
		if(sending!=null) {
			sending.add(msg);
		} else {
			msg.sendNow(master);
		}
	}
}
