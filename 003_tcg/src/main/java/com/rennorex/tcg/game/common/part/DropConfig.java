/*
 * Turns a drop table string into weighted items and rolls drops from it. parse must run first: it
 * stores the draw count, builds Items through SplitParser, has each Item precompute its quantity
 * distribution and passes the list to an RWList. buildResList draws drawNum items from that list
 * and picks a quantity for each. It adds only items with a positive quantity to a MixRes. The
 * overload repeats this a given number of times and merges the results.
 */
package com.rennorex.tcg.game.common.part;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.Pair;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.util.random.RWItem;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 掉落配置
 */
@ApiClass(note = "掉落配置")
public class DropConfig  {

	@ApiField(note = "随机抽取次数", description = "从掉落配置中随机抽取的次数")
	private int drawNum;

	private RWList<Item> rwList = new RWList<>();

	/** 解析字符串 */
	public void parse(String config, int drowNum) {
		// A blank config returns before drawNum is set, so a fresh object keeps drawNum 0 and
		// buildResList yields an empty MixRes.
		if (StringUtils.isBlank(config)) { return; }

		this.drawNum = drowNum;

		List <Item> list = SplitParser.parse(Item.class, config);
		list.forEach(Item::init);

		rwList.setup(list);
	}

	/** 掉落组类 */
	public static class Item implements RWItem {
		// 构建参数
		@SplitParse (order = 0, defaultValue = "3",note = "掉落物品的大类型")
		public byte type;
		@SplitParse (order = 1, defaultValue = "-1",note = "掉落物品的模板ID")
		public int templateId;
		@SplitParse (order = 2, defaultValue = "0",note = "掉落物品的数量配置")
		public String numConf;
		@SplitParse (order = 3, defaultValue = "100",note = "权重")
		public double weight;

		// 缓存
		public List<Pair<Integer, Double>> numList = new ArrayList<>();
		private double weightPos;

		public void init() {
			// 通过字符串构建多数量列表
			String[] optionStrArr = numConf.split("&");
			// numConf lists num=weight pairs separated by &, with weight 100 when omitted. Each
			// pair stores the running total, which is later divided by the sum. For "1=30&2=70"
			// the pairs become (1,0.3) and (2,1.0). The default "0" becomes (0,1.0), a quantity
			// that buildResList drops.
			double totalWeight = 0;
			for (String optionStr : optionStrArr) {
				String [] valueArr = optionStr.split("=");
				if(valueArr.length > 0){
					int num = Integer.valueOf(valueArr[0]);
					double weight = 100;
					if(valueArr.length > 1){
						weight = Float.valueOf(valueArr[1]);
					}
					totalWeight+=weight;
					numList.add(new Pair<Integer, Double>(num,totalWeight));
				}
			}

			// 计算比例
			for (Pair<Integer, Double> p : numList) {
				p.v= p.v/totalWeight;	//总权重100%
			}

		}

		/** 获得一个随机的掉落物品数量 */
		public int num(){

			// 如果没有配置随机
			if(numList.size() == 0){ return 1; }

			double random = Math.random();
			for(Pair<Integer, Double> p : numList){
				// The first cumulative share at or above the roll wins: with (1,0.3) and (2,1.0),
				// a roll of 0.5 gives 2.
				if(random <= p.v){
					return p.k;
				}
			}
			return -1;
		}


		// ----------------------------------------
		// RWList 的依赖实现
		// ----------------------------------------

		@Override
		public double getWeight() {
			return weight;
		}

		@Override
		public double getWeightPos() {
			return weightPos;
		}

		@Override
		public void setWeightPos(double value) {
			weightPos = value;
		}
	}

	/** 根据配置，构建掉落列表 */
	public MixRes buildResList() {
		// 构建结果集合
		MixRes r = new MixRes();

		// 转化为列表
		List<Item> theList = new ArrayList<>();

		// 随机次数
		for(int i=0; i<drawNum; i++){
			// 随机获取一个list
			Item temp = rwList.get();
			if(temp != null){
				// 选择一个数量
				theList.add(temp);
			}
		}

		for(Item item : theList){
			int num = item.num();
			if(num > 0){
				MixResItem ri = new MixResItem();
				ri.type = item.type;
				ri.tid(item.templateId);
				ri.num = num;

				r.addItem(ri);
			}
		}

		return r;
	}

	/** 根据配置构建掉落结果，多次 */
	public MixRes buildResList(int times) {
		// 构建结果集合
		MixRes r = new MixRes();

		// 随机次数
		for(int i=0; i<times; i++){
			r.addList(buildResList());
		}

		return r;
	}
}
