/*
 * A team of fighters on one side of a battle, made of an optional artifact fighter and a list of
 * hero fighters, stored and copied as one unit. dealExtendSkills adds extra skills from the side's
 * battle background. onFightBegin registers every fighter with the play context. It then applies
 * the artifact, camp and scene bonuses and only after that sets starting hp, so that hp is read
 * once those bonuses are in place. isLoss, copy and updateTeam act on the whole roster, and TeamVS
 * drives all of these calls for both teams.
 */
package com.rennorex.tcg.play.part;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.artifact.ArtifactSkillRow;
import com.rennorex.tcg.game.config.d.GDFight;
import com.rennorex.tcg.game.config.d.GDHero;
import com.rennorex.tcg.game.config.farm.totemple.TotempleRoomRow;
import com.rennorex.tcg.game.config.fight.CampAttrRow;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.base.ListTools;
import com.rennorex.tcg.play.FightConf;
import com.rennorex.tcg.play.fighter.ArtifactFighter;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.fighter.SceneFighter;
import com.rennorex.tcg.play.proce.play.PlayCtx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note="战斗队伍")
public class FightTeam implements IMongoPO{

	/**
	 * Team id; TeamVS maps 1 to its team a and 2 to its team b, and updateTeam pushes this value
	 * down to every fighter.
	 */
	@ApiField(note="队伍")
	@MongoMark
	public byte team;//队伍	
	
	
	/**
	 * May be null; every use below checks for that first.
	 */
	@ApiField(note = "[法宝]战斗者")
	@MongoMark
	public ArtifactFighter artifact;
	
	@ApiField(note = "[英雄]战斗者们", valueClass = HeroFighter.class)
	@MongoMark(elementClass = HeroFighter.class)
	public List<HeroFighter> heros = new ArrayList<HeroFighter>();
	
	public FightTeam(){};
	
	public FightTeam(byte team) {
		this.team = team;
	}
	
	/**
	 * Stamps this team's id and the given position onto the fighter before adding it, so the
	 * fighter carries them from then on.
	 */
	public void addHero(HeroFighter fighter,byte pos){
		fighter.team = team;
		fighter.pos = pos;
		this.heros.add(fighter);
	}
	
	
	/**
	 * isEnemy picks play.po.b, otherwise play.po.a, as the side whose background supplies the
	 * extra skill ids for each hero.
	 */
	public void dealExtendSkills(PlayCtx play,boolean isEnemy) {
		PlaySide tempPs = play.po.a;
		if (isEnemy) {
			tempPs = play.po.b;
		}
		// With no background there are no extra skills, so heroes keep their configured skills.
		if (null == tempPs.bg) {
			return;
		}
		for (HeroFighter hf : heros) {
			List<Integer> extendSkills = tempPs.bg.getHeroExSkills(hf.idHex);
			if (null == extendSkills || extendSkills.isEmpty()) {
				continue;
			}
			List<HeroSkillRow> needAddList = new ArrayList<>();
			for (Integer skillId : extendSkills) {
				// Ids missing from the hero skill config are dropped without error.
				HeroSkillRow row = Game.config.hero.skill.get(skillId);
				if (null != row) {
					needAddList.add(row);
				}
			}
			// 技能类型：2被动，1主动，其余为普攻
			for (HeroSkillRow skr : needAddList) {
				if (skr.type == 2) {
					hf.skill.passive.add(skr);
				} else if (skr.type == 1) {
					hf.skill.active.add(skr);
				} else {
					// Any type other than 1 or 2 replaces the basic attack, so if a hero gets
					// several such skills the last one in the list wins.
					hf.skill.attack = skr;
				}
			}
		}
	}

	
	/**
	 * Called once per team at fight start, with isEnemy false for team a and true for team b.
	 */
	public void onFightBegin(PlayCtx play,boolean isEnemy){
		for (HeroFighter hf : heros) {
			play.reg(hf);
			hf.restart();
		}
		if (artifact != null) {
			artifact.initOwner();
			play.reg(artifact);
			// The artifact skill is filled in only when none is set, from the side's artifact tid
			// and skill level.
			if (null == artifact.skillList) {
				PlaySide ps = (isEnemy ? play.po.b : play.po.a);
				if (null != ps.artifact) {
					ArtifactSkillRow skillTpl = Game.config.artifact.skill.find(ps.artifact.tid, ps.artifact.skillLevel);
					artifact.skillList = new ArrayList<>();
					artifact.skillList.add(Game.config.hero.skill.get(skillTpl.skillId));
				}
			}
		}
		//配置法宝属性给全队
		setArtifactAttrForTeam();
		//阵营属性
		setCampAttrForTeam();
		//场景属性
		setSceneAttrForTeam(play,isEnemy);
		
		// With inherited hp, only the own side (isEnemy false) is refilled to full and enemy
		// heroes keep their current hp. Without it, every hero starts full.
		if (play.isInheritHp()) {//继承血量
			if (!isEnemy) {
				for (HeroFighter hf : heros) {
					hf.attr.self.hpCur(hf.attr.total().hpTotal());
				}
			}
		}else{
			for (HeroFighter hf : heros) {
				hf.attr.self.hpCur(hf.attr.total().hpTotal());
			}
		}
	}
	
