/*
 * Builder-style reward applier: the setters record the resource, the operation codes, the mail
 * fallback and an optional MsgSending, and exe then adds the rewards to a master. It follows the
 * same check-then-add-or-mail path as MixRes.add. It differs in two ways: it tags the master's
 * current operation during the adds, and it passes the sub-operation into the mail description.
 */
package com.rennorex.tcg.game.common.res;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.base.MsgSending;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDReason;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;

/**
 * 奖励器<br>
 * <b>号称奖励怪</b>
 */
public class MixResAdder {
	private MixRes res;
	private int operation;
	private int operationSub;

	public MixResAdder setRes(MixRes res) {
		this.res = res;
		return this;
	}

	public MixResAdder setOperation(int operation) {
		this.operation = operation;
		return this;
	}

	public MixResAdder setOperationSub(int operationSub) {
		this.operationSub = operationSub;
		return this;
	}

	/**
	 * Defaults to true, so unless it is turned off, a reward that does not fit the bags is mailed
	 * instead.
	 */
	private boolean sendMailWhenFull = true;

	public MixResAdder setSendMailWhenFull(boolean sendMailWhenFull) {
		this.sendMailWhenFull = sendMailWhenFull;
		return this;
	}
	
	private MsgSending sending;
	
	public MixResAdder setMsgSending(MsgSending sending) {
		this.sending = sending;
		return this;
	}

	/**
	 * 执行并返回
	 * 
	 * @param master
	 * @return
	 */
	public EcResult exe(MasterPO master) {
		if (res == null) {
			EcResult r = new EcResult();
			r.fail(LangUtil.tts(80021, "添加资源为NULL"));
			return r;
		}

		EcResult r = res.addCheck(master);
		if (r.ok()) {
			// The operation is set only around the direct adds and cleared right afterwards, so
			// later code does not inherit it; the mail path never sets it.
			master.cur.op.setOperation(this.operation);
			/* 直接加 */
			for (MixResItem item : res.items) {
				item.addDirect(master, sending);
			}
			master.cur.op.clearOperation();/* 操作记录每次使用后清空 */
		} else {
			/* 是否发邮件 */
			if (sendMailWhenFull) {

				MailBuilder mb = new MailBuilder()
						.setTitle(LangUtil.tts(80017, "获得物品"))
						.setContent(LangUtil.tts(80018, "来自：{}", GDReason.description(operation, operationSub)))
						.setReward(res)
						.setOperation(operation);
				master.mail.add(mb.build());

				return r.success(LangUtil.tts(80019, "以邮件形式发送了奖励"));
			}
		}

		return r;
	}

}
