/*
 * Defines integer ids for combat attributes and two lookups keyed by them: getKeyName gives a
 * Chinese display name and getPowerRate gives a power conversion rate. Ids fall in blocks: 0–58
 * are base combat stats, 1001–1004 are percentage additions to base stats, 2001–2004 are damage
 * against a class, 3001–3002 are received damage increases, 9001 is an in-battle value and
 * 10000–10005 are PVP stats. Most notes mark values as ten-thousandths. KEYS lists the ids except
 * NULL and V_HP_LEFT_RATE, and both lookups are kept in step with the constants by hand when an id
 * is added.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * 属性
 */
@ApiClass(note="属性")
public class GDAttr {
	/**
	 * Sentinel for no attribute; getKeyName returns "空" and getPowerRate returns 0 for it.
	 */
	@ApiField(note = "空")
	public static final int NULL = -1;

	/**
	 * Current hit points, separate from the HP maximum (V_HP_LEFT_RATE is curHp/hp); getPowerRate
	 * gives it 0, so only HP carries a rate.
	 */
	@ApiField(note="当前生命")
	public static final int HP_CUR = 0;
	@ApiField(note="生命")
	public static final int HP = 1;
	@ApiField(note="速度")
	public static final int SPEED = 2;
	@ApiField(note="攻击力")
	public static final int ATT = 3;
	@ApiField(note="防御")
	public static final int DEF = 4;
	@ApiField(note="命中(万分比值)")
	public static final int HIT = 5;
	@ApiField(note="闪避(万分比值)")
	public static final int MISS = 6;
	@ApiField(note="暴击率(万分比值)")
	public static final int STRIKE = 7;
	@ApiField(note="暴击抗性(万分比值)")
	public static final int STRIKE_ANTI = 8;
	@ApiField(note="暴击伤害（倍率）(万分比值)")
	public static final int STRIKE_ATT = 9;
	@ApiField(note="控制(万分比值)")
	public static final int CTRL = 10;
	@ApiField(note="抗控(万分比值)")
	public static final int CTRL_ANTI = 11;
	@ApiField(note="治疗(万分比值)")
	public static final int HEAL = 12;
	@ApiField(note="受疗(万分比值)")
	public static final int HEALED = 13;
	@ApiField(note="伤害加深(万分比值)")
	public static final int DAMAGE_ADD = 14;
	@ApiField(note="受到伤害减免(万分比值)")
	public static final int HURT_IGN = 15;
	@ApiField(note="物伤(万分比值)")
	public static final int DAMAGE_ADD_PHY = 16;
	@ApiField(note="物免(万分比值)")
	public static final int HURT_IGN_PHY = 17;
	@ApiField(note="法伤(万分比值)")
	public static final int DAMAGE_ADD_MAGIC = 18;
	@ApiField(note="法免(万分比值)")
	public static final int HURT_IGN_MAGIC = 19;
	@ApiField(note="无视敌方防御(万分比值)")
	public static final int DEF_IGN = 20;
	@ApiField(note="受疗减免(万分比)")
	public static final int HEALED_IGN = 21;
	@ApiField(note="反伤减免(万分比)")
	public static final int REBOUND_IGN = 22;
	@ApiField(note="对BUFF(流血)伤害减免")
	public static final int BUFF_HURT_IGN_BLEED = 23;
	@ApiField(note="对BUFF(中毒)伤害减免")
	public static final int BUFF_HURT_IGN_POISON = 24;
	@ApiField(note="对BUFF(灼烧)伤害减免")
	public static final int BUFF_HURT_IGN_BURN = 25;
	@ApiField(note="对BUFF(诅咒)伤害减免")
	public static final int BUFF_HURT_IGN_CURSE = 26;
	@ApiField(note="受到暴击伤害提升(万分比值)")
	public static final int BE_STRIKE_ADD = 27;
	@ApiField(note="受到暴击伤害减免(万分比值)")
	public static final int BE_STRIKE_IGN = 28;
	/**
	 * No constant takes 29. The 30s block holds lifesteal, with 30–32 as rates and 33–34 as an
	 * absolute amount and its cap.
	 */
	@ApiField(note="通用吸血(万分比值)")
	public static final int SUCK = 30;
	@ApiField(note="物理吸血(万分比值)")
	public static final int SUCK_PHY = 31;
	@ApiField(note="法术吸血(万分比值)")
	public static final int SUCK_MAGIC = 32;
	@ApiField(note="吸血绝对值")
	public static final int SUCK_VAL = 33;
	@ApiField(note="吸血绝对值上限")
	public static final int SUCK_VAL_MAX = 34;
	/**
	 * The 40s block mirrors the lifesteal block for rebound: 40–42 are rates, and 43–44 are the
	 * absolute amount and its cap.
	 */
	@ApiField(note="通用反弹(万分比值)")
	public static final int REBOUND = 40;
	@ApiField(note="物理反弹(万分比值)")
	public static final int REBOUND_PHY = 41;
	@ApiField(note="法术反弹(万分比值)")
	public static final int REBOUND_MAGIC = 42;
	@ApiField(note="反弹绝对值")
	public static final int REBOUND_VAL = 43;
	@ApiField(note="反弹绝对值上限")
	public static final int REBOUND_VAL_MAX = 44;
	@ApiField(note="受到伤害加深(万分比值)")
	public static final int HURT_ADD = 50;
	/**
	 * 51–58 are four min/max fluctuation pairs: general, physical, magic and heal, in that order.
	 * Each min id is odd and its max is the next id.
	 */
	@ApiField(note="通用波动下限(万分比)")
	public static final int FLOAT_MIN = 51;
	@ApiField(note="通用波动上限(万分比)")
	public static final int FLOAT_MAX = 52;
	@ApiField(note="物理波动下限(万分比)")
	public static final int FLOAT_MIN_PHY = 53;
	@ApiField(note="物理波动上限(万分比)")
	public static final int FLOAT_MAX_PHY = 54;
	@ApiField(note="法术波动下限(万分比)")
	public static final int FLOAT_MIN_MAGIC = 55;
	@ApiField(note="法术波动上限(万分比)")
	public static final int FLOAT_MAX_MAGIC = 56;
	@ApiField(note="治疗波动下限(万分比)")
	public static final int FLOAT_MIN_HEAL = 57;
	@ApiField(note="治疗波动上限(万分比)")
	public static final int FLOAT_MAX_HEAL = 58;
	/**
	 * Each id in the 1001–1004 block is its base id plus 1000 (HP 1 → HP_AR 1001, SPEED 2 →
	 * SPEED_AR 1002). SPEED_AR is declared last but still falls inside the 1001–1004 range that
	 * getPowerRate checks.
	 */
	@ApiField(note="生命附加(万分比值)")
	public static final int HP_AR = 1001;
	@ApiField(note="攻击力附加(万分比值)")
	public static final int ATT_AR = 1003;
	@ApiField(note="防御附加(万分比值)")
	public static final int DEF_AR = 1004;
	@ApiField(note="速度附加(万分比值)")
	public static final int SPEED_AR = 1002;
	@ApiField(note="对战士伤害加深(万分比值)")
	public static final int DAMAGE_ADD_J1 = 2001;
	@ApiField(note="对法师伤害加深(万分比值)")
	public static final int DAMAGE_ADD_J2 = 2002;
	@ApiField(note="对坦克伤害加深(万分比值)")
	public static final int DAMAGE_ADD_J3 = 2003;
	@ApiField(note="对辅助伤害加深(万分比值)")
	public static final int DAMAGE_ADD_J4 = 2004;
	/**
	 * These are received physical and magic damage increases; getPowerRate reaches them only
	 * through its final >= HURT_ADD_PHY check.
	 */
	@ApiField(note="受到物理伤害加深(万分比值)")
	public static final int HURT_ADD_PHY = 3001;
	@ApiField(note="受到魔法伤害加深(万分比值)")
	public static final int HURT_ADD_MAGIC = 3002;
	
