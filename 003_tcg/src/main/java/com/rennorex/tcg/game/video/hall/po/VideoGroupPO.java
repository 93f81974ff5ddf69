/*
 * A numbered group of replay snapshots whose size cap comes from GDVideoHall.getReplayMax for that
 * group. Entries are matched by replayProfile.replayIdHex, and neither addVideo nor collect adds
 * an id that is already present. addVideo works as a rolling buffer that evicts the oldest entry
 * at index 0 when the group is full, while collect refuses once full. A cap of zero or less turns
 * off trimming in initialize and addVideo.
 */
package com.rennorex.tcg.game.video.hall.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDVideoHall;
import com.rennorex.tcg.game.video.hall.spo.VideoPO;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "录像快照分组")
public class VideoGroupPO implements IMongoPO {
	@ApiField(note = "分组")
	@MongoMark
	public int group;
	@ApiField(note = "录像", valueClass = VideoPO.class)
	@MongoMark(elementClass = VideoPO.class)
	public List<VideoPO> list;

	public void initialize() {
		if (list == null) {
			// A copy-on-write list keeps iteration over list working while entries are added or
			// removed.
			list = new CopyOnWriteArrayList<>();
		}
		list.removeIf(x -> x == null || x.replayProfile.isExpired());
		// Evicts from the front until the size meets the cap; with a cap of 5 and 7 stored, the
		// two oldest are removed.
		while (GDVideoHall.getReplayMax(group) > 0 && list.size() > GDVideoHall.getReplayMax(group)) {
			list.remove(0);
		}
	}

	public EcResult addVideo(VideoPO video) {
		EcResult r = new EcResult();
		if (video == null) {
			return r.fail(LangUtil.tts(80313, "录像为空"));
		}
		if (getVideo(video.replayProfile.replayIdHex) != null) {
			return r.fail(LangUtil.tts(80314, "录像已存在"));
		}
		// When the group is full, the oldest entry is dropped so the new one still fits and the
		// size stays at the cap.
		if (GDVideoHall.getReplayMax(group) > 0 && list.size() >= GDVideoHall.getReplayMax(group)) {
			list.remove(0);
		}
		list.add(video);
		return r.success();
	}

	public EcResult collect(VideoPO video) {
		EcResult r = new EcResult();
		if (video == null) {
			return r.fail(LangUtil.tts(80313, "录像为空"));
		}
		if (getVideo(video.replayProfile.replayIdHex) != null) {
			return r.fail(LangUtil.tts(80314, "录像已存在"));
		}
		if (list.size() >= GDVideoHall.getReplayMax(group)) {
			return r.fail(LangUtil.tts(80315, "收藏已达上限"));
		}
		list.add(video);
		return r.success();
	}

	public EcResult deleteVideo(String replayIdHex) {
		EcResult r = new EcResult();
		// A null replayIdHex matches only entries whose id is also null, as StringUtils.equals
		// treats two nulls as equal.
		boolean b = list.removeIf(video -> video != null && StringUtils.equals(replayIdHex, video.replayProfile.replayIdHex));
		if (!b) {
			return r.fail(LangUtil.tts(80321, "取消收藏失败"));
		}
		return r.success();
	}

	public VideoPO getVideo(String replayIdHex) {
		for (VideoPO video : list) {
			if (video != null && StringUtils.equals(video.replayProfile.replayIdHex, replayIdHex)) {
				return video;
			}
		}
		return null;
	}

}
