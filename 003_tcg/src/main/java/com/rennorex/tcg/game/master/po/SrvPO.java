/*
 * Holds which game server a player belongs to: the current code, name and index, plus the code
 * from before a merge. It answers whether a given server code refers to this player's server.
 */
package com.rennorex.tcg.game.master.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.sa.SA;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "所属区服数据")
public class SrvPO implements IMongoPO {
	@MongoMark
	@ApiField(note = "区服代码", description = "当前值")
	public String code;

	@MongoMark
	@ApiField(note = "最初区服代码", description = "合服前")
	public String codeOrigin;

	@MongoMark
	@ApiField(note = "区服名称", description = "当前值")
	public String name;

	@MongoMark
	@ApiField(note = "区服序号", description = "当前值")
	public int index;

	/**
	 * code is set only when Game.env exists, while name and index always come from SA's local
	 * server entry. codeOrigin is left unchanged.
	 */
	public void initialize() {
		if (Game.env != null) {
			code = Game.env.srvCode;
		}
		name = SA.basis.srv.getGameLocal().getName();
		index = SA.basis.srv.getGameLocal().getIndex();
	}

	public boolean isLocal() {
		// Returns false whenever Game.env is null. StringUtils.equals treats two nulls as equal.
		return Game.env == null ? false : StringUtils.equals(code, Game.env.srvCode);
	}

	/**
	 * Matches either the current code or the pre-merge code, so a code from before a merge still
	 * counts as local.
	 */
	public boolean isLocal(String srvCode) {
		if (StringUtils.equals(code, srvCode)) {
			return true;
		}
		if (StringUtils.equals(codeOrigin, srvCode)) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		// Gives, for example, name(code); a null field prints as null.
		return "" + name + "(" + code + ")";
	}

	public SrvPO copy() {
		SrvPO cp = new SrvPO();
		cp.code = code;
		cp.codeOrigin = codeOrigin;
		cp.name = name;
		cp.index = index;
		return cp;
	}

}
