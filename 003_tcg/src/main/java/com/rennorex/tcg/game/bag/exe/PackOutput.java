/*
 * Describes one pack's contents, parsed from a config string, and produces the items a master
 * receives. parse must run first, and its type picks which list gets filled: 3 for fixed items, 4
 * and 15 for weighted random picks, 5 for player-chosen items and 16 for an uncertain weighted
 * list. build reads the fixed, random or uncertain list, while choose reads the choose list.
 * doRecord and rollbackRecord adjust an activity counter for a single pack id.
 */
package com.rennorex.tcg.game.bag.exe;

import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.random.RWList;
import com.rennorex.tcg.util.ref.DoubleRef;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PackOutput {
    private static Logger logger = LoggerFactory.getLogger(PackOutput.class);

    private int type;
    /**
     * The largest number of entries choose accepts.
     */
    private int kind;
    private int id;
    private List<FixItem> fixItemList;
    private List<RandomItem> randomItemList;
    private List<ChooseItem> chooseItemList;
    private List<RandomItem> costItemList;
    private RWList<SplitParser.UncertainItem> uncertainItemList;

    /**
     * Only the list that matches type is filled; the others remain null.
     */
    public void parse(int type, String config, int kind, int id) {
        this.type = type;
        this.kind = kind;
        this.id = id;

        switch (type) {
            case 3:
                fixItemList = SplitParser.parse(FixItem.class, config);
                break;
            case 4:
                randomItemList = SplitParser.parse(RandomItem.class, config);

                // 在实际使用中方便计算
                DoubleRef weightTotal = new DoubleRef();
                // Turns weights into cumulative fractions: weights 100 and 300 become 0.25 and
                // 1.0, and the last entry ends at 1.0.
                randomItemList.forEach(e -> weightTotal.v += e.weight);
                DoubleRef weightPos = new DoubleRef();
                randomItemList.forEach(e -> {
                    weightPos.v += e.weight;
                    e.weight = weightPos.v / weightTotal.v;
                });
                break;
            case 5:
                chooseItemList = SplitParser.parse(ChooseItem.class, config);
                break;
            case 15:
                costItemList = SplitParser.parse(RandomItem.class, config);

                // 在实际使用中方便计算
                DoubleRef weightTotal2 = new DoubleRef();
                // The same cumulative conversion as for type 4.
                costItemList.forEach(e -> weightTotal2.v += e.weight);
                DoubleRef weightPos2 = new DoubleRef();
                costItemList.forEach(e -> {
                    weightPos2.v += e.weight;
                    e.weight = weightPos2.v / weightTotal2.v;
                });
                break;
            case 16:
                uncertainItemList = SplitParser.unCertainParse(config);
                break;
        }
    }

    /**
     * Returns an empty result for type 5 or an unknown type; type 5 items come from choose
     * instead.
     */
    public MixRes build(MasterPO master) {
        MixRes list = new MixRes();
        if (3 == type) {
            for (FixItem e : fixItemList) {
                MixResItem item = new MixResItem();
                item.type = e.type;
                item.tid(e.tid);
                item.num = e.num;
                list.addItem(item);
            }
        } else if (4 == type) {
            // Picks the first entry whose cumulative weight is at least a draw in [0, 1). With
            // 0.25 and 1.0, a draw of 0.6 selects the second entry.
            double random = Math.random();
            for (RandomItem e : randomItemList) {
                if (random <= e.weight) {
                    MixResItem item = new MixResItem();
                    item.type = e.type;
                    item.tid(e.tid);
                    item.num = e.num;
                    list.addItem(item);
                    break;
                }
            }
        } else if (15 == type) {
            // 判断作弊的概率, 检测是否为空
            MixRes cheatItem = getCheatItem(master);
            // A non-null item from the activity replaces the random pick for this pack.
            if (cheatItem != null) {
                list.addList(cheatItem);
                return list;
            }

            double random = Math.random();
            for (RandomItem e : costItemList) {
                if (random <= e.weight) {
                    MixResItem item = new MixResItem();
                    item.type = e.type;
                    item.tid(e.tid);
                    item.num = e.num;
                    list.addItem(item);
                    break;
                }
            }
        } else if (16 == type) {
            // Returns the res of one weighted draw from the uncertain list instead of the result
            // built above.
            list = uncertainItemList.get().res;
        }
        return list;
    }

    /**
     * Only the single pack id checked here can yield an item. Every other id gets null, so build
     * falls through to the random pick.
     */
    private MixRes getCheatItem(MasterPO master) {
        // 检测是否为双11封包
        if (id == 560001) {
            return master.activity.cycle.doubleEleven.getCheatItem();
        }
        return null;
    }

    public void doRecord(MasterPO master, int num) {
        // 检测是否为双11封包
        if (id == 560001) {
            master.activity.cycle.doubleEleven.addTimes(num);
        }
    }

    /**
     * Undoes doRecord by adding the negated count.
     */
    public void rollbackRecord(MasterPO master, int num) {
        // 检测是否为双11封包
        if (id == 560001) {
            master.activity.cycle.doubleEleven.addTimes(-num);
        }
    }

    public MixRes choose(List<Integer> indexes) {
        MixRes list = new MixRes();

        // Asking for more entries than kind is logged and replaced by the first entry alone.
        if (indexes.size() > kind) {
            logger.warn("试图获取比策划配置更多的种类的物品，这是一种非法的攻击行为 indexes={}, kind={}", indexes, kind);
            indexes = new ArrayList<>();
            indexes.add(0);
        }

        // Walks the list in config order, so results follow that order; indexes out of range add
        // nothing, and a repeated index adds its entry only once.
        for (int i = 0; i < chooseItemList.size(); i++) {
            if (indexes.contains(i)) {
                ChooseItem e = chooseItemList.get(i);
                MixResItem item = new MixResItem();
                item.type = e.type;
                item.tid(e.tid);
                item.num = e.num;
                list.addItem(item);
            }
        }

        return list;
    }

    public static class FixItem {
        @SplitParse(order = 0, note = "物品大类")
        public byte type;
        @SplitParse(order = 1, note = "模板ID")
        public int tid;
        @SplitParse(order = 2, defaultValue = "1", note = "数量")
        public int num;
    }

    public static class RandomItem {
        @SplitParse(order = 0, note = "物品大类")
        public byte type;
        @SplitParse(order = 1, note = "模板ID")
        public int tid;
        @SplitParse(order = 2, defaultValue = "1", note = "数量")
        public int num;
        /**
         * Defaults to 100 when omitted; parse later overwrites it with the cumulative fraction.
         */
        @SplitParse(order = 3, defaultValue = "100", note = "权重")
        public double weight;
    }

    public static class ChooseItem {
        @SplitParse(order = 0, note = "物品大类")
        public byte type;
        @SplitParse(order = 1, note = "模板ID")
        public int tid;
        @SplitParse(order = 2, defaultValue = "1", note = "数量")
        public int num;
    }
}
