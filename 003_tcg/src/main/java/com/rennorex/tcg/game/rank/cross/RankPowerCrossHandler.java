/*
 * Every syncTrigger firing, uploads a copy of the local power ranking to the shared cross
 * collection, then reloads the top 100 by owner.power into list. On each settleTrigger firing, it
 * checks for the weekly settlement. When the current time passes settleTime and status.settle is
 * not yet set, it mails rank rewards to local players and saves status under "rank.power.cross". A
 * week change recomputes settleTime, calls status.onWeekSpan and saves.
 */
package com.rennorex.tcg.game.rank.cross;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.mongodb.client.FindIterable;
import com.mongodb.client.model.Filters;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.mongo.codec.MgDecoder;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.rank.row.RankBaseRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.rank.po.RankPowerPO;
import com.rennorex.tcg.game.rank.spo.RankPowerCrossSPO;
import com.rennorex.tcg.game.time.TimeTools;

import java.util.ArrayList;
import java.util.List;

import org.bson.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "跨服战力排行榜")
public class RankPowerCrossHandler extends RankCrossHandler<RankPowerPO> {
	private Logger           logger = LoggerFactory.getLogger(RankPowerCrossHandler.class);

	protected IntervalCounter syncTrigger = new IntervalCounter(61);

	@ApiField(note = "本周结算时间")
	public long settleTime;

	@ApiField(note = "结算trigger")
	protected IntervalCounter settleTrigger = new IntervalCounter(10);

	@ApiField(note = "保存状态")
	public RankPowerCrossSPO status;

	/**  获取配置 */
	@JsonIgnore
	public RankBaseRow getRow() {
		// Config id 2 is the same id passed to the reward lookup in handleRwd.
		return Game.config.rankRwd.base.get(2);
	}

	@Override
	protected synchronized void initializeImpl() {
		list = load();

	    // Saved status is loaded so that the settle flag survives a restart; a new status is made
	    // only when none is stored.
	    status = Game.db.kv.find("rank.power.cross", RankPowerCrossSPO.class);
		if (status == null) {
		    status = new RankPowerCrossSPO();
        }
        status.initialize();
        // settleTime is computed at startup so that the settlement check has a target before the
        // first tick.
        parseTime();
	}

	@Override
	protected synchronized void updateImpl() {

	}

	@Override
	protected synchronized void tickImpl() {
		if (syncTrigger.trigger()) {
			int n = Game.db.cross.rankPower.saveAll(Game.rank.power.getListCopy());
			logger.info("向跨服战力排行榜更新了n=" + n);		
			list = load();

			logger.info("获取到本跨服组的战力排行榜={}", list);
		}

		// Each guard below returns from tickImpl, which is safe because the sync step above has
		// already run.
		if (settleTrigger.trigger()) {
		    if (status == null) {
		    	return;
			}
            if (status.settle) {
                return;
            }
            // A value of 0 means parseTime found no config row, so settlement is skipped.
            if (settleTime == 0) {
                return;
            }
            if (System.currentTimeMillis() < settleTime) {
                return;
            }
            // The flag is set before rewards are sent and saved afterwards, so later ticks in the
            // same week return early instead of settling again.
            status.settle = true;
            // 结算
            handleRwd();
            saveData();
        }
	}

    @Override
    protected void onShutdownImpl() {
        saveData();
	}

	private synchronized List<RankPowerPO> load() {
		List<RankPowerPO> l = new ArrayList<>();
		// The sort specification becomes {owner.power: -1}, giving descending power with at most
		// 100 documents.
		FindIterable<Document> iter = Game.db.cross.rankPower.raw().find().sort(Filters.eq("owner.power", -1)).limit(100);
		for (Document doc : iter) {
			try {
				RankPowerPO item = new MgDecoder().decode(doc, RankPowerPO.class);
				if (item != null) l.add(item);
			} catch (Exception e) {
				logger.error("加载跨服战力排行榜item出错", e);
			}
		}
		return l;
	}

    @Override
    protected void onDaySpanImpl() {

    }

    @Override
	protected void onWeekSpanImpl() {
    	// The new week's settle time is recomputed before status is updated and saved.
    	parseTime();
        status.onWeekSpan();
        saveData();
	}

	@Override
	protected void onMonthSpanImpl() {

	}

	private void parseTime() {
        // settleTime is reset first so that a missing config row leaves settlement turned off.
        settleTime = 0;
        RankBaseRow row = getRow();
        if (row != null) {
            settleTime = TimeTools.getTimeThisWeek(row.settleDay, row.settleTimeStr);
			logger.info("本周跨服战力排行榜结算时间生成：{}", settleTime);
        }
    }

    public synchronized void handleRwd() {
		logger.info("跨服战力排行榜结算start");
    	RankBaseRow row = getRow();
        if (row == null) {
            return;
        }
        for (RankPowerPO item : list) {
            // Entries from other servers get no mail, but they still count toward the position,
            // because rank comes from the full list. A local player behind two remote entries gets
            // index 2 and rank 3.
            if (!item.owner.srv.isLocal()) {
                continue;
            }
            String masterIdHex = item.owner._idHex;
            int rank = getIndex(masterIdHex);
            // The reward is looked up with the one-based rank, under the same config id 2 as
            // getRow.
            MixRes reward = Game.config.rankRwd.rwd.getReward(2, rank + 1);
            if (reward != null) {
                List<Object> params = new ArrayList<>();
                params.add(rank + 1);
                MailPO mail = new MailBuilder().setContentId(row.mailId).setParamList(params).setReward(reward)
                        .setOperation(5110).build();
                Game.mail.send(masterIdHex, mail);
            }
        }
		logger.info("跨服战力排行榜结算end");
    }

    /**
     * Writes status through the kv store; it is called after settlement, at each week change and
     * at shutdown.
     */
    public void saveData() {
        Game.db.kv.save(status);
        logger.info("跨服战力排行榜状态保存成功");
	}
}
