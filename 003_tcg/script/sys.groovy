// The zone's system script, run by the GM command 脚本-执行sys.groovy (ScriptMenu calls echo()) from
// the scriptDir of config/env.yml; 脚本-脚本系统初始化 and /system/script/reload load it afresh.

def echo() {
    "sys.groovy已加载"
}
