/*
 * Holds one player's video hall state: the replay ids admired today and their groups of saved
 * replay snapshots. initialize must run first, because it creates any missing list and has each
 * group prune itself; later calls assume both lists exist. addVideo finds or creates the group
 * through getGroup and hands the video to VideoGroupPO.addVideo. It pushes a SingleVideoResp only
 * when that succeeds. Admiring is split into admireEheck, which validates, and afterAdmire, which
 * records the id, grants the reward and resends the admire data; onDaySpan clears the daily list.
 */
package com.rennorex.tcg.game.video.hall.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDVideoHall;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.video.hall.msg.MyAdmireDataResp;
import com.rennorex.tcg.game.video.hall.msg.MyVideoHallDataResp;
import com.rennorex.tcg.game.video.hall.msg.SingleVideoResp;
import com.rennorex.tcg.game.video.hall.spo.VideoPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "我的录像馆")
public class MyVideoHallPO extends MPO {
	@ApiField(note = "今日点赞的录像id", valueClass = String.class)
	@MongoMark(elementClass = String.class)
	public List<String> admireIdHex;
	@ApiField(note = "我的录像快照组", valueClass = VideoGroupPO.class)
	@MongoMark(elementClass = VideoGroupPO.class)
	public List<VideoGroupPO> groups;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (admireIdHex == null) {
			admireIdHex = new ArrayList<>();
		}
		if (groups == null) {
			groups = new ArrayList<>();
		}
		// Each group drops null or expired entries and trims itself to its configured cap on load.
		groups.forEach(x -> x.initialize());
	}

	@JsonIgnore
	public VideoPO getVideo(int group, String replayIdHex) {
		return getGroup(group).getVideo(replayIdHex);
	}

	public EcResult addVideo(int group, VideoPO video) {
		VideoGroupPO groupPO = getGroup(group);
		EcResult r = groupPO.addVideo(video);
		if (!r.ok()) {
			return r;
		}
		new SingleVideoResp(group, video).sendNow(master);
		return r.success();
	}

	@JsonIgnore
	public VideoGroupPO getGroup(int group) {
		for (VideoGroupPO groupPO : groups) {
			if (groupPO.group == group) {
				return groupPO;
			}
		}
		// When no group matches, a new one is created, initialized and appended, so an unknown
		// group number adds an empty group instead of returning null.
		VideoGroupPO groupPO = new VideoGroupPO();
		groupPO.group = group;
		groupPO.initialize();
		groups.add(groupPO);
		return groupPO;
	}

	public void onDaySpan() {
		// An update is sent only when there was something to clear.
		if (admireIdHex.size() > 0) {
			admireIdHex.clear();
			new MyAdmireDataResp(master).sendNow(master);
		}
	}

	public EcResult admireEheck(String replayIdHex) {
		EcResult r = new EcResult();
		// The daily limit counts the ids stored today; with ADMIRE_DAILY at 3 and three ids
		// stored, a fourth attempt fails.
		if (admireIdHex.size() >= GDVideoHall.ADMIRE_DAILY) {
			return r.fail(LangUtil.tts(80319, "今日已无点赞次数"));
		}
		if (admireIdHex.contains(replayIdHex)) {
			return r.fail(LangUtil.tts(80320, "该录像已点赞"));
		}
		return r.success();
	}

	public void afterAdmire(String replayIdHex) {
		admireIdHex.add(replayIdHex);
		GDVideoHall.ADMIRE_REWARD.add(master, true, 0);
		Game.common.notice.dialogReward(master, GDVideoHall.ADMIRE_REWARD);
		new MyAdmireDataResp(master).sendNow(master);
	}

	public void noticeUpdate() {
		new MyVideoHallDataResp(master).sendNow(master);
	}

}
