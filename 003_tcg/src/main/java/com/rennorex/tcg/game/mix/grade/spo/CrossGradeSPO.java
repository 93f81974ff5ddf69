/*
 * Holds the server-wide state of the cross-server grade season under one key: showcase battle
 * records, the current season, the six-god snapshot and a reward flag for each half-season. tick
 * drives everything. It recomputes the season from startTime, polls the cross server for the six
 * gods, then walks the status enum forward one step at a time, running executeStatus for each
 * step. Every method that uses records locks on the list itself, so init must run first to replace
 * a null list. addRecord and getDetailRecordList both use video category 9 in Game.video.
 */
package com.rennorex.tcg.game.mix.grade.spo;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GDCrossGrade;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.config.mix.grade.row.CrossGradeGodRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.mix.grade.CrossGradeHelper;
import com.rennorex.tcg.game.mix.grade.CrossGradeStatus;
import com.rennorex.tcg.game.video.hall.spo.VideoPO;
import com.rennorex.tcg.play.proce.play.ReplayProfile;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class CrossGradeSPO extends KvMongo {

	@ApiField(note = "大师风采录像", valueClass = CrossGradeRecordPO.class)
	@MongoMark(elementClass = CrossGradeRecordPO.class)
	public List<CrossGradeRecordPO> records;

	@ApiField(note = "当前赛季")
	@MongoMark
	public int season;

	@ApiField(note = "六神")
	@MongoMark(elementClass = MasterSnapshotPO.class)
	public List<MasterSnapshotPO> sixGods;

	@ApiField(note = "六神校验")
	@MongoMark
	public boolean sixGodCheck;

	@ApiField(note = "上半是否发过奖励")
	@MongoMark
	public boolean firstHalfSentReward;

	@ApiField(note = "下半赛季是否发过奖励")
	@MongoMark
	public boolean secondHalfSentReward;

	@ApiField(note = "赛季状态")
	@MongoMark
	public int status;

	@ApiField(note = "功能开启时间")
	public long startTime;

	public CrossGradeSPO() {
		// Every instance gets the same fixed key, so there is a single record of this state.
		key = "cross.grade";
	}

	/**
	 * Replaces null lists, for example from a stored document that lacks them, and defaults
	 * startTime to the configured start. It returns this so it can be chained after loading.
	 */
	public CrossGradeSPO init() {
		if (records == null) {
			records = new ArrayList<>();
		}
		if (sixGods == null) {
			sixGods = new ArrayList<>();
		}
		if(startTime == 0L){
			startTime = GDCrossGrade.START_TIME;
		}
		return this;
	}

	public void tick() {
		int currentSeason = CrossGradeHelper.calcCurrentSeason(startTime);
		// A season of 0 means the feature has not started, so status stepping and six-god polling
		// are skipped entirely.
		if (currentSeason == 0) {
			return;
		}
		if (season != currentSeason) {
			// A season change clears sixGodCheck so the six gods are fetched again for the new
			// season.
			season = currentSeason;
			sixGodCheck = false;
		}
		sixGodCheck();

		CrossGradeStatus currentStatus = CrossGradeHelper.currentSeasonStatus(startTime);

		if (status != currentStatus.ordinal()) {
			// step through every intermediate status so none of them is skipped
			CrossGradeStatus st = CrossGradeStatus.values()[status];
			// Example: if the stored status ordinal is 1 and the current one is 3, the loop moves
			// to 2 and then to 3, running executeStatus for both. The status field is updated
			// before each execution.
			while (currentStatus.ordinal() != st.ordinal()) {
				st = CrossGradeStatus.getNextStatus(st);
				status = st.ordinal();
				executeStatus(st);
			}
		}
	}

	/**
	 * Throttles the six-god request so the cross server is called only when this counter fires,
	 * not on every tick.
	 */
	private IntervalCounter checkTrigger = new IntervalCounter(60);

	private void sixGodCheck() {
		// Season 1 is skipped, since the reward mail labels the six gods with season - 1. A failed
		// result leaves sixGodCheck false, so the request is retried when the counter fires again.
		if (season > 1 && !sixGodCheck && checkTrigger.trigger()) {
			EcResult<CrossGradeSixGodData> sixGod = Game.cross.api.grade.getSixGod();
			if (sixGod.ok()) {
				handleSixGod(sixGod.getData(), true);
			}
		}
	}

	/**
	 * The two settle statuses mark their half as rewarded and make online masters re-check the
	 * season. FIRST_HALF resets both flags, clears the records and also refreshes each online
	 * master's mall. Other statuses do nothing.
	 */
	private void executeStatus(CrossGradeStatus status) {
		if (status.equals(CrossGradeStatus.SECOND_HALF_SETTLE)) {
			secondHalfSentReward = true;
			Game.master.holder.activeForOnline(master -> master.mix.crossGrade.checkSeason());
		} else if (status.equals(CrossGradeStatus.FIRST_HALF_SETTLE)) {
			firstHalfSentReward = true;
			Game.master.holder.activeForOnline(master -> master.mix.crossGrade.checkSeason());
		} else if (status.equals(CrossGradeStatus.FIRST_HALF)) {
			firstHalfSentReward = false;
			secondHalfSentReward = false;
			synchronized (records) {
				records.clear();
			}
			Game.master.holder.activeForOnline(master -> {
				master.mix.crossGrade.checkSeason();
				master.mix.crossGradeMall.refreshItems();
			});
		}
	}

	public void recordExpire() {
		synchronized (records) {
			// The cutoff is decided by each record's isExpired with the configured keep-day count.
			records.removeIf(record -> record.isExpired(GDCrossGrade.GOD_RECORD_KEEP_DAY));
		}
	}

	/**
	 * The newest record goes to index 0. At the cap, the last and oldest entry is dropped first.
	 * Example: with a cap of 50 and 50 entries, index 49 is removed and the new one is inserted,
	 * leaving 50. Its videos are registered under category 9 so getDetailRecordList can resolve
	 * its replay ids.
	 */
	public void addRecord(CrossGradeCrossRecord record) {
		synchronized (records) {
			if (records.size() >= GDCrossGrade.GOD_RECORD_NUM_MAX) {
				records.remove(records.size() - 1);
			}
			if (record.videos != null) {
				for (VideoPO video : record.videos) {
					Game.video.addVideo(9, video);
				}
			}
			records.add(0, new CrossGradeRecordPO(record.type, record.msA, record.msB, record.winner, record.starA, record.starB, record.unreal, record.replayIdHexList));
		}
	}

	/**
	 * Finds the record by _idHex while holding the lock, then resolves each replay id to a
	 * category-9 video. An unknown record id gives an empty list, and videos that are not found
	 * are skipped.
	 */
	public List<ReplayProfile> getDetailRecordList(String recordIdHex) {
		List<ReplayProfile> retList = new ArrayList<>();

		CrossGradeRecordPO cpo = null;
		synchronized (records) {
			for (CrossGradeRecordPO po : records) {
				if (StringUtils.equals(po._idHex, recordIdHex)) {
					cpo = po;
					break;
				}
			}
		}

		if (null == cpo) {

			return retList;
		}

		cpo.replayIdHexList.forEach(idHex -> {
			VideoPO video = Game.video.getVideo(null, 9, idHex);
			if (null != video) {

				retList.add(video.replayProfile);
			}
		});

		return retList;
	}

	/**
	 * Sets sixGodCheck even when the list is empty, which stops further polling this season. Rank
	 * is the list index plus one, so the third entry gets rank 3. Only masters that the local
	 * holder finds are mailed.
	 */
	public void handleSixGod(CrossGradeSixGodData data, boolean check) {
		this.sixGodCheck = true;
		this.sixGods = data.sixGod;
		if (CollectionUtils.isNotEmpty(data.sixGod)) {
			for (int i = 0; i < data.sixGod.size(); i++) {
				MasterPO master = Game.master.holder.find(data.sixGod.get(i)._idHex);
				if (master != null) {
					sendReward(data.sixGod.get(i)._idHex, i + 1, check);
				}
			}
		}
	}

	private void sendReward(String masterIdHex, int rank, boolean check) {
		// Ranks with no configured reward row get no mail.
		CrossGradeGodRow rewardRow = Game.config.crossGrade.god.get(rank);
		if (rewardRow != null) {
			List<Object> params = new ArrayList <>();
			// A checked call labels the mail with the previous season, for example 4 while season
			// is 5.
			params.add(check ? season - 1 : season);
			params.add(rank);
			MailPO mail = new MailBuilder().setContentId(GDCrossGrade.GOD_REWARD_MAIL_ID).setParamList(params).setReward(rewardRow.reward)
				.setOperation(GDOperation.CROSS_GRADE_SETTLE_REWARD).setOperationSub(rank).build();
			Game.mail.send(masterIdHex, mail);
		}
	}
}
