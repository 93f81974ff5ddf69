/*
 * Holds one player's progress in the maze war-order activity: points, whether the paid advanced
 * track is unlocked, and which reward tiers were claimed on each track. Points come from buyPoint,
 * afterPay and other addPoint callers, and are capped at the highest threshold of the current
 * reward group. getReward pays the base reward and, once unlocked, the advanced reward for a tier;
 * afterPay unlocks the advanced track and pays the advanced reward for tiers already claimed on
 * base. When updateActivity sees a new activity id, handleResult mails the reached but unclaimed
 * tiers of the old activity before all state is reset.
 */
package com.rennorex.tcg.game.activity.cycle.maze;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.maze.msg.MazeWarOrderDataResp;
import com.rennorex.tcg.game.activity.cycle.maze.msg.MazeWarOrderPointDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.one.row.MazeWarOrderRewardRow;
import com.rennorex.tcg.game.config.activity.cycle.one.row.MazeWarOrderRow;
import com.rennorex.tcg.game.config.d.GDMaze;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

/**
 * 迷宫战令活动数据
 *
 */
@ApiClass(note = "迷宫战令活动数据")
public class MazeWarOrderCycleActivityPO extends CycleActivityBase {

	@ApiField(note = "积分", description = "")
	@MongoMark
	public long point;
	@ApiField(note = "进阶奖励是否激活", description = "")
	@MongoMark
	public boolean activeAdvanced;
	/**
	 * Keys are reward tids and only true is ever stored, so a present key means claimed; the code
	 * tests get(tid)==null for unclaimed, and advanceGot follows the same rule.
	 */
	@ApiField(note = "基础奖励领取状态",description = "Map<奖励tid,是否领取>",keyClass = Integer.class,valueClass = Boolean.class)
	@MongoMark(keyClass = Integer.class,
			elementClass = Boolean.class)
	public Map<Integer, Boolean> baseGot;
	@ApiField(note = "进阶奖励领取状态",description = "Map<奖励tid,是否领取>",keyClass = Integer.class,valueClass = Boolean.class)
	@MongoMark(keyClass = Integer.class,
			elementClass = Boolean.class)
	public Map<Integer, Boolean> advanceGot;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		// Loaded records may lack these maps, and updateActivity and getReward use them without
		// null checks.
		if (baseGot == null) {
			baseGot = new HashMap<>();
		}
		if (advanceGot == null) {
			advanceGot = new HashMap<>();
		}
	}

	/**
	 * 按当前活动id更新活动数据
	 */
	@Override
	public void update() {
		updateActivity(Game.activity.mazeWarOrder.getActivityId(),false);
	}

	/**
	 * 更新活动数据
	 * @param newActivityId
	 */
	public void updateActivity(int newActivityId,boolean send) {
		// The same id means the record already belongs to the running activity, so nothing is
		// mailed or reset.
		if (activityId == newActivityId) {
			return;
		}
		// Must run before activityId changes, because gerRow and the claim maps must still
		// describe the old activity.
		handleResult();
		activityId = newActivityId;
		point = 0;
		activeAdvanced = false;
		baseGot.clear();
		advanceGot.clear();
		// update() passes false; the manager's tick passes true so online players get the
		// refreshed data.
		if(send) {
			noticeUpdate();
		}
	}

	/**
	 * 活动关闭时处理，发送未领取奖励
	 */
	private void handleResult(){
		MazeWarOrderRow row = gerRow();
		if (row == null) {
			return;
		}

		MixRes reward = new MixRes();
		// Collects every tier in the group whose threshold is reached and whose track is
		// unclaimed; e.g. point 120 reaches thresholds 50 and 100 but skips 150.
		for (MazeWarOrderRewardRow rewardRow: Game.config.cycleActivity.mazeWarOrderReward.getRowByGroup(row.rewardGroup)){
			if(point < rewardRow.point){
				continue;
			}

			if(baseGot.get(rewardRow.tid)==null){
				reward.addList(rewardRow.baseReward.copy());
			}
			if(activeAdvanced && advanceGot.get(rewardRow.tid)==null){
				reward.addList(rewardRow.advanceReward.copy());
			}
		}

		// No mail is sent when nothing is left or the row has no mail content id.
		if(reward.isEmpty() || row.mailId <= 0){
			return;
		}

		MailPO mail = new MailBuilder()
				.setContentId(row.mailId)
				.setReward(reward)
				.setOperation(12402)
				.build();

		master.mail.add(mail);
	}

	@JsonIgnore
	private MazeWarOrderRow gerRow() {
		return (MazeWarOrderRow) Game.config.cycleActivity.mazeWarOrderBase.get(activityId);
	}


	/**
	 * Pre-payment check: the requested activity must be the current one and the advanced track
	 * must not already be unlocked.
	 */
	public EcResult activeCheck(int activity) {
		EcResult r = new EcResult();
		if (activity != activityId) {
			return r.fail(LangUtil.tts(80027, "活动已过期"));
		}
		if (activeAdvanced) {
			return r.fail(LangUtil.tts(80049, "无需重复激活"));
		}
		return r.success();
	}

	/**
	 * 付款后激活进阶战令奖励
	 * @param activityId
	 */
	public void afterPay(int activityId) {
		// Looks up the row by the paid activity id argument, not by the field.
		MazeWarOrderRow row = (MazeWarOrderRow) Game.config.cycleActivity.mazeWarOrderBase.get(activityId);
		if (row == null) {
			return;
		}
		activeAdvanced = true;

		MixRes reward = new MixRes();
		reward.addList(row.reward.copy());

		// Each tier already claimed on base gets its advanced reward now and is marked in
		// advanceGot, so a later getReward for it has nothing left to give.
		for (Integer tid: baseGot.keySet()){
			MazeWarOrderRewardRow rewardRow = (MazeWarOrderRewardRow) Game.config.cycleActivity.mazeWarOrderReward.get(tid);
			reward.addList(rewardRow.advanceReward.copy());
			advanceGot.put(tid, true);
		}

		reward.add(master, true, 0);

		// The row's points are added after the rewards, and are also appended to the displayed
		// list.
		addPoint(row.point);

		//展示给玩家的奖励
		MixRes show = new MixRes();
		show.addList(reward.copy());
		show.addItem(new MixResItem((byte) 3,100209,row.point));

		noticeUpdate();
		Game.common.notice.dialogReward(master, show);
	}

	/**
	 * 消耗m1购买积分
	 */
	public void buyPoint(){
		if(!isEnable().ok()){
			Game.common.notice.message(master,LangUtil.tts(80027, "活动已过期"));
			return;
		}

		// Checked before charging, so a full bar costs no currency; a purchase that would pass the
		// cap is still charged and then clamped in addPoint.
		if(point >= getPointMax()){
			Game.common.notice.message(master,LangUtil.tts(80050, "积分已满"));
			return;
		}

		// The negative amount deducts currency; on failure no points are added and the wallet's
		// error message is shown.
		EcResult r = master.wallet.add_m1(-GDMaze.POINT_M1_CONSUME,true);
		if(!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
			return;
		}

		addPoint(GDMaze.POINT_NUM_ADD);

		MixRes show = new MixRes();
		show.addItem(new MixResItem((byte) 3,100209, GDMaze.POINT_NUM_ADD));
		Game.common.notice.dialogReward(master, show);
	}

	/**
	 * 增加积分
	 * @param pointAdd
	 */
	public void addPoint(int pointAdd){
		point += pointAdd;

		// 积分封顶
		long pointMax = getPointMax();
		// E.g. max 500, point 480 and pointAdd 50 give 530, which is clamped to 500; with no
		// config row the max is 0, so point ends at 0.
		if(point > pointMax){
			point = pointMax;
		}

		noticePointUpdate();
	}

	/**
	 * 领取奖励
	 * @param tid
	 */
	public void getReward(int tid) {
		if(!isEnable().ok()){
			Game.common.notice.message(master,LangUtil.tts(80027, "活动已过期"));
			return;
		}

		MazeWarOrderRow baseRow = (MazeWarOrderRow) Game.config.cycleActivity.mazeWarOrderBase.get(activityId);
		if (baseRow == null) {
			Game.common.notice.message(master,LangUtil.tts(80027, "活动已过期"));
			return;
		}

		MazeWarOrderRewardRow rewardRow = (MazeWarOrderRewardRow) Game.config.cycleActivity.mazeWarOrderReward.get(tid);
		if(rewardRow == null){
			Game.common.notice.message(master,LangUtil.tts(80020, "奖励不存在"));
			return;
		}

		// A tid from another activity's reward group is reported as not existing.
		if(baseRow.rewardGroup != rewardRow.group){
			Game.common.notice.message(master,LangUtil.tts(80020, "奖励不存在"));
			return;
		}

		if(point < rewardRow.point){
			Game.common.notice.message(master,LangUtil.tts(80058, "积分不足"));
			return;
		}

		MixRes reward = new MixRes();
		// One call can pay both tracks for a tier; if base was claimed earlier and advanced was
		// unmarked, only the advanced reward is given.
		if(baseGot.get(tid) == null){
			reward.addList(rewardRow.baseReward.copy());
		}
		if(activeAdvanced && advanceGot.get(tid) == null){
			reward.addList(rewardRow.advanceReward.copy());
		}

		if(reward.isEmpty()){
			Game.common.notice.message(master,LangUtil.tts(80059, "没有可以领取的奖励"));
			return;
		}

		// 发奖
		reward.add(master, true, 0);

		// 记录领取状态
		baseGot.put(tid, true);
		// Advanced is marked only while unlocked, so after a later unlock the tier still counts as
		// unclaimed on that track.
		if(activeAdvanced){
			advanceGot.put(tid, true);
		}

		//展示给玩家的奖励
		Game.common.notice.dialogReward(master, reward);

		noticeUpdate();
	}

	@JsonIgnore
	private long getPointMax(){
		// The cap is the group's highest threshold from the reward table, or 0 when the current id
		// has no row.
		MazeWarOrderRow row = (MazeWarOrderRow) Game.config.cycleActivity.mazeWarOrderBase.get(activityId);
		if (row == null) {
			return 0;
		}
		return Game.config.cycleActivity.mazeWarOrderReward.getMaxPoint(row.rewardGroup);
	}

	@Override
	public int getFuncId() {
		return 5101;
	}

	@Override
	public long getStartTime() {
		MazeWarOrderRow row = gerRow();
		if (row == null) {
			return 0;
		}
		return row.startTime;
	}

	/**
	 * 通知积分更新
	 */
	private void noticePointUpdate() {
		new MazeWarOrderPointDataResp(master).sendNow(master);
	}

	/**
	 * 通知更新活动数据
	 */
	public void noticeUpdate() {
		new MazeWarOrderDataResp(master).sendNow(master);
	}
}
