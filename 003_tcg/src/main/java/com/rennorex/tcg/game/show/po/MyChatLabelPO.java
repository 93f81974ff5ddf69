/*
 * Chat label inventory built on the generic decoration tab. It stores active labels and the next
 * expiry check time. active turns a label item into a new label or extends an existing one,
 * granting the row's reward when the extension is refused. It then removes the item. When labels
 * expire, the profile's chosen label is unset.
 */
package com.rennorex.tcg.game.show.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.blog.msg.ActiveChatLabelResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.res.label.row.ChatLabelItemRow;
import com.rennorex.tcg.game.item.prop.PropPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.show.item.ChatLabelPO;

import java.util.List;

@ApiClass(note = "我的聊天标签")
public class MyChatLabelPO extends DecorationTabPO<ChatLabelPO> {

	@ApiField(note = "激活的聊天标签", valueClass = ChatLabelPO.class)
	@MongoMark(elementClass = ChatLabelPO.class)
	public List<ChatLabelPO> list;

	@ApiField(note = "下次检测时间")
	@JsonIgnore
	public long checkTime;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
	}

	@Override
	public List<ChatLabelPO> getList() {
		return list;
	}

	@Override
	public void setList(List<ChatLabelPO> value) {
		this.list = value;
	}

	@Override
	public byte getType() {
		return 6;
	}

	@Override
	@JsonIgnore
	public long getCheckTime() {
		return checkTime;
	}

	@Override
	public void updateProfile(List<Integer> expireTids, boolean notice) {
		for (Integer tid : expireTids) {
			// Only the label now shown on the profile is reset to 0, and the notice flag decides
			// whether the client is told.
			if (master.profile.chatLabel == tid) {
				master.profile.chatLabel = 0;
				if (notice) {
					master.profile.noticeUpdate();
				}
			}
		}
	}

	public void active(PropPO item) {
		ChatLabelItemRow row = Game.config.chatLabel.item.get(item.tid);
		if (row == null) {
			Game.common.notice.message(master, LangUtil.tts(80742, "道具不存在!"));
			return;
		}
		ChatLabelPO chatLabel = this.getItem(row.chatLabelId);
		if (chatLabel == null) {
			chatLabel = new ChatLabelPO(row);
			list.add(chatLabel);
			new ActiveChatLabelResp(chatLabel).sendNow(master);
			Game.common.notice.message(master, LangUtil.tts(80509, "激活成功"));
		} else {
			EcResult r = chatLabel.extendTime(row.valiedTime);
			// extendTime fails only for a permanent label, and the player then receives the row's
			// reward instead.
			if (!r.ok()) {
				row.reward.add(master, true, 0);
				Game.common.notice.dialogReward(master, row.reward);
			} else {
				new ActiveChatLabelResp(chatLabel).sendNow(master);
				Game.common.notice.message(master, LangUtil.tts(80786, "延期成功"));
			}
		}
		// The item is consumed on every path past the row check, including the reward path.
		master.props.removeItem(item._idHex, null);

		if (row.valiedTime > 0) {
			resetCheckTime();
		}
	}

	@Override
	public void resetCheckTime() {
		checkTime = 0;
		for (ChatLabelPO item : list) {
			// Keeps the earliest positive expiry and skips permanent labels (-1). Example:
			// expiries 500 and 300 give 300. With no timed labels, checkTime stays 0.
			if (item.expireTime > 0 && (checkTime == 0 || checkTime > item.expireTime)) {
				checkTime = item.expireTime;
			}
		}
	}

	public MyChatLabelPO copy() {
		return new MyChatLabelPO();
	}
}
