package app.monitor2

//App的系统参数
class AppInfo(
    val appVersion: String,
    val appSource: String,
    val builderVer: String,
    val deviceId: String,//设备id
    var userId: String,//用户id
    val channel: String,//渠道id
    val appName: String,
)
