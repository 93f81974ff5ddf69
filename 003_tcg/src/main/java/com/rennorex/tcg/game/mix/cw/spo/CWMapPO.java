/*
 * Holds the map state: a list of camps and a list of cities, which buildMap rebuilds from
 * configuration and a set of server sign-ups. buildMap fills the cities first. It then assigns
 * each signed server to the currently weakest camp and seats that server's initial slots in the
 * camp's base-camp city. Last, it draws the random mall and reward events. checkAlly derives
 * alliance flags from city ownership, and isCityAlly, isCampAlly and isConect build on those flags
 * to validate attacks, moves and shop purchases. Several methods sort camps in place, so its order
 * changes between calls; getCamp finds camps by id.
 */
package com.rennorex.tcg.game.mix.cw.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.cw.row.CwCampRow;
import com.rennorex.tcg.game.config.cw.row.CwCityRow;
import com.rennorex.tcg.game.config.cw.row.CwRandomRwdRow;
import com.rennorex.tcg.game.config.d.GDCountryWar;
import com.rennorex.tcg.game.util.random.RWList;
import com.rennorex.tcg.game.util.random.SimpleRWItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "国战地图数据")
public class CWMapPO implements IMongoPO {
    private Logger logger = LoggerFactory.getLogger(CWMapPO.class);

    @ApiField(note = "阵营信息" , valueClass = CWCampPO.class)
    @MongoMark(elementClass = CWCampPO.class)
    public List<CWCampPO> camps;

    @ApiField(note = "城池们" , valueClass = CWCityPO.class)
    @MongoMark(elementClass = CWCityPO.class)
    public List<CWCityPO> citys;

    /****************** 初始化 ***********************************************************/

    @Override
    public void initialize() {
        // Null lists are replaced first because checkAlly and every lookup iterate them directly.
        if(null == camps) {
            camps = new ArrayList<>();
        }
        camps.forEach((c) -> c.initialize());

        if(null == citys) {
            citys = new ArrayList<>();
        }

        citys.forEach((c) -> c.initialize());

        // Alliance flags and city counts are recomputed from current city ownership rather than
        // kept as loaded.
        checkAlly();
    }

    @JsonIgnore
    public CWCityPO getCity(int city) {
        // Linear scan by id; returns the first match, or null when no city has that id.
        for(CWCityPO cityPO : citys) {
            if(cityPO.city == city) {
                return cityPO;
            }
        }

        return null;
    }

    @JsonIgnore
    public CWCampPO getCamp(int camp) {
        for(CWCampPO campPO : camps) {
            if(campPO.camp == camp) {
                return campPO;
            }
        }

        return null;
    }

    /** 构建地图 */
    public void buildMap(CWSignPO sign) {
        // Order matters: buildCamp seats initial slots through getCity, so the cities must exist
        // first, and buildEvent marks cities already in the list.
        clear();
        buildCity();
        buildCamp(sign);
        buildEvent();
    }
    private void buildCity() {
        for(CwCityRow row : Game.config.countryWar.city.getList()) {
            CWCityPO city = new CWCityPO();
            city.initialize();

            //城池信息
            city.city = row.cityId;
            // Base-camp cities start owned by the camp the configuration ties to them; every other
            // city starts neutral.
            if(row.type == GDCountryWar.CityType.BASE_CAMP) {
                //大本营
                city.camp = Game.config.countryWar.camp.getCampByBaseCamp(city.city);
            }else {
                //空营
                city.camp = GDCountryWar.Camp.NEUTRAL;
            }

            //机器人
            city.buildRobotPt();

            this.citys.add(city);
        }
    }
    private void buildCamp(CWSignPO sign) {
        // Servers are placed strongest first; negating power sorts descending.
        List<CWSrvSignPO> signList = new ArrayList<>(sign.signMap.values());
        signList.sort(Comparator.comparing((a) -> -a.power));

        //阵营构建
        for(CwCampRow row : Game.config.countryWar.camp.getList()) {
            // Only non-neutral config rows get a camp object.
            if(!row.neutral) {
                CWCampPO campPO = new CWCampPO();
                campPO.initialize();
                campPO.camp = row.camp;
                this.camps.add(campPO);
            }
        }

        // Greedy balancing: before each server the camps are re-sorted by initPower, then id, and
        // the server joins the first one. Example: with camps 1 and 2 both at initPower 0, the
        // strongest server joins camp 1 because the lower id breaks the tie.
        for(CWSrvSignPO srvInfo : signList) {
            //当前战力最低的阵营
            camps.sort(Comparator.comparing((CWCampPO a)-> a.initPower)
                    .thenComparing((a)-> a.camp)
            );

            CWCampPO campPO = camps.get(0);

            campPO.addSrv(srvInfo);

            //加到营地中
            CWCityPO cityPO = getCity(Game.config.countryWar.camp.get(campPO.camp).baseCampCity);

            // The server's initial slots are stamped with the camp and placed in that camp's
            // base-camp city; if that city is not in citys they are not placed, but the server
            // still joins the camp.
            if(null != cityPO) {
                for(CWPtPO initPt : srvInfo.initPts) {
                    initPt.camp = campPO.camp;
                    cityPO.addPt(initPt);
                }
            }
        }

        // Camps that received no server are dropped, so fewer sign-ups than camps leave some camps
        // off the map.
        camps.removeIf((a)-> a.srvCodes.isEmpty());
    }

