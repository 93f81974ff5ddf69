/*
 * Builds buff objects from the fight configuration's buff templates. build looks up the BuffRow
 * for a template id and attaches up to two handlers: one chosen by the row's numeric type and
 * parsed from effectCode, and one chosen by its script name and parsed from scriptArgsCode. It
 * then initializes the buff and applies an optional BuffParam. copy gives an existing buff a new
 * owner, either by rebuilding it from the source's tid or, when the source's cliIgn flag is set,
 * as a bare Buff, and then copies the source's state in with readFrom. Handler parse errors are
 * logged and not rethrown.
 */
package com.rennorex.tcg.play.buff;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.fight.BuffRow;
import com.rennorex.tcg.play.buff.custom.fairy.FairyAddBuffWhenEnemyDeadBH;
import com.rennorex.tcg.play.buff.custom.fairy.FairyReplaceGoodBuffAddBH;
import com.rennorex.tcg.play.buff.custom.fairy.FairyReplaceSkillUncontrollBH;
import com.rennorex.tcg.play.buff.custom.fairy.义谴BH;
import com.rennorex.tcg.play.buff.custom.fairy.妖气侵蚀BH;
import com.rennorex.tcg.play.buff.custom.fairy.守护延伸BH;
import com.rennorex.tcg.play.buff.custom.fairy.易势BH;
import com.rennorex.tcg.play.buff.custom.fairy.暮色降临BH;
import com.rennorex.tcg.play.buff.custom.fairy.木偶戏BH;
import com.rennorex.tcg.play.buff.custom.fairy.机敏BH;
import com.rennorex.tcg.play.buff.custom.fairy.棱镜之光BH;
import com.rennorex.tcg.play.buff.custom.fairy.治疗棱镜BH;
import com.rennorex.tcg.play.buff.custom.fairy.浮屠敕令1BH;
import com.rennorex.tcg.play.buff.custom.fairy.浮屠敕令2BH;
import com.rennorex.tcg.play.buff.custom.fairy.炽热熔岩BH;
import com.rennorex.tcg.play.buff.custom.fairy.螭龙御守BH;
import com.rennorex.tcg.play.buff.custom.fairy.血祭之舞BH;
import com.rennorex.tcg.play.buff.custom.fairy.驱祟BH;
import com.rennorex.tcg.play.buff.custom.minge.朱雀BH;
import com.rennorex.tcg.play.buff.custom.minge.梼杌BH;
import com.rennorex.tcg.play.buff.custom.minge.玄武BH;
import com.rennorex.tcg.play.buff.custom.minge.白虎BH;
import com.rennorex.tcg.play.buff.custom.minge.青龙BH;
import com.rennorex.tcg.play.buff.custom.minge.饕餮BH;
import com.rennorex.tcg.play.buff.custom.pvp.PvpAddBuffAfterDamageBH;
import com.rennorex.tcg.play.buff.custom.pvp.PvpDoubleActAddBH;
import com.rennorex.tcg.play.buff.custom.pvp.PvpIgnAbsorbBH;
import com.rennorex.tcg.play.buff.custom.pvp.PvpModifyBuffDispelBH;
import com.rennorex.tcg.play.buff.custom.pvp.PvpTempHealAddBH;
import com.rennorex.tcg.play.buff.custom.rune.符文反伤BH;
import com.rennorex.tcg.play.buff.custom.rune.符文回魂BH;
import com.rennorex.tcg.play.buff.custom.rune.符文清洁BH;
import com.rennorex.tcg.play.buff.custom.rune.符文灭魂BH;
import com.rennorex.tcg.play.buff.custom.rune.符文猛击BH;
import com.rennorex.tcg.play.buff.custom.rune.符文自律BH;
import com.rennorex.tcg.play.buff.custom.rune.符文避险BH;
import com.rennorex.tcg.play.buff.custom.rune.符文闪避BH;
import com.rennorex.tcg.play.buff.custom.万妖颂BH;
import com.rennorex.tcg.play.buff.custom.三藏被动BH;
import com.rennorex.tcg.play.buff.custom.东皇太一诅咒BH;
import com.rennorex.tcg.play.buff.custom.克敌先机BH;
import com.rennorex.tcg.play.buff.custom.八部天龙BH;
import com.rennorex.tcg.play.buff.custom.共工溅射BH;
import com.rennorex.tcg.play.buff.custom.刑天被动BH;
import com.rennorex.tcg.play.buff.custom.卷帘大将亢奋BH;
import com.rennorex.tcg.play.buff.custom.后羿怒气BH;
import com.rennorex.tcg.play.buff.custom.哪吒出手BH;
import com.rennorex.tcg.play.buff.custom.喋血BH;
import com.rennorex.tcg.play.buff.custom.姜子牙被动BH;
import com.rennorex.tcg.play.buff.custom.散财BH;
import com.rennorex.tcg.play.buff.custom.暗度BH;
import com.rennorex.tcg.play.buff.custom.束缚BH;
import com.rennorex.tcg.play.buff.custom.沸腾之血BH;
import com.rennorex.tcg.play.buff.custom.治疗增益BH;
import com.rennorex.tcg.play.buff.custom.法力滋养BH;
import com.rennorex.tcg.play.buff.custom.浴血重生BH;
import com.rennorex.tcg.play.buff.custom.混天大圣窥伺BH;
import com.rennorex.tcg.play.buff.custom.滋养BH;
import com.rennorex.tcg.play.buff.custom.灵石玉髓BH;
import com.rennorex.tcg.play.buff.custom.烛龙变身BH;
import com.rennorex.tcg.play.buff.custom.盘古加盾BH;
import com.rennorex.tcg.play.buff.custom.盘古濒死BH;
import com.rennorex.tcg.play.buff.custom.石矶精神指引BH;
import com.rennorex.tcg.play.buff.custom.祝融感电BH;
import com.rennorex.tcg.play.buff.custom.蓄势BH;
import com.rennorex.tcg.play.buff.custom.野性之魂BH;
import com.rennorex.tcg.play.buff.custom.雾隐BH;
import com.rennorex.tcg.play.buff.custom.魔悟空嗜血残暴BH;
import com.rennorex.tcg.play.buff.custom.黄泉死亡印记BH;
import com.rennorex.tcg.play.buff.sub.AbsorbBH;
import com.rennorex.tcg.play.buff.sub.AddAttrWithBuffPileBH;
import com.rennorex.tcg.play.buff.sub.AddBuffAfterMoveBH;
import com.rennorex.tcg.play.buff.sub.AddHurtByCasterAttLossHpBH;
import com.rennorex.tcg.play.buff.sub.AppendSkillBH;
import com.rennorex.tcg.play.buff.sub.AttrBadBH;
import com.rennorex.tcg.play.buff.sub.AttrGoodBH;
import com.rennorex.tcg.play.buff.sub.AttrStealBH;
import com.rennorex.tcg.play.buff.sub.BackReactionBH;
import com.rennorex.tcg.play.buff.sub.BeBuffAttachAttrBH;
import com.rennorex.tcg.play.buff.sub.CDReplaceBH;
import com.rennorex.tcg.play.buff.sub.CasterAttrBH;
import com.rennorex.tcg.play.buff.sub.ChangeHpAttachBuffBH;
import com.rennorex.tcg.play.buff.sub.ChaosBH;
import com.rennorex.tcg.play.buff.sub.CounterAttackBH;
import com.rennorex.tcg.play.buff.sub.DeadAttachBH;
import com.rennorex.tcg.play.buff.sub.DeadTriggerBH;
import com.rennorex.tcg.play.buff.sub.DoubleActBH;
import com.rennorex.tcg.play.buff.sub.EffectIntensifyBH;
import com.rennorex.tcg.play.buff.sub.ForwardUseBuffBH;
import com.rennorex.tcg.play.buff.sub.HealBH;
import com.rennorex.tcg.play.buff.sub.HpLessAttrMoreBH;
import com.rennorex.tcg.play.buff.sub.HurtAttachBH;
import com.rennorex.tcg.play.buff.sub.HurtBH;
import com.rennorex.tcg.play.buff.sub.HurtInBH;
import com.rennorex.tcg.play.buff.sub.HurtLimitBH;
import com.rennorex.tcg.play.buff.sub.HurtOutBH;
import com.rennorex.tcg.play.buff.sub.KillAppendAttackBH;
import com.rennorex.tcg.play.buff.sub.KillDoubleActAfterSkillBH;
import com.rennorex.tcg.play.buff.sub.KillMoveAgainBH;
import com.rennorex.tcg.play.buff.sub.KillRecoverHpBH;
import com.rennorex.tcg.play.buff.sub.MoveAttachBH;
import com.rennorex.tcg.play.buff.sub.MoveRandAttachBH;
import com.rennorex.tcg.play.buff.sub.OfferParamBH;
import com.rennorex.tcg.play.buff.sub.ReplaceGoodBuffBH;
import com.rennorex.tcg.play.buff.sub.ResurrectAttachBH;
import com.rennorex.tcg.play.buff.sub.ResurrectBH;
import com.rennorex.tcg.play.buff.sub.ScopeRandomTargetsBH;
import com.rennorex.tcg.play.buff.sub.ShareHurtBH;
import com.rennorex.tcg.play.buff.sub.ShareHurtTeamBH;
import com.rennorex.tcg.play.buff.sub.ShieldBlockBH;
import com.rennorex.tcg.play.buff.sub.SkillAttachBH;
import com.rennorex.tcg.play.buff.sub.SkillFeatureReplaceBH;
import com.rennorex.tcg.play.buff.sub.SkillRemoveBuffBH;
import com.rennorex.tcg.play.buff.sub.SneerBH;
import com.rennorex.tcg.play.buff.sub.StrikeAddBuffBH;
import com.rennorex.tcg.play.buff.sub.StrikeAppendAttackBH;
import com.rennorex.tcg.play.buff.sub.TarTagPriorBH;
import com.rennorex.tcg.play.buff.sub.UnmatchedBH;
import com.rennorex.tcg.play.buff.sub.ZhuQueIgnBH;
import com.rennorex.tcg.play.fighter.Fighter;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 管理BUFF对象的创建和实例化
 */
