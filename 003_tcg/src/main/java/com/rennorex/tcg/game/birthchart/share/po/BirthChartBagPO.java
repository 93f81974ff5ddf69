/*
 * Persists a shared bag: the share level and exp, the hex id of the item that set them, and a list
 * of slots. initialize must run before addBox or findBox because lst stays null after either
 * constructor. doAllShareLvl raises the share level when a candidate outranks it and pushes the
 * new level to each item found for a non-empty slot.
 */
package com.rennorex.tcg.game.birthchart.share.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note="收官共享背包po")
public class BirthChartBagPO {
	
	@ApiField(note="兽魂id")
	@MongoMark
	public int tid;
	
	@ApiField(note="共享等级")
	@MongoMark
	public int shareLvl;
	
	@ApiField(note="经验值")
	@MongoMark
	public int shareExp;
	
	@ApiField(note="当前最高的兽魂唯一id")
	@MongoMark
	public String curTopIdHex;
	
	@ApiField(note="列表", valueClass=BirthChartBagBoxPO.class)
	@MongoMark(elementClass=BirthChartBagBoxPO.class)
	public List<BirthChartBagBoxPO> lst;

	public BirthChartBagPO() {
		;
	}
	
	public BirthChartBagPO(int tid) {
		this.tid = tid;
	}
	
	public void initialize() {
		if(lst == null) {
			lst = new ArrayList<>();
		}
	}
	
	public void addBox(BirthChartBagBoxPO po) {
		this.lst.add(po);
	}
	
	public boolean doAllShareLvl(BirthChartPO topPo, MasterPO master) {
		// A higher level wins outright; at equal level the exp must be strictly greater. With
		// shareLvl 5 and shareExp 100, level 5 exp 120 replaces it, but level 5 exp 100 returns
		// false and changes nothing.
		if(topPo.level>shareLvl || (topPo.level==shareLvl&&topPo.exp>shareExp)) {
			shareLvl = topPo.level;
			curTopIdHex = topPo._idHex;
			shareExp = topPo.exp;
			for(BirthChartBagBoxPO bcb : lst) {
				if(!bcb.isBoxEmpty()) {
					BirthChartPO po = master.bcShareBag.findBCPO(bcb.hid);
					if(po != null) {
						po.setShareLevel(shareLvl);
					}
				}
			}
			// Power is recomputed only on the path where the share level actually changed.
			master.power.updatePower(1001);
			
			return true;
		}
		return false;
	}
	
	/**
	 * Linear scan by pos; returns null when no slot has that position.
	 */
	public BirthChartBagBoxPO findBox(int pos) {
		for(BirthChartBagBoxPO po : lst) {
			if(po.pos == pos) {
				return po;
			}
		}
		return null;
	}
}
