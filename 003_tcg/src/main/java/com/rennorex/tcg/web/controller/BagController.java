/*
 * Exposes HTTP endpoints over a master's items. The query endpoint lists one bag as flat ItemData
 * rows. The item/remove endpoint takes a count of one template id out of a bag, and item/delete
 * removes a single item by its hex id wherever it is held. Each endpoint first resolves the master
 * through Game.master.holder.find and throws EcResultException when none matches. The two
 * endpoints that change data call checkSecret before touching anything; query does not.
 */
package com.rennorex.tcg.web.controller;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.bag.po.BagPO;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.item.collectionItem.CollectionItemPO;
import com.rennorex.tcg.game.item.equip.EquipPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.item.prop.PropPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.XT;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * bag获取道具折叠数据
 */
@RequestMapping(value = "/bag/")
@Controller
public class BagController extends ControllerTemplate
{
	/**
	 * 【获取bag道具折叠数据】
	 *
	 */
	@RequestMapping(value = "query", method = {RequestMethod.GET, RequestMethod.POST}, produces = "application/json")
	@ResponseBody
	public List<ItemData> query(@RequestParam String masterIdHex, @RequestParam(value = "type", required = false) Byte type)
	{
		MasterPO master = Game.master.holder.find(masterIdHex);
		if(master == null) {
			throw new EcResultException("找不到该主角");
		}
		// A missing type falls back to bag 3, so a request carrying only masterIdHex reads the
		// same bag as one sending type=3.
		if(type == null) {
			type = (byte) 3;
		}
		BagPO bag = master.getBag(type);
		// The list is built fresh on each call, so the response is a snapshot copying four fields
		// of each item.
		List<ItemData> dataList = new ArrayList<>();
		List<ItemBasePO> itemList = bag.getList();
		if(!XT.isBlank(itemList)) {
			for(ItemBasePO item : itemList) {
				ItemData data = new ItemData();
				data.id = item._idHex;
				data.tid = item.tid;
				data.num = item.num;
				data.name = item.getDescription();
				dataList.add(data);
			}
		}
		return dataList;
	}

	/**
	 * Flat JSON view of one bag item: its hex id, template id, stack count, and its description as
	 * the name.
	 */
	public static class ItemData {
		public String id;
		public int tid;
		public int num;
		public String name;
	}

	/**
	 * 【移除道具】
	 *
	 */
	@RequestMapping(value = "item/remove", method = {RequestMethod.GET, RequestMethod.POST}, produces = "application/json")
	@ResponseBody
	public String item_remove(HttpServletRequest request, @RequestParam String masterIdHex, @RequestParam(value = "type", required = false) Byte type, @RequestParam Integer tid, @RequestParam Integer num)
	{
		checkSecret(request);
		MasterPO master = Game.master.holder.find(masterIdHex);
		if(master == null) {
			throw new EcResultException("找不到该主角");
		}
		if(type == null) {
			type = (byte) 3;
		}
		// Invalid arguments come back as the plain response string instead of an exception. For
		// example, tid=-1 returns the text of the failed check and leaves the bag unchanged.
		if(tid == null || tid < 0) {
			return "tid == null || tid < 0";
		}
		if(num == null || num <= 0) {
			return "num == null || num <= 0";
		}
		BagPO bag = master.getBag(type);
		// The third argument to removeItem is passed as null, and the response is whatever error
		// message the returned EcResult carries.
		EcResult r = bag.removeItem(tid, num, null);
		return r.getErrormsg();
	}

	/**
	 * 【删除指定ID的道具】包括道具/装备/藏品/英雄/英雄装备
	 *
	 */
	@RequestMapping(value = "item/delete", method = {RequestMethod.GET, RequestMethod.POST}, produces = "application/json")
	@ResponseBody
	public String item_delete(HttpServletRequest request, @RequestParam String masterIdHex, @RequestParam String itemIdHex)
	{
		checkSecret(request);
		MasterPO master = Game.master.holder.find(masterIdHex);
		if(master == null) {
			throw new EcResultException("找不到该主角");
		}
		// Searches props, then equips, then collection items, then heroes and each hero's equipped
		// items, stopping at the first item whose _idHex matches. Removal goes through the
		// iterator so the collection can be changed while it is being walked.
		Iterator<PropPO> iterProp = master.props.list.iterator();
		while(iterProp.hasNext()) {
			PropPO item = iterProp.next();
			if(item != null && StringUtils.equals(item._idHex, itemIdHex)) {
				iterProp.remove();
				return "移除一道具:" + item.getDescription();
			}
		}
		Iterator<EquipPO> iterEquip = master.equips.list.iterator();
		while(iterEquip.hasNext()) {
			EquipPO item = iterEquip.next();
			if(item != null && StringUtils.equals(item._idHex, itemIdHex)) {
				iterEquip.remove();
				return "移除一装备:" + item.getDescription();
			}
		}
		Iterator<CollectionItemPO> iterCollection = master.collection.list.iterator();
		while(iterCollection.hasNext()) {
			CollectionItemPO item = iterCollection.next();
			if(item != null && StringUtils.equals(item._idHex, itemIdHex)) {
				iterCollection.remove();
				return "移除一藏品:" + item.getDescription();
			}
		}
		Iterator<HeroPO> iterHero = master.heros.list.iterator();
		while(iterHero.hasNext()) {
			HeroPO item = iterHero.next();
			if(item != null) {
				if(StringUtils.equals(item._idHex, itemIdHex)) {
					iterHero.remove();
					return "移除一英雄:" + item.getDescription();
				}
				// Equipment worn by a hero lives in its equipMap; removing through the values
				// iterator drops the whole map entry.
				Iterator<EquipPO> iterEO = item.equip.equipMap.values().iterator();
				while(iterEO.hasNext()) {
					EquipPO eo = iterEO.next();
					if(eo != null && StringUtils.equals(eo._idHex, itemIdHex)) {
						iterEO.remove();
						return "移除一英雄身上的装备:" + eo.getDescription();
					}
				}
			}
		}
		// Reached only when no searched collection holds an item with that id, in which case
		// nothing is changed.
		return "啥也没干成";
	}

}
