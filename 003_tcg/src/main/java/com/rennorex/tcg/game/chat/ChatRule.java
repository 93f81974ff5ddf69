/*
 * Holds chat channel constants, a mapping from client chat channels to public item channels, and a
 * content audit call. exe posts the message with player and server details to an HTTP audit
 * service, signed with an MD5 digest, and turns the reply into a Result. Approval gives ok with
 * the space-stripped text; a rejection blocks the message with the service's replacement content
 * and a 6000 ms mute. A network or parse failure blocks it with content "*".
 */
package com.rennorex.tcg.game.chat;

import com.rennorex.basic.net.http.HttpClientHelper;
import com.rennorex.basic.net.http.HttpRequestHelper;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.util.date.DateTools;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * server -> client 的不同频道
 *
 */
public class ChatRule {
	
	public static final byte CHANNEL_CHAT_WORLD 	= 1;
	public static final byte CHANNEL_CHAT_GUILD 	= 2;
	public static final byte CHANNEL_CHAT_TEAM 		= 3;
	public static final byte CHANNEL_CHAT_PRIVATE 	 = 4;

	public static final byte CHANNEL_GUILD_MODIFY = 10;	//公会频道信息修改

	/**
	 * Maps 1 to 2, and 2 or 12 to 1, matching ChatFacade where public channel 1 is guild and 2 is
	 * world. Every other value, including 3 and 4, falls to 1.
	 */
	public static final byte toChatPublicChannel(byte chatChannel) {
		switch (chatChannel) {
			case CHANNEL_CHAT_WORLD:         return CHANNEL_CHAT_GUILD;
			case CHANNEL_CHAT_GUILD:
			case 12:                         return CHANNEL_CHAT_WORLD;
			default:                         return CHANNEL_CHAT_WORLD;
		}
	}

	private static Logger logger = LoggerFactory.getLogger(ChatRule.class);
	/**
	 * ok tells whether the message may go out, status echoes the service status, and fobidAdd is a
	 * mute length in milliseconds, set to 6000 on rejection.
	 */
	public static class Result{
		public boolean ok;
		public int status;
		public String content;
		public long fobidAdd;
	}
	/**
	 * Resp and RespData mirror the JSON reply that JsonTool decodes.
	 */
	public static class Resp{
		public String code;
		public String msg;
		public RespData data = new RespData();
	}
	public static class RespData{
		public int status;
		public String matchNum;
		public String content;
	}
	public Result exe(MasterPO master,String content,byte chatChannel){
		if (content==null)	content = "";
		// Only ordinary spaces are removed, so "a b" becomes "ab", and this stripped text is what
		// an approval returns.
		content = content.replace(" ", "");

		Result r = new Result();

		// A blank configured URL falls back to the built-in default address.
		String API_PATH = StringUtils.defaultIfBlank(Game.env.chatAuditUrl, "http://chat-audit.example/comments");

		Map<String, String> params = new HashMap<>();
		params.put("gameID",master.cur.cc().gameId);
		params.put("speakingTime", DateTools.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
		params.put("openID",master.account.openId);
		params.put("speakingPlayerID",""+master._idHex);
		params.put("playerPlatform","sample-platform");
		params.put("serverID",master.srv.code);
		params.put("server",master.srv.name);
		params.put("speakingPlayerNickName",master.profile.name);
		params.put("speakingChannel",""+chatChannel);
		params.put("speakingPlayerGrade",""+master.grow.level);
		params.put("speakingPlayerVIPGrade",""+master.vip.level);
		params.put("speakingContent",content);
		params.put("ip","0.0.0.0");
		params.put("ports","0");
		params.put("speakingPlayerName",master.profile.name);
		params.put("ts",""+System.currentTimeMillis());

		// appSecret为参与md5的key值
		String key = "APP_SECRET_PLACEHOLDER";
		// 签名sign值赋到Map中，注意这里签名有固定的算法：md5（gameID+"&"+ts+"&"+serverId+"&"+appsecret）
		String signSrc = params.get("gameID") + "&" + params.get("ts") + "&" + params.get("serverID") + "&" + key;
		// The digest covers only gameID, ts and serverID joined with the key by "&", so the other
		// fields are sent unsigned. These three must already be in params when signSrc is built.
		String sign=DigestUtils.md5Hex(signSrc);
		params.put("sign", sign);
		HttpPost pr = HttpRequestHelper.POST_F(API_PATH, params);
		// Connecting, waiting for a pooled connection and reading each time out after 3000 ms. A
		// timeout throws into the catch below, which blocks the message.
		pr.setConfig(RequestConfig.custom().setConnectTimeout(3000).setConnectionRequestTimeout(3000).setSocketTimeout(3000).build());
		try {
			HttpResponse response = HttpClientHelper.getClient().execute(pr);
			String json = EntityUtils.toString(response.getEntity());
			Resp resp =JsonTool.i().decode(json, Resp.class);
			// Only code "200" counts as a handled reply. Any other code blocks the message,
			// leaving content null and status 0.
			if (StringUtils.equals("200",resp.code)){
				// 敏感词处理
				r.status = resp.data.status;
				// Status 1 approves with the locally stripped text, and 0 and 2 both block with
				// the service's content. Any other status leaves ok false, with null content and
				// no mute.
				if (resp.data.status==1){
					r.ok = true;
					r.content = content;
				}else if (resp.data.status==0){
					r.ok = false;
					r.content = ""+resp.data.content;
					r.fobidAdd = 6000L;
				}else if (resp.data.status==2){
					r.ok=false;
					r.content=""+resp.data.content;
					r.fobidAdd = 6000L;
				}
			} else {
				logger.warn("言论监控SDK调用出错：{}",resp.msg);
				r.ok = false;
			}
		} catch (Exception e) {
			// Failures are logged with their stack trace and reported as blocked with content "*".
			logger.warn("",e);
			r.ok = false;
			r.content = "*";
		}

		return r;
	}
}
