/*
 * Manages a guild's member list: joining and leaving, lookups by id or position, and finding
 * online members. It also handles the daily upkeep that aligns positions with
 * parent.basic.presidentId and hands the post to an active member when the president is idle.
 * Member count and power on parent.basic change with each add or remove, and changes reach clients
 * through the parent's notice methods. addMember, removeMember and autoChangePresidentCheck are
 * synchronized on this object.
 */
package com.rennorex.tcg.game.guild.po.member;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.StdPO;
import com.rennorex.tcg.game.chat.ChatFacade;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDGuild;
import com.rennorex.tcg.game.config.guild.row.GuildLevelRow;
import com.rennorex.tcg.game.guild.msg.GuildMemberListResp;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.guild.po.log.GuildLogDetailPO;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * <pre>
 * 公会成员
 */
@ApiClass(note = "公会成员")
public class GuildMemberPO extends StdPO<GuildPO>{
	
	
	private Logger logger = LoggerFactory.getLogger(GuildMemberPO.class);
	

	@ApiField(note = "公会成员列表", valueClass = GuildMemberDetailPO.class)
	@MongoMark(elementClass = GuildMemberDetailPO.class)
	public List<GuildMemberDetailPO> list;

	
	@Override
	public void initialize(GuildPO parent) {
		super.initialize(parent);
		if( list == null ) {
			list = new ArrayList<>();
		}
		// Each loaded member is initialized too, so records read from storage get any missing
		// snapshot or performance before use.
		list.forEach(GuildMemberDetailPO::initialize);
		
	}
	

	
	public void update() {
		this.presidentPosCheck();
	}
	
	/**
	 * Realigns position_2 with parent.basic.presidentId. A member holding 2 who is not the
	 * president drops to 0. The president is set to 2, and presidentName is refreshed from the
	 * snapshot. If presidentId matches nobody, every 2 is cleared.
	 */
	private void presidentPosCheck() {
		for( GuildMemberDetailPO detail : this.list ) {
			//掌门职位
			if( detail.performance.position_2 == 2 ) {
				if( !StringUtils.equals( this.parent.basic.presidentId, detail.it._idHex ) ) {
					detail.performance.position_2 = 0;
				}
			}

			//掌门
			if( StringUtils.equals( this.parent.basic.presidentId, detail.it._idHex ) ) {
				detail.performance.position_2 = 2;
				this.parent.basic.presidentName = detail.it.profile.name;
			}
		}
	}
	
	
	
	/**
	 * 天结束
	 * 
	 */
	public void onDaySpan() {
		// Positions are aligned first, then succession is checked, and the per-member daily reset
		// runs last.
		this.presidentPosCheck();
		this.autoChangePresidentCheck();
		this.list.forEach(GuildMemberDetailPO::onDaySpan);
		
	}
	
	/**
	 * 自动转换掌门检测
	 */
	public synchronized void autoChangePresidentCheck() {
		
		
		// This is null when presidentId matches no member; isActive then returns false, so a
		// successor is sought.
		GuildMemberDetailPO oldPresident = getMember( this.parent.basic.presidentId);
		
		//活跃通过，则不用转换
		if( this.isActive(oldPresident) ) {
			return;
		}
		GuildMemberDetailPO successor = this.getSuccessor();
		// Stops when no member is active, or when the top candidate already is the president.
		if(successor == null || StringUtils.equals( this.parent.basic.presidentId, successor.it._idHex )) {
			return;
		}
		
		//处理掌门职位变动
		successor.performance.changePos( ( byte )2);
		
		this.parent.basic.presidentId = successor.it._idHex;
		this.parent.basic.presidentName = successor.it.profile.name;
		
		// Only an existing old president is demoted to 0 and logged. Mail 50008 goes out only if
		// that president was not a robot, with one mail.copy() to each member on the list.
		if( oldPresident != null) {
			logger.info( "玩家{}的掌门位置被自动移交给{}", oldPresident.it.profile.name, successor.it.profile.name);
			oldPresident.performance.changePos( ( byte )0);//置为普通成员
			
			if( !oldPresident.it.profile.isRobot ) {
				List<Object> params = new ArrayList<>();
				params.add( GDGuild.basic.AUTO_TRANSFER_DAY );
				params.add( oldPresident.it.profile.name );
				params.add( successor.it.profile.name );
				params.add( this.parent.basic.guildName );
				MailPO mail = new MailBuilder()
						.setContentId( 50008 )
						.setParamList( params )
						.build();
				for(GuildMemberDetailPO detailPO : this.list) {
					Game.mail.send(detailPO.it._idHex, mail.copy());
				}
			}
		}
		

		//刷新公会基础
		this.parent.basic.noticeUpdateAll(); 
		

		//公会变更日志
		this.parent.log.addLog( new GuildLogDetailPO( 43003, successor.it.profile.name) );
		
		//公会频道广播
		List<Object> paramList = new ArrayList<>();
		paramList.add(successor.it.profile.name);
		ChatFacade.sendGuildAsSystemMember(this.parent._idHex, 20003, paramList);
		
		//如果旧掌门是机器人，直接将机器人移除
		if(oldPresident != null && oldPresident.it.profile.isRobot ) {
			// A robot president is removed only after the log entry and broadcast, and createTime
			// is then reset to now.
			this.removeMember( oldPresident.it._idHex );
			this.parent.basic.createTime = System.currentTimeMillis();//刷新公会成立时间
		}
	}
	
