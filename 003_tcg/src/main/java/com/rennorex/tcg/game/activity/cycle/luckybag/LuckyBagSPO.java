/*
 * Holds the server-wide lucky bag raffle for one activity: the commodities on sale, a pool of
 * unissued ticket numbers, which master holds each issued number, and the drawn winners.
 * initialize prepares the collections after a load, and updateActivity wipes and rebuilds
 * everything when the activity id changes. A purchase runs buyItemCheck, then afterPay and
 * synGetrandomNumber, which moves numbers from remainNums into numMasterMap under numberLock. Once
 * rewardTime passes, tick runs handleReward to pick winners among issued numbers, mail their
 * prizes and record MasterInfo entries, then pushes the results to every online master.
 */
package com.rennorex.tcg.game.activity.cycle.luckybag;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.luckybag.msg.ZoneLuckyBagDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.luckybag.row.LuckyBagBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.luckybag.row.LuckyBagQuotaRow;
import com.rennorex.tcg.game.config.activity.cycle.luckybag.row.LuckyBagRewardRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

@ApiClass(note = "全服天降福袋数据")
public class LuckyBagSPO extends KvMongo
{
    @ApiField(note = "商品列表", valueClass = CommodityPO.class)
    @MongoMark(elementClass = CommodityPO.class)
    public List<CommodityPO> items;
    @ApiField(note = "中将人信息", valueClass = MasterInfo.class)
    @MongoMark(elementClass = MasterInfo.class)
    public List<MasterInfo> masters;
    /**
     * Issued ticket number mapped to its holder's id hex; draws pick only from its keys, and its
     * size counts tickets sold against ticketNum.
     */
    @ApiField(note = "", description = "Map<号码，masterIdHex>", keyClass = Integer.class, valueClass = String.class)
    @MongoMark(keyClass = Integer.class, elementClass = String.class)
    @JsonIgnore
    public Map<Integer, String> numMasterMap;
    /**
     * Unissued ticket numbers, filled with 1..ticketNum by initRemainNum; synGetrandomNumber moves
     * numbers out of this list into numMasterMap.
     */
    @ApiField(note = "", description = "Set<号码>", keyClass = Integer.class, valueClass = String.class)
    @MongoMark(keyClass = Integer.class, elementClass = Integer.class)
    @JsonIgnore
    public List<Integer> remainNums;
    /**
     * Serialises synGetrandomNumber so concurrent buyers cannot take the same number; handleReward
     * uses the object monitor instead.
     */
    private final Lock numberLock = new ReentrantLock();
    private static final SecureRandom RANDOM = new SecureRandom();
    @ApiField(note = "活动ID")
    @MongoMark
    public int activityId;
    /**
     * Not persisted, so initialize and updateActivity re-read it from the base config row.
     */
    @ApiField(note = "开奖时间")
    @JsonIgnore
    public long rewardTime;
    /**
     * Persisted so that after a restart a finished draw neither refills the number pool nor runs
     * again.
     */
    @ApiField(note = "是否已经开奖")
    @MongoMark
    @JsonIgnore
    public boolean isDrawn;
    /**
     * Cached remainNums.size() for clients, refreshed by initialize, updateActivity and each
     * number draw.
     */
    @ApiField(note = "全服剩余奖券数量")
    public int remainCount;

    public LuckyBagSPO()
    {
        this.key = "activity.cycle.lucky.bag";
    }

    /**
     * Must run after construction or load, before any other call, because every later method
     * assumes the collections are non-null.
     */
    public void initialize()
    {
        if (this.items == null)
        {
            this.items = new ArrayList<>();
        }
        if (this.masters == null)
        {
            this.masters = new CopyOnWriteArrayList<>();
        }
        if (this.remainNums == null)
        {
            this.remainNums = new CopyOnWriteArrayList<>();
        }
        if (this.numMasterMap == null)
        {
            this.numMasterMap = new ConcurrentHashMap<>();
        }
        // Runs before the activityId check; with no config row for the id it leaves items
        // untouched.
        this.addItem();
        if (this.activityId > 0)
        {
            // Refills the pool only for a fresh activity; after a sellout the pool is empty but
            // numMasterMap is not, so it stays empty.
            if (!this.isDrawn && this.remainNums.isEmpty() && this.numMasterMap.isEmpty())
            {
                this.initRemainNum();
            }
            this.remainCount = this.remainNums.size();
            // Assumes a base row exists for any positive activityId.
            this.rewardTime = Game.config.luckyBag.base.get(this.activityId).rewardTime;
        }
    }

