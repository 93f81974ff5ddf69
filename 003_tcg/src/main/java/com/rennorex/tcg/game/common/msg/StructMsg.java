/*
 * Holds one public field per shared data type, each annotated with a note and a description, and
 * has no constructor or behaviour of its own, so every field stays null unless a caller sets it.
 */
package com.rennorex.tcg.game.common.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.master.vo.MasterDetail;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.play.proce.play.PlayPO;
import com.rennorex.tcg.play.result.ResultSample;

/**
 * 这并不是一个真实的消息，而是为了展示通用的数据结构
 *
 */
@MsgDef(
	codec = 1, a = -1, b = -10086, from = 2, to = 0, hasContent = true,
	title = "通用数据结构列举",
	description = "这并不是一个真实的消息，而是为了展示通用的数据结构"
)
public class StructMsg extends GameMsgOutput {
	
	@ApiField(
		note = "主角",
		description = "一个完整的主角实例"
	)
	public MasterPO master;
	
	@ApiField(
		note = "主角快照",
		description = "一些基本的主角数据，比如名字、头像、在线状况等"
	)
	public MasterSnapshotPO masterSnapshot;

	@ApiField(
		note = "主角详细数据",
		description = "查看主角时候所需要的所有数据，包含好友查询、个人空间的等需要"
	)
	public MasterDetail masterDetail;
	
	/**
	 * The same type serves as both cost and reward, so this field alone does not say which one a
	 * value means.
	 */
	@ApiField(
		note = "混合资源",
		description = "既可以用来表示消耗，也可以用来表示奖励，包含了物品和数值的组合"
	)
	public MixRes mixRes;
	
	@ApiField(
		note = "英雄",
		description = "描绘整个英雄的全部数据，包括装备等所有信息"
	)
	public HeroPO hero;
	
	/**
	 * These last two types come from the play package, unlike the game-package types above, so
	 * changes there also change what this message lists.
	 */
	@ApiField(
		note = "新剧本",
		description = "新的剧本结构"
	)
	public PlayPO play;
	
	@ApiField(
		note = "剧本结果示例",
		description = "各种各样的结果"
	)
	public ResultSample resultSample;

	
}
