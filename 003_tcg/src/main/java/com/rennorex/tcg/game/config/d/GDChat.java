/*
 * Holds chat settings: initialize sets the VIP level and the interval between messages from
 * GDParamTool lookups, and Channel defines the byte codes for chat channels.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "聊天")
public class GDChat {
	
	
	@ApiField(note = "无视聊天等级限制的VIP")
	public static int VIP_LEVEL;
	
	@ApiField(note = "发言间隔")
	public static long CHAT_INTERVAL;
	
	public static void initialize() {
		VIP_LEVEL = GDParamTool.getInt(1205, 1);
		// The lookup is multiplied by 1000 in int arithmetic and then widened to long, turning
		// seconds into ms: 60 becomes 60000.
		CHAT_INTERVAL = GDParamTool.getInt(1206, 60)*1000;
	}
	
	@ApiClass(note = "聊天-频道")
	public static class Channel {
		@ApiField(note = "仙盟")
		public static final byte GUILD = 1;
		@ApiField(note = "世界（本服全体在线）")
		public static final byte WORLD = 2;
		@ApiField(note = "私聊")
		public static final byte PRIVATE = 3;
		@ApiField(note = "同省")
		public static final byte PROVINCE = 12;
		@ApiField(note = "跨服")
		public static final byte CROSS = 20;
		@ApiField(note = "国战")
		public static final byte CW = 21;
		@ApiField(note = "系统")
		public static final byte SYSTEM = 99;
		
		/**
		 * Builds a label string from the constants, so it follows any change to their values; it
		 * lists GUILD, WORLD, PROVINCE, CROSS, CW and SYSTEM.
		 */
		public static final String description() {
			return "仙盟=" + Channel.GUILD + ", 世界=" + Channel.WORLD + ", 同省=" + Channel.PROVINCE + ", 跨服=" +
					Channel.CROSS + ", 国战=" + Channel.CW + ", " + "SYSTEM=" + Channel.SYSTEM;
		}
	}

}
