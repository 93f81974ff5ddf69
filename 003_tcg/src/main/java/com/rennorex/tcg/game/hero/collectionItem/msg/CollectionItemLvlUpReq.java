/*
 * Handles a request to level up one collection item worn by a hero by consuming another item from
 * the player's collection plus resources. The worn item's camp, job and hero level-up attributes
 * each get a target level capped by config. The costs of the matching config rows are paid
 * together. On success the consumed item is removed, the level-up strings and item level are
 * rewritten, the response is sent and power is recalculated.
 */
package com.rennorex.tcg.game.hero.collectionItem.msg;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.CollectionItem.CollectionItemlvlupRow;
import com.rennorex.tcg.game.item.collectionItem.CollectionItemPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MsgDef(codec = 1, a = 5, b = 48, from = 0, to = 2, title = "英雄身上藏品升级の 请求", hasContent = true)
@MsgInputData(type = CollectionItemLvlUpReq.Req.class)
public class CollectionItemLvlUpReq extends GameMsgInput {
	private Logger logger = LoggerFactory.getLogger(getClass());

	public static class Req {

		@ApiField(note = "英雄ID", description = "要给哪一个英雄身上的藏品升级")
		public String heroIdHex;

		@ApiField(note = "藏品ID", description = "要升级的藏品", valueClass = String.class)
		public String cIdHexs;
		
		@ApiField(note = "消耗藏品ID", description = "消耗的藏品", valueClass = String.class)
		public String costIdHexs;

	}

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		CollectionItemLvlUpResp resp = new CollectionItemLvlUpResp();
		resp.heroIdHex = req.heroIdHex;
		HeroPO hero = master.heros.getItem(req.heroIdHex);
		if (hero == null) {
			Game.common.notice.message(master, LangUtil.tts(80325, "英雄不存在"));
			return;
		}
		
		// 检验消耗藏品是否存在
		CollectionItemPO costPO = master.collection.getItem(req.costIdHexs);
		// The consumed item comes from the player's collection rather than the hero's slots; a
		// missing one ends the request before anything changes.
		if (costPO == null) {
            Game.common.notice.message(master, LangUtil.tts(80798, "消耗藏品不存在"));
		    return;
		}
		
