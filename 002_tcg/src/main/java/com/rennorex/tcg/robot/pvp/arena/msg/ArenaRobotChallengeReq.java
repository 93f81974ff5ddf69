/*
 * Declares the robot's arena challenge request, with ids 90 and 999 and no content.
 */
package com.rennorex.tcg.robot.pvp.arena.msg;

import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec=1, a=90, b=999, from=0, to=2, title="竞技场机器人 进行挑战 の 请求", hasContent=false)
public class ArenaRobotChallengeReq extends GameMsgOutput {}