	public void onFightEnd(PlayCtx play){
		
	}
	
	//---------------------------------法宝---------------------------------
	private void setArtifactAttrForTeam() {
		// The global switch turns this bonus off; when it is on, each hero's artifact part is set
		// to the artifact's team attributes, so all heroes share that same object.
		if (!FightConf.ARTIFACT_ATTR_FOR_TEAM_ON) {
			return;
		}
		if (artifact == null) {
			return;
		}
		for (Fighter h : heros) {
			h.attr.artifact = artifact.teamAttr;
		}

	}
	
	
	//---------------------------------阵营---------------------------------
	
	/**
	 * 旧版阵营逻辑：为true时仅人数最多的一个阵营的加成对全队生效
	 */
	private static boolean CAMP_ALL_SHARE_MODE = true;
	
	/**
	 * Counts heroes per camp in GDHero.Camp.all. If every camp has at least one hero, the
	 * full-camp row goes to all heroes. Otherwise each camp's row for its own count, zero
	 * included, is added to every hero, and a count with no row adds nothing.
	 */
	private void setCampAttrForTeam(){
		if (!FightConf.CAMP_ATTR_FOR_TEAM_ON) {
			return;
		}
		Map<Byte,Integer> campNum = new HashMap<Byte,Integer>();
		boolean everyCampHasFighter = true;
		// Example: counts of 3, 2, 0, 0 and 0 mean not every camp is present, so the rows for
		// (camp1,3), (camp2,2) and (camp3,0) and so on are each looked up and added if found.
		for(byte camp:GDHero.Camp.all){
			int num=0;
			for(HeroFighter f:heros){
				if(f.getHeroTpl().camp==camp){
					num++;
				}
			}
			campNum.put(camp, num);
			if(num<1){
				everyCampHasFighter = false;
			}
		}
		
		if(everyCampHasFighter){
			// 全部阵营加成
			CampAttrRow tpl = Game.config.fight.campAttr.findFullCamp();
			for (HeroFighter f : heros) {//加入属性
				f.attr.camp.add(tpl.attr);
			}
		}else{
			// 每个阵营按人数各自加成
			for(Byte camp:campNum.keySet()){
				CampAttrRow tpl = Game.config.fight.campAttr.find(camp, campNum.get(camp).intValue());
				if(null != tpl){
					for(HeroFighter hf:heros){
						hf.attr.camp.add(tpl.attr);
					}
				}
			}
		}
	}
	//阵营 (旧版本)
	private void setCampAttrForTeamOld(){
		if (!FightConf.CAMP_ATTR_FOR_TEAM_ON) {
			return;
		}
		Map<Byte,Integer> campNum = new HashMap<Byte,Integer>();
		
		boolean everyCampHasFighter = true;
		for(byte camp:GDHero.Camp.all){
			int num=0;
			for(HeroFighter f:heros){
				if(f.getHeroTpl().camp==camp){
					num++;
				}
			}
			campNum.put(camp, num);
			if(num<1){
				everyCampHasFighter = false;
			}
		}
		
		if(everyCampHasFighter){
			// 全部阵营加成
			CampAttrRow tpl = Game.config.fight.campAttr.findFullCamp();
			for (HeroFighter f : heros) {//加入属性
				f.attr.camp.add(tpl.attr);
			}
		}else{
			if(CAMP_ALL_SHARE_MODE){
				//优先级模式:只有人数最多的1个阵营有效
				boolean bestFound = false;
				byte bestCamp = -1;
				int bestNum = -1;
				// Tries thresholds 5 down to 1 and takes the first camp, in Camp.all order, whose
				// count reaches the threshold. Example: counts A=2 and B=3 find nothing at 5 and
				// 4, then pick B at 3; a tie goes to the camp listed first.
				for(int i=5;i>=1;i--){
					for(byte camp:GDHero.Camp.all){
						Integer num = campNum.get(camp);
						if(num!=null && num>=i){
							bestCamp = camp;
							bestNum = num;
							bestFound=true;
							break;
						}
					}
					if(bestFound){
						break;
					}
				}
				// If no camp has a hero, bestCamp and bestNum stay -1 and this lookup runs with
				// them.
				CampAttrRow tpl = Game.config.fight.campAttr.find(bestCamp, bestNum);
				if(tpl!=null){
					for(HeroFighter f:heros){
						f.attr.camp.add(tpl.attr);
					}
				}
				return ; 
			}
			//非全支持模式
			campNum.forEach((c,n)->{
				CampAttrRow tpl = Game.config.fight.campAttr.find(c, n);
				if(tpl!=null){
					for(HeroFighter f:heros){
						f.attr.camp.add(tpl.attr);
					}
				}
			});
		}
	}
	
	
	//---------------------------------场景---------------------------------
	private void setSceneAttrForTeam(PlayCtx play,boolean isEnemy){
		// With no fight context neither scene step runs.
		if(null == play.ftc){
			return ;
		}
		// For funcId 8600 only the own side gets a per-camp damage bonus from the room row chosen
		// by subType.
		if(8600==play.ftc.funcId){
			if(isEnemy){
				return ;
			}
			TotempleRoomRow rowTbl = Game.config.totemple.room.get(play.ftc.subType);
			for(HeroFighter hero:this.heros){
				if(null == hero.attr.scene){
					hero.attr.initScene();
				}
				switch (hero.camp) {
				case 1:
					// The coefficient above 1.0 is turned into an additive value times 10000; for
					// example, 1.2 gives 2000. Heroes whose camp is outside 1 to 5 get nothing.
					hero.attr.scene.damageAdd((rowTbl.coeffC1-1.0)*10000.0 );
					break;
				case 2:
					hero.attr.scene.damageAdd((rowTbl.coeffC2-1.0)*10000.0 );
					break;
				case 3:
					hero.attr.scene.damageAdd((rowTbl.coeffC3-1.0)*10000.0 );
					break;
				case 4:
					hero.attr.scene.damageAdd((rowTbl.coeffC4-1.0)*10000.0 );
					break;
				case 5:
					hero.attr.scene.damageAdd((rowTbl.coeffC5-1.0)*10000.0 );
					break;
				}
			}
		}
		
		// Sets the shared scene attributes onto every hero of both teams in play.teamVS, replacing
		// the scene object, whichever team this call is for.
		if (play.param != null) {
			SceneFighter sceneA = play.param.getScene((byte) 1);
			if (sceneA != null && sceneA.attrAdd != null) {
				play.teamVS.a.heros.forEach(fighter -> {
					fighter.attr.scene = sceneA.attrAdd;
				});
			}

			SceneFighter sceneB = play.param.getScene((byte) 2);
			if (sceneB != null && sceneB.attrAdd != null) {
				play.teamVS.b.heros.forEach(fighter -> {
					fighter.attr.scene = sceneB.attrAdd;
				});
			}
		}
		
	}

	
	/**
	 * True when every hero is dead, and also when the team has no heroes. The artifact is not
	 * checked.
	 */
	public boolean isLoss(){
		for(Fighter f:heros){
			if(!f.dead){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Deep copy: the artifact and each hero are copied through their own copy methods.
	 */
	public FightTeam copy() {
		FightTeam cp=new FightTeam();
		
		cp.team = this.team;
		cp.artifact = (this.artifact!=null?this.artifact.copy():null);
		for (HeroFighter h : this.heros) {
			cp.heros.add(h.copy());
		}
		return cp;
	}

	public void updateTeam(byte team) {
		this.team = team;
		this.heros.forEach(hero->hero.team=team);
		if(artifact!=null){
			artifact.team = team;
		}
	}
	
	
	/**
	 * Prints the team name, the artifact and one hero per line.
	 */
	@Override
	public String toString() {
		StringBuilder sb=new StringBuilder();
		sb.append("队伍"+GDFight.Team.name(team)+"：\n");
		sb.append("法宝:"+artifact+"\n");
		sb.append(ListTools.printList(heros, "\n"));
		return sb.toString();
	}
}
