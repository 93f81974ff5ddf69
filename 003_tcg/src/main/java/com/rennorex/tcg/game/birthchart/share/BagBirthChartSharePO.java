/*
 * Keeps a master's shared birth-chart bags, one per birth-chart template id, each holding numbered
 * boxes that a birth chart can occupy. onBirthchartChange creates a bag with the configured
 * default boxes once a birth chart of that template reaches the configured grade. Add and delete
 * then fill and empty boxes and set the birth chart's share level; delete also starts a box
 * cooldown. unLuckBox and cleanBoxCD spend per-position costs from configuration, and every
 * operation reports failure through EcResult with localized text.
 */
package com.rennorex.tcg.game.birthchart.share;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.birthchart.share.msg.BirthChartShareBagUpdateResp;
import com.rennorex.tcg.game.birthchart.share.po.BirthChartBagBoxPO;
import com.rennorex.tcg.game.birthchart.share.po.BirthChartBagPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.birthChartShare.BirthChartShareBaseRow;
import com.rennorex.tcg.game.config.birthChartShare.BirthChartShareCostRow;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "兽魂共享背包 ")
public class BagBirthChartSharePO extends MPO {
	
	@ApiField(note = "兽魂分享背包", description = "Map<部位:兽魂原型, 分享列表>", keyClass = Integer.class, valueClass = BirthChartBagPO.class)
	@MongoMark(keyClass = Integer.class,elementClass = BirthChartBagPO.class)
	public Map<Integer, BirthChartBagPO> birthChartBag; // Map<兽魂原型, 兽魂背包>
	
