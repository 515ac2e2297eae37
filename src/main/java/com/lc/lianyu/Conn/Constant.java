/*
 * Central table of constants for the network layer: base server addresses, full addresses of
 * agreement pages, and the relative endpoint paths that the request classes in the api package
 * return from getApi. Every member is a static final compile-time constant, so Java inlines its
 * value into each class that reads it, and a changed value only reaches those classes once they
 * are recompiled. Most members are strings; one boolean and one int sit among the paths.
 */
package com.lc.lianyu.Conn;

public class Constant {
    /**
     * Ends in a slash while the endpoint paths below have no leading slash, so plain concatenation
     * with a path such as LOGIN yields exactly one separator between them.
     */
    public static final String SERVER_WEB = "https://app.server.example/api/";
    /**
     * Uses a different host from SERVER_WEB and PIC_WEB and, unlike SERVER_WEB, carries no path or
     * trailing slash.
     */
    public static final String BASE_WEB = "https://test.server.example";
    /**
     * Same host as SERVER_WEB without the api segment or a trailing slash, so any relative image
     * path appended to it needs its own leading slash.
     */
    public static final String PIC_WEB = "https://app.server.example";//image path
    /**
     * These page addresses differ only in the title query value and already include the SERVER_WEB
     * prefix, so prefixing them with SERVER_WEB again would repeat the base.
     */
    public static final String WEB_PRIVATE = "https://app.server.example/api/Obtain/agree_view?title=privacy";
    public static final String WEB_CHILD = "https://app.server.example/api/Obtain/agree_view?title=privacy_agreement";
    public static final String WEB_USER = "https://app.server.example/api/Obtain/agree_view?title=agreement";
    public static final String WEB_TIPS = "https://app.server.example/api/Obtain/agree_view?title=tips";
    public static final String WEB_RECHARGE = "https://app.server.example/api/Obtain/agree_view?title=recharge";
    public static final String WEB_WITHDRAW = "https://app.server.example/api/Obtain/agree_view?title=withdraw";
    public static final String WEB_LOGOUT = "https://app.server.example/api/Obtain/agree_view?title=logout";

    /**
     * As a compile-time constant false, any if-branch testing this flag is fixed at compile time
     * and never runs until the value is changed and the code recompiled.
     */
    public static final boolean IS_AUTO_INPUT_VERIFY = false;

    /**
     * Paths from here on are relative; their first segment names a group such as login, index, my,
     * Obtain, Community, Message or upload, with capitalisation that varies between groups and is
     * part of the string.
     */
    public static final String GET_YZM = "Obtain/phoneCode";
    public static final String WX_LOGIN = "login/login_wechat";
    public static final String LOGIN_YZM = "login/yzm_login";
    public static final String BIND_LOGIN = "login/bind_phone";
    public static final String LOGIN = "login/login";
    public static final String REGISTER = "login/register";
    public static final String FORGET_PWD = "login/forget_password";
    /**
     * ForgetPwdApi chooses between this and FORGET_PWD at request time from its type field.
     */
    public static final String MODIFY_PWD = "my/set_password";
    public static final String CHILD_SET_PWD = "login/forget_children_password";
    public static final String TOKEN_OK = "Obtain/is_login";

    public static final String INDEX = "index/index";
    public static final String INDEX_USER_DET = "index/member_information";
    public static final String VIP_LIST = "index/vip_list";
    public static final String BLACK_ADD = "index/member_blacklist";
    public static final String NONAME_REPORT = "index/report";

    public static final String GREET_ADD = "index/phrases_set";
    public static final String GREET_DEL = "index/phrases_delete";
    public static final String GREET_LIST = "index/phrases_list";