    public void tick()
    {
        if (this.activityId == 0)
        {
            return;
        }
        // Cheap precheck outside the lock; handleReward repeats it under synchronization.
        if (this.rewardTime != 0 && System.currentTimeMillis() >= this.rewardTime && !this.isDrawn)
        {
            this.handleReward();
            // Indexes winners by number so each online master's own data can mark which of its
            // numbers won.
            final Map<Integer, MasterInfo> masterInfoMap = this.masters.stream().collect(Collectors.toMap(master -> master.number, master -> master));
            Game.master.holder.activeForOnline(master ->
                    {
                        this.noticeUpdate(master);
                        master.activity.cycle.luckyBag.refreshNumbers(masterInfoMap);
                        master.activity.cycle.luckyBag.noticeUpdate();
                    }
            );
        }
    }

    /**
     * Sets isDrawn before any early return, so a draw with no quota or no tickets sold still
     * counts as done and no later tick retries it.
     */
    private synchronized void handleReward()
    {
        if (this.rewardTime == 0 || System.currentTimeMillis() < this.rewardTime || this.isDrawn)
        {
            return;
        }
        this.isDrawn = true;
        LuckyBagBaseRow base = this.getRow();
        // For example, quotaNum 2 with quota rows at conditions 100 and 500 and 300 tickets sold
        // gives 3 winners.
        int quotaNum = this.getQuotaNums(base);
        if (quotaNum <= 0 || this.numMasterMap.size() <= 0)
        {
            return;
        }

        // Snapshot of issued numbers; the random picks are indices into this array.
        Integer[] numsArr = this.numMasterMap.keySet().toArray(new Integer[0]);

        // Pick distinct random indices into numsArr as the winning numbers
        Set<Integer> randomSet = new HashSet<>(8);
        // Bounded by the sold count so enough distinct indices exist: quota 3 with 2 tickets sold
        // picks both.
        for (int i = 0; i < Math.min(quotaNum, this.numMasterMap.size()); i++)
        {
            int rnum = RANDOM.nextInt(numsArr.length);
            // Redraws while the index was already chosen; an index whose number has no holder is
            // marked -1 to force another pick.
            while (rnum == -1 || randomSet.contains(rnum))
            {
                rnum = RANDOM.nextInt(numsArr.length);
                int number = numsArr[rnum];
                String idHex = this.numMasterMap.get(number);
                if (idHex == null)
                    rnum = -1;
            }
            randomSet.add(rnum);
        }

        randomSet.forEach(randomIndex ->
                {
                    List<Object> params = new ArrayList<>();
                    int koiFishNum = numsArr[randomIndex];
                    params.add(koiFishNum);
                    // The winning number goes into the mail both as its content parameter and as
                    // the operation sub id.
                    MailPO mail = new MailBuilder()
                            .setContentId(base.mailId)
                            .setParamList(params)
                            .setReward(base.prize)
                            .setOperation(22800)
                            .setOperationSub(koiFishNum)
                            .build();
                    // The winner is recorded only if the master is found, but the mail is sent by
                    // id hex regardless.
                    MasterPO master = Game.master.holder.find(this.numMasterMap.get(koiFishNum));
                    if (master != null)
                    {
                        this.masters.add(new MasterInfo(master, koiFishNum));
                    }
                    Game.mail.send(this.numMasterMap.get(koiFishNum), mail);
                }
        );
    }

    /**
     * Returns the base quota plus one for each quota row whose condition is at most the number of
     * tickets sold, or 0 when no row is given.
     */
    private int getQuotaNums(final LuckyBagBaseRow base)
    {
        if (base == null){return 0;}

        int quotaNums = base.quotaNum;
        int total = this.numMasterMap.size();
        List<LuckyBagQuotaRow> quotaRows = Game.config.luckyBag.quota.getQuotaRowByQuotaGroupId(base.quotaGroupId);
        if(!quotaRows.isEmpty()){
            for(LuckyBagQuotaRow quotaRow : quotaRows){
                if(total >= quotaRow.condition){
                    quotaNums += 1;
                }
            }
        }
        return quotaNums;
    }

    /**
     * Numbers start at 1 because synGetrandomNumber uses 0 to mean nothing was taken.
     */
    private void initRemainNum()
    {
        if (this.activityId <= 0)
        {
            return;
        }
        LuckyBagBaseRow row = Game.config.luckyBag.base.get(this.activityId);
        if (row == null)
        {
            return;
        }
        int max = row.ticketNum;
        for (int i = 1; i <= max; i++)
        {
            this.remainNums.add(i);
        }
    }

