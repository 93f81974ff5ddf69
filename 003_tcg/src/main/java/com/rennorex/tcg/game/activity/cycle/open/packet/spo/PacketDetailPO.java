/*
 * Stores one opening-event red packet as a persistent record: its config id, the amount still
 * left, when it was issued, who sent it and who has drawn from it. The constructor takes the
 * starting amount from the config row looked up by tid. draw is the path that lowers that amount:
 * it rejects repeat, expired or empty draws, takes a random share through genRandomNum, records
 * the drawer, grants the share as a resource and pushes the updated packet to the player.
 */
package com.rennorex.tcg.game.activity.cycle.open.packet.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.open.packet.msg.PacketDetailResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResAdder;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.open.packet.row.OpenPacketCfgRow;
import com.rennorex.tcg.game.config.d.GDOpenPacket;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "单个开服红包详细信息")
public class PacketDetailPO extends MongoPO {

	@MongoMark
	@ApiField(note = "红包ID")
	public int tid;

	@MongoMark
	@ApiField(note = "红包剩余金额")
	public int remainAmount;

	@MongoMark
	@ApiField(note = "红包发放时间")
	public long issueTime;

	@MongoMark
	@ApiField(note = "红包发放者")
	public MasterSimpleInfo sender;

    /**
     * Drawers in the order they drew; genRandomNum compares its size with the configured number of
     * shares.
     */
    @MongoMark(elementClass = DrawMemberPO.class)
	@ApiField(note = "抢到红包的玩家信息", valueClass = DrawMemberPO.class)
	public List<DrawMemberPO> members;

	@JsonIgnore
	public OpenPacketCfgRow getRow() {
		return Game.config.openPacket.cfg.get(this.tid);
	}

	public PacketDetailPO() {

	}
	public PacketDetailPO(MasterPO master, int tid) {
		this.genId();
		this.tid = tid;
		OpenPacketCfgRow row = this.getRow();
		// Without a config row the amount stays 0, so every later draw fails as empty.
		if(row != null) {
			this.remainAmount = row.amount;
		}

		this.issueTime = System.currentTimeMillis();
		this.sender = new MasterSimpleInfo(master);
		this.members = new ArrayList<>();
	}
	
	/* 
	 * 是否过期 
	 */
	public boolean isExpire() {
		// Elapsed hours are truncated by integer division, so with a limit of N hours the packet
		// only counts as expired once N+1 whole hours have passed.
		return ((System.currentTimeMillis() - this.issueTime) / 3600000L) > GDOpenPacket.RED_ENVELOPE_KEEP_HOUR;
	}

	/**
	 * 检测玩家是否已经抢走了
	 */
	public boolean containMember(String idHex) {
		for(DrawMemberPO member : this.members) {
			if(StringUtils.equals(idHex, member.info.masterIdHex)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 玩家抢红包逻辑
	 */
    public EcResult draw(MasterPO master) {
        EcResult r = new EcResult();
        
        // 检测是不是已经抢过了
        if(this.containMember(master._idHex)) {
        	r.fail(LangUtil.tts(80618, "你已经抢过该红包"));
            return r;
        }
        
        // 检测是否过期
        if(this.isExpire()) {
        	return r.fail(LangUtil.tts(80624, "红包已经被抢完或者已过期"));
        }
        
        // 检测是否抢完
        if(this.remainAmount <= 0) {
        	return r.fail(LangUtil.tts(80624, "红包已经被抢完或者已过期"));
        }

        // 金额和红包表
        OpenPacketCfgRow row = this.getRow();
    	// 红包金额分配规则
        int randomNum = this.genRandomNum();
        	
        // 发放的红包金额记录到人物身上
    	DrawMemberPO member = new DrawMemberPO(master, randomNum);
    	// The member is recorded before the reward is granted, so a later draw by the same player
    	// is rejected by the repeat check.
    	this.members.add(member);
        // 奖励道具
    	MixRes reward = new MixRes();
    	// The reward item uses the config row's mtype with the drawn share as its count, and
    	// copy() is called separately for the grant and for the dialog.
    	reward.addItem(new MixResItem((byte) 0, row.mtype, randomNum));
    	new MixResAdder().setRes(reward.copy()).setOperation(GDOperation.DRAW_PACKET).setOperationSub(tid).exe(master);
        // 道具奖励弹窗
        Game.common.notice.dialogReward(master, reward.copy());
        
        // 信息更新
        new PacketDetailResp(this).sendNow(master);
        
        return r.success();
    }

	/**
	 * 随机生成一个红包
	 */
	private int genRandomNum() {
		int randomNum = 0;
    	OpenPacketCfgRow row = this.getRow();
    	// 仅剩一人
        int remainNum = row.num - this.members.size();
    	// The last share takes everything left. Otherwise each remaining share, this one included,
    	// is reserved the guarantee and only the rest is random. Example: remainAmount 100, 5
    	// shares left and guarantee 10 give available 50 and a share from 10 to 59, which leaves
    	// at least 41 for the other 4.
    	if(remainNum == 1) {
    		randomNum = this.remainAmount;
    	} 
    	// 还有好几人
    	else {
    		int available = this.remainAmount - (remainNum * row.guarantee);
    		randomNum = (int) (Math.random() * available) + row.guarantee;
    	}
    	this.remainAmount -= randomNum;
    	
    	return randomNum;
	}

	/**
	 * Returns null when the player has not drawn, using the same null-safe id match as
	 * containMember.
	 */
	public DrawMemberPO findDrawMember(String maseterIdHex) {
		for(DrawMemberPO member : this.members) {
			if(StringUtils.equals(maseterIdHex, member.info.masterIdHex)) {
				return member;
			}
		}
		return null;
	}
}
