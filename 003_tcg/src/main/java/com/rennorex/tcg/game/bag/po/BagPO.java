/*
 * Keeps a player's inventory of one item kind as a list of stacks limited by a slot capacity, and
 * applies add and remove requests to it. Subclasses supply the list storage, the item factory, the
 * type code, the item name and the add-message object. The tid-based and single-item adds run
 * addItemCheck first; each add changes the list, sends change messages through MsgSending.handle,
 * then calls onItemIncrease, and removals do the same with onItemDecrease. Both hooks feed doStat,
 * which reads count() after the list has changed. initialize must run before the other calls,
 * since it binds master and replaces a null list.
 */
package com.rennorex.tcg.game.bag.po;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.bag.msg.ItemAddResp;
import com.rennorex.tcg.game.bag.msg.ItemNumResp;
import com.rennorex.tcg.game.bag.msg.ItemRemoveResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.base.MsgSending;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.item.IBagItemTpl;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.base.ListTools;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.stat.po.StatItemIOEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * E is the stack type; each element's tid, num and _idHex drive lookups, stacking and removal.
 */
public abstract class BagPO<E extends ItemBasePO> extends MPO {

    /**
     * Number of list entries (slots) allowed; it is unboxed in gridEmpty and addItemCheck, so it
     * must be set before either runs, which the subclasses do in initialize.
     */
    @MongoMark
    @ApiField(note = "背包当前容量")
    public Integer capacity;

    @MongoMark
    @ApiField(note = "扩容次数")
    public int expandTimes;

    @Override
    public void initialize(MasterPO master) {
        this.master = master;
        if(getList()==null) {
            setList(new ArrayList<>());
        }else {
            // With the debug trim switch on, capacity becomes the debug maximum and only the first
            // bagMaxCapacity entries are kept, so a larger stored list loses its tail.
            if(Game.env.debug.bagTrimOverflowEnabled()) {
                this.capacity = Game.env.debug.bagMaxCapacity;
                setList(ListTools.trimMaxKeepHead(getList(), Game.env.debug.bagMaxCapacity));
            }
            
        }
        // Drops null entries left in the stored list and binds each remaining item to the master;
        // removal goes through the iterator so the list can change during the pass.
        Iterator<E> iter = getList().iterator();
        while(iter.hasNext()) {
            E e = iter.next();
            if(null == e) {
                iter.remove();
                continue;
            }
            e.initialize(master);
        }
    }

    public abstract List<E> getList();

    public abstract void setList(List<E> value);

    /**
     * 道具数量
     */
    public int count(final int tid) {
        int total = 0;
        for(E item: getList()) {
            if (item.tid == tid) {
                total += item.num;
            }
        }
        return total;
    }

