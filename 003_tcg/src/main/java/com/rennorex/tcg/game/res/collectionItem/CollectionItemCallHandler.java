/*
 * Runs a collection-item draw for a player and keeps the client's view of draw state current.
 * handleCall looks up the draw type, preCheck checks bag space and pays the cost, then callExe
 * draws row.rcount items, picks a group for each draw, builds the items, adds them to the
 * collection in one batch and sends the result. All three methods read and change the same state
 * in master.res.colltCall: points, free uses per draw type and counters per draw mode. The cost is
 * always taken before any item is drawn.
 */
package com.rennorex.tcg.game.res.collectionItem;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.CollectionItem.CollectionCallCheatRow;
import com.rennorex.tcg.game.config.CollectionItem.CollectionCallGroupsRow;
import com.rennorex.tcg.game.config.CollectionItem.CollectionCallTypeRow;
import com.rennorex.tcg.game.config.CollectionItem.CollectionFixRow;
import com.rennorex.tcg.game.config.CollectionItem.CollectionItemBaseRow;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDHero;
import com.rennorex.tcg.game.item.collectionItem.CollectionItemPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.collectionItem.msg.CollectionItemCallDataResp;
import com.rennorex.tcg.game.res.collectionItem.msg.CollectionItemCallResp;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class CollectionItemCallHandler {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	public void initialize() {

	}

	public void lvlUp(MasterPO master) {
		// Levelling up only re-pushes draw data, and that push still depends on the feature
		// switch.
		this.updateDate2Client(master);
	}

	/**
	 * Sends nothing when the draw feature is disabled for this player, so callers may call it
	 * freely.
	 */
	public void updateDate2Client(MasterPO master) {
		// 2500: 藏品抽奖功能开关
		if(Game.config.common.funcEnable.isEnable(master,GDFunc.ColletItem_CALL).ok()){
			new CollectionItemCallDataResp(master).sendNow(master);
		}
	}

	public EcResult handleCall(MasterPO master, int tid) {
		EcResult r = new EcResult();
		CollectionCallTypeRow row = Game.config.collectionItem.collectionCallType.get(tid);
		if(row == null) {
			// An unknown type id fails before any state is touched.
			return r.fail(LangUtil.tts(80750, "配置不存在"));
		}
		r = this.preCheck(master,row);
		if(r.ok()) {
			// Reward points are added only after preCheck has already deducted costjf, so a draw
			// cannot pay for itself with the points it grants.
			master.res.colltCall.points += row.cangetJf;
			this.callExe(master,row);
			return r.success();
		}
		return r;
	}

	private EcResult preCheck(MasterPO master, CollectionCallTypeRow row) {
		EcResult r = new EcResult();
		// Every draw needs one empty slot up front, and the message states the shortfall; with
		// rcount 10 and 7 empty slots it asks for 3 more.
		if(master.collection.gridEmpty() < row.rcount) {
			return r.fail(LangUtil.tts(80497, "英雄背包空间不足，请再腾出{}个格子再来召唤吧",row.rcount - master.collection.gridEmpty()));
		}
		//优先使用该召唤类型的免费次数
		CollectionItemCallPO.CallTypeStatus status = master.res.colltCall.getCallTypeStatus(row.id);
		// Free uses are spent only if they cover the whole batch; with freeTimes 1 and rcount 10
		// none are used and payment falls through to points or resources.
		if(status.freeTimes >= row.rcount) {
			status.freeTimes -= row.rcount;
			return r.success();
		}
		//免费次数不够,则消耗积分扣除
		if(row.costjf > 0) {
			if(master.res.colltCall.points >= row.costjf) {
				master.res.colltCall.points -= row.costjf;
				return r.success();
			} else {
				return r.fail(LangUtil.tts(80797, "积分不足"));
			}
		}
		//不消耗积分的类型则消耗配置的资源
		if(!row.consume.isEmpty()) {
			// Consumes a copy of the configured cost; on failure it shows a tip for the missing
			// resource and returns that failure unchanged.
			EcResult<MixResItem> consume_r = row.consume.copy().consume(master,null);
			if(!consume_r.ok()) {
				Game.common.notice.tipResItem(master,consume_r.getData());
				return consume_r;
			} else {
				return r.success();
			}
		}
		// Reached only when free uses fall short, costjf is zero and no resource cost is
		// configured.
		return r.fail(LangUtil.tts(80794, "藏品抽奖失败"));
	}


	private void callExe(MasterPO master,CollectionCallTypeRow row) {
		CollectionItemCallResp resp = new CollectionItemCallResp();
		// Counters are kept per mode derived from the type id, so every type that maps to the same
		// mode shares callTimes and unluckyTimes.
		byte callMode = GDHero.ColltCallMode.fromId(row.id);
		CollectionItemCallPO.CallModeStatus callModeStatus = master.res.colltCall.getCallMode(callMode);
		int luckyTime = 0;
		int guaranteeHeroNum = 0;
		List<CollectionItemPO> collts = new ArrayList<>();
		for (int i = 1; i <= row.rcount; i++) {
			// Group priority for each draw is a scripted group for this cumulative draw number,
			// then the unlucky group once the batch's hope-star hits reach luckyMax, then the
			// guarantee group on the last draw if nothing reached guaranteeStar, then the lucky
			// group after unluckyMax misses, and otherwise the normal group.
			EcResult<Integer> r = this.cheatCall(callModeStatus);
			int groupId;
			if(r.ok()) {
				groupId = r.getData();
			} else if(row.unluckyEnabled && luckyTime >= row.luckyMax) {
				//本次抽到的理想星级藏品已达上限，改用不幸组
				groupId = row.unluckgroup;
			} else if(row.guaranteeEnabled && guaranteeHeroNum == 0 && i == row.rcount) {
				//最后一抽仍未出保底星级，走保底组
				groupId = row.guaranteeGroupId;
			} else if(row.luckyEnabled && callModeStatus.unluckyTimes >= row.unluckyMax) {
				//保底限定卡
				groupId = row.luckyGroupId;
				//进入幸运组后立即将不幸次数置0
				callModeStatus.unluckyTimes = 0;
			} else {
				groupId = row.normalGroup;
			}
			// If the group yields nothing, the error is logged and this draw grants nothing and
			// changes no counters.
			CollectionCallGroupsRow groupTpl = Game.config.collectionItem.collectionCallgroups.randomHero( groupId);
			if(groupTpl != null) {
				CollectionItemPO cpo = null;
				// Fixed collections are built with the attributes from their fix row, and all
				// others use the short constructor.
				if(Game.config.collectionItem.fixCollections.isFixCollection(groupTpl.cid)){
					//拿配置
					CollectionFixRow fixRow = Game.config.collectionItem.fixCollections.getFixRow(groupTpl.cid);
					cpo = new CollectionItemPO(master, groupTpl.cid, 1, fixRow.comp,fixRow.job,1,fixRow.hero, fixRow.compGroup, fixRow.jobGroup, fixRow.heroGroup);
				}else{
					cpo = new CollectionItemPO( master, groupTpl.cid, 1);
				}
				// The item is granted before its base row is checked, so an item with no base
				// config is still given but updates no counters.
				collts.add(cpo);
				resp.add(cpo._idHex);
				CollectionItemBaseRow cbr = Game.config.collectionItem.base.get(groupTpl.cid);
				if(cbr == null) {
					logger.error("@@@藏品抽奖发生了错误,在{}随机组，随到了未配置基础信息的藏品【{}】",groupId,groupTpl.cid);
					continue;
				} else {
					// unluckyTimes counts misses only while the lucky feature is on, and it is
					// reset only when the lucky group is chosen.
					if(row.luckyEnabled && cbr.hopeScore < row.hopeStar) {
						callModeStatus.unluckyTimes++;
					}
					if(cbr.hopeScore >= row.hopeStar) {
						//理想星级获得次数增加，用来判定是否改用不幸组
						luckyTime++;
					}
					if(row.guaranteeEnabled && cbr.hopeScore >= row.guaranteeStar) {
						guaranteeHeroNum++;
					}
					// callTimes counts only draws with a base row, and cheatCall uses it to find
					// the scripted draw number.
					callModeStatus.callTimes++;
				}
			} else {
				this.logger.error("找不到HeroCallGroupTpl groupId={}",groupId);
			}
		}
		// Items are added as one batch after all draws, then the draw result and the refreshed
		// draw data are sent.
		master.collection.addItems(collts, null);
		resp.send(master);
		this.updateDate2Client(master);
	}

	/**
	 * Looks up a scripted row for this mode at draw number callTimes+1; with callTimes 9 it checks
	 * draw 10 and returns that row's group, or a failure if there is no row.
	 */
	private EcResult<Integer> cheatCall(CollectionItemCallPO.CallModeStatus callModeStatus) {
		EcResult<Integer> r = new EcResult();
		CollectionCallCheatRow row = Game.config.collectionItem.collectionCallCheat.getRow(callModeStatus.callMode,callModeStatus.callTimes+1);
		if(row != null) {
			r.setData(row.group);
			return r;
		}
		return r.fail();
	}
	
}