    /**
     * Checks run in a fixed order and the first failure's message is returned: both cities must
     * exist in config, the target's type must pass fightAble, the target must be a direct config
     * neighbour, and it must not be allied.
     */
    public EcResult challengeAvaible(int initCity , int targetCity) {
        EcResult r = new EcResult();
        CwCityRow initCityRow = Game.config.countryWar.city.get(initCity);
        if(null == initCityRow) {
            return r.fail(LangUtil.tts(80751 , "起始城池不存在"));
        }

        CwCityRow targetCityRow = Game.config.countryWar.city.get(targetCity);
        if(null == targetCityRow) {
            return r.fail(LangUtil.tts(80752 , "目标城池不存在"));
        }

        if(! GDCountryWar.CityType.fightAble(targetCityRow.type)) {
            return r.fail(LangUtil.tts(80753 , "无法进攻大本营"));
        }

        if(! initCityRow.nearCitys.contains(targetCity)) {
            return r.fail(LangUtil.tts(80754 , "请先移动至相邻城池"));
        }

        // isCityAlly is false when either city is absent from citys or either side is neutral, so
        // neutral cities can be attacked.
        if(isCityAlly(initCity , targetCity)) {
            return r.fail(LangUtil.tts(80755 , "无法进攻友方城池"));
        }

        return r.success();
    }
    public EcResult moveAvaible(int initCity , int targetCity) {
        EcResult r = new EcResult();
        CwCityRow initCityRow = Game.config.countryWar.city.get(initCity);
        if(null == initCityRow) {
            return r.fail(LangUtil.tts(80751 , "起始城池不存在"));
        }

        CwCityRow targetCityRow = Game.config.countryWar.city.get(targetCity);
        if(null == targetCityRow) {
            return r.fail(LangUtil.tts(80752 , "目标城池不存在"));
        }

        if(initCity == targetCity) {
            return r.fail(LangUtil.tts(80756 , "你已经在这个城池"));
        }

        // This check also guards the next line: isCityAlly returns false when either city is
        // absent from citys, so getCity(targetCity) is non-null past here.
        if(!isCityAlly(initCity , targetCity)) {
            return r.fail(LangUtil.tts(80757 , "无法迁移至敌方城池"));
        }

        if(getCity(targetCity).isFull()) {
            return r.fail(LangUtil.tts(80758 , "城池已满"));
        }

        // Adjacency is not required; the target only needs a path through allied cities.
        if(!isConect(initCity , targetCity)) {
            return r.fail(LangUtil.tts(80759 , "城池未连通"));
        }

        return r.success();
    }
    /**
     * Breadth-first search over config adjacency that only steps onto cities allied with the start
     * city, so both the path and the target must be allied. It returns true at once when the ids
     * match; otherwise a neutral start reaches nothing, since isCityAlly with a neutral side is
     * false.
     */
    public boolean isConect(int initCiyt , int targetCity) {
        if(initCiyt == targetCity) {
            return true;
        }

        //BFS
        Queue<Integer> queue = new LinkedList<>();
        queue.add(initCiyt);
        Set<Integer> record = new HashSet<>();
        record.add(initCiyt);

        while(!queue.isEmpty()) {
            Integer city = queue.poll();
            // Cities missing from config contribute no neighbours.
            CwCityRow cityRow = Game.config.countryWar.city.get(city);
            if(null != cityRow) {
                for (Integer nearCity : cityRow.nearCitys) {
                    if(record.contains(nearCity)) {
                        continue;
                    }

                    if(!isCityAlly(initCiyt , nearCity)) {
                        continue;
                    }

                    if(nearCity == targetCity) {
                        return true;
                    }
                    queue.offer(nearCity);
                }
            }

            record.add(city);
        }

        return false;
    }

