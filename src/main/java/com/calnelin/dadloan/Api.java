/*
 * Collects the app's server endpoint URLs alongside the key strings and fixed values that screens
 * share. Every URL is BASE_URL followed by a versioned path, so pointing the app at another server
 * only needs BASE_URL to change. Keys such as SESSIONID name stored preference entries:
 * CreditCardAdapter reads the session under SESSIONID before opening card pages and posts click
 * reports to POST_COUNT. GET_NEW_ARRIVAL and GET_PRODUCTS_LIST resolve to the same address.
 */
package com.calnelin.dadloan;

/**
 * Endpoint addresses and shared key strings. The URL constants are built from BASE_URL once, when
 * the class loads, so each one already holds the full address.
 */
public class Api {

    public static final String MOBILE="Mobile";

    /**
     * Read from the JVM system property dadloan.baseUrl, falling back to the built-in host. Set
     * the property before anything first touches Api: with it set to a host H, LOGIN becomes H +
     * "/1.0/accountV2/Login", while setting it later leaves every URL on the old host.
     */
    public static final String BASE_URL = System.getProperty("dadloan.baseUrl", "https://api.loan-app.example");
    // 登录接口
    public static final String LOGIN = BASE_URL + "/1.0/accountV2/Login";
    // 找回密码接口
    public static final String FIND_PASSWORD = BASE_URL + "/1.0/accountV2/FindPwd";
    // 注册接口
    public static final String REGISTER = BASE_URL + "/1.0/accountV2/Register";
    // 验证码登录接口
    public static final String NEW_LOGIN = BASE_URL + "/1.0/accountV2/LoginByVCode";
    //登录获取验证码接口
    public static final String SEND_LOGIN_REGCODE = BASE_URL + "/1.0/accountV2/SendLoginVCode";
    //找回密码获取验证码接口
    public static final String SEND_FINDCODE  = BASE_URL + "/1.0/accountV2/SendFindVCode";
    // 获取产品列表
    public static final String GET_PRODUCTS_LIST = BASE_URL + "/1.0/contentsV2/Products";
    // 获取产品详情
    public static final String GET_PRODUCTS_LIST_DETIAL = BASE_URL + "/1.0/contentsV2/Product";
    // 获取账号信息
    public static final String GET_ACCOUNT_INFO = BASE_URL + "/1.0/accountV2/AccountInfo";
    // 修改密码
    public static final String UPDATE_PASSWORD = BASE_URL + "/1.0/accountV2/ModifyPwd";
    // 修改账号
    public static final String UPDATE_USERNAME = BASE_URL + "/1.0/accountV2/ModifyAccount";
    // 获取最新上线
    public static final String GET_NEW_ARRIVAL = BASE_URL + "/1.0/contentsV2/Products";
    // SessionId
    public static final String SESSIONID = "SessionId";
    // 首页列表接口
    public static final String HOME_LIST = BASE_URL + "/1.0/contentsV2/HomePageInfo";
    // 检查session登录接口
    public static final String CHECK_LOGIN = BASE_URL + "/1.0/accountV2/CheckLogin";
    // 上传头像接口
    public static final String UPLOADE_IMAGE = BASE_URL + "/Upload/Avatar";
    // 头像
    public static final String USER_AVATAR ="avatar";
    // 用户名
    public static final String USER_NAME ="userName";
    // 退出登录
    public static final String OUT_LOGIN = BASE_URL + "/1.0/accountV2/LoginOut";
    // 记录浏览信息
    public static final String RECORD_BROWSE = BASE_URL + "/1.0/contentsV2/RecordBrowse";
    // 获取浏览记录列表
    public static final String GET_RECORD_BROWSE = BASE_URL + "/1.0/contentsV2/RecordBrowses";
    // 检查更新
    public static final String CHECK_UPDATE = BASE_URL + "/1.0/contentsV2/CheckAppUpdate";
    //反馈
    public static final String FEEDBACK = BASE_URL + "/1.0/accountV2/FeedBack";
    // 证书登录
    public static final String CER_LOGIN = BASE_URL + "/1.0/accountV2/ULLoginByCer";
    public static final int RESULT_OK = 1;
    /**
     * These four PRODUCT_ keys are plain strings, not URLs; PRODUCT_SEARCH below is a full
     * address.
     */
    public static final String PRODUCT_HOME= "productHome";
    public static final String PRODUCT_LIMIT = "productLimit";
    public static final String PRODUCT_LOAN = "productLoan";
    public static final String PRODUCT_RATE = "productRate";
    public static final String PRODUCT_SEARCH = BASE_URL + "/1.0/contentsV2/QueryProductV2";
    public static final String CALL_PHONE = "13000000000";
    /**
     * CreditCardAdapter.postCount posts its click report here as the form fields Sessionid,
     * ActionClickType, Extend1 and resource.
     */
    public static final String POST_COUNT = BASE_URL + "/1.0/tracker/RecordClickAction";
    /**
     * Registration codes are requested here; login and password-recovery codes use
     * SEND_LOGIN_REGCODE and SEND_FINDCODE.
     */
    public static final String SEND_REGCODE = BASE_URL+"/1.0/accountV2/SendRegVCode";
    public static final String UAPP_APPLAY_RECORD_ID = "bbdk_applay_record";
    public static final String UAPP_REGISTER_ID = "bbdk_register_id";
    public static final String CREDIT_LIST = BASE_URL + "/1.0/creditcard/CreditCardInfos";
    // 攻略文章 (CheckingPresenter), optional query Type
    public static final String STRATEGY = BASE_URL + "/1.0/contentsV2/Strategies";
    public static final String BANNER_KEY = "bannerKey";
}
