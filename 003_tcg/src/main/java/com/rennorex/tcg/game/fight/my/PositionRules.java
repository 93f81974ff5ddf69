/*
 * Function-specific formation rules, chosen by a formation's applyTo. Champion and cross-grade
 * codes hand off to their own systems. The two three-team groups, 33001-33003 and 34001-34003,
 * first refuse while a fight is in progress. They then take the saved formation's artifact and
 * heroes away from the other two formations of the group and send each changed sibling to the
 * client. Any other code passes.
 */
package com.rennorex.tcg.game.fight.my;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.fight.msg.PositionUpdateResp;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PositionRules {

	/** 阵型检查 **/
	public static EcResult<Object> check(MasterPO master, PositionPO position) {
		// Example: 33002 goes to checkForPvp3, 61001 to checkForGrade, and 1001 falls through to
		// the default success.
		switch (position.applyTo) {
		case 9000:
			return checkForChampion(master, position);
		case 33001:
		case 33002:
		case 33003:
			return checkForPvp3(master, position);
		case 34001:
		case 34002:
		case 34003:
			return checkForCrossBoss(master, position);
		case 61000:
		case 61001:
			return checkForGrade(master, position);
		default:
			return new EcResult<Object>().success();
		}
	}

	private static EcResult<Object> checkForChampion(MasterPO master, PositionPO position) {
		// The formation argument is not passed on; the champion status check works from the player
		// alone.
		return Game.pvp.champion.status.positionCheck(master);
	}

	private static EcResult<Object> checkForGrade(MasterPO master,PositionPO position) {
		return master.mix.crossGrade.positionCheck(position);
	}
	private static EcResult<Object> checkForPvp3(MasterPO master, PositionPO position) {
		EcResult<Object> r = new EcResult<Object>();
		// The fight check comes before any sibling edits, so a refused save leaves the other
		// formations unchanged.
		if (master.pvp.crossPvp.checkFighting()) {
			return r.fail(LangUtil.tts(80087, "正在挑战中"));
		}

		List<PositionPO> checkList = new ArrayList<>();
		PositionPO checkPosition = null;

		// 33001 查 33002 与 33003
		if (33001 == position.applyTo) {
			checkPosition = master.fight.getPositionNoDefault(33002);
			if (null != checkPosition) {
				checkList.add(checkPosition);
			}

			checkPosition = master.fight.getPositionNoDefault(33003);
			if (null != checkPosition) {
				checkList.add(checkPosition);
			}

		}

		// 33002 查 33001 与 33003
		if (33002 == position.applyTo) {
			checkPosition = master.fight.getPositionNoDefault(33001);
			if (null != checkPosition) {
				checkList.add(checkPosition);
			}

			checkPosition = master.fight.getPositionNoDefault(33003);
			if (null != checkPosition) {
				checkList.add(checkPosition);
			}

		}

		// 33003 查 33002 与 33001
		if (33003 == position.applyTo) {
			checkPosition = master.fight.getPositionNoDefault(33002);
			if (null != checkPosition) {
				checkList.add(checkPosition);
			}

			checkPosition = master.fight.getPositionNoDefault(33001);
			if (null != checkPosition) {
				checkList.add(checkPosition);
			}

		}

		// 变更其他阵型的法宝
		for (PositionPO po : checkList) {
			// An artifact is cleared only when both sides hold a positive ID and the IDs are
			// equal. Example: saving 33001 with artifact 7 clears 7 from a 33002 that holds it,
			// and leaves a 33003 holding 9 alone.
			boolean isChanged = false;
			// 移除匹配法宝
			if (po.artifactTid != null && po.artifactTid > 0 && position.artifactTid != null
					&& position.artifactTid > 0) {
				if (po.artifactTid.equals(position.artifactTid)) {
					po.artifactTid = null;
					isChanged = true;
				}
			}

			if (isChanged) {
				new PositionUpdateResp(po).sendNow(master);
			}

		}

		// 变更其他阵型的英雄位置
		for (HeroGrid hg : position.grids) {
			for (PositionPO po : checkList) {
				boolean isChanged = false;
				// 移除匹配英雄
				for (Iterator<HeroGrid> iterator = po.grids.iterator(); iterator.hasNext();) {
					HeroGrid checkHg = iterator.next();
					if (StringUtils.equals(checkHg._idHex, hg._idHex)) {
						iterator.remove();
						isChanged = true;
					}
				}

				if (isChanged) {
					new PositionUpdateResp(po).sendNow(master);
				}
			}
		}

		// Sibling edits are applied in memory and sent. The caller runs these rules after its hero
		// checks, so they happen only when the save goes through.
		return r.success();
	}

	private static EcResult<Object> checkForCrossBoss(MasterPO master, PositionPO position) {
		EcResult<Object> r = new EcResult<Object>();

		// Same flow as checkForPvp3, but for the 34001-34003 group, gated on the cross-boss fight
		// state instead.
		if (master.farm.crossBoss.checkFighting()) {
			return r.fail(LangUtil.tts(80087, "正在挑战中"));
		}

		List<PositionPO> checkList = new ArrayList<>();
		PositionPO checkPosition = null;

		// 34001 查 34002 与 34003
		if (34001 == position.applyTo) {
			checkPosition = master.fight.getPositionNoDefault(34002);
			if (null != checkPosition) {
				checkList.add(checkPosition);
			}

			checkPosition = master.fight.getPositionNoDefault(34003);
			if (null != checkPosition) {
				checkList.add(checkPosition);
			}

		}

		// 34002 查 34001 与 34003
		if (34002 == position.applyTo) {
			checkPosition = master.fight.getPositionNoDefault(34001);
			if (null != checkPosition) {
				checkList.add(checkPosition);
			}

			checkPosition = master.fight.getPositionNoDefault(34003);
			if (null != checkPosition) {
				checkList.add(checkPosition);
			}

		}

		// 34003 查 34002 与 34001
		if (34003 == position.applyTo) {
			checkPosition = master.fight.getPositionNoDefault(34002);
			if (null != checkPosition) {
				checkList.add(checkPosition);
			}

			checkPosition = master.fight.getPositionNoDefault(34001);
			if (null != checkPosition) {
				checkList.add(checkPosition);
			}

		}

		// 变更其他阵型的法宝
		for (PositionPO po : checkList) {
			boolean isChanged = false;
			// 移除匹配法宝
			if (po.artifactTid != null && po.artifactTid > 0 && position.artifactTid != null
					&& position.artifactTid > 0) {
				if (po.artifactTid.equals(position.artifactTid)) {
					po.artifactTid = null;
					isChanged = true;
				}
			}

			if (isChanged) {
				new PositionUpdateResp(po).sendNow(master);
			}

		}

		// 变更其他阵型的英雄位置
		for (HeroGrid hg : position.grids) {
			for (PositionPO po : checkList) {
				boolean isChanged = false;
				// 移除匹配英雄
				for (Iterator<HeroGrid> iterator = po.grids.iterator(); iterator.hasNext();) {
					HeroGrid checkHg = iterator.next();
					if (StringUtils.equals(checkHg._idHex, hg._idHex)) {
						iterator.remove();
						isChanged = true;
					}
				}

				if (isChanged) {
					new PositionUpdateResp(po).sendNow(master);
				}
			}
		}

		return r.success();
	}

}
