/*
 * Sums the fight attributes a hero gains from the collection items in its slots and stores them as
 * this power part. An item adds its camp or job attributes when that matches the hero template,
 * and its hero attributes when its hero id equals the template's protoId; each adds its level-up
 * string too when not blank. Extra power is zero and skills come from the slot holder.
 */
package com.rennorex.tcg.game.hero.collectionItem;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.power.PowerAttrPart;
import com.rennorex.tcg.game.config.CollectionItem.CollectionItemBaseRow;
import com.rennorex.tcg.game.hero.collectionItem.po.CollectionItemOnPO;
import com.rennorex.tcg.game.item.collectionItem.CollectionItemPO;
import com.rennorex.tcg.game.item.hero.HeroPO;

import org.apache.commons.lang3.StringUtils;

public class CollectionItemOnPAP extends PowerAttrPart {
	
	public CollectionItemOnPAP(final CollectionItemOnPO po, final HeroPO hero) {
		FightAttr _attr = new FightAttr();
		// Without a hero, camp and job stay -1, so only items whose own camp or job is -1 match,
		// and hero attributes are skipped.
		byte camp = -1;
		byte job = -1;
		if (hero != null) {
			camp = hero.getTpl().camp;
			job = hero.getTpl().job;
		}
		if (po.csMap !=null) {
			for (final CollectionItemPO cllt : po.csMap.values()) {
			    CollectionItemBaseRow row = cllt.getRow();
			    // An item with no config row adds nothing at all, even though the row itself is
			    // not read further.
			    if (row == null) {
			        continue;
			    }
				
				if (cllt.camp == camp) {
					_attr.add(new FightAttr(cllt.campAttrStr));
				    if (!StringUtils.isBlank(cllt.camp_lvlup_AttrStr))  {
				        _attr.add(new FightAttr(cllt.camp_lvlup_AttrStr));
				    }
				}
				
				if (cllt.job == job) {
					_attr.add(new FightAttr(cllt.jobAttrStr));
                    if (!StringUtils.isBlank(cllt.job_lvlup_AttrStr))  {
                        _attr.add(new FightAttr(cllt.job_lvlup_AttrStr));
                    }
				}  
									
				if (cllt.collectionItemHeroId != 0 && cllt.heroAttrStr != null && hero != null &&
						cllt.collectionItemHeroId == hero.getTpl().protoId && !cllt.heroAttrStr.isEmpty()) {
					_attr.add(new FightAttr(cllt.heroAttrStr));
                    if (!StringUtils.isBlank(cllt.hero_lvlup_AttrStr))  {
                        _attr.add(new FightAttr(cllt.hero_lvlup_AttrStr));
                    }
				}   
				
			}
		}
		this.s1 = _attr.buildS1();
		this.s2 = _attr.buildS2();
		this.powerExt = 0L;
	    this.skillIdList = po.getSkills();
	}
	

}