public class BuffFactory {
	/**
	 * Shared by all the static methods to report missing templates and handler parse exceptions;
	 * none of them rethrow.
	 */
	private static Logger logger = LoggerFactory.getLogger(BuffFactory.class);
	
	/**
	 * The copy belongs to ownerAssign rather than to the source's owner, but it keeps the source's
	 * caster, tid and roundAdd.
	 */
	public static Buff copy(Buff source, Fighter ownerAssign) {
		Buff cp;
		// A bare Buff gets no handlers from the template, so only the state that readFrom copies
		// describes it.
		if (source.cliIgn) {
			// 客户端忽略的，不深度复制
			cp = new Buff();
		} else {
			// The source is rebuilt from its template so the copy gets its own fresh handler
			// instances instead of sharing the source's. A null param means no creation parameters
			// are applied here; whatever the source carried must come across through readFrom.
			cp = build(ownerAssign, source.caster, source.tid, source.roundAdd, null);
		}
		// This runs after build, so any value build or initialize set that readFrom also copies
		// ends up as the source's value, not the template's.
		cp.readFrom(source, true);
		return cp;
	}
	/**
	 * 根据BUFF模板创建BUFF对象
	 * @param tid 模板ID
	 * @param param 创建参数
	 * @return 模板不存在时返回null
	 */
	public static Buff build(Fighter owner, Fighter caster, int tid, int roundAdd, BuffParam param) {
		// tid keys the buff table of the fight config; every buff built here depends on that table
		// already being loaded.
		BuffRow bfr = Game.config.fight.buff.get(tid);
		// An unknown template is logged with its id and produces no buff, so callers receive null
		// rather than an exception.
		if (bfr == null) {
			logger.error("不存在模板ID={}的BUFF", tid);
			return null;
		}
		Buff buff = new Buff();
		// The type handler is added before the script handler, so a row with both a known type and
		// a non-blank script yields a buff holding two handlers in that order. Either call may
		// return null when the row's type or script is not recognized.
		buff.addHandler(createHandlerByType(bfr));
		buff.addHandler(createHandlerByScript(bfr));
		// 初始化数据
		buff.initialize(owner, caster, tid, roundAdd);
		// 创建参数处理
		if (param != null) {
			// The param is applied last, after initialize has recorded owner, caster, tid and
			// roundAdd, so it works on an already initialized buff.
			param.handle(buff);
		}
		return buff;
	}
	/**
	 * A handler whose parse throws is still returned and attached, holding whatever parse had set
	 * before the exception.
	 */
	public static BuffHandler createHandlerByType(BuffRow bfr) {
		// An unrecognized type yields null, and the null check below then skips parsing entirely.
		BuffHandler handler = createHandlerByType(bfr.type);
		try {
			if (handler != null) {
				// effectCode is the row's text for the type handler. The script handler reads
				// scriptArgsCode instead, so the two handlers never parse the same field.
				handler.parse(bfr.effectCode);
			}
		} catch (Exception e) {
			// Catching Exception here keeps one malformed config row from failing the whole build
			// call. The cost is that the error shows only in the log.
			logger.error("buff效果配置解析异常", e);
		}
		// Returns null only when the type is unrecognized. A parse failure still returns the
		// handler.
		return handler;
	}
	/**
	 * Each call creates a new instance, so no handler object is shared between buffs. Numbers
	 * missing from the table, such as 4 or 29, fall to the default and give null.
	 */
	private static BuffHandler createHandlerByType(int buffType) {
		switch(buffType) {
		// For example, a row with type 1 gets an UnmatchedBH, whose parse then receives that row's
		// effectCode.
		case 1 : return new UnmatchedBH();
		case 2 : return new HealBH();
		case 3 : return new HurtBH();
		case 10 : return new CDReplaceBH();
		case 20 : return new AddAttrWithBuffPileBH();
		case 21 : return new ReplaceGoodBuffBH();
		case 22 : return new ChangeHpAttachBuffBH();
		case 23 : return new ZhuQueIgnBH();
		case 24 : return new AppendSkillBH();
		case 25 : return new StrikeAddBuffBH();
		case 26 : return new OfferParamBH();
		case 27 : return new ForwardUseBuffBH();
		case 28 : return new AddHurtByCasterAttLossHpBH();
		case 32 : return new ShieldBlockBH();
		case 33 : return new AbsorbBH();
		case 34 : return new BackReactionBH();
		case 35 : return new ShareHurtBH();
		case 36 : return new ShareHurtTeamBH();
		case 40 : return new AttrGoodBH();
		case 41 : return new AttrBadBH();
		case 42 : return new AttrStealBH();
		case 63 : return new SneerBH();
		case 64 : return new ChaosBH();
		case 65 : return new TarTagPriorBH();
		case 70 : return new CounterAttackBH();
		case 71 : return new HurtAttachBH();
		case 72 : return new HurtInBH();
		case 73 : return new HurtOutBH();
		case 74 : return new EffectIntensifyBH();
		case 75 : return new HurtLimitBH();
		case 81 : return new CasterAttrBH();
		case 82 : return new SkillAttachBH();
		case 83 : return new SkillRemoveBuffBH();
		case 84 : return new MoveAttachBH();
		case 85 : return new MoveRandAttachBH();
		case 91 : return new ResurrectBH();
		case 92 : return new ResurrectAttachBH();
		case 94 : return new DeadAttachBH();
		case 95 : return new DeadTriggerBH();
		case 100 : return new DoubleActBH();
		case 101 : return new KillAppendAttackBH();
		case 102 : return new HpLessAttrMoreBH();
		case 103 : return new StrikeAppendAttackBH();
		case 105 : return new KillRecoverHpBH();
		case 106 : return new BeBuffAttachAttrBH();
		case 107 : return new KillMoveAgainBH();
		case 108 : return new AddBuffAfterMoveBH();
		case 109 : return new SkillFeatureReplaceBH();
		case 110 : return new ScopeRandomTargetsBH();
		case 111 : return new KillDoubleActAfterSkillBH();
		
		// 仙灵系列
		case 300 : return new FairyReplaceGoodBuffAddBH();
		case 301 : return new FairyReplaceSkillUncontrollBH();
		case 302 : return new FairyAddBuffWhenEnemyDeadBH();
		
		// Types 400 to 404 map to handlers from the pvp package.
		case 400 : return new PvpDoubleActAddBH();
		case 401 : return new PvpAddBuffAfterDamageBH();
		case 402 : return new PvpIgnAbsorbBH();
		case 403 : return new PvpTempHealAddBH();
		case 404 : return new PvpModifyBuffDispelBH();
		// Type 0 and any negative type also land here, so such rows rely only on their script
		// handler, if they have one.
		default : return null;
		}
	}
	/**
	 * 根据配置，组装buff脚本
	 */
	public static BuffHandler createHandlerByScript(BuffRow bfr) {
		// The row's script name picks the handler class. A blank or unknown name gives null, and
		// parsing is then skipped.
		BuffHandler handler = createHandlerByScript(bfr.script);
		try {
			if (handler != null) {
				// scriptArgsCode feeds the script handler's parse, in the same way effectCode
				// feeds the type handler's parse.
				handler.parse(bfr.scriptArgsCode);
			}
		}  catch (Exception e) {
			// Like the type branch, a failed parse is logged and the handler is still returned.
			logger.error("buff脚本参数解析异常", e);
		}
		return handler;
	}
	/**
	 * Matching is exact and case-sensitive against the whole string. A config value with a
	 * trailing space, such as "朱雀 ", would not match and would fall to the default.
	 */
	private static BuffHandler createHandlerByScript(String script) {
		// This check must come before the switch, because switching on a null String throws
		// NullPointerException. isBlank also treats empty and whitespace-only names as having no
		// script.
		if (StringUtils.isBlank(script)) {
			return null;
		}
		// The spaces before each colon only align the labels. The string literals themselves
		// contain no padding.
		switch (script) {
		case "符文反伤"      : return new 符文反伤BH();
		case "符文回魂"      : return new 符文回魂BH();
		case "符文清洁"      : return new 符文清洁BH();
		case "符文灭魂"      : return new 符文灭魂BH();
		case "符文猛击"      : return new 符文猛击BH();
		case "符文自律"      : return new 符文自律BH();
		case "符文避险"      : return new 符文避险BH();
		case "符文闪避"      : return new 符文闪避BH();
		
		case "朱雀"         : return new 朱雀BH();
		case "玄武"         : return new 玄武BH();
		case "白虎"         : return new 白虎BH();
		case "青龙"         : return new 青龙BH();
		case "饕餮"         : return new 饕餮BH();
		case "梼杌"         : return new 梼杌BH();
		
		case "东皇太一诅咒"  : return new 东皇太一诅咒BH();
		case "共工溅射"     : return new 共工溅射BH();
		case "卷帘大将亢奋"  : return new 卷帘大将亢奋BH();
		case "后羿怒气"     : return new 后羿怒气BH();
		case "哪吒出手"     : return new 哪吒出手BH();
		case "姜子牙被动"   : return new 姜子牙被动BH();
		case "混天大圣窥伺"  : return new 混天大圣窥伺BH();
		case "盘古加盾"     : return new 盘古加盾BH();
		case "盘古濒死"     : return new 盘古濒死BH();
		case "石矶精神指引"  : return new 石矶精神指引BH();
		case "祝融感电"     : return new 祝融感电BH();
		case "魔悟空嗜血残暴" : return new 魔悟空嗜血残暴BH();
		case "黄泉死亡印记"  : return new 黄泉死亡印记BH();
		case "沸腾之血"     : return new 沸腾之血BH();
		case "刑天被动"     : return new 刑天被动BH();
		case "灵石玉髓"     : return new 灵石玉髓BH();
		case "克敌先机"     : return new 克敌先机BH();
		case "法力滋养"     : return new 法力滋养BH();
		case "散财"        : return new 散财BH();
		case "蓄势"        : return new 蓄势BH();
		case "三藏被动"     : return new 三藏被动BH();
		case "雾隐"        : return new 雾隐BH();
		case "滋养"        : return new 滋养BH();
		case "治疗增益"     : return new 治疗增益BH();
		case "束缚"        : return new 束缚BH();
		case "野性之魂"     : return new 野性之魂BH();
		case "八部天龙"     : return new 八部天龙BH();
		case "喋血"        : return new 喋血BH();
		case "烛龙变身"     : return new 烛龙变身BH();
		
		case "易势"         : return new 易势BH();
		case "机敏"         : return new 机敏BH();
		case "螭龙御守"     : return new 螭龙御守BH();
		case "棱镜之光"      : return new 棱镜之光BH();
		case "治疗棱镜"      : return new 治疗棱镜BH();
		case "炽热熔岩"      : return new 炽热熔岩BH();
		case "暗度"         : return new 暗度BH();
		case "暮色降临"      : return new 暮色降临BH();
		case "守护延伸"      : return new 守护延伸BH();
		case "义谴"         : return new 义谴BH();
		// These two labels differ only in their trailing digit and map to two separate handler
		// classes.
		case "浮屠敕令1"   : return new 浮屠敕令1BH();
		case "浮屠敕令2"   : return new 浮屠敕令2BH();
		case "驱祟"         : return new 驱祟BH();
		case "妖气侵蚀"      : return new 妖气侵蚀BH();
		case "万妖颂"       : return new 万妖颂BH();
		case "木偶戏"       : return new 木偶戏BH();
		
		case "浴血重生"       : return new 浴血重生BH();
		case "血祭之舞"       : return new 血祭之舞BH();
		
		// An unrecognized script name gives no script handler, and build still creates the buff
		// with just its type handler.
		default : return null;
		}
	}
}
