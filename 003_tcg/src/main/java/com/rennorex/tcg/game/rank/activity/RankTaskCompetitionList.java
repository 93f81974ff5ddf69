/*
 * Holds one daily task competition leaderboard, capped at maxSize entries and kept sorted by value
 * from highest to lowest. record updates or inserts a player's entry, sorts, then saves through
 * the parent collection. sendReward mails rank rewards from config and empties the board.
 * initialize must run before any other call, because it sets the parent and creates the list when
 * none was loaded.
 */
package com.rennorex.tcg.game.rank.activity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.activity.cycle.one.row.TaskPkRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.h.RankTaskCompetitionAll;
import com.rennorex.tcg.game.rank.po.RankPO;
import com.rennorex.tcg.game.rank.po.RankTaskCompetitionPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RankTaskCompetitionList implements IMongoPO {
    @JsonIgnore
	public RankTaskCompetitionAll parent;

    @ApiField(note = "功能ID")
	@MongoMark
	public int funcId;

    @ApiField(note = "排行榜最大数量")
    @MongoMark
	public int maxSize = 10;

    @ApiField(note = "排行榜列表")
    @MongoMark(elementClass = RankTaskCompetitionPO.class)
	protected List<RankTaskCompetitionPO> list;

	public List<RankTaskCompetitionPO> getList() {
		return list;
	}

	public void setList(List<RankTaskCompetitionPO> list) {
		this.list = list;
	}

	public void initialize(RankTaskCompetitionAll parent) {
		this.parent = parent;
		if (list == null) {
		    list = new ArrayList<>();
		}
	}

	public RankTaskCompetitionPO findByMaster(String masterIdHex) {
		for (RankTaskCompetitionPO item : list) {
			if (StringUtils.equals(masterIdHex, item.owner._idHex)) {
				return item;
			}
		}
		return null;
	}

    /**
     * Returns a zero-based position, or -1 when the player is not on the board.
     */
    public int getIndex(String _idHex) {
        for (int i = 0; i < list.size(); i++) {
            RankPO item = list.get(i);
            if (StringUtils.equals(item.owner._idHex, _idHex)) {
                return i;
            }
        }
        return -1;
    }

    protected void sort() {
        // Collections.sort is stable, so entries with equal values keep their earlier relative
        // order.
        Collections.sort(list, Comparator.comparing(RankTaskCompetitionPO::getValue).reversed());
    }

    public synchronized int record(MasterPO master, long value) {
		// This relies on the list being sorted so that its last entry is the lowest. Example: with
		// 10 entries and a last value of 50, recording 50 returns -1, but 51 goes on. This check
		// runs even for a player already on the board.
		if (list.size() >= maxSize) {
		    RankTaskCompetitionPO last = list.get(list.size() - 1);
		    if (last.value >= value) {
		        return -1;
            }
        }

        RankTaskCompetitionPO item = findByMaster(master._idHex);
		if (item != null) {
            item.read(master, value);
        } else {
            item = new RankTaskCompetitionPO();
            item.read(master, value);
            // The lowest entry is evicted so the board stays at maxSize after the new entry is
            // added.
            if (list.size() >= maxSize) {
                list.remove(list.size() - 1);
            }
            list.add(item);
        }
		sort();
		parent.save();
        // Returns the player's zero-based position after sorting.
        return getIndex(master._idHex);
	}

	public synchronized void sendReward(int activityId) {
        TaskPkRow row = Game.config.cycleActivity.taskPk.get(activityId);
        // When event is 0 or less, the method returns without sending mail and without clearing
        // the board.
        if (row.event <= 0) {
            return;
        }
        for (RankTaskCompetitionPO item : list) {
            // Because the list is sorted, this index equals the loop position. The reward lookup
            // uses it zero-based, while the mail shows it one-based, so the third entry looks up 2
            // and displays 3.
            int randIndex = getIndex(item.owner._idHex);
            // 发送排名奖励
            MixRes reward = Game.config.cycleActivity.taskPkBoard.getReward(row.rankRewardGroup, randIndex);
            if (reward != null) {
                // A reward is only delivered when a mail content id is set; without one, the
                // player gets nothing.
                if (row.rankMailId > 0) {
                    List<Object> params = new ArrayList<>();
                    params.add(randIndex + 1);
                    MailPO mail = new MailBuilder().setContentId(row.rankMailId).setParamList(params).setReward(reward)
                            .setOperation(20700).build();
                    Game.mail.send(item.owner._idHex, mail);
                }
            }
        }
        // The board is cleared whether or not any mail went out.
        list.clear();
        parent.save();
    }
}