	//////////////// 以下是战斗内属性
	@ApiField(note="剩余血量比例",description="curHp/hp 0.0~1.0之间")
	public static final int V_HP_LEFT_RATE = 9001;
	
	//////////////// 以下是pvp属性
	@ApiField(note="攻强")
	public static final int PVP_ATT_ADD = 10000;
	@ApiField(note="韧性")
	public static final int PVP_TOUGHNESS = 10001;
	@ApiField(note="物理穿透")
	public static final int PVP_PENETRATE_PHY = 10002;
	@ApiField(note="物理抗性")
	public static final int PVP_RESIST_PHY = 10003;
	@ApiField(note="魔法穿透")
	public static final int PVP_PENETRATE_MAGIC = 10004;
	@ApiField(note="魔法抗性")
	public static final int PVP_RESIST_MAGIC = 10005;

	/**
	 * Lists 64 attribute ids grouped by theme rather than sorted by value, so code walking it
	 * should not expect ascending ids. NULL and V_HP_LEFT_RATE are absent.
	 */
	public static final int[] KEYS = new int[]{
			GDAttr.HP_CUR,
			GDAttr.HP,
			GDAttr.ATT,
			GDAttr.DEF,
			GDAttr.SPEED,
			GDAttr.DAMAGE_ADD,
			GDAttr.HURT_IGN,
			GDAttr.HURT_ADD,
			GDAttr.DEF_IGN,
			GDAttr.STRIKE,
			GDAttr.STRIKE_ATT,
			GDAttr.STRIKE_ANTI,
			GDAttr.CTRL,
			GDAttr.CTRL_ANTI,
			GDAttr.HIT,
			GDAttr.MISS,
			GDAttr.HEAL,
			GDAttr.HEALED,
			GDAttr.HEALED_IGN,
			GDAttr.DAMAGE_ADD_PHY,
			GDAttr.HURT_IGN_PHY,
			GDAttr.DAMAGE_ADD_MAGIC,
			GDAttr.HURT_IGN_MAGIC,
			GDAttr.SUCK,
			GDAttr.SUCK_PHY,
			GDAttr.SUCK_MAGIC,
			GDAttr.SUCK_VAL,
			GDAttr.SUCK_VAL_MAX,
			GDAttr.REBOUND,
			GDAttr.REBOUND_PHY,
			GDAttr.REBOUND_MAGIC,
			GDAttr.REBOUND_VAL,
			GDAttr.REBOUND_VAL_MAX,
			GDAttr.FLOAT_MIN,//通用
			GDAttr.FLOAT_MAX,
			GDAttr.FLOAT_MIN_PHY,//物理
			GDAttr.FLOAT_MAX_PHY,
			GDAttr.FLOAT_MIN_MAGIC,//法术
			GDAttr.FLOAT_MAX_MAGIC,
			GDAttr.FLOAT_MIN_HEAL,//治疗
			GDAttr.FLOAT_MAX_HEAL,
			GDAttr.HP_AR,
			GDAttr.ATT_AR,
			GDAttr.DEF_AR,
			GDAttr.SPEED_AR,
			GDAttr.DAMAGE_ADD_J1,
			GDAttr.DAMAGE_ADD_J2,
			GDAttr.DAMAGE_ADD_J3,
			GDAttr.DAMAGE_ADD_J4,
			GDAttr.HURT_ADD_PHY,
			GDAttr.HURT_ADD_MAGIC,
			GDAttr.REBOUND_IGN,
			GDAttr.BUFF_HURT_IGN_BLEED,//BUFF伤害减免
			GDAttr.BUFF_HURT_IGN_BURN,//BUFF伤害减免
			GDAttr.BUFF_HURT_IGN_POISON,//BUFF伤害减免
			GDAttr.BUFF_HURT_IGN_CURSE,//BUFF伤害减免
			GDAttr.BE_STRIKE_ADD,
			GDAttr.BE_STRIKE_IGN,
			GDAttr.PVP_ATT_ADD,
			GDAttr.PVP_TOUGHNESS,
			GDAttr.PVP_PENETRATE_PHY,
			GDAttr.PVP_PENETRATE_MAGIC,
			GDAttr.PVP_RESIST_PHY,
			GDAttr.PVP_RESIST_MAGIC
	};

