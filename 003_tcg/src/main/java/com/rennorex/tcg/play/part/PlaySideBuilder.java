/*
 * Builds a PlaySide either from a side instance id, through FightSideBuilder, or from a master's
 * saved formation for a given function. The master path collects copies of the heroes in the
 * formation and its artifact. It then computes combined power from master, artifact and heroes,
 * and builds the snapshot and battle background from those results.
 */
package com.rennorex.tcg.play.part;

import com.rennorex.tcg.game.artifact.po.ArtifactItemPO;
import com.rennorex.tcg.game.common.power.ArtifactPowerFactor;
import com.rennorex.tcg.game.common.power.MasterPowerFactor;
import com.rennorex.tcg.game.fight.my.HeroGrid;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.util.PowerCalc;
import com.rennorex.tcg.game.util.base.ListTools;
import com.rennorex.tcg.play.bg.SideBg;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlaySideBuilder {

	private static Logger logger = LoggerFactory.getLogger(PlaySideBuilder.class);

	/**
	 * Builds a whole FightSide with team 0 and keeps only its PlaySide.
	 */
	public static PlaySide createBySideInstance(int sideInsId) {
		FightSide fs=FightSideBuilder.createBySideInstance((byte) 0, sideInsId);
		return fs.ps;
	}

	public static PlaySide createByMaster(MasterPO master, int funcId) {
		PlaySide side = new PlaySide();
		side.hs = new ArrayList<HeroPO>();

		// With no formation for funcId, the side has no heroes, no artifact, null grids and
		// positionTid 0, but power, snapshot and background are still built.
		PositionPO position = master.fight.getPosition(funcId);
		if (position != null) {
			side.positionTid = position.tid;

			position.grids.forEach(g -> {
				// Grid entries whose hero the master no longer owns are skipped; found heroes are
				// initialized against the master and then copied, so the side holds copies.
				HeroPO hero = master.heros.getItem(g._idHex);
				if (hero != null) {
					hero.initialize(master);
					side.hs.add(hero.copy());
				}
			});

			ArtifactItemPO aItem = master.artifact.getItem(position.artifactTid);
			if (aItem != null) {
				side.artifact = aItem.copy();
			}

			side.grids = ListTools.cloneList(position.grids,HeroGrid::copy);
		}
		
		//---------------------综合战力------------------------
		long power = PowerCalc.calc(
					new MasterPowerFactor(master)							//主角
					,new ArtifactPowerFactor(side.artifact)				//法宝
					, side.hs												//英雄
				);
		
		//快照
		side.ms = new MasterSnapshotPO(master,power);
		
		//战斗背景
		side.bg=new SideBg().readFrom(master,side.hs);
		
		return side;
	}

}
