/*
 * Identifies one character targeted by an administrative command by its hex id, mid, name, server
 * code and server name.
 */
package com.rennorex.tcg.gm.common;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

@ApiClass(note = "主角目标")
public class MasterTar implements IMongoPO {

	@ApiField(note = "主角唯一ID")
	@MongoMark
	public String _idHex;

	@ApiField(note = "主角MID")
	@MongoMark
	public int mid;

	@ApiField(note = "角色名")
	@MongoMark
	public String name;

	@ApiField(note = "角色所在服务器编码")
	@MongoMark
	public String srvCode;

	@ApiField(note = "角色所在区服名称")
	@MongoMark
	public String srvName;

	@Override
	public String toString() {
		// Prints as name(mid); for example, name Knight with mid 7 gives "Knight(7)".
		return ""+name+"("+mid+")";
	}
}