	/**
	 * Maps an id to a display name. A null id gives "null", and any id without a case gives
	 * "unsupported", for example V_HP_LEFT_RATE (9001). The names are short forms and do not
	 * always match the field notes; the 2001–3002 names keep the "(万分比值)" suffix that the others
	 * drop.
	 */
	public static String getKeyName(Integer key){
		if(null == key){
			return "null";
		}
		// Unboxing happens only after the null check, since calling intValue on null would throw
		// NullPointerException.
		switch(key.intValue()) {
			case -1:
				return "空";
			case 0:
				return "当前生命";
			case 1:
				return "生命";
			case 2:
				return "速度";
			case 3:
				return "攻击力";
			case 4:
				return "防御";
			case 5:
				return "命中";
			case 6:
				return "闪避";
			case 7:
				return "暴击率";
			case 8:
				return "抗暴";
			case 9:
				return "暴伤";
			case 10:
				return "控制";
			case 11:
				return "抗控";
			case 12:
				return "治疗";
			case 13:
				return "受疗";
			case 14:
				return "伤害加深";
			case 15:
				return "伤害减免";
			case 16:
				return "物伤";
			case 17:
				return "物免";
			case 18:
				return "法伤";
			case 19:
				return "法免";
			case 20:
				return "无视防御";
			case 21:
				return "受疗减免";
			case 27:
				return "受到暴击伤害提升";
			case 28:
				return "受到暴击伤害降低";
			case 30:
				return "通用吸血";
			case 31:
				return "物理吸血";
			case 32:
				return "法术吸血";
			case 33:
				return "吸血绝对值";
			case 34:
				return "吸血绝对值上限";
			case 40:
				return "通用反弹";
			case 41:
				return "物理反弹";
			case 42:
				return "法术反弹";
			case 43:
				return "反弹绝对值";
			case 44:
				return "反弹绝对值上限";
			case 50:
				return "受到伤害加深";
			case 51:
				return "通用波动下限";
			case 52:
				return "通用波动上限";
			case 53:
				return "物理波动下限";
			case 54:
				return "物理波动上限";
			case 55:
				return "法术波动下限";
			case 56:
				return "法术波动上限";
			case 57:
				return "治疗波动下限";
			case 58:
				return "治疗波动上限";
			case 1001:
				return "生命附加";
			case 1002:
				return "速度附加";
			case 1003:
				return "攻击力附加";
			case 1004:
				return "防御附加";
			case 2001:
				return "对战士伤害加深(万分比值)";
			case 2002:
				return "对法师伤害加深(万分比值)";
			case 2003:
				return "对坦克伤害加深(万分比值)";
			case 2004:
				return "对辅助伤害加深(万分比值)";
			case 3001:
				return "受到物理伤害加深(万分比值)";
			case 3002:
				return "受到魔法伤害加深(万分比值)";
			///////////// 以下是反伤减免
			case 22:
				return "反伤减免";

			//////////// 以下是BUFF伤害减免
			case 23:
				// Ids 23–26 (bleed, poison, burn, curse) all return the same name, so the BUFF
				// kind cannot be told from the result.
				return "Buff伤害减免";
			case 24:
				return "Buff伤害减免";
			case 25:
				return "Buff伤害减免";
			case 26:
				return "Buff伤害减免";


			///////////// 以下是pvp新增属性部分
			case 10000:
				return "攻强";
			case 10001:
				return "韧性";
			case 10002:
				return "物理穿透";
			case 10003:
				return "物理抗性";
			case 10004:
				return "魔法穿透";
			case 10005:
				return "魔法抗性";
			default:
				return "unsupported";
		}
	}
	
