/*
 * One side of a fight script as stored data: a master snapshot, hero records, battle background,
 * hero grid layout, formation template id, artifact and a flag for robot sides. init makes sure a
 * snapshot exists and initializes it. copy duplicates each part, so a copy can be changed without
 * touching the source.
 */
package com.rennorex.tcg.play.part;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.artifact.po.ArtifactItemBasePO;
import com.rennorex.tcg.game.fight.my.HeroGrid;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.util.base.ListTools;
import com.rennorex.tcg.play.bg.SideBg;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "剧本一方",description="可以入库，生成FightSide")
public class PlaySide implements IMongoPO {

	@ApiField(note = "主角快照")
	@MongoMark
	public MasterSnapshotPO ms;

	@ApiField(note = "英雄们",valueClass=HeroPO.class)
	@MongoMark(elementClass = HeroPO.class)
	public List<HeroPO> hs = new ArrayList<>();

	@ApiField(note = "战斗背景")
	@MongoMark
	public SideBg bg;
	
	@MongoMark(elementClass = HeroGrid.class)
	@ApiField(note = "英雄布局",description="英雄的选择与站位",valueClass=HeroGrid.class)
	public List<HeroGrid> grids;
	
	@ApiField(note = "阵型模板ID")
	@MongoMark
	public int positionTid;
	
	@ApiField(note = "神器基础信息")
	@MongoMark
	public ArtifactItemBasePO artifact;
	
	@ApiField(note = "是否是虚幻的（机器人）")
	@MongoMark
	public boolean unreal=false;
	
	/**
	 * Creates an empty snapshot when none is set, then initializes it either way, and returns this
	 * so it can be chained.
	 */
	public PlaySide init(){
		if(ms==null){
			ms = new MasterSnapshotPO();
		}
		ms.initialize();
		
		return this;
	}
	
	/**
	 * Replaces the layout and its formation template id together, keeping the pair consistent; the
	 * list itself is kept, not copied.
	 */
	public void changeGrid(List<HeroGrid> grids, int positionTid) {
		this.grids = grids;
		this.positionTid = positionTid;
	}

	/**
	 * Nullable parts stay null in the copy; the lists go through ListTools.cloneList with each
	 * element's copy method.
	 */
	public PlaySide copy() {
		PlaySide cp=new PlaySide();
		
		cp.ms = (this.ms!=null?this.ms.copy():null);
		cp.hs = ListTools.cloneList(this.hs, HeroPO::copy);
		cp.bg = (this.bg!=null?this.bg.copy():null);
		cp.grids = ListTools.cloneList(this.grids, HeroGrid::copy);
		cp.positionTid = this.positionTid;
		cp.artifact = (this.artifact!=null? this.artifact.copy() : null);
		cp.unreal = this.unreal;
		
		return cp;
	}

	
	/**
	 * Prints the snapshot, artifact, unreal flag and heroes; bg and grids are left out.
	 */
	@Override
	public String toString() {
		StringBuilder sb=new StringBuilder();
		sb.append("ms=");
		sb.append(this.ms);
		sb.append("artifact=");
		sb.append(this.artifact);
		sb.append(", unreal="+unreal);
		sb.append("\n");
		sb.append("hs=["+ListTools.printList(hs, " | ")+"]");
		return sb.toString();
	}

	
}
