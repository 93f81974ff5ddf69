/*
 * Carries the input for creating a master: a requested name and gender, a robot flag that skips
 * the name check, and the registration IP and IMEI.
 */
package com.rennorex.tcg.game.master.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "创建主角的必要数据" )
public class CreateData {

    @ApiField(note="主角姓名")
    public String  name;

    @ApiField(note="性别")
    public byte    gender;

    @ApiField(note="是否是机器人" ,description = "机器人的话，名字就不检查了")
    public boolean robot;

    @ApiField(note="注册时IP" ,description = "服务端自己识别")
    public String  ip;

    @ApiField(note="注册时IMEI")
    public String IMEI;

}