	/**
	 * 获取多少属性点 可以折算成 1战力
	 */
	public static double getPowerRate(final int attr){
		// Explicit cases are tried first. Ids with no case break out of the switch and go through
		// the range checks below, which yield either 3 or 0.
		switch (attr) {
		case NULL:
			return 0;
		case HP_CUR:
			return 0;
		case HP:
			return 0.4;
		case SPEED:
			return 6.4;
		case ATT:
			return 2;
		case DEF:
			// 8d/3d is about 2.667; with int operands this would be integer division giving 2, so
			// the d suffixes are needed.
			return 8d/3d;
		case HIT:
			return 2.4;
		case MISS:
			return 2.4;
		case STRIKE:
			return 2.1;
		case STRIKE_ANTI:
			return 1.4;
		case STRIKE_ATT:
			return 2.0;
		case CTRL:
			return 2.1;
		case CTRL_ANTI:
			return 1.4;
		case HEAL:
			return 1.8;
		case HEALED:
			return 1.2;
		case DAMAGE_ADD:
			return 3.6;
		case HURT_ADD:
			return 0;
		case HURT_IGN:
			return 2.4;
		case DEF_IGN:
			return 2.8;
		case DAMAGE_ADD_PHY:
			return 3.6;
		case HURT_IGN_PHY:
			return 1.8;
		case DAMAGE_ADD_MAGIC:
			return 3.6;
		case HURT_IGN_MAGIC:
			return 1.8;
		case HEALED_IGN://不支持战力计算
			return 0;
		case REBOUND_IGN:
			return 0;

		// Percentage lifesteal, rebound and fluctuation ids return 0 here. The absolute ids 33,
		// 34, 43 and 44 have no case and reach the final return 0 instead.
		case SUCK:
			return 0;
		case SUCK_PHY:
			return 0;
		case SUCK_MAGIC:
			return 0;
		case REBOUND:
			return 0;
		case REBOUND_PHY:
			return 0;
		case REBOUND_MAGIC:
			return 0;
		case FLOAT_MIN:
			return 0;
		case FLOAT_MAX:
			return 0;
		case FLOAT_MIN_PHY:
			return 0;
		case FLOAT_MAX_PHY:
			return 0;
		case FLOAT_MIN_MAGIC:
			return 0;
		case FLOAT_MAX_MAGIC:
			return 0;
		case FLOAT_MIN_HEAL:
			return 0;
		case FLOAT_MAX_HEAL:
			return 0;
		// PVP rates are far larger than the base ones: 25 for attack strength, 1023 for toughness
		// and 320 for each penetration and resistance stat.
		case PVP_ATT_ADD:
			return 25;
		case PVP_TOUGHNESS:
			return 1023;
		case PVP_PENETRATE_PHY:
			return 320;
		case PVP_RESIST_PHY:
			return 320;
		case PVP_PENETRATE_MAGIC:
			return 320;
		case PVP_RESIST_MAGIC:
			return 320;
		default:
			// Ids with no case continue to the checks below; BE_STRIKE_ADD (27), for example,
			// passes each range check and ends at the final return 0.
			break;
		}

		// BUFF damage reduction ids 23–26 have no switch case and are caught here, returning 0.
		if(attr==BUFF_HURT_IGN_BLEED || attr==BUFF_HURT_IGN_BURN || attr==BUFF_HURT_IGN_POISON || attr==BUFF_HURT_IGN_CURSE){
			return 0;
		}
		
		// Covers all four addition ids 1001–1004, including SPEED_AR, which is 1002 though
		// declared last.
		if(attr >= HP_AR && attr <= DEF_AR){
			return 0;
		}
		// Every class damage id gets 3. For example, DAMAGE_ADD_J3 (2003) fails the 1001–1004
		// check and then matches this one.
		if (attr >= DAMAGE_ADD_J1 && attr <= DAMAGE_ADD_J4) {
			return 3;
		}
		// Catches 3001, 3002 and 9001. PVP ids at 10000 and above have already returned in the
		// switch, so they never get here.
		if(attr >= HURT_ADD_PHY){
			return 0;
		}
		return 0;
	}
	
}
