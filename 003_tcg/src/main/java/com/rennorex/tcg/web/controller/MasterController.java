/*
 * Serves player lookups. picture loads one master by hex id into a MasterPicture. snapshot_list
 * searches online masters through Game.master.holder by name fragment or mid, and if fewer than
 * ten match it tops up the list from Game.db.master, skipping rows whose _idHex is already listed.
 */
package com.rennorex.tcg.web.controller;

import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.master.vo.MasterPicture;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping("/master/")
@Controller
public class MasterController extends ControllerTemplate{

	/**
	 * 获取玩家头像
	 */
	@RequestMapping(value = "picture", method = { RequestMethod.GET, RequestMethod.POST }, produces = { "application/json" })
	@ResponseBody
	public MasterPicture picture(@RequestParam String masterIdHex) {
		MasterPO master = Game.master.holder.find(masterIdHex, true);
		if(master == null) {
			throw new EcResultException("找不到该主角");
		}
		
		return new MasterPicture(master);
	}
	
	/**
	 * 获取玩家列表(小)，先查在线玩家，不足时再查数据库
	 */
	@RequestMapping(value = "snapshot/list", method = { RequestMethod.GET, RequestMethod.POST }, produces = { "application/json" })
	@ResponseBody
	public List<MasterSnapshotPO> snapshot_list(@RequestParam(required = false) Integer mid, @RequestParam(required = false) String name) {
		List<MasterSnapshotPO> list = new ArrayList<MasterSnapshotPO>();
		int SEARCH_MAX = 10;
		Game.master.holder.activeForEach(master -> {
			// Name is tested before mid, so a master matching both is added once; a blank name
			// skips the name test entirely.
			if(StringUtils.isNotBlank(name) && master.profile.name.contains(name)) {
				list.add(new MasterSnapshotPO(master));
			} else if(mid != null && master.mid == mid) {
				list.add(new MasterSnapshotPO(master));
			}
			// The callback returns true once ten snapshots are collected, which is the cap this
			// search hands back to activeForEach.
			return list.size() >= SEARCH_MAX;
		}, true);
		
		if(list.size() >= SEARCH_MAX) {
			return list;
		}
		
		List<MasterPO> masterDBs = null;
		// mid takes priority over name for the database query; with neither given, masterDBs stays
		// null and only the online hits are returned.
		if(mid != null) {
			masterDBs = Game.db.master.findByMid(mid, SEARCH_MAX); 
		} else if(StringUtils.isNotBlank(name)) {
			masterDBs = Game.db.master.findByName(name, SEARCH_MAX); 
		}
		
		if(masterDBs == null) {
			return list;
		}
		
		// The merged list can exceed ten: 4 online hits plus 10 database rows, 2 of them already
		// online, gives 12.
		for(MasterPO master : masterDBs) {
			master.initialize();
			boolean includeInOnline = false;
			/* 跳过已在在线结果中的主角 */
			for(MasterSnapshotPO m : list) {
				if(StringUtils.equals(m._idHex, master._idHex)) {
					includeInOnline = true;
					break;
				}
			}
			if(!includeInOnline) {
				list.add(new MasterSnapshotPO(master));
			}
		}
		return list;
	}
}
