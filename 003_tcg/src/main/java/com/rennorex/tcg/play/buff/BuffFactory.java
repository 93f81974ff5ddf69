package com.rennorex.tcg.play.buff;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.fight.BuffRow;
import com.rennorex.tcg.play.buff.custom.fairy.FairyAddBuffWhenEnemyDeadBH;
import com.rennorex.tcg.play.buff.custom.fairy.FairyReplaceGoodBuffAddBH;
import com.rennorex.tcg.play.buff.custom.fairy.FairyReplaceSkillUncontrollBH;
import com.rennorex.tcg.play.buff.custom.fairy.u4e49u8c34BH;
import com.rennorex.tcg.play.buff.custom.fairy.u5996u6c14u4fb5u8680BH;
import com.rennorex.tcg.play.buff.custom.fairy.u5b88u62a4u5ef6u4f38BH;
import com.rennorex.tcg.play.buff.custom.fairy.u6613u52bfBH;
import com.rennorex.tcg.play.buff.custom.fairy.u66aeu8272u964du4e34BH;
import com.rennorex.tcg.play.buff.custom.fairy.u6728u5076u620fBH;
import com.rennorex.tcg.play.buff.custom.fairy.u673au654fBH;
import com.rennorex.tcg.play.buff.custom.fairy.u68f1u955cu4e4bu5149BH;
import com.rennorex.tcg.play.buff.custom.fairy.u6cbbu7597u68f1u955cBH;
import com.rennorex.tcg.play.buff.custom.fairy.u6d6eu5c60u6555u4ee41BH;
import com.rennorex.tcg.play.buff.custom.fairy.u6d6eu5c60u6555u4ee42BH;
import com.rennorex.tcg.play.buff.custom.fairy.u70bdu70edu7194u5ca9BH;
import com.rennorex.tcg.play.buff.custom.fairy.u87adu9f99u5fa1u5b88BH;
import com.rennorex.tcg.play.buff.custom.fairy.u8840u796du4e4bu821eBH;
import com.rennorex.tcg.play.buff.custom.fairy.u9a71u795fBH;
import com.rennorex.tcg.play.buff.custom.minge.u6731u96c0BH;
import com.rennorex.tcg.play.buff.custom.minge.u68bcu674cBH;
import com.rennorex.tcg.play.buff.custom.minge.u7384u6b66BH;
import com.rennorex.tcg.play.buff.custom.minge.u767du864eBH;
import com.rennorex.tcg.play.buff.custom.minge.u9752u9f99BH;
import com.rennorex.tcg.play.buff.custom.minge.u9955u992eBH;
import com.rennorex.tcg.play.buff.custom.pvp.PvpAddBuffAfterDamageBH;
import com.rennorex.tcg.play.buff.custom.pvp.PvpDoubleActAddBH;
import com.rennorex.tcg.play.buff.custom.pvp.PvpIgnAbsorbBH;
import com.rennorex.tcg.play.buff.custom.pvp.PvpModifyBuffDispelBH;
import com.rennorex.tcg.play.buff.custom.pvp.PvpTempHealAddBH;
import com.rennorex.tcg.play.buff.custom.rune.u7b26u6587u53cdu4f24BH;
import com.rennorex.tcg.play.buff.custom.rune.u7b26u6587u56deu9b42BH;
import com.rennorex.tcg.play.buff.custom.rune.u7b26u6587u6e05u6d01BH;
import com.rennorex.tcg.play.buff.custom.rune.u7b26u6587u706du9b42BH;
import com.rennorex.tcg.play.buff.custom.rune.u7b26u6587u731bu51fbBH;
import com.rennorex.tcg.play.buff.custom.rune.u7b26u6587u81eau5f8bBH;
import com.rennorex.tcg.play.buff.custom.rune.u7b26u6587u907fu9669BH;
import com.rennorex.tcg.play.buff.custom.rune.u7b26u6587u95eau907fBH;
import com.rennorex.tcg.play.buff.custom.u4e07u5996u9882BH;
import com.rennorex.tcg.play.buff.custom.u4e09u85cfu88abu52a8BH;
import com.rennorex.tcg.play.buff.custom.u4e1cu7687u592au4e00u8bc5u5492BH;
import com.rennorex.tcg.play.buff.custom.u514bu654cu5148u673aBH;
import com.rennorex.tcg.play.buff.custom.u516bu90e8u5929u9f99BH;
import com.rennorex.tcg.play.buff.custom.u5171u5de5u6e85u5c04BH;
import com.rennorex.tcg.play.buff.custom.u5211u5929u88abu52a8BH;
import com.rennorex.tcg.play.buff.custom.u5377u5e18u5927u5c06u4ea2u594bBH;
import com.rennorex.tcg.play.buff.custom.u540eu7fbfu6012u6c14BH;
import com.rennorex.tcg.play.buff.custom.u54eau5412u51fau624bBH;
import com.rennorex.tcg.play.buff.custom.u558bu8840BH;
import com.rennorex.tcg.play.buff.custom.u59dcu5b50u7259u88abu52a8BH;
import com.rennorex.tcg.play.buff.custom.u6563u8d22BH;
import com.rennorex.tcg.play.buff.custom.u6697u5ea6BH;
import com.rennorex.tcg.play.buff.custom.u675fu7f1aBH;
import com.rennorex.tcg.play.buff.custom.u6cb8u817eu4e4bu8840BH;
import com.rennorex.tcg.play.buff.custom.u6cbbu7597u589eu76caBH;
import com.rennorex.tcg.play.buff.custom.u6cd5u529bu6ecbu517bBH;
import com.rennorex.tcg.play.buff.custom.u6d74u8840u91cdu751fBH;
import com.rennorex.tcg.play.buff.custom.u6df7u5929u5927u5723u7aa5u4f3aBH;
import com.rennorex.tcg.play.buff.custom.u6ecbu517bBH;
import com.rennorex.tcg.play.buff.custom.u7075u77f3u7389u9ad3BH;
import com.rennorex.tcg.play.buff.custom.u70dbu9f99u53d8u8eabBH;
import com.rennorex.tcg.play.buff.custom.u76d8u53e4u52a0u76feBH;
import com.rennorex.tcg.play.buff.custom.u76d8u53e4u6fd2u6b7bBH;
import com.rennorex.tcg.play.buff.custom.u77f3u77f6u7cbeu795eu6307u5f15BH;
import com.rennorex.tcg.play.buff.custom.u795du878du611fu7535BH;
import com.rennorex.tcg.play.buff.custom.u84c4u52bfBH;
import com.rennorex.tcg.play.buff.custom.u91ceu6027u4e4bu9b42BH;
import com.rennorex.tcg.play.buff.custom.u96feu9690BH;
import com.rennorex.tcg.play.buff.custom.u9b54u609fu7a7au55dcu8840u6b8bu66b4BH;
import com.rennorex.tcg.play.buff.custom.u9ec4u6cc9u6b7bu4ea1u5370u8bb0BH;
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
	private static Logger logger = LoggerFactory.getLogger(BuffFactory.class);
	
	/**
	 * Returns a new Buff for ownerAssign that carries the state of source. Unless source.cliIgn is
	 * set, build gives the copy its own new handler objects from the template. When cliIgn is set,
	 * the copy starts as a bare Buff with no handlers added.
	 */
	public static Buff copy(Buff source, Fighter ownerAssign) {
		Buff cp;
		if (source.cliIgn) {
			// 客户端忽略的，不深度复制
			cp = new Buff();
		} else {
			// No BuffParam is passed because the copy's state comes from source through readFrom
			// below, not from creation parameters. Caster, tid and roundAdd are taken from source,
			// and only the owner changes.
			cp = build(ownerAssign, source.caster, source.tid, source.roundAdd, null);
		}
		// This runs after the handlers are in place, so the copied state lands on a Buff already
		// built from the template, or on the bare one in the cliIgn case.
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
		// tid is looked up in the fight buff config. A missing row is logged and build returns
		// null, so every caller has to handle null.
		BuffRow bfr = Game.config.fight.buff.get(tid);
		if (bfr == null) {
			logger.error("不存在模板ID={}的BUFF", tid);
			return null;
		}
		Buff buff = new Buff();
		// The type handler is added before the script handler, so any per-handler order follows
		// this sequence. Either factory can return null: an unknown type code, or a blank or
		// unknown script name. That value is passed to addHandler as is.
		buff.addHandler(createHandlerByType(bfr));
		buff.addHandler(createHandlerByScript(bfr));
		// 初始化数据
		buff.initialize(owner, caster, tid, roundAdd);
		// 创建参数处理
		if (param != null) {
			// The param is applied after initialize. It therefore sees the owner, caster, tid and
			// roundAdd already set and can change them; initialize does not run again afterwards.
			param.handle(buff);
		}
		return buff;
	}
	/**
	 * Builds the handler chosen by bfr.type and feeds it bfr.effectCode. A parse exception is
	 * logged and swallowed, and the handler is still returned with whatever state parse left.
	 * Returns null when the type has no case.
	 */
	public static BuffHandler createHandlerByType(BuffRow bfr) {
		BuffHandler handler = createHandlerByType(bfr.type);
		try {
			if (handler != null) {
				handler.parse(bfr.effectCode);
			}
		} catch (Exception e) {
			logger.error("buff效果配置解析异常", e);
		}
		return handler;
	}
	/**
	 * Maps config type codes to handler classes. The codes are sparse and grouped: 1 to 111 for
	 * general effects, 300 to 302, and 400 to 404 for the Pvp handlers. Any code without a case,
	 * including gaps inside a group such as 93 or 104, yields null. A new type needs a case here.
	 */
	private static BuffHandler createHandlerByType(int buffType) {
		switch(buffType) {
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
		
		case 400 : return new PvpDoubleActAddBH();
		case 401 : return new PvpAddBuffAfterDamageBH();
		case 402 : return new PvpIgnAbsorbBH();
		case 403 : return new PvpTempHealAddBH();
		case 404 : return new PvpModifyBuffDispelBH();
		// An unknown code raises no error and is not logged here; the caller simply receives null.
		default : return null;
		}
	}
	/**
	 * 根据配置，组装buff脚本
	 */
	public static BuffHandler createHandlerByScript(BuffRow bfr) {
		// Same contract as the type path: errors while parsing scriptArgsCode are logged, not
		// thrown, and the handler is still returned.
		BuffHandler handler = createHandlerByScript(bfr.script);
		try {
			if (handler != null) {
				handler.parse(bfr.scriptArgsCode);
			}
		}  catch (Exception e) {
			logger.error("buff脚本参数解析异常", e);
		}
		return handler;
	}
	/**
	 * The blank check must come first because a switch on a null String throws
	 * NullPointerException. Null, empty and whitespace-only script names all mean "no script
	 * handler".
	 */
	private static BuffHandler createHandlerByScript(String script) {
		if (StringUtils.isBlank(script)) {
			return null;
		}
		// Matching is exact and case-sensitive on the configured script name. Leading or trailing
		// spaces, or any other spelling, fall through to default. "浮屠敕令1" and "浮屠敕令2" are distinct
		// names that map to separate classes, so the trailing digit is part of the key.
		switch (script) {
		case "符文反伤"      : return new u7b26u6587u53cdu4f24BH();
		case "符文回魂"      : return new u7b26u6587u56deu9b42BH();
		case "符文清洁"      : return new u7b26u6587u6e05u6d01BH();
		case "符文灭魂"      : return new u7b26u6587u706du9b42BH();
		case "符文猛击"      : return new u7b26u6587u731bu51fbBH();
		case "符文自律"      : return new u7b26u6587u81eau5f8bBH();
		case "符文避险"      : return new u7b26u6587u907fu9669BH();
		case "符文闪避"      : return new u7b26u6587u95eau907fBH();
		
		case "朱雀"         : return new u6731u96c0BH();
		case "玄武"         : return new u7384u6b66BH();
		case "白虎"         : return new u767du864eBH();
		case "青龙"         : return new u9752u9f99BH();
		case "饕餮"         : return new u9955u992eBH();
		case "梼杌"         : return new u68bcu674cBH();
		
		case "东皇太一诅咒"  : return new u4e1cu7687u592au4e00u8bc5u5492BH();
		case "共工溅射"     : return new u5171u5de5u6e85u5c04BH();
		case "卷帘大将亢奋"  : return new u5377u5e18u5927u5c06u4ea2u594bBH();
		case "后羿怒气"     : return new u540eu7fbfu6012u6c14BH();
		case "哪吒出手"     : return new u54eau5412u51fau624bBH();
		case "姜子牙被动"   : return new u59dcu5b50u7259u88abu52a8BH();
		case "混天大圣窥伺"  : return new u6df7u5929u5927u5723u7aa5u4f3aBH();
		case "盘古加盾"     : return new u76d8u53e4u52a0u76feBH();
		case "盘古濒死"     : return new u76d8u53e4u6fd2u6b7bBH();
		case "石矶精神指引"  : return new u77f3u77f6u7cbeu795eu6307u5f15BH();
		case "祝融感电"     : return new u795du878du611fu7535BH();
		case "魔悟空嗜血残暴" : return new u9b54u609fu7a7au55dcu8840u6b8bu66b4BH();
		case "黄泉死亡印记"  : return new u9ec4u6cc9u6b7bu4ea1u5370u8bb0BH();
		case "沸腾之血"     : return new u6cb8u817eu4e4bu8840BH();
		case "刑天被动"     : return new u5211u5929u88abu52a8BH();
		case "灵石玉髓"     : return new u7075u77f3u7389u9ad3BH();
		case "克敌先机"     : return new u514bu654cu5148u673aBH();
		case "法力滋养"     : return new u6cd5u529bu6ecbu517bBH();
		case "散财"        : return new u6563u8d22BH();
		case "蓄势"        : return new u84c4u52bfBH();
		case "三藏被动"     : return new u4e09u85cfu88abu52a8BH();
		case "雾隐"        : return new u96feu9690BH();
		case "滋养"        : return new u6ecbu517bBH();
		case "治疗增益"     : return new u6cbbu7597u589eu76caBH();
		case "束缚"        : return new u675fu7f1aBH();
		case "野性之魂"     : return new u91ceu6027u4e4bu9b42BH();
		case "八部天龙"     : return new u516bu90e8u5929u9f99BH();
		case "喋血"        : return new u558bu8840BH();
		case "烛龙变身"     : return new u70dbu9f99u53d8u8eabBH();
		
		case "易势"         : return new u6613u52bfBH();
		case "机敏"         : return new u673au654fBH();
		case "螭龙御守"     : return new u87adu9f99u5fa1u5b88BH();
		case "棱镜之光"      : return new u68f1u955cu4e4bu5149BH();
		case "治疗棱镜"      : return new u6cbbu7597u68f1u955cBH();
		case "炽热熔岩"      : return new u70bdu70edu7194u5ca9BH();
		case "暗度"         : return new u6697u5ea6BH();
		case "暮色降临"      : return new u66aeu8272u964du4e34BH();
		case "守护延伸"      : return new u5b88u62a4u5ef6u4f38BH();
		case "义谴"         : return new u4e49u8c34BH();
		case "浮屠敕令1"   : return new u6d6eu5c60u6555u4ee41BH();
		case "浮屠敕令2"   : return new u6d6eu5c60u6555u4ee42BH();
		case "驱祟"         : return new u9a71u795fBH();
		case "妖气侵蚀"      : return new u5996u6c14u4fb5u8680BH();
		case "万妖颂"       : return new u4e07u5996u9882BH();
		case "木偶戏"       : return new u6728u5076u620fBH();
		
		case "浴血重生"       : return new u6d74u8840u91cdu751fBH();
		case "血祭之舞"       : return new u8840u796du4e4bu821eBH();
		
		// Unlike an unknown template id, an unknown script name is returned as null without a log
		// entry. The Buff is then built with only its type handler.
		default : return null;
		}
	}
}
