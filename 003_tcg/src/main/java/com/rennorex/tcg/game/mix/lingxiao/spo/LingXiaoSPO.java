/*
 * Server-wide key-value document under key "ling.xiao" holding the seat list and per-seat clear
 * records. init rebuilds one seat for each configured limit row. getPt and getRecord find entries,
 * and getRecord creates one when missing. updatePt applies a new seat result and moves that seat's
 * title from the previous owner to the current one. updatePtList syncs the local seats from a
 * received list, and recordExpire prunes expired records.
 */
package com.rennorex.tcg.game.mix.lingxiao.spo;

import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.mix.lingxiao.row.LingXiaoLimitRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.lingxiao.po.LingXiaoPtRecord;
import com.rennorex.tcg.game.mix.lingxiao.po.LingXiaoRecordPO;
import com.rennorex.tcg.game.show.item.TitlePO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * TCG - 凌霄殿神位数据
 */
public class LingXiaoSPO extends KvMongo {
	@ApiField(note = "神位列表", valueClass = LingXiaoPt.class)
	public List<LingXiaoPt> list = new ArrayList<>();

	@ApiField(note = "通关记录", valueClass = LingXiaoPtRecord.class)
	@MongoMark(elementClass = LingXiaoPtRecord.class)
	public List<LingXiaoPtRecord> eachRecords;

	public LingXiaoSPO(){
		this.key = "ling.xiao";
	}

	public synchronized LingXiaoSPO init(){
		// eachRecords can be null when loaded without that field, so it is created before any
		// lookup.
		if(eachRecords == null){
			eachRecords = new ArrayList<>();
		}

		// Seats are always rebuilt fresh from config; for example, three limit rows give tids 1, 2
		// and 3 with empty state.
		list.clear();
		int num = Game.config.lingXiao.limit.list.size();
		for(int i = 1; i <= num; i++){
			this.getPt(i, true);
		}
		return this;
	}

	/** 按位置查找神位，must 为 true 时不存在则新建 */
	private synchronized LingXiaoPt getPt(int tid, boolean must){
		for(LingXiaoPt each : this.list){
			if(each.tid == tid){
				return each;
			}
		}
		if(must){
			LingXiaoPt each = new LingXiaoPt();
			each.tid = tid;
			this.list.add(each);
			return each;
		}
		return null;
	}

	public LingXiaoPt getPt(int tid) {
		return this.getPt(tid, false);
	}

	/** 获取记录 */
	public synchronized LingXiaoPtRecord getRecord(int tid) {
		for(LingXiaoPtRecord record : this.eachRecords){
			if(record.tid == tid){
				return record;
			}
		}
		// A missing record is created, initialized and stored, so this lookup never returns null.
		LingXiaoPtRecord record = new LingXiaoPtRecord();
		record.initialize();
		record.tid = tid;
		this.eachRecords.add(record);
		return record;
	}

	/**
	 * 更新神位结果 - 会更新称号
	 * @param newPt 新结果
	 */
	public void updatePt(LingXiaoPt newPt) {
		LingXiaoLimitRow limit = Game.config.lingXiao.limit.get(newPt.tid);
		LingXiaoPt pt = this.getPt(newPt.tid, true);
		// Locks the seat itself rather than this, so updates to different seats can run at once,
		// while finding or creating the seat is synchronized on this.
		synchronized (pt){
			pt.loadData(newPt);
			//没发生交互，不用更新称号
			if(pt.owner != null && pt.preOwner != null && StringUtils.equals(pt.owner.ms._idHex, pt.preOwner.ms._idHex)){
				return;
			}
			//给前占领者删除称号
			if(pt.preOwner != null){
				// Uses find rather than findOnline, and only invalidates the title if the former
				// owner actually holds it.
				MasterPO dropMaster = Game.master.holder.find(pt.preOwner.ms._idHex);
				if(dropMaster != null){
					TitlePO title = dropMaster.show.title.getItem(limit.titleId);
					if(title != null){
						dropMaster.show.title.makeTitleInvalidNow(limit.titleId);
					}
				}
			}
			//给当前占领者添加称号
			if(pt.owner != null){
				MasterPO upMaster = Game.master.holder.find(pt.owner.ms._idHex);
				if(upMaster != null){
					upMaster.show.title.activeTitleWithoutItem(limit.titleId, -1, false, false);
				}
			}
		}
	}

	public void updatePtList(LingXiaoPtList ptList) {
		if(ptList == null) return;
		// Only seats already in the local list are touched: a seat absent from the incoming list
		// is cleared, and incoming seats with unknown tids are ignored. No titles change here,
		// unlike updatePt.
		for(LingXiaoPt pt : this.list){
			LingXiaoPt newPt = ptList.getPtById(pt.tid);
			if(newPt != null){
				pt.loadData(newPt);
			}else{
				pt.clearData();
			}
		}
	}

	/** 去掉过期的记录 */
	public void recordExpire(){
		synchronized (this){
			for(LingXiaoPtRecord records : this.eachRecords){
				// Each record list is filtered in place while holding the lock on this.
				records.records.removeIf(LingXiaoRecordPO::isExpired);
			}
		}
	}
}
