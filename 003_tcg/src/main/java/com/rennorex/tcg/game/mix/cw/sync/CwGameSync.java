/*
 * Keeps this server's country-war copy in step with the cross server over MQ and pushes the
 * results to masters. onMqReady asks for a full snapshot. Both sync handlers decode JSON into the
 * shared CWCrossHolder and only then build responses from holder.map, so the holder update must
 * come first. handleCrossPtResp only forwards a decoded command.
 */
package com.rennorex.tcg.game.mix.cw.sync;

import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.CWCrossHolder;
import com.rennorex.tcg.game.mix.cw.mq.CWMqPartUpdateMsg;
import com.rennorex.tcg.game.mix.cw.mq.CWPtCmd;
import com.rennorex.tcg.game.mix.cw.msg.CWBaseDataResp;
import com.rennorex.tcg.game.mix.cw.msg.MyCWDataResp;
import com.rennorex.tcg.game.mix.cw.msg.city.CWPtResp;
import com.rennorex.tcg.game.mix.cw.msg.log.CWRollingMsgResp;
import com.rennorex.tcg.game.mix.cw.spo.CWCrossSPO;
import com.rennorex.tcg.sa.SA;

import java.time.LocalDateTime;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CwGameSync {
	private Logger logger = LoggerFactory.getLogger(CwGameSync.class);

	/**
	 * Shared state; both sync handlers are synchronized on this instance, so a full and a partial
	 * update never interleave on it.
	 */
	private CWCrossHolder holder;

	public CwGameSync(CWCrossHolder holder) {
		this.holder = holder;
	}

	/**
	 * mq 刚上来时，需要 <span color="red">主动</span> 请求一次所有数据
	 */
	public void onMqReady() {
		SA.mq.cross.send("server", "cw-sync-all-req", null);
		logger.info("发送了国战申请消息");
	}

	/**
	 * <pre>
	 * MQ监听 cross服务器发送过来的全量数据
	 *
	 * 1、同步数据到map 2、给开启国战功能的在线角色推送国战数据和地图数据
	 *
	 * </pre>
	 *
	 * @param json
	 */
	public synchronized void handleCrossSyncAll(String json) {
		logger.info("收到来自cross服的国战全量数据同步 {}", LocalDateTime.now());

		// The third argument is the fallback, so JSON that fails to decode yields null and goes to
		// the error branch, which logs the raw text instead of throwing.
		CWCrossSPO data = JsonTool.i().q.decode(json, CWCrossSPO.class, null);
		if (data != null) {
			holder.read(data);

			Game.master.holder.activeForOnline(master -> {
				// 62000：国战功能码
				if (master.system.func.enableCodes.contains(GDFunc.COUNTRY_WAR)) {
					new MyCWDataResp(master).send(master); // 国战数据
					new CWBaseDataResp(holder.map, master).sendNow(master); // 地图数据
				}
			});
		} else {
			logger.error("收到来自跨服服务器的同步， 但是解析出来是null，json = {}", json);
		}
	}

	/**
	 * <pre>
	 * 监听某个城池最新数据 + 日志
	 *
	 * 1、同步数据到map
	 * 2、如果交战的角色属于本服，则返回地图数据给他并记录日志
	 * 3、如果有占领日志，则返回给所有人一条滚动公告
	 *
	 * </pre>
	 *
	 * @param json
	 */
	public synchronized void handleCrossSyncPart(String json) {
		logger.info("收到来自cross服的国战部分数据同步 {}", LocalDateTime.now());

		CWMqPartUpdateMsg data = JsonTool.i().q.decode(json, CWMqPartUpdateMsg.class, null);
		if (data != null) {
			holder.updatePart(data.status);

			// Only a fighter from this server gets the personal reply: a blank masterIdHex or a
			// different srvCode skips it, and the log is appended only when find returns a master.
			if (StringUtils.isNotBlank(data.masterIdHex) && StringUtils.equals(data.srvCode, Game.env.srvCode)) {
				MasterPO master = Game.master.holder.find(data.masterIdHex);
				if (master != null) {
					new CWBaseDataResp(holder.map, master).send(master); // 地图数据
					master.mix.cw.log.addLog(data.fightLog);
				}
			}

			// A capture (hold set) is sent to every master with the feature enabled, so the
			// fighter from this server may receive the map twice.
			if (data.fightLog != null && data.fightLog.hold) {
				Game.master.holder.activeForOnline(master -> {
					if (master.system.func.enableCodes.contains(GDFunc.COUNTRY_WAR)) {
						new CWBaseDataResp(holder.map, master).send(master); // 地图数据
						new CWRollingMsgResp(data.fightLog).sendNow(master);
					}
				});
			}

		} else {
			logger.error("收到来自跨服服务器的国战部分数据同步， 但是解析出来是null，json = {}", json);
		}
	}

	/**
	 * 接收 cross 服过来的pt 返回数据
	 *
	 * @param json
	 */
	public void handleCrossPtResp(String json) {
		// Unlike the sync handlers this is not synchronized and reads no holder state; undecodable
		// JSON or an unmatched masterIdHexA is dropped silently.
		CWPtCmd cmd = JsonTool.i().q.decode(json, CWPtCmd.class, null);
		if (cmd != null) {
			MasterPO master = Game.master.holder.findOnline(cmd.masterIdHexA);
			if (master != null) {
				new CWPtResp(cmd).sendNow(master);
			}
		}
	}

}