    /**
     * Linear search by hex id; StringUtils.equals accepts a null argument, and null comes back
     * when nothing matches.
     */
    public E getItem(final String _idHex) {
        for(E item: getList()) {
            if (StringUtils.equals(_idHex, item._idHex)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns a new list holding the same item objects, so changing the list leaves the bag alone
     * but changing an item does not.
     */
    public List<E> getItemByTid(int templateId) {
        List<E> list = new ArrayList<>();
        this.getList().forEach(item -> {
            if (item.tid == templateId) {
                list.add(item);
            }
        });
        return list;
    }

    /**
     * Adds a ready-made item as its own slot; the check uses the item's tid and num, update() runs
     * before insertion, and the client receives one add message.
     */
    public EcResult addItem(E item, MsgSending sending) {
        EcResult r = addItemCheck(item.tid, item.num);
        if (!r.ok()) {
            return r;
        }

        item.update();
        getList().add(item);
        onItemIncrease(item.tid, item.num);

        ItemAddResp addMsg = createItemAddMsg();
        addMsg.add(item);
        MsgSending.handle(sending, addMsg, master);
        return r.success();
    }

    /**
     * Needs one free slot per item and does no stacking or template check; all items are updated,
     * appended together, then reported in a single add message with one stat record each.
     */
    public EcResult addItems(List<E> items, MsgSending sending){
        EcResult r = new EcResult();
        if (this.gridEmpty() < items.size()){
            return r.fail(LangUtil.tts(80488,"背包已满"));
        }

        for(E i : items){
            i.update();
        }
        getList().addAll(items);

        ItemAddResp addMsg = createItemAddMsg();
        for(E i : items){
            onItemIncrease(i.tid, i.num);
            addMsg.add(i);
        }

        MsgSending.handle(sending, addMsg, master);
        return r.success();
    }

    /**
     * Fills non-unique stacks of tid up to the pile max, then opens new stacks. With pile max 99,
     * a stack at 90 and num 120: the stack takes 9 and becomes 99, 111 remain, so ceil(111/99)=2
     * new stacks of 99 and 12 are made.
     */
    public EcResult addItem(int tid, int num, MsgSending sending) {
        EcResult r = addItemCheck(tid, num);
        if (!r.ok()) {
            return r;
        }

        ItemNumResp numMsg = new ItemNumResp(getItemType());
        // tpl is non-null here because addItemCheck already failed for an unknown template.
        IBagItemTpl tpl = getItemTpl(tid);
        int leftToAdd = num;
        //加进已有的可堆叠的格子
        for(E item : getList()) {
            if (leftToAdd <= 0){
                break;
            }
            if (item.unique()) {
                continue;
            }
            if (item.tid == tpl.getTemplateId()) {
                int itemLeftNum = tpl.getPileMax() - item.num;
                if (itemLeftNum > 0) {
                    int toAdd = Math.min(itemLeftNum,leftToAdd);
                    item.addNum(toAdd);
                    leftToAdd -= toAdd;
                    numMsg.addChange(item._idHex, item.num);
                }
            }
        }
        // Stack growth goes out as one number message, sent only when at least one stack changed.
        if (numMsg.changes.size() > 0) {
            MsgSending.handle(sending, numMsg, master);
        }

        if (leftToAdd > 0){
            //加进空的格子
            ItemAddResp addMsg = createItemAddMsg();
            int newGridNum = (int) Math.ceil((double) leftToAdd/tpl.getPileMax());
            for(int i = 0; i < newGridNum; i++){
                int toAdd = Math.min(leftToAdd,tpl.getPileMax());
                leftToAdd -= toAdd;

                E item = createItem(tid,toAdd);
                // A null from createItem adds no stack for that share of the count.
                if (item != null) {
                    item.initialize(master);
                    getList().add(item);
                    addMsg.add(item);
                }
            }
            MsgSending.handle(sending,addMsg,master);
        }

        // The stat hook gets the full requested num, not the per-stack amounts.
        onItemIncrease(tid, num);

        // r still carries the success result from addItemCheck.
        return r;
    }

    protected abstract byte getItemType();

    protected abstract String toItemName(int tid);

    protected abstract E createItem(final int tid,final int num);

    /**
     * Subclass overrides should call super so the stat record is still written.
     */
    protected void onItemIncrease(int tid, int num) {
        doStat(tid, num);
    }

    protected void onItemDecrease(int tid, int num) {
        doStat(tid, -num);
    }

    /**
     * Writes one item in/out record, skipped when master, its cur or cur.op is null or the
     * operation code is 0; num is signed, and itemNumEnd is the count after the change because the
     * hooks run after the list update.
     */
    private void doStat(int tid, int num) {
        if(master!=null&&master.cur!=null&&master.cur.op!=null) 
        {
            int curOperation = master.cur.op.getOperation();
            if(curOperation == 0) {
                return;
            }
            StatItemIOEntity po = new StatItemIOEntity();
            po.itemType = this.getItemType();
            po.itemTid = tid;
            po.itemName = this.toItemName(tid);
            po.itemNum = num;
            po.itemNumEnd = this.count(tid);
            po.read(master);
            SA.stat.addItemIO(po);
        }
    }

    protected abstract ItemAddResp createItemAddMsg();

    /**
     * Logs the player's id and name and returns a failure; used for negative counts.
     */
    private  EcResult illegal() {
        EcResult r = new EcResult();
        logger.error("玩家 {} {} 存在非法操作", master._idHex, master.profile.name);
        return r.fail("非法数据");
    }

    /**
     * Unique items are removed whole by id and num is ignored; stackable ones remove num of the
     * whole tid, so other stacks of the same tid may be taken first.
     */
    public EcResult removeItemByIdHex(String _idHex, int num, MsgSending sending) {
        EcResult r = new EcResult();
        E item = getItem(_idHex);
        if(item == null) {
            return r.fail(LangUtil.tts(80475,"物品不存在"));
        }
        if(item.unique()) {
            return removeItem(_idHex, sending);
        }else {
            return removeItem(item.tid, num, sending);
        }
    }

    /**
     * Fails unless the bag holds at least num, so the loop always completes the request. Stacks go
     * in list order: with stacks 5 and 10 and num 8, the first is removed (3 still to take) and
     * the second drops to 7 with a number message.
     */
    public EcResult removeItem(int tid, int num, MsgSending sending) {
        EcResult r = new EcResult();
        if (num < 0) {
            return illegal();
        }
        int total = count(tid);
        if (num > total) {
            return r.fail(LangUtil.tts(80489,"数量不够"));
        }

        int numRm = num;
        ItemRemoveResp removeResp = new ItemRemoveResp(this.getItemType());
        Iterator<E> iterator = getList().iterator();
        while (iterator.hasNext()) {
            E item = iterator.next();
            if (item.tid == tid) {
                if (item.num <= numRm) {
                    iterator.remove();
                    removeResp.add(item._idHex);
                    numRm -= item.num;
                } else {
                    item.addNum(-numRm);
                    numRm = 0;
                    MsgSending.handle(sending, new ItemNumResp(getItemType()).addChange(item._idHex, item.num), master);
                }
            }
            if (numRm <= 0) {
                break;
            }
        }

        // A single remove message lists every stack taken out whole.
        if (removeResp.maningful()) {
            MsgSending.handle(sending, removeResp, master);
        }

        onItemDecrease(tid, num);

        // For item type 1 the hero shared bag is refreshed after removal; both removal paths do
        // this.
        if (this.getItemType() == 1) {
            this.master.heroShareBag.onHeroLvlChange(true);
        }
        return r.success();
    }

    /**
     * Removes the first item with this id whole, returns it as the result data, and passes its
     * whole num to onItemDecrease.
     */
    public EcResult<E> removeItem(String _idHex, MsgSending sending) {
        EcResult<E> r = new EcResult<E>();
        Iterator<E> iterator = getList().iterator();
        while(iterator.hasNext()) {
            E item = iterator.next();
            if (StringUtils.equals(item._idHex, _idHex)) {
                iterator.remove();
                MsgSending.handle(sending, new ItemRemoveResp(item._idHex, getItemType()), master);
                r.setData(item);
                onItemDecrease(item.tid, item.num);

                if (this.getItemType() == 1) {
                    this.master.heroShareBag.onHeroLvlChange(true);
                }
                return r.success(LangUtil.tts(80490,"删除物品成功"));
            }
        }
        return r.fail(LangUtil.tts(80475,"物品不存在"));
    }

    /**
     * Default template source is the general item config; an override here also changes
     * addItemCheck, getPileAvailableOnly and stacking.
     */
    public IBagItemTpl getItemTpl(int templateId){
        return Game.config.item.base.get(templateId);
    }

    /**
     * Rejects a negative num as illegal and an unknown template, then accepts if free slots alone
     * can hold num, otherwise totals room in matching stacks plus free slots.
     */
    public EcResult addItemCheck(int templateId, int num) {
        EcResult r = new EcResult();
        if (num < 0) {//参数
            return illegal();
        }

        IBagItemTpl tpl = getItemTpl(templateId);
        if (tpl == null){
            return r.fail(LangUtil.tts(80475,"物品不存在"));
        }

        {
            // Example: capacity 10, 8 stacks, pile max 99, num 150 gives 2 free slots holding 198,
            // so it succeeds at once.
            long leftGridNum = capacity - getList().size();
            if (leftGridNum*tpl.getPileMax() >= num) {
                return r.success();
            }
        }
        
        long totalLeftNum = 0;
        // Indexes past the list size count as empty slots worth a full pile max; unique items and
        // other tids add nothing.
        for(int i = 0; i < capacity; i++) {
            if(i < getList().size()) {
                ItemBasePO item = (ItemBasePO) this.getList().get(i);
                if(!item.unique()) {
                    if (item.tid == templateId) {
                        int itemLeftNum = tpl.getPileMax() - item.num;
                        totalLeftNum += itemLeftNum;
                    }
                }
            }else {
                totalLeftNum += tpl.getPileMax();
            }
        }
       
        if (totalLeftNum >= num) {
            return r.success();
        }
        return r.fail(LangUtil.tts(80488,"背包已满"));
    }

    /**
     * Room left in existing stacks of the template, not counting free slots; every stack with the
     * tid counts, unique or not, and 0 is returned for an unknown template.
     */
    public int getPileAvailableOnly(int templateId) {
        IBagItemTpl tpl = getItemTpl(templateId);
        if (tpl == null){
            return 0;
        }
        int canPile = 0;
        for(ItemBasePO item : getList()) {
            if (item.tid == templateId){
                canPile += (tpl.getPileMax() - item.num);
            }
        }
        return canPile;
    }

    /**
     * Free slots; negative when the list holds more entries than capacity.
     */
    public int gridEmpty() {
        return capacity - getList().size();
    }

    public void updateCapacity() {

    }
}
