/*
 * Tracks, per master, whether the account qualifies for the closed-beta title and whether it was
 * granted. update calls tryLoadTitle, which runs doLoadTitle only when pay refund is enabled; that
 * reads the account's beta records and masters through remote APIs and marks the first qualifying
 * record as claimed. doGetTitle later turns titleGotable into one item grant and sets titleGot, so
 * the flags move from unchecked to checked, gotable, then got.
 */
package com.rennorex.tcg.game.activity.beta;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.platform.account.AccountMasterEntity;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.util.log.LogHistoryResult;
import com.rennorex.tcg.world.beta.BetaRecordEntity;
import com.rennorex.tcg.world.beta.BetaRecordFilter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 我的参与测试数据
 *
 */
@ApiClass(note = "我的参与测试数据")
public class MyBetaPO extends MPO
{
	/**
	 * Set only after a check really ran, that is after both queries succeeded. It stays false while
	 * pay refund is disabled or a query fails, so update retries the check each time.
	 */
	@MongoMark
	@ApiField(note = "已检查过是否有封测称号领取权利")
	private boolean titleChecked;
	@MongoMark
	@ApiField(note = "是否有封测称号领取权利")
	public boolean titleGotable;
	@MongoMark
	@ApiField(note = "是否已领取封测称号")
	public boolean titleGot;

	/**
	 * 是否可以领取
	 * 
	 * @return 有领取权利且尚未领取
	 */
	public boolean canGetTitle()
	{
		return titleGotable && !titleGot;
	}

	@Override
	public void update()
	{
		tryLoadTitle();
	}

	/**
	 * Resets all three flags, so the next update runs the full check again.
	 */
	public void clear()
	{
		titleChecked = false;
		titleGotable = false;
		titleGot = false;
	}

	/**
	 * 尝试集中load称号
	 */
	public void tryLoadTitle()
	{
		// 已经检查过了
		if (titleChecked)
		{
			return;
		}
		// 判断是否开启测试充值返还
		if (!SA.basis.loading.getSelf().getExt().isPayRefundEnabled())
		{
			return;
		}
		// 执行检查
		doLoadTitle();
	}

	/**
	 * 执行检查称号
	 */
	public LogHistoryResult doLoadTitle()
	{
		// 返回结果
		LogHistoryResult lhr = new LogHistoryResult();
		// 已经检查过了
		if (titleChecked)
		{
			// 没有获得资格
			if (!titleGotable)
			{
				lhr.logInfo(logger, "你没有领取封测称号的资格");
				return lhr;
			}
			// 已经领取了
			if (titleGot)
			{
				lhr.logInfo(logger, "你已经领取过封测称号了");
				return lhr;
			}
		}
		// 查询当前账号曾经同步过的服务器
		BetaRecordFilter bf = new BetaRecordFilter();
		// Reached on a first check, or again when titleChecked is set with titleGotable true and
		// titleGot false; in that case both queries and the record update run again.
		bf.setOpenIdBeta(master.account.openId);
		EcResult<List<BetaRecordEntity>> rBeta = SA.api.world.beta.listRecord(bf);
		if (!rBeta.ok())
		{
			lhr.logError(logger, "SA.api.world.beta.listRecord失败， 因为:" + rBeta.getErrormsg());
			return lhr;
		}
		// 转map
		List<BetaRecordEntity> betaList = rBeta.getData();
		Map<String, BetaRecordEntity> betaMap = new HashMap<>();
		for (BetaRecordEntity beta : betaList)
		{
			// Keyed by server code; if two records share a server code, the later one in the list
			// wins.
			betaMap.put(beta.getSrvCodeBeta(), beta);
		}
		// 白名单
		Set<String> sets = new HashSet<>();
		// 查询当前账号曾经创建过的主角
		EcResult<List<AccountMasterEntity>> rAm = SA.api.login.account.masterList(master.account.uid);
		if (!rAm.ok())
		{
			lhr.logError(logger, "SA.api.login.account.masterList失败， 因为:" + rAm.getErrormsg());
			return lhr;
		}
		// 已检查过
		titleChecked = true;
		// 查询是否有领取封测权利
		AccountMasterEntity amBeta = null;
		BetaRecordEntity betaGotable = null;
		for (AccountMasterEntity am : rAm.getData())
		{
			// 白名单
			if (!sets.contains(am.getSrvCode()))
			{
				// Only masters whose server code is in sets are looked at; the others are skipped
				// before any record lookup.
				continue;
			}
			// 尝试获取beta记录
			BetaRecordEntity beta = betaMap.get(am.getSrvCode());
			// 不存在则创建
			if (beta == null)
			{
				// A master with no stored record gets a new record built from its account data, so
				// it can still be checked and, if chosen, upserted.
				beta = new BetaRecordEntity();
				beta.setOpenIdBeta(master.account.openId);
				beta.setSrvCodeBeta(am.getSrvCode());
				beta.setAccountUidBeta(am.getAccountUid());
				beta.setPlatformCodeBeta(am.getPlatformCode());
				beta.setChannelCodeBeta(am.getChannelCode());
				beta.setMasterIdBeta(am.getMasterIdHex());
				beta.setMasterLevelBeta(am.getMasterLevel());
			}
			// 查询是否领取称号
			if (!beta.isGotTitle())
			{
				amBeta = am;
				betaGotable = beta;
				// The loop stops at the first master whose record is not marked gotTitle, so at
				// most one record is claimed per check.
				break;
			}
		}
		// 存在尚未领取过称号的主角
		if (betaGotable != null)
		{
			// 设置为可领取封测称号
			titleGotable = true;
			lhr.logInfo(logger, "玩家" + master + "有资格领取封测称号");
			// 更新重复领取校验数据
			betaGotable.setGotTitle(true);
			betaGotable.setGotTitleSrvCode(master.srv.code);
			SA.api.world.beta.upsertRecord(betaGotable);
		}
		else
		{
			// No unclaimed record among the considered masters: titleGotable is cleared while
			// titleChecked stays true, so tryLoadTitle stops re-checking.
			titleGotable = false;
			lhr.logInfo(logger, "玩家" + master + "没有资格领取封测称号");
		}
		return lhr;
	}

	/**
	 * 执行领取称号
	 * 
	 * @param reward 用于收集获得的奖励，可为空
	 * @return 领取日志
	 */
	public LogHistoryResult doGetTitle(MixRes reward)
	{
		// 设置上下文
		master.cur.op.setOperation(11802);
		// 返回结果
		LogHistoryResult lhr = new LogHistoryResult();
		// true - 判断是否可领取
		if (canGetTitle())
		{
			// The item is added while the operation context set above is active, and the same item
			// is also recorded in reward when a collector is given.
			EcResult r = master.props.addItem(900004, 1, null);
			lhr.logInfo(logger, "称号道具获得情况：" + r.getErrormsg() + " @ " + master);
			if (reward != null)
			{
				reward.addItem(new MixResItem((byte) 3, 900004, 1L));
			}
			// 玩家已领取
			titleGot = true;
		}
		// 清除上下文
		master.cur.op.clearOperation();
		// 返回
		return lhr;
	}
}