    /** 是否已经孤立 */
    public boolean isIsolate(int city) {
        CWCityPO initCity = getCity(city);
        if(initCity.camp == GDCountryWar.Camp.NEUTRAL) {
            return false;
        }

        if(GDCountryWar.CityType.isBaseCamp(initCity.getRow().type)) {
            return false;
        }

        for(CWCityPO nearCity : citys) {
            if(GDCountryWar.CityType.isBaseCamp(nearCity.getRow().type)) {
                if(isConect(city , nearCity.city)) {
                    return false;
                }
            }
        }
        return true;
    }

    @JsonIgnore
    public boolean isCityAlly(int a , int b) {
        CWCityPO cityA = getCity(a);
        CWCityPO cityB = getCity(b);
        if(null == cityA || null == cityB) {
            return false;
        }
        return isCampAlly(cityA.camp , cityB.camp);
    }
    /**
     * Neutral never allies, not even with itself; a camp always allies with itself; two different
     * camps are allied only when both carry the union flag, which checkAlly sets. Camp ids not in
     * camps are never allied.
     */
    @JsonIgnore
    public boolean isCampAlly(int a , int b) {
        if (a == GDCountryWar.Camp.NEUTRAL || b == GDCountryWar.Camp.NEUTRAL) {
            return false;
        }

        if (a == b) {
            return true;
        }

        CWCampPO campA = getCamp(a);
        CWCampPO campB = getCamp(b);
        if (null == campA || null == campB) {
            return false;
        }

        //结盟
        if (campA.union && campB.union) {
            return true;
        }

        return false;
    }

    /**
     * Counts each camp's owned cities, skipping base camps and neutral cities, then ranks camps by
     * city count descending, then point descending, then id. If the leader holds at least
     * SUPER_CAMP_CITY_NUM cities, every other camp is flagged union, making them all mutual
     * allies. Example: counts 5, 2 and 1 with a threshold of 4 flag the second and third camps.
     */
    public void checkAlly() {
        if(null == camps || camps.isEmpty()) {
            return;
        }
        // Flags are cleared first, so a leader falling below the threshold dissolves the alliance.
        for(CWCampPO camp : camps) {
            camp.cityNum = 0;
            camp.union = false;
        }

        for(CWCityPO city : citys) {
            if(GDCountryWar.CityType.BASE_CAMP == city.getRow().type) {
                continue;
            }

            if(city.camp == GDCountryWar.Camp.NEUTRAL) {
                continue;
            }

            CWCampPO camp = getCamp(city.camp);
            if(null != camp) {
                camp.cityNum++;
            }
        }
        // Leaves camps in this ranking order.
        camps.sort(Comparator.comparing((CWCampPO a)-> -a.cityNum)
                .thenComparing((a)-> -a.point)
                .thenComparing((a)-> a.camp)
        );
        CWCampPO bestCamp = camps.get(0);
        if(bestCamp.cityNum < GDCountryWar.SUPER_CAMP_CITY_NUM) {
            return;
        }
        for(CWCampPO camp : camps) {
            if(camp.camp != bestCamp.camp) {
                camp.union = true;
            }
        }
    }

