/*
 * Runs each ranking and activity reward settlement in a fixed order, in one request, after a
 * server merge. Each step sits in its own try block, so a failing step is logged and its message
 * appended to the reply while the later steps still run. The settle counter in Game.status is
 * raised afterwards no matter how many steps failed.
 */
package com.rennorex.tcg.web.controller;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pvp.arena.time.ArenaDayJob;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 合服运营
 */
@RequestMapping("/merge/")
@Controller
public class MergeController extends ControllerTemplate {
	
	private Logger logger = LoggerFactory.getLogger(MergeController.class);
	

	/**
	 * 合服后结算
	 */
	@RequestMapping(value = "settle", method = { RequestMethod.GET, RequestMethod.POST }, produces = { "application/json" })
	@ResponseBody
	public String merge_settle(HttpServletRequest request) {
		// The request check runs before any reward is sent.
		checkSecret(request);
		StringBuilder logSB = new StringBuilder();
		// 任务活动排行榜
		try {
			Game.activity.taskPk.calAllRankReward();
		} catch (Exception e) {
			logger.error("任务活动排行榜 出错", e);
			// Messages are appended with no separator, so several failures run together in the
			// returned text.
			logSB.append("任务活动排行榜 出错" + e.getMessage());
		}
		// 演武场日结算
		try {
			new ArenaDayJob().sendReward();
		} catch (Exception e) {
			logger.error("演武场日结算 出错", e);
			logSB.append("演武场日结算 出错" + e.getMessage());
		}
		// 图腾圣殿
		try {
			Game.rank.totemple.sendReward();
		} catch (Exception e) {
			logger.error("图腾圣殿 出错", e);
			logSB.append("图腾圣殿 出错" + e.getMessage());
		}
		// 无尽轮回
		try {
			Game.rank.endless.sendReward();
		} catch (Exception e) {
			logger.error("无尽轮回 出错", e);
			logSB.append("无尽轮回 出错" + e.getMessage());
		}
		// 锦鲤活动
		try {
			Game.activity.koiFish.status.handleReward();
		} catch (Exception e) {
			logger.error("锦鲤奖励 出错", e);
			logSB.append("锦鲤奖励 出错" + e.getMessage());
		}
		// 世界boss活动
		try {
			Game.activity.zoneBoss.status.rank.handleReward();
		} catch (Exception e) {
			logger.error("世界boss 出错", e);
			logSB.append("世界boss 出错" + e.getMessage());
		}
		// 洞天福地
		try {
			Game.mix.dt.onMergeSettle();			
		}catch(Exception e) {
			logger.error("洞天福地 出错", e);
			logSB.append("洞天福地 出错" + e.getMessage());
		}
		// 国战
		try {
			Game.mix.cw.onMergeSettle();			
		}catch(Exception e) {
			logger.error("国战 出错", e);
			logSB.append("国战 出错" + e.getMessage());
		}
		// 跨服演武场
		try {
			Game.pvp.crossPvp.doEndSendReward();
		}catch(Exception e) {
			logger.error("跨服演武场 出错", e);
			logSB.append("跨服演武场 出错" + e.getMessage());
		}
		logSB.append("结算完成");
		// Raised by one on every call, even when some steps failed.
		Game.status.mergeSettleTime += 1;
		return logSB.toString();
	}
}
