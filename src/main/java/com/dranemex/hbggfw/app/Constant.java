/*
 * Holds the app-wide constants: relative endpoint paths meant to follow BASE_URL, full page URLs,
 * a download prefix, the page size, and integer codes that tell screens, categories and entry
 * routes apart. Screens read these values directly; for example, CollectActivity compares response
 * codes with REQUEST_SUCCESS and tags detail screens with DETAIL_COLLECT.
 */
package com.dranemex.hbggfw.app;

import android.os.Environment;

public class Constant {
    /**
     * 文件存储路径
     */
    public static final String PDF_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/HbggfwFile/";

    /**
     * A string, not an int, so it is checked with equals against a response's code, as
     * CollectActivity.onDeleteCollect does.
     */
    public static final String REQUEST_SUCCESS = "200";

    /**
     * 网络请求地址
     */
    public static final String BASE_URL = "https://www.hbggzyfwpt.cn/";

    /**
     * Each path is relative; for example, "mobile/login" after BASE_URL gives the full login
     * address.
     */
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

    /**
     * Ends with a slash so a path segment can be appended directly.
     */
    public static final String COMMON_DETAIL_URL = "https://www.hbggzyfwpt.cn/mobile/detail/";//服务-通用内容详情地址


    public static final String SERVICE_DETAIL_URL1 = "https://www.hbggzyfwpt.cn/mobile/api/toProductService";//服务-关于我们
    public static final String SERVICE_DETAIL_URL2 = "https://www.hbggzyfwpt.cn/mobile/api/toPrivate";//服务-隐私条款
    public static final String SERVICE_DETAIL_URL3 = "https://www.hbggzyfwpt.cn/mobile/detail/productDetail";//服务-产品系列
    public static final String SERVICE_DETAIL_URL4 = "https://www.hbggzyfwpt.cn/mobile/api/toRegAgreement";//注册协议

    /**
     * Ends with an open "fileId=" query parameter, so a file id string is appended as its value.
     */
    public static final String ICONNEWS_URL = "https://file.hbggzyfwpt.cn/common/downloadFile?fileId=";

    /**
     * Page size is kept as a string rather than an int.
     */
    public static final String REQUEST_PAGESIZE = "12";

    /**
     * The integer codes are grouped by hundreds: 101–109 for categories, 201–206 for content
     * kinds, 301–302 for detail entry routes and 401–404 for service pages. The ranges never
     * overlap, so one int can pick a case without clashing with another group.
     */
    public static final int TRANSACTION_STATE1 = 101;//工程建设状态值
    public static final int TRANSACTION_STATE2 = 102;//政府采购状态值
    public static final int TRANSACTION_STATE3 = 103;//土地出让状态值
    public static final int TRANSACTION_STATE4 = 104;//药品器械状态值
    public static final int TRANSACTION_STATE5 = 105;//国有产权状态值
    public static final int TRANSACTION_STATE6 = 106;//排污权状态值
    public static final int TRANSACTION_STATE7 = 107;//矿业权状态值
    public static final int TRANSACTION_STATE8 = 108;//补充耕地状态值
    public static final int TRANSACTION_STATE9 = 109;//住房保障状态值

    /**
     * Each requestcode and resultcode pair uses adjacent distinct values, and these do not overlap
     * any other code group here.
     */
    public static final int TRANSACTION_REQUESTCODE = 1001;
    public static final int TRANSACTION_RESULTCODE = 1002;
    public static final int REGIST_REQUESTCODE = 1003;
    public static final int REGIST_RESULTCODE = 1004;

    public static final int COMMON_DETAIL1 = 201;//图片新闻
    public static final int COMMON_DETAIL2 = 202;//综合新闻
    public static final int COMMON_DETAIL3 = 203;//政策法规
    public static final int COMMON_DETAIL4 = 204;//示范文本
    public static final int COMMON_DETAIL5 = 205;//使用指南
    public static final int COMMON_DETAIL6 = 206;//下载专区

    public static final int DETAIL_COLLECT = 301;//从收藏进入详情
    public static final int DETAIL_HISTORY = 302;//从浏览记录进入详情

    public static final int SERVICE_SETTING1 = 401;//产品系列
    public static final int SERVICE_SETTING2 = 402;//隐私条款
    public static final int SERVICE_SETTING3 = 403;//关于我们

    public static final int SERVICE_REGIST  = 404;//注册


}
