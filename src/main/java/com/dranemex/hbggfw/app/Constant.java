package com.dranemex.hbggfw.app;

import android.os.Environment;

public class Constant {
    /**
     * 文件存储路径
     */
    public static final String PDF_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/HbggfwFile/";

    public static final String REQUEST_SUCCESS = "200";

    /**
     * 网络请求地址
     */
    public static final String BASE_URL = "https://www.hbggzyfwpt.cn/";

    public static final String POST_LOGIN = "mobile/login";// 登录接口
    public static final String POST_TODAYNOTICE = "mobile/api/getJrjy";// 今日交易接口
    public static final String POST_HOMESEARCH = "mobile/api/getXwggAndJyzk";// 首页搜索接口
    public static final String POST_NEWS = "mobile/api/getXwgg";// 新闻公告接口
    public static final String POST_POLICY = "mobile/api/getJyzk";// 法律法规接口
    public static final String POST_TRANSACTION = "mobile/api/getJyxx";// 交易信息接口
    public static final String POST_COLLECT = "mobile/a/collection/save";// 添加收藏接口
    public static final String POST_COLLECTLIST = "mobile/a/collection/list";// 收藏列表接口
    public static final String POST_DELETECOLLECT = "mobile/a/collection/deleteMany";// 删除收藏接口
    public static final String POST_HISTORY = "mobile/a/history/save";// 添加浏览记录接口
    public static final String POST_HISTORYLIST = "mobile/a/history/list";// 浏览记录列表接口
    public static final String POST_DELETEHISTORY = "mobile/a/history/deleteMany";// 删除浏览记录接口
    public static final String POST_MANAGE = "mobile/a/admin/list";// 用户管理接口
    public static final String POST_SMS = "mobile/duanxin";// 短信接口
    public static final String POST_REGIST = "mobile/register";// 注册接口

    public static final String COMMON_DETAIL_URL = "https://www.hbggzyfwpt.cn/mobile/detail/";//服务-通用内容详情地址


    public static final String SERVICE_DETAIL_URL1 = "https://www.hbggzyfwpt.cn/mobile/api/toProductService";//服务-关于我们
    public static final String SERVICE_DETAIL_URL2 = "https://www.hbggzyfwpt.cn/mobile/api/toPrivate";//服务-隐私条款
    public static final String SERVICE_DETAIL_URL3 = "https://www.hbggzyfwpt.cn/mobile/detail/productDetail";//服务-产品系列
    public static final String SERVICE_DETAIL_URL4 = "https://www.hbggzyfwpt.cn/mobile/api/toRegAgreement";//注册协议

    public static final String ICONNEWS_URL = "https://file.hbggzyfwpt.cn/common/downloadFile?fileId=";

    public static final String REQUEST_PAGESIZE = "12";

    public static final int TRANSACTION_STATE1 = 0x00000065;//工程建设状态值
    public static final int TRANSACTION_STATE2 = 0x00000066;//政府采购状态值
    public static final int TRANSACTION_STATE3 = 0x00000067;//土地矿业权状态值
    public static final int TRANSACTION_STATE4 = 0x00000068;//国有产权状态值
    public static final int TRANSACTION_STATE5 = 0x00000069;//机电设备状态值
    public static final int TRANSACTION_STATE6 = 0x0000006a;//司法拍卖状态值
    public static final int TRANSACTION_STATE7 = 0x0000006b;//农村集体产权状态值
    public static final int TRANSACTION_STATE8 = 0x0000006c;//二级市场状态值
    public static final int TRANSACTION_STATE9 = 0x0000006d;//林权状态值

    public static final int TRANSACTION_REQUESTCODE = 0x000003e9;
    public static final int TRANSACTION_RESULTCODE = 0x000003ea;
    public static final int REGIST_REQUESTCODE = 0x000003eb;
    public static final int REGIST_RESULTCODE = 0x000003ec;

    public static final int COMMON_DETAIL1 = 0x000000c9;//今日交易
    public static final int COMMON_DETAIL2 = 0x000000ca;//交易信息
    public static final int COMMON_DETAIL3 = 0x000000cb;//政策中心
    public static final int COMMON_DETAIL4 = 0x000000cc;//新闻公告
    public static final int COMMON_DETAIL5 = 0x000000cd;//分页列表查询
    public static final int COMMON_DETAIL6 = 0x000000ce;//全部列表

    public static final int DETAIL_COLLECT = 0x0000012d;//从收藏进入详情
    public static final int DETAIL_HISTORY = 0x0000012e;//从浏览记录进入详情

    public static final int SERVICE_SETTING1 = 0x00000191;//产品系列
    public static final int SERVICE_SETTING2 = 0x00000192;//隐私条款
    public static final int SERVICE_SETTING3 = 0x00000193;//关于我们

    public static final int SERVICE_REGIST  = 0x00000194;//注册


}
