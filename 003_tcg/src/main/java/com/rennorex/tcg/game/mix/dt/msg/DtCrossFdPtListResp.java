/*
 * Builds the stronghold list reply for one blessed land. readFrom walks the land's strongholds and
 * turns each one into a flat PtResp, taking owner identity and portrait fields from the occupier's
 * side when there is one.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.mix.dt.rwd.DtFdPtRwd;
import com.rennorex.tcg.game.mix.dt.spo.DtCrossFd;
import com.rennorex.tcg.game.mix.dt.spo.DtCrossFdPt;
import com.rennorex.tcg.game.show.item.EliteHeadFramePO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 洞天福地跨服 指定福地据点列表 の 返回
 */
@MsgDef(codec = 1, a = 40000, b = 1002, from = 2, to = 0, title = "洞天福地跨服 指定福地据点列表 の 返回",
	hasContent = true, description = "")
public class DtCrossFdPtListResp extends GameMsgOutput {

	/**
	 * Logs a stronghold whose owner data could not be read, so the rest of the list is still
	 * built.
	 */
	private static Logger logger = LoggerFactory.getLogger(DtCrossFdPtListResp.class);

	@ApiClass(note = "PtResp")
	public static class PtResp {
		@ApiField(note = "据点ID")
		public int id;

		@ApiField(note = "是否被占据")
		public boolean hold;

		@ApiField(note = "占据开始时间")
		public long holdBeginTime;

		@ApiField(note = "是否是虚幻的（机器人）")
		public boolean unreal;

		@ApiField(note = "占据人唯一ID")
		public String ownerIdHex;

		@ApiField(note = "占据人区服编码")
		public String ownerSrvCode;

		@ApiField(note = "占据人姓名")
		public String ownerName;

		@ApiField(note = "占据人头像")
		public int ownerHeadIcon;

		@ApiField(note = "占据人头像框")
		public int ownerHeadFrame;

		@ApiField(note = "占据人精英头像框")
		public EliteHeadFramePO ownerEliteHeadFrame;

		@ApiField(note = "奖励详情")
		public DtFdPtRwd rwd;

		/**
		 * id, hold and holdBeginTime are always copied. Owner fields and rwd are copied only when
		 * pt.ps is set, so an empty stronghold leaves them null or 0.
		 */
		public PtResp readFrom(DtCrossFdPt pt) {
			this.id = pt.id;
			this.hold = pt.hold;
			this.holdBeginTime = pt.holdBeginTime;

			// An exception while reading ps.ms or its profile is logged and swallowed. The entry
			// is still returned with the fields set before the failure, for example an owner name
			// but no head icon.
			try {
				if (pt.ps != null) {
					this.unreal = pt.ps.unreal;
					this.ownerIdHex = pt.ps.ms._idHex;
					this.ownerSrvCode = pt.ps.ms.srv.code;
					this.ownerName = pt.ps.ms.profile.name;
					this.ownerHeadIcon = pt.ps.ms.profile.headIcon;
					this.ownerHeadFrame = pt.ps.ms.profile.headFrame;
					// The elite head frame is copied rather than shared, and null stays null.
					this.ownerEliteHeadFrame = pt.ps.ms.profile.eliteHeadFrame == null ?
							null : pt.ps.ms.profile.eliteHeadFrame.copy();
					this.rwd = pt.rwd;
				}
			} catch (Exception e) {
				logger.error("读取洞天福地据点信息出错", e);
			}

			return this;
		}
	}

	@ApiField(note = "福地ID")
	public int id;

	@ApiField(note = "据点列表", valueClass = PtResp.class, description = "怎么肥四")
	public List<PtResp> ptList;

	/**
	 * Each call puts a new list in ptList, in fd.ptList's order. An empty fd.ptList gives an empty
	 * list.
	 */
	public void readFrom(DtCrossFd fd) {
		this.id = fd.id;
		this.ptList = new ArrayList<>();
		for (DtCrossFdPt pt : fd.ptList) {
			this.ptList.add(new PtResp().readFrom(pt));
		}
	}

}
