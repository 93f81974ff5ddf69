/*
 * Registers chat admin commands that post to a public channel through the client path, send a
 * private message to a player looked up by name, and fire an online marquee notice with arbitrary
 * parameters.
 */
package com.rennorex.tcg.game.admin.menu.chat;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.chat.ChatFacade;
import com.rennorex.tcg.game.config.d.GDChat;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.util.ref.StringRef;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ChatMenu extends MenuSetup {

	public ChatMenu() {
		super("聊天");

		reg("发送到公共频道", 2, "【参数1】频道:" + GDChat.Channel.description() + "，【参数2】消息内容", (master, params) -> {
			// Byte.valueOf throws NumberFormatException when the channel text is not a number in
			// byte range.
			byte channel = Byte.valueOf(params.get(0));
			String content = params.get(1);
			ChatFacade.sendPublicFromClient(master, channel, content);
		});

		reg("发送私聊", 2, "【参数1】私聊对象的名字，【参数2】消息内容", (master, params) -> {
			String tarName = params.get(0);
			String content = params.get(1);

			// Mutable holders let the lambdas below store the found target, since captured locals
			// must be effectively final.
			StringRef toId = new StringRef();
			StringRef toSrvCode = new StringRef();

			// 从在线用户中找到名字对应的用户
			Game.master.holder.activeForEach(m -> {
				// This is a substring match, so with several matching online players the last one
				// visited wins.
				if (m.profile.name.contains(tarName)) {
					toId.v = m._idHex;
					toSrvCode.v = m.srv.code;
				}
			});

			if (StringUtils.isBlank(toId.v)) {
				// 从数据库中查找对应用户
				List<MasterPO> masterDBs = Game.db.master.findByName(tarName, 1);
				// The database is only queried when no online player matched, and each returned
				// row overwrites the target.
				masterDBs.forEach(m -> {
					toId.v = m._idHex;
					toSrvCode.v = m.srv.code;
				});
			}

			if (StringUtils.isBlank(toId.v)) {
				// 找不到时使用空id和本服代码
				toId.v = "";
				toSrvCode.v = Game.env.srvCode;
			}

			Game.chat.sendPrivate(master, toId.v, toSrvCode.v, content);
		});

		reg("跑马灯公告并发送对应聊天频道", 3, "【参数1】contentId,【参数2】模拟的第一个参数,【参数3】模拟的二个参数", (master, params) -> {
			int contentId = Integer.valueOf(params.get(0));
			List<Object>p = new ArrayList<>();
			// Every parameter after the content id is passed through as a string, in order; with
			// only a content id the list is empty.
			for (int i=1;i<params.size();i++)
				p.add(params.get(i));
			
			Game.common.notice.lampOnline(contentId, p);
		});
	}

}
