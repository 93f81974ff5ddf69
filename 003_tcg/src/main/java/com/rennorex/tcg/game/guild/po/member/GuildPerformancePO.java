/*
 * A member's guild-side performance record, mirrored by the master's MyGuildPerformancePO. read
 * copies counters from the master, while changePos and onDaySpan write back to the master's copy
 * when that master can be found. position_2 is owned here, since read leaves it unchanged.
 */
package com.rennorex.tcg.game.guild.po.member;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.game.config.d.GDGuild;
import com.rennorex.tcg.game.master.po.MasterPO;

/**
 * 
 * <pre>
 * 公会成员表现记录
 */
@ApiClass(note = "公会成员表现记录")
public class GuildPerformancePO {
	
	@ApiField(note = "主角的唯一ID")
	@MongoMark
	public String _idHex;
	
	@ApiField(note = "担任职位", description = "默认设为成员")
	@MongoMark
	public byte position_2 = 0;
	
	@ApiField(note = "活跃等级")
	@MongoMark
	public int activeLevel;
	
	@ApiField(note = "今日贡献")
	@MongoMark
	public long contributionToday;
	
	@ApiField(note = "历史贡献")
	@MongoMark
	public long contributionTotal;
	

	@MongoMark
	@ApiField(note = "上次捐献时间")
	public long lastDonateTime;
	
	
	@MongoMark
	@ApiField(note = "今日de挑战次数记录")
	public PlayTimesPO playTimes;
	
	public GuildPerformancePO() {
		
	}

	public void initialize() {
		if( this.playTimes == null ) {
			this.playTimes = new PlayTimesPO();
		}
		this.playTimes.initialize();
	}
	
	
	
	/**
	 * 天结束
	 */
	public void onDaySpan() {
		// The daily reset clears today's contribution and play times, then pushes the values to
		// the master's copy without a client notice.
		this.contributionToday = 0L;
		this.playTimes.reset();
		doSync( false );
	}
	
	/**
	 * 转变职位
	 * @param newPos
	 * @return
	 */
	public EcResult changePos( byte newPos ) {
		EcResult r = new EcResult();
		// Requests for the same position or an invalid position fail before anything changes. When
		// the position does change, only an online master's copy is updated and notified.
		if( this.position_2 == newPos ) {
			r.fail( LangUtil.tts( 80629, "职务没有变更" ) );
			return r;
		}
		
		if( !GDGuild.position.check( newPos ) ) {
			r.fail( LangUtil.tts( 80630, "职务选择有误" ) );
			return r;
		}

		this.position_2 = newPos;
		
		MasterPO master = Game.master.holder.findOnline( this._idHex );
		
		if( master != null ) {
			master.guild.performance.position = newPos;
			master.guild.performance.noticeUpdate();
		}
		return r.success();
	}



	

	
	
	private void doSync( boolean notice ) {
		// The master is looked up with findActive; if none is returned, the sync does nothing.
		MasterPO master = Game.master.holder.findActive( this._idHex );
		if( master == null ) {
			return;
		}

		
		master.guild.performance.read( this );

		if( notice ) {
			master.guild.performance.noticeUpdate();
		}
	}
	
	/**
	 * 自主角的公会表现读取
	 * @param master
	 */
	public void read(MasterPO master) {
		// Copies the master's id and counters but not the position, so position_2 is never
		// overwritten from the master.
		MyGuildPerformancePO performance = master.guild.performance;
		this._idHex = performance.master._idHex;
		this.activeLevel = performance.activeLevel;
		this.contributionToday = performance.contributionToday;
		this.contributionTotal = performance.contributionTotal;
		this.lastDonateTime = performance.lastDonateTime;
	}
	

}