    /**
     * Adds a fresh CommodityPO for each configured tid not yet listed, then drops items no longer
     * configured, so purchaseNum survives for unchanged tids.
     */
    private void addItem()
    {
        LuckyBagBaseRow row = Game.config.luckyBag.base.get(this.activityId);
        if (row == null)
        {
            return;
        }
        List<Integer> itemIds = Game.config.luckyBag.reward.getItemTid(row.rewardGroupId);
        for (Integer tid : itemIds)
        {
            CommodityPO item = this.getItem(tid);
            if (item == null)
            {
                item = new CommodityPO();
                item.tid = tid;
                this.items.add(item);
            }
        }
        this.items.removeIf(item -> !itemIds.contains(item.tid));
    }

    /**
     * A repeated id is a no-op so progress is kept; an id of 0 clears everything and leaves the
     * activity closed, since buyItemCheck fails and tick returns.
     */
    public void updateActivity(int newActivityId)
    {
        if (this.activityId == newActivityId)
        {
            return;
        }
        this.activityId = newActivityId;
        this.rewardTime = 0L;
        this.remainCount = 0;
        this.isDrawn = false;
        this.items.clear();
        this.masters.clear();
        this.numMasterMap.clear();
        this.remainNums.clear();
        this.addItem();
        this.initRemainNum();
        if (this.activityId > 0)
        {
            this.remainCount = this.remainNums.size();
            this.rewardTime = Game.config.luckyBag.base.get(this.activityId).rewardTime;
        }
    }

    /**
     * Only validates; nothing is reserved here, and the purchase is counted later in afterPay.
     */
    public EcResult buyItemCheck(int tid)
    {
        EcResult r = new EcResult();
        if (this.activityId == 0)
        {
            return r.fail(LangUtil.tts(80048, "活动已结束"));
        }
        LuckyBagRewardRow row = Game.config.luckyBag.reward.get(tid);
        if (row == null)
        {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        CommodityPO item = this.getItem(tid);
        if (item == null)
        {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }

        // Sold out when already drawn, when the zone limit is reached (zoneLimit 5 with
        // purchaseNum 5 gives 6 > 5; a zoneLimit of 0 means unlimited), or when every ticket is
        // issued.
        if (this.isDrawn || (row.zoneLimit > 0 && item.purchaseNum + 1 > row.zoneLimit) || this.getRow().ticketNum <= this.numMasterMap.size())
        {
            return r.fail(LangUtil.tts(80047, "商品已售罄"));
        }
        return r.success();
    }

    private CommodityPO getItem(int tid)
    {
        for (CommodityPO item : this.items)
        {
            if (item.tid == tid)
            {
                return item;
            }
        }
        return null;
    }

    /**
     * Counts the purchase, then broadcasts the new state on a separate thread so the caller does
     * not wait on sending to every online master.
     */
    public void afterPay(int tid)
    {
        for (CommodityPO commodity : this.items)
        {
            if (commodity.tid == tid)
            {
                commodity.purchaseNum++;
            }
        }
        new Thread(() -> Game.master.holder.activeForOnline(this::noticeUpdate)).start();
    }

    /**
     * Moves up to num random numbers from remainNums into numMasterMap under idHex and returns
     * them; num is clamped to what remains, so a sold-out pool yields an empty array.
     */
    public int[] synGetrandomNumber(int num, String idHex)
    {
        this.numberLock.lock();
        num = Math.min(num, this.remainNums.size());
        int[] numArr = new int[num];
        try
        {
            for (int i = 0; i < num; i++)
            {
                int waitRemove = 0;
                while (waitRemove == 0)
                {
                    int idx = RANDOM.nextInt(this.remainNums.size());
                    try
                    {
                        // A value of 0 means nothing was taken; a failed removal, or a number
                        // already present in numMasterMap, leaves 0 and the loop retries.
                        waitRemove = this.remainNums.remove(idx);
                    }
                    catch (Exception e)
                    {
                        waitRemove = 0;
                    }
                    if (waitRemove != 0 && this.numMasterMap.get(waitRemove) != null)
                    {
                        waitRemove = 0;
                    }
                }
                numArr[i] = waitRemove;
                this.numMasterMap.put(waitRemove, idHex);
            }
            this.remainCount = this.remainNums.size();
        }
        finally
        {
            this.numberLock.unlock();
        }
        return numArr;
    }

    private LuckyBagBaseRow getRow()
    {
        return Game.config.luckyBag.base.get(this.activityId);
    }

    /**
     * Sends the whole SPO state to one master.
     */
    public void noticeUpdate(MasterPO master)
    {
        new ZoneLuckyBagDataResp(this).sendNow(master);
    }
}
