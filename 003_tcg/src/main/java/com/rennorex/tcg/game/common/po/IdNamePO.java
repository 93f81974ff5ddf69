/*
 * Pairs an integer id with a name, both MongoMark fields, settable through the two-argument
 * constructor.
 */
package com.rennorex.tcg.game.common.po;

import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

public class IdNamePO implements IMongoPO {

	@ApiField(note = "ID")
	@MongoMark
	public int id;

	@ApiField(note = "名称")
	@MongoMark
	public String name;

	public IdNamePO() {}

	public IdNamePO(int id, String name) {
		this.id = id;
		this.name = name;
	}

}