		// 检测英雄身上的藏品是否存在
		boolean needSend = false;
		// Only the worn entry whose _idHex equals cIdHexs is processed; if none matches, nothing
		// is sent.
		for (Map.Entry<Byte, CollectionItemPO> ent : hero.collection.csMap.entrySet()) {
		    if (!req.cIdHexs.equals(ent.getValue()._idHex)) {
		        continue;
		    }
		    CollectionItemPO cit = ent.getValue();
		    
            //验证所选藏品与消耗藏品对应的英雄是否相同
            if (cit.collectionItemHeroId != costPO.collectionItemHeroId) {
                Game.common.notice.message(master, LangUtil.tts(80799, "所选藏品不能用来升级"));
                return;
            }
		    // 判断是否可以继续升级
		    // 检测所选阵营、职业、英雄是否有升级属性
		    int cA = cit.lvlUpCampsAttrs();
		    int cJ = cit.lvlUpJobAttrs();
		    int cH = cit.lvlUpHeroAttrs();
		    // Any of the three lookups returning -1 rejects the whole upgrade, even if the other
		    // two are usable.
		    if (cA == -1 || cJ == -1 || cH == -1) {
                Game.common.notice.message(master, LangUtil.tts(80789, "藏品无法升级"));
                return;
		    }
		    
		    // 检测所选阵营、职业、英雄的升级属性是否已满级
		    // 升级上限
		    int cA_max = Game.config.collectionItem.lvlup.findMaxLvl(cit.getRow().ctype, cA);
		    int cJ_max = Game.config.collectionItem.lvlup.findMaxLvl(cit.getRow().ctype, cJ);
		    int cH_max = Game.config.collectionItem.lvlup.findMaxLvl(cit.getRow().ctype, cH);
		    // A maximum of zero means that attribute has no further level; only when all three are
		    // zero is the item rejected here.
		    if (cA_max == 0 && cJ_max == 0 && cH_max == 0) {
                Game.common.notice.message(master, LangUtil.tts(80800, "所有升级属性都已满级"));
                return;
		    }
            // The overall cap is the highest of the three maxima, e.g. maxima 5, 3 and 0 give 5.
            int tmpUpLvl = 0;
            if (cA_max > tmpUpLvl)
                tmpUpLvl = cA_max;
            if (cJ_max > tmpUpLvl)
                tmpUpLvl = cJ_max;
            if (cH_max > tmpUpLvl)
                tmpUpLvl = cH_max;
		    if (cit.lvl >= tmpUpLvl) {
                Game.common.notice.message(master, LangUtil.tts(80801, "藏品已满级"));
		        return;
		    }
		    
		    // 获取升级（本次可达到多少级）
            int cAUpLvl = ((cit.lvl + costPO.lvl + 1) > cA_max ) ? cA_max : (cit.lvl + costPO.lvl + 1);
            int cJUpLvl = ((cit.lvl + costPO.lvl + 1) > cJ_max ) ? cJ_max : (cit.lvl + costPO.lvl + 1);
            int cHUpLvl = ((cit.lvl + costPO.lvl + 1) > cH_max ) ? cH_max : (cit.lvl + costPO.lvl + 1);
            CollectionItemlvlupRow cARow = Game.config.collectionItem.lvlup.find(cit.getRow().ctype, cA, cAUpLvl);
            CollectionItemlvlupRow cJRow = Game.config.collectionItem.lvlup.find(cit.getRow().ctype, cJ, cJUpLvl);
            CollectionItemlvlupRow cHRow = Game.config.collectionItem.lvlup.find(cit.getRow().ctype, cH, cHUpLvl);
            // A missing row only drops that attribute from this upgrade; the request fails only
            // when all three are missing.
            if (cARow == null && cJRow == null && cHRow == null) {
                Game.common.notice.message(master, LangUtil.tts(80789, "藏品无法升级"));
                return;
            }
            
		    // 资源消耗
		    String costStr = "";
		    // hs records whether a cost was already appended, so costs are joined with '#' and no
		    // leading '#' appears.
		    boolean hs = false;
		    if (cARow != null) {
		        costStr += cARow.costs;
		        hs = true;
		    }
		    if (cJRow != null) {
		        costStr += hs ? ("#" + cJRow.costs) : cJRow.costs;
		        hs = true;
		    }
		    if (cHRow != null) {
		        costStr += hs ? ("#" + cHRow.costs) : cHRow.costs;
            }
		    MixRes consume = new MixRes(costStr);
		    // Payment runs on a copy of the parsed costs; on failure the player is shown the
		    // lacking resource and nothing else changes.
		    EcResult<MixResItem> consume_r = consume.copy().consume(master, null);
		    if(!consume_r.ok()) {
		        Game.common.notice.tipResItem(master, consume_r.getData());
		    } else {
                // 删除消耗藏品
		        master.collection.removeItemByIdHex(req.costIdHexs, 1, null);
                // 添加升级属性
		        if (cARow != null) {
		            // Level-up strings are stored as the attribute id, a colon, then the row's
		            // attrs; attributes without a row keep their previous string.
		            cit.camp_lvlup_AttrStr = cA + ":" + cARow.attrs;
		        }
		        if (cJRow != null) {
		            cit.job_lvlup_AttrStr = cJ + ":" + cJRow.attrs;
		        }
                if (cHRow != null) {
                    cit.hero_lvlup_AttrStr = cH + ":" + cHRow.attrs;
                }
                // 设置藏品等级
                tmpUpLvl = Math.max(cAUpLvl, Math.max(cJUpLvl, cHUpLvl));
                // The new level is the largest target, e.g. 4 from targets 4, 3 and 0.
                cit.SetLvl(tmpUpLvl);
                resp.CollectionMap.put(ent.getKey(), cit);
                needSend = true;
		    }
            // Sending and the power update run inside the loop, once for each upgraded entry.
            if (needSend) {
            	resp.sendNow(master);
    			// 更新战力
    			master.power.updatePower(1001);
    		}
		}
	}
}
