/*
 * Per-player state for the holiday point-battle: the point total, whether the advanced track is
 * on, and which reward tiers are claimed on each track. updateActivity is the switch point; it
 * mails anything earned but unclaimed in the old activity, resets all state and re-adds the new
 * activity's tasks. Points come from buying with m1 or from the pay gift. They are capped at the
 * point group's maximum, with any overflow converted to m1. Claims check the live activity, the
 * tier's group and the point threshold before granting.
 */
package com.rennorex.tcg.game.activity.cycle.sumholibattle.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.sumholibattle.msg.SumHoliBattleDataResp;
import com.rennorex.tcg.game.activity.cycle.sumholibattle.msg.SumHoliBattlePointDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.sumholibattle.row.SumHoliBattleBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.sumholibattle.row.SumHoliBattlePointRow;
import com.rennorex.tcg.game.config.d.GDSumHoliBattle;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.task.po.TaskGroupPO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "暑期大作战数据")
public class SumHoliBattlePO extends CycleActivityBase {
	@ApiField(note = "积分", description = "")
	@MongoMark
	public long point;
	@ApiField(note = "进阶奖励是否激活", description = "")
	@MongoMark
	public boolean activeAdvanced;
	/**
	 * A tier counts as claimed only when its key is present; code tests get() against null or
	 * iterates the keys, so the Boolean value is never read.
	 */
	@ApiField(note = "基础奖励领取状态", description = "Map<奖励tid,是否领取>",keyClass = Integer.class,valueClass = Boolean.class)
	@MongoMark(keyClass = Integer.class,elementClass = Boolean.class)
	public Map<Integer, Boolean> baseGot;
	@ApiField(note = "进阶奖励领取状态", description = "Map<奖励tid,是否领取>",keyClass = Integer.class,valueClass = Boolean.class)
	@MongoMark(keyClass = Integer.class,elementClass = Boolean.class)
	public Map<Integer, Boolean> advanceGot;
	@ApiField(note = "活动结束时间")
	@MongoMark
	public long endTime;
	@ApiField(note = "活动开启时间")
	@MongoMark
	public long beginTime;
	/**
	 * Compared with the week index computed in onDaySpan, and reset to 0 whenever the activity
	 * changes.
	 */
	@ApiField(note = "当前是活动的几个周期", description = "从0开始，用于判断是否要刷新周常任务")
	@MongoMark
	@JsonIgnore
	public int week;

