/*
 * Carries an administrator's order to freeze a character until a date, with the reason and an
 * execution log.
 */
package com.rennorex.tcg.gm.freeze;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.tcg.gm.common.ExeLog;
import com.rennorex.tcg.gm.common.MasterTar;

import java.util.Date;

@ApiClass(note = "管理员发送的冻结角色的指令")
public class GmFreeze {

	@ApiField(note = "冻结角色")
	public MasterTar master;

	@ApiField(note = "冻结原因")
	public String reason;

	@ApiField(note = "冻结截止日期")
	public Date until;

	@ApiField(note = "执行记录")
	public ExeLog el;

	/**
	 * Replaces a null master or el with an empty instance and keeps existing ones, so callers can
	 * set their fields without null checks.
	 */
	public GmFreeze initialize() {
		if (master == null)
			master = new MasterTar();
		if (el == null)
			el = new ExeLog();
		return this;
	}

	/**
	 * Fails only on a null master; reason, until and el are not checked.
	 */
	public void check() {
		if (master == null)
			throw new EcResultException("master不能为null");

	}
}