    /**
     * When any union flag is set, returns the id of the first camp without one, which after
     * checkAlly is the leading camp; returns 0 when no alliance exists.
     */
    public int findSuperCamp() {
        boolean existAlly = false;
        for(CWCampPO camp : camps) {
            if(camp.union) {
                existAlly = true;
                break;
            }
        }

        if(existAlly) {
            for(CWCampPO camp : camps) {
                if(!camp.union) {
                    return camp.camp;
                }
            }
        }
        return 0;
    }

    /**
     * Merges by id into existing entries only; camps or cities this map lacks are ignored, and
     * nothing is removed.
     */
    public void updatePart(CWMapPO map) {
        if(null == map) {
            return;
        }

        if(null != map.camps && !map.camps.isEmpty()) {
            for(CWCampPO newCamp : map.camps) {
                CWCampPO oldCamp = getCamp(newCamp.camp);
                if(null != oldCamp) {
                    oldCamp.updatePart(newCamp);
                }
            }
        }

        if(null != map.citys && !map.citys.isEmpty()) {
            for(CWCityPO newCity : map.citys) {
                CWCityPO oldCity = getCity(newCity.city);
                if(null != oldCity) {
                    oldCity.updatePart(newCity);
                }
            }
        }
    }

    /** 每小时奖励计算 */
    public void buildHourRwd() {
        // Every owned city, base camps included, adds its configured hourly points and reward to
        // its camp; a city with a random reward id also adds that reward row.
        for(CWCityPO city : citys) {
            if(city.camp == GDCountryWar.Camp.NEUTRAL) {
                continue;
            }

            CWCampPO camp = getCamp(city.camp);
            if(null == camp) {
                continue;
            }

            CwCityRow cityRow = city.getRow();
            camp.point += cityRow.hourPoint;
            camp.reward.addList(cityRow.hourRwd.copy());

            if(city.rewardTid > 0) {
                camp.reward.addList(Game.config.countryWar.randomRwd.get(city.rewardTid).reward.copy());
            }
        }
    }

    public void buildEvent() {
        //重置所有
        for(CWCityPO city : citys) {
            city.resetEvent();
        }

        //随机商店
        int mallCity = 0;
        {
            // One city is drawn, weighted by mallWeight; zero-weight cities cannot be chosen, and
            // if nothing is drawn mallCity stays 0.
            RWList<SimpleRWItem> rwList = new RWList<>();
            for(CwCityRow cityRow : Game.config.countryWar.city.getList()) {
                if(cityRow.mallWeight > 0) {
                    rwList.add(new SimpleRWItem(cityRow.cityId , cityRow.mallWeight));
                }
            }
            rwList.setup();
            SimpleRWItem mallItem = rwList.get();
            if(null != mallItem) {
                mallCity = mallItem.tid;
            }
            CWCityPO mallCityPO = getCity(mallCity);
            if(null != mallCityPO) {
                mallCityPO.event = GDCountryWar.EventType.MALL;
            }
        }

        {
            // The count is uniform in MIN..MAX inclusive; with 2 and 4, for example, nextInt(3)
            // yields 0 to 2, giving 2 to 4 cities.
            final int rwdNum = new Random().nextInt(GDCountryWar.RANDOM_RWD_CITY_MAX - GDCountryWar.RANDOM_RWD_CITY_MIN + 1) + GDCountryWar.RANDOM_RWD_CITY_MIN;
            Set<Integer> citySet = new HashSet<>();
            Set<Integer> rwdSet = new HashSet<>();

            for(int i = 1; i <= rwdNum; i++) {
                RWList<SimpleRWItem> rwList = new RWList<>();
                for(CwCityRow cityRow : Game.config.countryWar.city.getList()) {
                    // Each pick excludes the mall city and cities already chosen, so a city holds
                    // at most one event.
                    if(cityRow.cityId == mallCity || citySet.contains(cityRow.cityId)) {
                        continue;
                    }
                    if(cityRow.rwdWeight > 0) {
                        rwList.add(new SimpleRWItem(cityRow.cityId , cityRow.rwdWeight));
                    }
                }
                rwList.setup();
                SimpleRWItem cityItem = rwList.get();
                // The loop stops early when either draw yields nothing, so fewer than rwdNum
                // reward cities may be placed.
                if(null == cityItem) {
                    break;
                }

                citySet.add(cityItem.tid);

                rwList = new RWList<>();
                for(CwRandomRwdRow rwdRow : Game.config.countryWar.randomRwd.getList()) {
                    // Reward rows are also drawn without repeats, so no two cities share a reward
                    // id.
                    if(rwdSet.contains(rwdRow.tid)) {
                        continue;
                    }

                    rwList.add(new SimpleRWItem(rwdRow.tid , rwdRow.weight));
                }
                rwList.setup();
                SimpleRWItem rwdItem = rwList.get();
                if(null == rwdItem) {
                    break;
                }
                rwdSet.add(rwdItem.tid);

                CWCityPO rwdCityPO = getCity(cityItem.tid);
                if(null != rwdCityPO) {
                    rwdCityPO.event = GDCountryWar.EventType.RWD;
                    rwdCityPO.rewardTid = rwdItem.tid;
                }
            }
        }
    }