	/**
	 * Chooses among active members, sorted descending via negated keys: first by position_2, then
	 * contributionTotal, then snapshot power. For example, position 1 with 100 total beats
	 * position 0 with 5000. Between equal positions, the larger total wins.
	 */
	private GuildMemberDetailPO getSuccessor() {
		
	    List<GuildMemberDetailPO> candidates = this.list.stream()
	            .filter( this::isActive )
	            .collect(Collectors.toList());
	    if(candidates.size() == 0) {
	    	return null;
	    }
	    candidates.sort(Comparator
	        .comparing( (GuildMemberDetailPO a) -> -a.performance.position_2 )
	        .thenComparing( a -> -a.performance.contributionTotal )
	        .thenComparing( a -> -a.it.power )
	    );
	    
	    return candidates.get(0);
	}
	
	/**
	 * 是否活跃
	 * @param member
	 * @return
	 */
	private boolean isActive( GuildMemberDetailPO member ) {
		if( member == null ) {
			return false;
		}
		// Robots never count as active, so they are never chosen, and a robot president is
		// replaced whenever someone else is active.
		if( member.it.profile.isRobot ) {
			return false;
		}
		
		// Active means the last activity falls within AUTO_TRANSFER_DAY days. If that value were
		// 7, the limit would be 7 * 86400000 = 604800000 ms, and a member idle exactly that long
		// still counts.
		long pastTime = Game.time.now( true ) - member.it.activeTime;
		return pastTime <= GDGuild.basic.AUTO_TRANSFER_DAY * 86400000L; 
	}
	

	@JsonIgnore
	public GuildMemberDetailPO getMember(String masterIdHex) {
		for(GuildMemberDetailPO member : this.list ) {
			if(StringUtils.equals(member.it._idHex, masterIdHex)) {
				return member;
			}
		}
		return null;
	}
	

	@JsonIgnore
	public List<GuildMemberDetailPO> getMemberByPos( Byte... args ){
		List<GuildMemberDetailPO> data = new ArrayList<>();
		for( GuildMemberDetailPO member : this.list ) {
			// The break adds each member at most once, even if args repeats a position.
			for( byte position : args ) {
				if( member.performance.position_2 == position ) {
					data.add( member );
					break;
				}
			}
		}
		return data;
	}
	
	/**
	 * 新增成员
	 * @param master
	 * @return
	 */
	@JsonIgnore
	public synchronized EcResult addMember(MasterPO master) {
		EcResult r = new EcResult();
		// Capacity comes from the guild level row, and memberNum (not the list size) is what is
		// compared to maxMemberNum.
		GuildLevelRow row = Game.config.guild.level.get( this.parent.basic.level );
		if( this.parent.basic.memberNum >= row.maxMemberNum  ) {
			r.fail( LangUtil.tts( 80625, "仙盟成员已满，尝试加入其他仙盟吧" ) );
			return r;
		}
		
		for(GuildMemberDetailPO member : this.list ) {
			if(StringUtils.equals(master._idHex, member.it._idHex)) {
				r.fail( LangUtil.tts( 80601, "该角色已经加入仙盟" ) );
				return r;
			}
		}
		// The record is initialized before read, because read uses its snapshot and performance
		// objects.
		GuildMemberDetailPO member = new GuildMemberDetailPO();
		member.initialize();
		member.read( master );
		this.list.add(member);
		this.parent.basic.memberNum++;
		this.parent.updatePower();
		
		// The master's guild fields are set after the member is added, so the notices that follow
		// already include the new member.
		master.guild.guildIdHex = this.parent.basic.guildIdHex;
		master.guild.guildName = this.parent.basic.guildName;
		master.guild.noticeUpdate();
		this.parent.noticeUpdate( master );
		this.parent.basic.noticeUpdateAll(); 
		
		master.history.action.guildJoin();
		return r.success();
	}
	
	/**
	 * 删除成员
	 * @param idHex
	 */
	@JsonIgnore
	public synchronized void removeMember(String idHex ) {
		Iterator<GuildMemberDetailPO> it = this.list.iterator();
		while (it.hasNext()) {
			GuildMemberDetailPO item = it.next();
			// Only the first match is removed, and memberNum and power change only when a match is
			// found.
			if(StringUtils.equals(idHex, item.it._idHex)) {
				it.remove();
				this.parent.basic.memberNum--;
				this.parent.updatePower();
				break;
			}
		}
		
		// A master found by the holder has its guild state cleared and pushed, even when idHex was
		// not on the list.
		MasterPO master = Game.master.holder.find( idHex );
		if( master != null ) {
			master.guild.clear();
			master.guild.noticeUpdate();
		}
		this.parent.basic.noticeUpdateAll();
	}
	
	@JsonIgnore
	public List<MasterPO> getOnlineMaster(){
		List<MasterPO> result = new ArrayList<>();
		MasterPO master;
		for( GuildMemberDetailPO member : this.list ) {
			master = Game.master.holder.findOnline( member.it._idHex );
			if( master != null ) {
				result.add(master);
			}
		}
		return result;
	}
	

	/**
	 * 获取给定职位的在线主角
	 * @param args
	 * @return
	 */
	public List<MasterPO> getOnlineMasterByPos( Byte... args ) {
		List<GuildMemberDetailPO> tempList = this.getMemberByPos( args );
		List<MasterPO> result = new ArrayList<>();
		MasterPO master;
		for( GuildMemberDetailPO member : tempList ) {
			master = Game.master.holder.findOnline( member.it._idHex );
			if( master != null ) {
				result.add(master);
			}
		}
		return result;
	}
	
	/**
	 * 同步成员信息
	 */
	public void synSnapShot() {
		list.forEach( a->a.it.sync() );
		this.parent.updatePower();
	}
	

	@JsonIgnore
	public void noticeUpdate(MasterPO master) {
		new GuildMemberListResp( this ).sendNow( master );
	}
	
}
