/*
 * Counts how many times the leader has published a recruit, with a cap of five, and pushes the new
 * count to the client after each success. MyGCPO resets the count through clear when the player
 * joins or leaves a team.
 */
package com.rennorex.tcg.game.mix.gc.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.gc.msg.MyGCRecruitResp;

@ApiClass(note = "招募信息")
public class MyGCRecruitPO extends MPO {
	@ApiField(note = "招募次数")
	@MongoMark
	public int recruitNum;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
	}

	public EcResult add() {
		EcResult r = new EcResult();
		// With recruitNum at 4, add succeeds and sets 5; the next call fails until clear resets
		// it.
		if (recruitNum >= 5) {
			return r.fail("招募次数不足");
		}
		recruitNum = recruitNum + 1;
		noticeUpdate();
		Game.common.notice.message(master, "招募成功");
		return r.success();
	}

	public void clear() {
		recruitNum = 0;
	}

	public void noticeUpdate() {
		new MyGCRecruitResp(master).sendNow(master);
	}
}
