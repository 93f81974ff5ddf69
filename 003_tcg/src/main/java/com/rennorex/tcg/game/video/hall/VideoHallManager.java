/*
 * Keeps the shared video hall state, loaded from the key-value store under "video.hall" at startup
 * and saved on shutdown, and routes video lookups by group number. Groups 1 and 2 are read from
 * the player's own video hall data. Groups 3 to 9 come from shared groups kept in status.groups. A
 * missing shared group is created and registered on first access, so addVideo never works on a
 * null group.
 */
package com.rennorex.tcg.game.video.hall;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.video.hall.po.VideoGroupPO;
import com.rennorex.tcg.game.video.hall.spo.VideoHallSPO;
import com.rennorex.tcg.game.video.hall.spo.VideoPO;

@ApiClass(note = "录像馆管理")
public class VideoHallManager extends StdModule {
	/**
	 * Shared state assigned in initializeSelf and null until that runs.
	 */
	@ApiField(note = "录像馆状态")
	public VideoHallSPO status;

	@Override
	protected void initializeSelf() {
		status = Game.db.kv.find("video.hall", VideoHallSPO.class);
		// A missing stored record comes back as null, so a fresh state is built; initialize runs
		// on both loaded and new state.
		if (status == null) {
			status = new VideoHallSPO();
		}
		status.initialize();
	}

	@Override
	protected void onShutdownSelf() {
		save();
	}

	private void save() {
		Game.db.kv.save(Game.video.status);
	}

	/**
	 * 获取录像记录<br>
	 * 
	 * <pre>
	 * 1、2:	玩家自己的录像分组<br>
	 * 3~9:	公共录像馆分组<br>
	 * 其他:	返回 null
	 * </pre>
	 */
	@JsonIgnore
	public VideoPO getVideo(MasterPO master, int group, String replayIdHex) {
		// Example: group 2 reads the player's own data, group 5 reads shared group 5, and group 0
		// or 10 returns null without touching any state.
		switch (group) {
		case 1:
		case 2:
			return master.videoHall.getVideo(group, replayIdHex);

		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
			return getGroup(group).getVideo(replayIdHex);

		default:
			return null;
		}
	}

	/**
	 * The group is created if absent, so any int number gets a stored group; the result is
	 * whatever that group's addVideo returns.
	 */
	public EcResult addVideo(int group, VideoPO video) {
		VideoGroupPO groupPO = getGroup(group);
		return groupPO.addVideo(video);
	}

	@JsonIgnore
	public VideoGroupPO getGroup(int group) {
		// Linear scan where the first group with a matching number wins.
		for (VideoGroupPO groupPO : status.groups) {
			if (groupPO.group == group) {
				return groupPO;
			}
		}
		// Reached only when no group matches; adding it to status.groups lets later calls find it
		// and keeps it in the saved state.
		VideoGroupPO groupPO = new VideoGroupPO();
		groupPO.group = group;
		groupPO.initialize();
		status.groups.add(groupPO);
		return groupPO;
	}

}
