/*
 * On each syncTrigger firing, builds a ranking from local guilds and saves the first 100 to the
 * shared cross guild rank collection. It then reloads up to 100 entries from that collection,
 * sorted, into list. The list is also loaded once at startup.
 */
package com.rennorex.tcg.game.rank.cross;

import com.mongodb.client.FindIterable;
import com.mongodb.client.model.Filters;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.mongo.codec.MgDecoder;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.rank.po.RankGuildPO;
import com.rennorex.tcg.game.util.base.ListTools;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bson.Document;
import org.bson.conversions.Bson;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RankGuildCrossHandler extends RankCrossHandler<RankGuildPO> {
	private Logger           logger = LoggerFactory.getLogger(RankGuildCrossHandler.class);

	protected IntervalCounter syncTrigger = new IntervalCounter(111);


	@Override
	protected void initializeImpl() {
		list = load();
	}

	@Override
	protected void updateImpl() {

	}

	@Override
	protected void tickImpl() {
		if (syncTrigger.trigger()) {
            List<RankGuildPO> top100 = new ArrayList<>();
            for (GuildPO guild : Game.guild.getRealGuldList()) {
                top100.add(new RankGuildPO(guild));
            }
            // Negating each key sorts in descending order. A guild at level 5 comes before one at
            // level 3; at equal level, higher power wins, then more members.
            top100.sort(Comparator.comparing((RankGuildPO a) -> -a.level).thenComparing(a -> -a.power).thenComparing(a -> -a.memberNum));
		    // The cut to 100 happens after sorting, so the limit applies to the ranked order.
		    top100 = ListTools.trimMaxKeepHead(top100, 100);
            int n = Game.db.cross.rankGuild.saveAll(top100);
			logger.info("向跨服仙盟排行榜更新了n=" + n);		
			// list is replaced by what the shared collection holds after the save, not by top100.
			list = load();

			logger.info("获取到本跨服组的仙盟排行榜={}" ,list);
		}
	}

    @Override
    protected void onShutdownImpl() {

	}

	private List<RankGuildPO> load() {
		List<RankGuildPO> l = new ArrayList<>();
		// These -1 equality filters are passed to sort() as the sort specification; -1 is
		// MongoDB's descending direction for each named field.
		Bson bson = Filters.and(Filters.eq("level", -1), Filters.eq("power", -1), Filters.eq("memberNum", -1));
		FindIterable<Document> iter = Game.db.cross.rankGuild.raw().find().sort(bson).limit(100);
		for (Document doc : iter) {
			try {
				RankGuildPO item = new MgDecoder().decode(doc, RankGuildPO.class);
				if (item != null) l.add(item);
			} catch (Exception e) {
				logger.error("加载跨服仙盟排行榜item出错", e);
			}
		}
		return l;
	}

    @Override
    protected void onDaySpanImpl() {

    }

    @Override
    protected void onWeekSpanImpl() {

    }

	@Override
	protected void onMonthSpanImpl() {

	}
}