	/**
	 * Succeeds only when the given id is the player's current activity and the advanced track is
	 * still off.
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
	 * Creates the claim maps when null, since updateActivity, the claim paths and handleResult
	 * call methods on them.
	 */
	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (null == baseGot) {
			baseGot = new HashMap<>();
		}
		if (null == advanceGot) {
			advanceGot = new HashMap<>();
		}
	}

	/**
	 * Syncs to whatever activity the manager reports as live now, without sending a message.
	 */
	@Override
	public void update() {
		updateActivity(Game.activity.sumHoliBattle.getActivityId(), false);
	}

	/**
	 * Does nothing when the id is unchanged, so repeated calls with the live id do no work and
	 * mail nothing twice.
	 */
	public void updateActivity(int newActivityId,boolean send) {
		if (activityId == newActivityId) {
			return;
		}
		// Must run first: it reads the old activityId, point and claim maps, all of which are
		// cleared below.
		handleResult();
		activityId = newActivityId;
		point = 0;
		endTime = 0;
		beginTime = 0;
		activeAdvanced = false;
		baseGot.clear();
		advanceGot.clear();
		// Drops the old activity's task group; addTask below adds the new activity's tasks, but
		// only when the activity is enabled.
		master.task.removeGroup(getFuncId());
		week = 0;
		addTask();
		addBeginEndTime();
		if (send) {
			noticeUpdate();
		}
	}


	/**
	 * Copies the row's times; with no row both stay at the 0 set in updateActivity.
	 */
	private void addBeginEndTime() {
		SumHoliBattleBaseRow base = getRow();
		if(null == base){
			return;
		}
		endTime = base.continueDayTime;
		beginTime =base.realStartTime;
	}

	/**
	 * On a day change, type-1 tasks of the row's task group are removed and added back every time.
	 * Type-2 tasks are removed and added back only when the week index moves.
	 */
	public void onDaySpan() {
		if (!isEnable().ok()) {
			return;
		}
		TaskGroupPO taskGroup = master.task.getGroup(getFuncId());
		List<Integer> dailyTask = Game.config.sumHoliBattle.task.getTaskIds(getRow().taskGroupId, (byte) 1);
		taskGroup.removeItemList(dailyTask);
		taskGroup.addItemListNoRepeat(dailyTask);

		int currentDay = getCurrentDay();
		// With DAY_OF_WEEK = 7, days 1 to 7 give 0 and day 8 gives 1, so type-2 tasks reset on
		// days 8, 15 and so on. Since week starts at 0, the first seven days leave them alone.
		int currentWeek = (currentDay - 1) / GDSumHoliBattle.DAY_OF_WEEK;
		if (week != currentWeek) {
			week = currentWeek;
			List<Integer> weekTasks = Game.config.sumHoliBattle.task.getTaskIds(getRow().taskGroupId, (byte) 2);
			taskGroup.removeItemList(weekTasks);
			taskGroup.addItemListNoRepeat(weekTasks);
		}
	}

	private void addTask() {
		if (!isEnable().ok()) {
			return;
		}
		TaskGroupPO taskGroup =master.task.getGroup(getFuncId());
		List<Integer> taskIds = Game.config.sumHoliBattle.task.getTaskIds(getRow().taskGroupId);
		taskGroup.addItemListNoRepeat(taskIds);
	}

	/**
	 * The id selects the base row whose gift is granted. This turns the advanced track on and
	 * grants the row's gift reward. It also grants the advanced reward of each tier already in
	 * baseGot and marks it in advanceGot. Tiers not yet claimed on the base track get both parts
	 * later through getReward.
	 */
	public void afterPay(int activityId) {
		SumHoliBattleBaseRow row = Game.config.sumHoliBattle.base.get(activityId);
		if (row == null) {
			return;
		}
		activeAdvanced = true;
		MixRes reward = new MixRes();
		reward.addList(row.giftReward.copy());
		for(Integer tid:baseGot.keySet()){
			SumHoliBattlePointRow rewardRow = Game.config.sumHoliBattle.point.get(tid);
			reward.addList(rewardRow.advanceReward.copy());
			advanceGot.put(tid, true);
		}
		reward.add(master, true, 0);
		MixRes show = new MixRes();
		// addPoint has already applied giftPoint and sent the point update. show lists points and
		// any overflow m1 first, then the rewards.
		show.addList(addPoint(row.giftPoint));
		show.addList(reward);
		noticeUpdate();
		Game.common.notice.dialogReward(master,show);
	}


	/**
	 * Refuses when the activity isn't enabled or points already sit at the cap, so m1 is spent
	 * only when at least part of POINT_ADD can land. Any excess becomes m1 in addPoint.
	 */
	public void buyPoint() {
		if (!isEnable().ok()) {
			Game.common.notice.message(master, LangUtil.tts(80027, "活动已过期！"));
			return;
		}
		if (point >= getPointMax()) {
			Game.common.notice.message(master, LangUtil.tts(80050, "积分已满！"));
			return;
		}
		// Spends M1_CONSUME. On failure the error message is shown and no points are added.
		EcResult r = master.wallet.add_m1(-GDSumHoliBattle.M1_CONSUME, true);
		if (!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
			return;
		}
		MixRes show = addPoint(GDSumHoliBattle.POINT_ADD);
		Game.common.notice.dialogReward(master,show);
	}

	//增加积分
	public MixRes addPoint(long addPoint) {
		// Points beyond the cap convert to m1 at POINT_M1_RATIO, rounded. Example: cap 1000, point
		// 950, addPoint 100 and ratio 2 add 50 points and grant round(2*50)=100 m1. The returned
		// MixRes only lists what changed, for display, and the point update is sent even when
		// nothing was added.
		MixRes show = new MixRes();
		long actualPointAdd=0;
		long pointMax=getPointMax();
		long m1Add=0;
		if (point + addPoint <= pointMax) {
			actualPointAdd=addPoint;
		} else {
			actualPointAdd= pointMax-point;
			//fixme 增加金币的时候是否要考虑是否有加成？
			m1Add=Math.round(GDSumHoliBattle.POINT_M1_RATIO*(addPoint-actualPointAdd));
		}
		if(actualPointAdd>0){
			point+=actualPointAdd;
			int itemId=getItemId();
			// The point item is listed only when the row names an item id; the points are counted
			// either way.
			if(itemId>0){
				show.addItem(new MixResItem((byte) 3, itemId,actualPointAdd));
			}
		}
		if(m1Add>0){
			master.wallet.add_m1(m1Add,true);
			show.addItem(new MixResItem((byte) 0, 1,m1Add));
		}
		//fixme 是否要在这发请求
		noticePointUpdate();
		return show;
	}

	@JsonIgnore
	private long getPointMax() {
		SumHoliBattleBaseRow row = Game.config.sumHoliBattle.base.get(activityId);
		if(null == row){
			return 0;
		}
		return Game.config.sumHoliBattle.point.getMaxPoint(row.pointGroupId);
	}

	@JsonIgnore
	private SumHoliBattleBaseRow getRow(){
		return Game.config.sumHoliBattle.base.get(activityId);
	}

	/**
	 * Settles the activity being left. For each tier whose threshold point reaches, it adds the
	 * base reward if the tier is absent from baseGot. It also adds the advanced reward when the
	 * advanced track is on and the tier is absent from advanceGot. Everything goes in one mail
	 * with the row's mailId; nothing is sent when nothing is owed or mailId <= 0.
	 */
	private void handleResult() {
		SumHoliBattleBaseRow row = getRow();
		if(null == row){
			return;
		}
		MixRes reward = new MixRes();
		for(SumHoliBattlePointRow rewardRow:Game.config.sumHoliBattle.point.getRowByGroup(row.pointGroupId)){
			if(point < rewardRow.point){
				continue;
			}
			if(null == baseGot.get(rewardRow.id)){
				reward.addList(rewardRow.reward.copy());
			}
			if(activeAdvanced && null == advanceGot.get(rewardRow.id)){
				reward.addList(rewardRow.advanceReward.copy());
			}
		}
		if(reward.isEmpty()||row.mailId<=0){
			return;
		}
		MailPO mail = new MailBuilder().setContentId(row.mailId).setReward(reward).setOperation(23310).build();
		master.mail.add(mail);
	}

	/**
	 * Checks run in order: activity enabled, base row present, tier present, tier in this
	 * activity's point group, then points at or above the threshold. Each failure only shows a
	 * message. One claim grants both parts that are still open, so claiming a fully claimed tier
	 * again yields the nothing-to-claim message.
	 */
	public void getReward(int tid) {
		if (!isEnable().ok()) {
			Game.common.notice.message(master, LangUtil.tts(80027, "活动已过期！"));
			return;
		}
		SumHoliBattleBaseRow baseRow = Game.config.sumHoliBattle.base.get(activityId);
		if (baseRow == null) {
			Game.common.notice.message(master, LangUtil.tts(80052, "活动不存在！"));
			return;
		}
		SumHoliBattlePointRow rewardRow = Game.config.sumHoliBattle.point.get(tid);
		if (rewardRow == null) {
			Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在！"));
			return;
		}
		if(baseRow.pointGroupId != rewardRow.pointGroupId){
			Game.common.notice.message(master, LangUtil.tts(80056, "奖励已过期！"));
			return;
		}
		if (point < rewardRow.point) {
			Game.common.notice.message(master, LangUtil.tts(80058, "积分不足！"));
			return;
		}
		MixRes reward = new MixRes();
		if (null == baseGot.get(tid)) {
			reward.addList(rewardRow.reward.copy());
		}
		if (activeAdvanced &&null == advanceGot.get(tid)) {
			reward.addList(rewardRow.advanceReward.copy());
		}
		if(reward.isEmpty()){
			Game.common.notice.message(master, LangUtil.tts(80059, "没有可以领取的奖励！"));
			return;
		}
		reward.add(master, true, 0);

		//fixme 是否能够同时领取基础和避阶，如果不能将判断条件改成whole
		baseGot.put(tid,true);
		// Marks are set only after the grant. While the advanced track is off the tier stays out
		// of advanceGot, and afterPay grants that part later.
		if (activeAdvanced) {
			advanceGot.put(tid, true);
		}

		Game.common.notice.dialogReward(master, reward);
		noticeUpdate();
	}
	@JsonIgnore
	public int getItemId() {
		SumHoliBattleBaseRow base = getRow();
		if (base != null) {
			return base.itemId;
		}
		return 0;
	}

	@Override
	public int getFuncId() {
		return 17000;
	}

	@Override
	public long getStartTime() {
		SumHoliBattleBaseRow row = getRow();
		if(null == row){
			return 0;
		}
		return row.realStartTime;
	}

	/**
	 * Sends the full state after switches, payments and claims; the point-only message below is
	 * sent from addPoint.
	 */
	public void noticeUpdate(){
		new SumHoliBattleDataResp(master).sendNow(master);
	}

	private void noticePointUpdate(){

		new SumHoliBattlePointDataResp(master).sendNow(master);
	}


}
