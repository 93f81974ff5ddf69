/*
 * Base class giving controllers a shared-secret check and the decoding of a staff session from the
 * Login-Token header, both keyed on Game.env.secret.
 */
package com.rennorex.tcg.web.controller;

import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.corp.staff.StaffSession;
import com.rennorex.tcg.game.Game;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

public abstract class ControllerTemplate
{
	protected void checkSecret(HttpServletRequest request)
	{
		String secretHeader = request.getHeader("secret");
		// The secret header takes priority; the request parameter is read only when the header is
		// blank.
		if(StringUtils.isBlank(secretHeader)) {
			secretHeader = request.getParameter("secret");
		}
		boolean secretOK = StringUtils.equals(Game.env.secret, secretHeader);
		if(!secretOK) {
			throw new EcResultException("需要授权码!");
		}
	}

	protected StaffSession getSession(HttpServletRequest request)
	{
		try {
			String loginToken = request.getHeader("Login-Token");
			StaffSession session = new StaffSession();
			session.setSecret(Game.env.secret);
			session.decode(loginToken);
			return session;
		}
		catch(Exception e) {
			throw new EcResultException("获取会话失败！原因：" + e.getMessage());
		}
	}
}
