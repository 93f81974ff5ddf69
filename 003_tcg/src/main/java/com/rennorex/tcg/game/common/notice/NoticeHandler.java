/*
 * Sends notices to players as short messages, dialogs, floating tips, lamp broadcasts and
 * small-reward popups. The text-taking overloads reduce their input to content ID 0 with the text
 * as the sole parameter, then build the matching response and send it to one player. lampOnline is
 * the broadcast path: for a positive ID it first posts to the system, guild and world chat
 * channels as configured, then sends the lamp to everyone. LampHandler supplies the event-driven
 * broadcasts.
 */
package com.rennorex.tcg.game.common.notice;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.chat.ChatFacade;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.msg.NoticeDialogResp;
import com.rennorex.tcg.game.common.msg.NoticeLampResp;
import com.rennorex.tcg.game.common.msg.NoticeMessageResp;
import com.rennorex.tcg.game.common.msg.NoticeMiniRewardResp;
import com.rennorex.tcg.game.common.msg.TipResItemResp;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.text.TextLampRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public class NoticeHandler {
	
	
	/**
	 * Sends a fixed warning text to one player through the plain message path.
	 */
	public void fuck(MasterPO master) {
		this.message(master, "严禁使用外挂！");
	}

	public void message(MasterPO master, EcResult r) {
		this.message(master, r, false);
	}
	
	/**
	 * With onlyWhenFail true a successful result sends nothing; otherwise the text from
	 * getErrormsg is sent whatever the outcome.
	 */
	public void message(MasterPO master, EcResult r, boolean onlyWhenFail) {
		boolean send = true;
		if ( onlyWhenFail ) {
			if ( r.ok() ) {
				send = false;
			}
		}
		if ( send ) {
			this.message(master, r.getErrormsg());
		}
	}
	
	
	/**
	 * 提示弱消息
	 */
	public void message(MasterPO master, String content) {
		// Content ID 0 with the raw text as the only parameter, the same shape the five-argument
		// dialog overload uses.
		List<Object> paramList = new ArrayList<>();
		paramList.add(content);
		this.message(master, 0, paramList);
	}
	/**
	 * Each "{}" in content takes the next arg, as in LangUtil.tts.
	 */
	public void message(MasterPO master, String content, Object... args) {
		// Fills placeholders left to right, one per arg: "{} got {}" with args ("A", 3) becomes "A
		// got 3"; extra args find no "{}" and change nothing, and unused "{}" stay in the text.
		// quoteReplacement stops a $ or backslash in an arg from being read as a group reference.
		for (Object arg : args) {
			content = content.replaceFirst("\\{\\}", Matcher.quoteReplacement(String.valueOf(arg)));
		}
		this.message(master, content);
	}
	public void message(MasterPO master, int contentId, List<Object> paramList) {
		NoticeMessageResp resp = new NoticeMessageResp();
		resp.contentId = contentId;
		resp.paramList = paramList;
		resp.sendNow(master);
	}
	
	/**
	 * 弹窗奖励
	 */
	public void dialogReward(MasterPO master, MixRes reward) {
		// An empty reward opens no dialog at all.
		if ( !reward.isEmpty() ) {
			this.dialog(master, NoticeDialogResp.TYPE_REWARD, LangUtil.tts(80011, "恭喜获得"), "", reward);
		}
	}
	
	/**
	 * 弹窗提示
	 */
	public void dialog(MasterPO master, byte type, String title, String content, MixRes reward) {
		List<Object> paramList = new ArrayList<>();
		paramList.add(content);
		this.dialog(master, type, title, 0, paramList, reward);
	}
	public void dialog(MasterPO master, byte type, String title, int contentId, List<Object> paramList, MixRes reward) {
		NoticeDialogResp resp = new NoticeDialogResp();
		resp.type = type;
		resp.title = title;
		resp.contentId = contentId;
		resp.paramList = paramList;
		resp.reward = reward;
		resp.sendNow(master);
	}
	
	/**
	 * 带实例表的弹窗提示
	 */
	public void dialog(MasterPO master, byte type, String title, int contentId, MixRes reward, Map<Byte, List<String>> instanceMap) {
		NoticeDialogResp resp = new NoticeDialogResp();
		resp.type = type;
		resp.title = title;
		resp.contentId = contentId;
		// Given an empty list rather than null, since this overload takes no parameters.
		resp.paramList = new ArrayList<>();
		resp.reward = reward;
		resp.instanceMap = instanceMap;
		resp.sendNow(master);
	}
	
	/**
	 * 悬浮提示
	 */
	public void tipResItem(MasterPO master, MixResItem item) {
		// A null item is dropped instead of sending an empty tip.
		if ( item == null ) return;
		new TipResItemResp(item).sendNow(master);
	}
	
	
	
	/**
	 * LampHandler holds no reference back to this field's owner; it reaches lampOnline through
	 * Game.common.notice.
	 */
	public LampHandler lampHandler = new LampHandler();
	/**
	 * 给在线玩家发送广播类
	 */
	public void lampOnline(int contentId, List<Object> paramList) {
		// Chat posting happens only for a positive ID; 0 or a negative ID skips every channel but
		// still reaches the broadcast below.
		if ( contentId > 0 ) {
			TextLampRow tlr = Game.config.text.lamp.get(contentId);
			
			{
				// With no config row for the ID, each channel flag defaults to true, so an
				// unconfigured ID is posted to system, guild and world alike.
				boolean needSendSystem = tlr == null || tlr.sendSystemChannel;
				if ( needSendSystem ) {
					ChatFacade.sendSystemAsSystem(contentId, paramList);
				}
			}
			{
				boolean needSendGuild = tlr == null || tlr.sendGuildChannel;
				if ( needSendGuild ) {
					ChatFacade.sendGuildAsSystem(contentId, paramList);
				}
			}
			{
				boolean needSendWorld = tlr == null || tlr.sendWorldChannel;// 默认世界。。
				if ( needSendWorld ) {
					ChatFacade.sendWorldAsSystem(contentId, paramList);
				}
			}
		}
		
		// Sent to all clients for any ID, after the chat posts.
		NoticeLampResp resp = new NoticeLampResp(contentId, paramList);
		resp.sendAll();
	}
	
	/**
	 * 给单个玩家发送广播
	 */
	public void lamp(MasterPO master, String content) {
		NoticeLampResp resp = new NoticeLampResp(content);
		resp.sendNow(master);
	}
	public void lamp(MasterPO master, int contentId, List<Object> paramList) {
		NoticeLampResp resp = new NoticeLampResp(contentId, paramList);
		resp.sendNow(master);
	}
	
	
	/**
	 * 小额奖励
	 */
	public void miniReward(MasterPO master, MixRes reward) {
		NoticeMiniRewardResp resp = new NoticeMiniRewardResp();
		resp.reward = reward;
		resp.sendNow(master);
	}
	
	
}
