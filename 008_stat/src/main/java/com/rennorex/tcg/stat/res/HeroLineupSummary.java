/*
 * Aggregates summary rows into one record per hero prototype id. addItem folds each
 * HeroLineupSummaryItem into a Record in recordMap, adding counts and sums and tracking star and
 * level minimums and maximums. calc then copies the records into recordList, computes two-decimal
 * averages, fills each name from TplHeroBaseReader and sorts by count, highest first. calc must
 * come after the last addItem, since the list and averages are built only there.
 */
package com.rennorex.tcg.stat.res;

import com.rennorex.tcg.stat.tpl.TplHeroBaseReader;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class HeroLineupSummary {
    /**
     * Keyed by pid, so later items with the same pid merge into the same Record.
     */
    private Map<Integer, Record> recordMap = new HashMap<>();

    /**
     * Null until calc runs; afterwards a snapshot of recordMap's values, so records for new pids
     * are missing until calc runs again.
     */
    private List<Record> recordList;

    /**
     * Example for pid 7: an item with num 3, starSum 9, starMax 4, starMin 2, followed by one with
     * num 2, starSum 8, starMax 5, starMin 3, leaves num 5, starSum 17, starMax 5, starMin 2.
     * Returns this so calls can be chained.
     */
    public HeroLineupSummary addItem(HeroLineupSummaryItem item) {
        Record record = recordMap.get(item.getPid());
        if (record == null) {
            record = new Record();
            record.pid = item.getPid();
            // seed the minimums from the first item, otherwise they stay at zero
            if (item.getStarMin() != null) {
                record.starMin = item.getStarMin();
            }
            if (item.getLvMin() != null) {
                record.lvMin = item.getLvMin();
            }
            recordMap.put(item.getPid(), record);
        }

        // num is a primitive and is always added; the sum, max and min updates are skipped
        // whenever the item's value is null.
        record.num += item.getNum();
        if (item.getStarSum() != null) {
            record.starSum = record.starSum.add(item.getStarSum());
        }
        // starMax starts at 0, so through addItem the recorded maximum never drops below 0.
        if (item.getStarMax() != null && item.getStarMax() > record.starMax) {
            record.starMax = item.getStarMax();
        }
        // For the first item this comparison changes nothing, because the minimum was just seeded
        // from it. If the seed was null the minimum stays 0, and only a later negative value can
        // lower it.
        if (item.getStarMin() != null && item.getStarMin() < record.starMin) {
            record.starMin = item.getStarMin();
        }

        if (item.getLvSum() != null) {
            record.lvSum = record.lvSum.add(item.getLvSum());
        }
        if (item.getLvMax() != null && item.getLvMax() > record.lvMax) {
            record.lvMax = item.getLvMax();
        }
        if (item.getLvMin() != null && item.getLvMin() < record.lvMin) {
            record.lvMin = item.getLvMin();
        }

        return this;
    }

    public List<Record> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<Record> recordList) {
        this.recordList = recordList;
    }

    /**
     * Each average is the sum divided by num, rounded half-up to two places: starSum 17 over num 5
     * gives 3.40, and lvSum 5 over num 2 gives 2.50. A record whose num is 0 makes divide throw
     * ArithmeticException.
     */
    public HeroLineupSummary calc(TplHeroBaseReader hbReader) {
        this.recordList = recordMap.values().stream().collect(Collectors.toList());
        for (Record r : recordList) {
            r.starAvg = r.starSum.divide(BigDecimal.valueOf(r.num), 2, BigDecimal.ROUND_HALF_UP);
            r.lvAvg = r.lvSum.divide(BigDecimal.valueOf(r.num), 2, BigDecimal.ROUND_HALF_UP);
            // The name comes entirely from the reader's lookup for this pid.
            r.name = hbReader.getHeroNameByPid(r.pid);
        }

        // List.sort is stable, so records with equal num keep the HashMap's iteration order, which
        // is unspecified.
        recordList.sort(Comparator.comparingLong(Record::getNum).reversed());

        return this;
    }

    /**
     * One prototype's merged statistics. Sums and averages start at zero and max and min at 0, and
     * the average fields are set only by calc.
     */
    public static class Record {
        private int pid;

        private long num;

        private BigDecimal starSum = BigDecimal.ZERO;

        private Integer starMax = new Integer(0);

        private Integer starMin = new Integer(0);

        private BigDecimal starAvg = BigDecimal.ZERO;

        private BigDecimal lvSum = BigDecimal.ZERO;

        private Integer lvMax = new Integer(0);

        private Integer lvMin = new Integer(0);

        private BigDecimal lvAvg = BigDecimal.ZERO;

        private String name;

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public long getNum() {
            return num;
        }

        public void setNum(long num) {
            this.num = num;
        }

        public BigDecimal getStarSum() {
            return starSum;
        }

        public void setStarSum(BigDecimal starSum) {
            this.starSum = starSum;
        }

        public Integer getStarMax() {
            return starMax;
        }

        public void setStarMax(Integer starMax) {
            this.starMax = starMax;
        }

        public Integer getStarMin() {
            return starMin;
        }

        public void setStarMin(Integer starMin) {
            this.starMin = starMin;
        }

        public BigDecimal getStarAvg() {
            return starAvg;
        }

        public void setStarAvg(BigDecimal starAvg) {
            this.starAvg = starAvg;
        }

        public BigDecimal getLvSum() {
            return lvSum;
        }

        public void setLvSum(BigDecimal lvSum) {
            this.lvSum = lvSum;
        }

        public Integer getLvMax() {
            return lvMax;
        }

        public void setLvMax(Integer lvMax) {
            this.lvMax = lvMax;
        }

        public Integer getLvMin() {
            return lvMin;
        }

        public void setLvMin(Integer lvMin) {
            this.lvMin = lvMin;
        }

        public BigDecimal getLvAvg() {
            return lvAvg;
        }

        public void setLvAvg(BigDecimal lvAvg) {
            this.lvAvg = lvAvg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