    /**
     * Fails when myCamp is 0; otherwise succeeds if any city with event 1 is owned by myCamp or by
     * a camp allied with it.
     */
    public EcResult buyRandomItemCheck(int myCamp) {
        EcResult r = new EcResult();
        if(myCamp == 0) {
            return r.fail(LangUtil.tts(80048 , "活动已结束"));
        }

        for(CWCityPO city : citys) {
            if(city.event == 1) {
                if(city.camp == myCamp) {
                    return r.success();
                }

                if(isCampAlly(myCamp , city.camp)) {
                    return r.success();
                }
            }
        }
        return r.fail(LangUtil.tts(80760 , "随机商店不在友方阵营中"));
    }

    /** 加积分 */
    public void addPoint(int camp , int point) {
        // Unknown camp ids are ignored.
        CWCampPO campPO = getCamp(camp);
        if(null != campPO) {
            campPO.point += point;
        }
    }

    /** 计算阵营加成 */
    public void calCampAttr() {
        // With one camp or none there is nothing to compare, and existing attr values are left
        // untouched.
        if(camps.isEmpty() || camps.size() <= 1) {
            return;
        }

        // Attrs are reset before the point check, so a leader at zero or fewer points leaves every
        // camp with an empty FightAttr.
        for(CWCampPO camp : camps) {
            camp.attr = new FightAttr();
        }

        sortCampByPoint();
        final int firstPoint = camps.get(0).point;
        if(firstPoint <= 0) {
            return;
        }
        // Each trailing camp gets a bonus looked up by its rank (i + 1) and its relative deficit
        // (first − weak) / weak, with weak floored at 1. Example: leader 300 and second 100 give
        // rank 2 and diff 2.0; a third camp at 0 points counts as 1, giving diff 299.0.
        for(int i = 1; i < camps.size(); i++) {
            CWCampPO weekCamp = camps.get(i);
            int weekPoint = 1;
            if(weekCamp.point > 0) {
                weekPoint = weekCamp.point;
            }
            if(firstPoint < weekPoint) {
                logger.error("阵营积分排序出现问题，第一名积分为{},弱势方积分为{}" , firstPoint , weekPoint);
            }
            double diff = (double) (firstPoint - weekPoint) / weekPoint;
            weekCamp.attr = Game.config.countryWar.attr.findAttr(i + 1 , diff);
        }
    }
    /**
     * Highest point first, ties broken by lower id; calCampAttr relies on index 0 being the
     * leader.
     */
    public void sortCampByPoint() {
        camps.sort(Comparator.comparing((CWCampPO a)-> -a.point)
                .thenComparing((a)-> a.camp));
    }

    /**
     * Both lists must be non-null, so initialize has to run first; buildMap calls this before
     * rebuilding.
     */
    public void clear() {
        camps.clear();
        citys.clear();
    }
}
