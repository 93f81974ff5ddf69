/*
 * Holds diagnostic endpoints. a reports how time zones and date formatting behave on the server,
 * and the rest trigger reward sends or add cross-grade play times. The three action endpoints
 * compare a secret parameter with the SECRET constant and return null on a mismatch; a needs no
 * secret.
 */
package com.rennorex.tcg.web.controller;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.time.TimeTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 测试用
 */
@RequestMapping("/test/")
@Controller
public class TestController extends ControllerTemplate{
	
	private static final String SECRET ="CHANGE_ME_SECRET";

	/**
	 * 时区与时间格式化测试
	 */
	@RequestMapping(value = "a", method = { RequestMethod.GET, RequestMethod.POST }, produces = { "application/json" })
	@ResponseBody
	public Map<String, Object> a() {
		Map<String, Object> mmm = new HashMap<String, Object>();
		// 获取服务器默认时区
        mmm.put("默认时区：", TimeZone.getDefault());
        
        TimeZone cst = TimeZone.getTimeZone("Asia/Shanghai");
        // Changes the JVM-wide default time zone, not just this request's, so every later
        // default-zone formatter in the process follows it.
        TimeZone.setDefault(cst);
        mmm.put("默认时区设置后：", TimeZone.getDefault());
        
        // Created after the default changed, so sdf formats in the new default and its output
        // matches bjSdf.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat bjSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        bjSdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        SimpleDateFormat tokyoSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tokyoSdf.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        SimpleDateFormat londonSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        londonSdf.setTimeZone(TimeZone.getTimeZone("Europe/London"));
        
        // 获取当前本地时间
        Date now = new Date();
        mmm.put("服务器当前时间 sdf：", sdf.format(now));
        mmm.put("服务器当前时间 bjSdf：", bjSdf.format(now));
        mmm.put("服务器当前时间 tokyoSdf：", tokyoSdf.format(now));
        mmm.put("服务器当前时间 londonSdf：", londonSdf.format(now));
        
        String ds = "2020-11-20 17:14:00";
        try {
        	// The fixed string is parsed in the current default zone. delta is now minus that
        	// instant in milliseconds, and it is positive for any time after it.
        	Date d = sdf.parse(ds);
        	mmm.put("服务器当前getTime()=", now.getTime());
        	mmm.put("指定时间二次format的结果：", sdf.format(d));
        	mmm.put("指定时间getTime()=", d.getTime());
        	long delta = now.getTime() - d.getTime();
        	mmm.put("二者相差", delta + "ms");
        	
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        TimeTools.parseTime(ds);
		return mmm;
	}
	
	@RequestMapping(value = "sendReward", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	public List<String> sendReward(String secret, int activityId, String masterId) {
		if(!SECRET.equals(secret)) {
			return null;
		}
		// An activityId of zero is rejected with null before any reward calculation.
		if(activityId == 0) {
			return null;
		}
		return Game.activity.rankConsume.status.specialCalcReward(activityId, masterId);
	}
	
	@RequestMapping(value = "crossReward", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	public List<String> sendCrossReward(String secret) {
		if(!SECRET.equals(secret)) {
			return null;
		}
		// Cross-server arena rewards are sent before ladder rewards; if the first call throws, the
		// second does not run.
		Game.pvp.crossPvp.doEndSendReward();
		Game.pvp.ladder.doEndSendReward();
		List<String> temp = new ArrayList<>();
		temp.add("奖励已发放");
		return temp;
	}
	
	@RequestMapping(value = "addCrossGradePlayTimes", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	public String addCrossGradePlayTimes(String secret, String masterIdHex, int times) {
		if(!SECRET.equals(secret)) {
			return null;
		}
		// Blank ids and unknown masters both fall through to the same not-found text.
		if(StringUtils.isNotBlank(masterIdHex)) {
			MasterPO master = Game.master.holder.find(masterIdHex);
			if(master != null) {
				return master.mix.crossGrade.addPlayTimes(times);
			}
		}
		return "查无此人";
	}
	
}