    /**
     * Listing and removing blacklist entries use the my group, while adding one uses BLACK_ADD in
     * the index group.
     */
    public static final String BLACK_MY = "my/blacklist";
    public static final String BLACK_REMOVE = "my/blacklist_remove";
    public static final String FEE_LIST = "index/chat_list";
    public static final String FEE_SET = "index/set_chat";
    public static final String FEE_GET = "index/sensitive_search";
    public static final String COIN_LIST = "my/coin";
    public static final String COIN_PAY = "my/pay_coin";
    public static final String FX_CENTER = "my/distribution";
    public static final String MY_CODE = "my/distribution_code";
    public static final String SHOUYI_LIST = "my/distribution_record";
    public static final String MY_BALANCE = "my/balance";
    public static final String MY_WITHDRAW = "my/withdraw_list";
    public static final String MY_TEAM = "my/my_team";
    /**
     * Holds the same path as WITHDRAW further down, so both names address one endpoint.
     */
    public static final String WITHDRAW_COIN = "my/withdraw";
    public static final String WITHDRAW_FEE = "my/withdraw_catch";
    public static final String FEEDBACK = "my/feedback";
    public static final String FOCUS = "my/follow";
    public static final String UPLOAD = "upload/upload";
    public static final String BANNER_LIST = "index/banner_list";
    public static final String PAY_INFO = "Obtain/buy_member";
    public static final String PAY_MEMBER = "my/pay_member";
    public static final String MI_LIST = "my/intimacy_list";
    public static final String ACCOUNT_ADD = "index/account_save";
    public static final String ACCOUNT_DEL = "index/account_del";
    public static final String ACCOUNT_LIST = "index/account_list";
    public static final String GIFT_GET = "my/accept_gifts";
    public static final String GIFT_SEND = "my/give_list";
    public static final String UPDATE_VERSION = "index/version";
    public static final String VIDEO_LIST = "index/video_list";
    public static final String LOGIN_OFF = "my/log_off";
    public static final String FANS_LIST = "my/myFans";
    public static final String USER_PICS = "index/member_file";
    public static final String USER_DONGS = "index/member_community";
    /**
     * An int rather than a relative path, despite sitting among the endpoint strings.
     */
    public static final int IM_SDK_ID = 1400800360;

    public static final String MY = "my/index";
    public static final String MY_DONG = "my/my_community";
    public static final String INFO_UPDATE = "my/information_improvement";
    public static final String MY_INFO = "my/get_information";
    public static final String SET_CHILD = "my/setChildren";
    public static final String SET_CHILD_PWD = "my/setChildrenPass";
    public static final String AUTH_NAME = "my/authentication";
    public static final String AUTH_NAME_SHOW = "my/authentication_examine";
    public static final String NOTICE_LIST = "Community/remind_list";
    public static final String FOCUS_LIST = "my/myAttention";
    public static final String DEL_DONG = "my/del_community";
    /**
     * ExchangeRatioApi reads the rate from EXCHANGE_RATION and ExchangeApi sends the coin amount
     * to this path.
     */
    public static final String COIN_EXCHANGE = "my/subscription_balance";
    public static final String CHILD_NOTICE = "my/set_not_notice_children";
    public static final String REPORT_COUNT = "Community/remind_count";
    public static final String IM_SYS_LIST = "Message/message_list";
    public static final String IM_SYS_DET = "Message/message_view";
    public static final String IM_GIFT_LIST = "Message/gift_list";
    public static final String IM_GIFT_GIVE = "my/give_gift";
    public static final String ALL_CALL = "index/push_all_tips";
    public static final String ONE_CALL = "index/all_tips";
    public static final String UPDATE_LOCATION = "my/update_location";

    public static final String EDUCATION_LIST = "Obtain/education_list";
    public static final String HEIGHT_LIST = "Obtain/height_list";
    public static final String START_LIST = "Obtain/constellation_list";
    public static final String TOPIC_LIST = "Obtain/talk_list";
    public static final String DONG_LIST = "Community/index";
    public static final String DONG_DET = "Community/view";
    public static final String DONG_EVA = "Community/comment";
    public static final String DONG_EVA_LIST = "Community/comment_list";
    public static final String DONG_EVA_DEL = "Community/comment_del";

    public static final String DONG_OUT = "Community/release";
    public static final String DONG_REPORT = "Community/report";
    public static final String EXCHANGE_RATION = "Obtain/subscription_ratio";

    /**
     * Short string codes, not endpoint paths; their two values differ from each other.
     */
    public static final String REPORT_INDEX = "2";
    public static final String REPORT_DONG = "1";
    /**
     * Same value as WITHDRAW_COIN.
     */
    public static final String WITHDRAW = "my/withdraw";
    public static final String BE_NEXT = "my/become_below";



}