	public BagBirthChartSharePO() {}
	
	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		
		// Creating the map when loaded data lacks it lets every method below call containsKey
		// without a null check.
		if (birthChartBag == null) {
			birthChartBag = new HashMap<>();
		}
		// Each loaded bag is initialized after the master link is set.
		birthChartBag.values().forEach(BirthChartBagPO::initialize);
	}

	/**
	 * 将兽魂放入其原型共享背包中pos位置的格子。
	 * 背包未开启、格子不存在、非空或冷却中则失败。
	 */
	public EcResult addBirthChartShare(String bcId, int pos) {
		EcResult rr = new EcResult();
		
		BirthChartPO bcPo = findBCPO(bcId);
		if (bcPo == null) return rr.fail(LangUtil.tts(80809,"共享兽魂不存在！"));
		 
		BirthChartShareBaseRow bPo = Game.config.birthChartShare.base.getRow(bcPo.tid);
		if(bPo == null) return rr.fail(LangUtil.tts(80817,"共享兽魂配置不存在！"));
		
		// The birth chart must reach the template's configured grade: grade 3 against a configured
		// 3 passes, while 2 fails.
		if(bcPo.grade<bPo.grade) {
			return rr.fail(LangUtil.tts(80818,"未升阶兽魂不能共享！"));
		}
		
		// A share level above zero marks a birth chart that is already shared, so it cannot be
		// placed twice.
		if(bcPo.shareLevel>0) {
			return rr.fail(LangUtil.tts(80811,"未添加成功！"));
		}
		if(birthChartBag.containsKey(bcPo.tid)) {
			BirthChartBagPO bcBag = birthChartBag.get(bcPo.tid);
			if (bcBag == null) return rr.fail(LangUtil.tts(80810,"未开启此兽魂共享！"));
			
			// Only the box at exactly pos that is empty and not cooling accepts the birth chart. A
			// missing, occupied or cooling box falls through to the failure after the loop.
			for (BirthChartBagBoxPO po : bcBag.lst) {
				if (po.pos == pos) {
					if (po.isBoxEmpty()&&!po.isBoxColding()) {
						po.addBC(bcId);
						// The placed birth chart takes the bag's current share level.
						bcPo.setShareLevel(bcBag.shareLvl);
						
						// The result data is the template id of the bag that changed.
						rr.setData(bcPo.tid);
						return rr.success();
					}
				}
			}
			
			return rr.fail(LangUtil.tts(80811,"未添加成功！"));
		} else {
			return rr.fail(LangUtil.tts(80810,"未开启此兽魂共享！"));
		}
	}
	
	/**
	 * 取消分享兽魂：清空格子，重置兽魂共享等级，并为格子设置冷却时间
	 */
	public EcResult delBirthChartShare(int bagId, int pos) {
		EcResult rr = new EcResult();
		// bagId is the template-id key of birthChartBag.
		if(birthChartBag.containsKey(bagId)) {
			BirthChartBagPO bcpo = birthChartBag.get(bagId);
			if (bcpo == null) {
				return rr.fail(LangUtil.tts(80812,"错误的共享背包ID！"));
			}
			
			BirthChartBagBoxPO boxPO = bcpo.findBox(pos);
			if (boxPO == null) {
				return rr.fail(LangUtil.tts(80812,"错误的共享背包ID！"));
			}
			
			if (!boxPO.isBoxEmpty()) {
				// The result data is the removed birth chart's id, read before the box is cleared.
				rr.setData(boxPO.hid);
				//删除兽魂的共享等级
				BirthChartPO bcPo = findBCPO(boxPO.hid);
				// The box is still cleared when the birth chart can no longer be found.
				if (bcPo != null) {
					bcPo.setShareLevel(0);
				}
				boxPO.cleanBox();
				long now = System.currentTimeMillis();
				// The cooldown ends at now plus the cleanCD of the row for pos, in milliseconds.
				// With cleanCD 60000, a box emptied at time T cools until T + 60000; without a
				// row, the end is now.
				BirthChartShareCostRow bcCostRow = Game.config.birthChartShare.lvlupcost.getRow(pos);
				now = bcCostRow == null ? now : now+bcCostRow.cleanCD;
				boxPO.addCD(now);
				
				return rr.success();
			} else {
				return rr.fail(LangUtil.tts(80813,"取消共享失败！"));
			}
		} else {
			return rr.fail(LangUtil.tts(80812,"错误的共享背包ID！"));
		}
	}
	
	/**
	 * 	解锁格子，消耗配置的解锁费用
	 */
	public EcResult unLuckBox(int bagId, int pos) {
		EcResult rr = new EcResult();
		// Positions start at 1 and must have a cost row, and that row also holds the unlock cost.
		if(pos <= 0) {
			return rr.fail(LangUtil.tts(80814,"位置错误！"));
		}
		BirthChartShareCostRow cost = Game.config.birthChartShare.lvlupcost.getRow(pos);
		if(cost == null) {
			return rr.fail(LangUtil.tts(80814,"位置错误！"));
		}
		if(master.bcShareBag.birthChartBag.containsKey(bagId)) {
			BirthChartBagPO bcPo = master.bcShareBag.birthChartBag.get(bagId);
			if (bcPo == null) {
				return rr.fail(LangUtil.tts(80812,"错误的共享背包ID！"));
			}
			
			// An existing box at pos means the position is already unlocked.
			if (bcPo.findBox(pos) != null) {
				return rr.fail(LangUtil.tts(80815,"位置已解锁！"));
			}
			
			MixRes unlock_consume = new MixRes(cost.unlockCost);
			// A copy is consumed, leaving the MixRes built from the config cost as built. On
			// failure, the returned item goes to the player's shortage tip and the failed result
			// is returned.
			EcResult<MixResItem> unluck_r = unlock_consume.copy().consume(master, null); 
			if (!unluck_r.ok()) {
				Game.common.notice.tipResItem(master, unluck_r.getData()); //增加货币不足提示
				return unluck_r;
			}
			
			bcPo.addBox(new BirthChartBagBoxPO(pos));
			return rr.success();
		} else {
			return rr.fail(LangUtil.tts(80812,"错误的共享背包ID！"));
		}
	}
	
	/**
	 * 	消除兽魂格子分享CD，消耗配置的cleanCDCost
	 */
	public EcResult cleanBoxCD(int bagId, int pos) {
		EcResult rr = new EcResult();
		if(pos <= 0) {
			return rr.fail(LangUtil.tts(80814,"位置错误！"));
		}
		BirthChartShareCostRow cost = Game.config.birthChartShare.lvlupcost.getRow(pos);
		if(cost == null) {
			return rr.fail(LangUtil.tts(80814,"位置错误！"));
		}
		if(master.bcShareBag.birthChartBag.containsKey(bagId)) {
			BirthChartBagPO bcPo = master.bcShareBag.birthChartBag.get(bagId);
			if (bcPo == null) {
				return rr.fail(LangUtil.tts(80812,"错误的共享背包ID！"));
			}
			
			// Only an unlocked box can have its cooldown cleared.
			BirthChartBagBoxPO boxPO = bcPo.findBox(pos);
			if (boxPO == null) {
				return rr.fail(LangUtil.tts(80816,"清除CD失败！"));
			}
			
			MixRes consume = new MixRes(cost.cleanCDCost);
			EcResult<MixResItem> consume_r = consume.copy().consume(master, null); 
			if (!consume_r.ok()) {
				Game.common.notice.tipResItem(master, consume_r.getData()); //增加货币不足提示
				return consume_r;
			}
			
			boxPO.cleanBox();
			return rr.success();
		} else {
			return rr.fail(LangUtil.tts(80812,"错误的共享背包ID！"));
		}
	}
	
	/**
	 * 兽魂变化时调用。
	 * 达到共享阶级后，背包未开启则按默认格子开启背包，
	 * 然后更新背包的共享等级，有变化则推送背包更新。
	 */
	public void onBirthchartChange(BirthChartPO bcP) {
		// Birth charts whose template has no share config, or that are below its grade, are
		// ignored.
		BirthChartShareBaseRow bPo = Game.config.birthChartShare.base.getRow(bcP.tid);
		if(bPo == null) {
			return;
		}
		if(bcP.grade<bPo.grade) {
			return;
		}
		boolean change = false;
		BirthChartBagPO bag;
		// An existing bag only recomputes its share levels. A new bag is stored, given the
		// configured default boxes, and then computed.
		if(birthChartBag.containsKey(bcP.tid)) {
			change = birthChartBag.get(bcP.tid).doAllShareLvl(bcP,master);
			bag = birthChartBag.get(bcP.tid);
		} else {
			bag = new BirthChartBagPO(bcP.tid);
			bag.initialize();
			birthChartBag.put(bcP.tid, bag);
			for(int p : bPo.defaultBoxs) {
				bag.addBox(new BirthChartBagBoxPO(p));
			}
			change = bag.doAllShareLvl(bcP,master);
		}
		//发送即时数据更新通知
		if(change) {
			// Only a change in share levels triggers an immediate push of the bag to the client.
			new BirthChartShareBagUpdateResp(bag).sendNow(master);
		}	
	}
	
	/**
	 * Searches the master's birth-chart storage by hex id first, then the birth charts equipped on
	 * each hero, and returns null if neither holds the id.
	 */
	public BirthChartPO findBCPO(String bcHexId) {
		BirthChartPO po = master.birthChart.getItem(bcHexId);
		if (po == null) {
			for (HeroPO hPo : master.heros.list) {
				for (Map.Entry<Byte, BirthChartPO> entry : hPo.birthChart.map.entrySet()) {
					if (entry.getValue()._idHex.equals(bcHexId)) {
						po = entry.getValue();
						break;
					}
				}
			}
		}
		return po;
	}
	
	@JsonIgnore
	public boolean isTop(String idHex,int tid) {
		BirthChartBagPO bcPo = birthChartBag.get(tid);
		if(bcPo==null) return false;
		// The result is false when the template has no bag. StringUtils.equals treats two nulls as
		// equal.
		return StringUtils.equals(idHex, bcPo.curTopIdHex);
	}
}
