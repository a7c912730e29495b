/*
 * Keeps local copies of remotely delivered settings, each defined by a string key, a typed
 * default, a static getter and a setter, all reading and writing one preference store named by
 * File_Remote_Config through PrefStore. Incoming values arrive by key through four typed
 * dispatchers, setBooleanRemotePref, setIntRemotePref, setLongRemotePref and setStringRemotePref.
 * Each dispatcher routes a known key to its setter and writes nothing for any other key. Getters
 * pass the paired default to PrefStore.get and cast the result to the setting's type. The ad unit
 * list setters also skip empty or unchanged input and ask AdUnitConfig to reload units after a
 * write.
 */
package com.code.bibleproject.remote;

import app.ads.AdUnitConfig;

import android.content.Context;
import android.text.TextUtils;

import prefs.PrefStore;

/**
 * 在云端配置/获取参数
 */
public class PrefRemoteConfig {
    /**
     * Store name passed to every PrefStore.get and PrefStore.put call in this class. Values saved
     * under one name are not read back through another, so changing this string leaves every
     * getter on its default until new values are written.
     */
    static final String File_Remote_Config = "rt_cf_f";

    //region Key defines ...
    //欢迎页进度条是否有效
    public static final String Key_Splash_Progress_Enable = "k_s_p_e";
    //欢迎页进度条，冷启动头部时长（单位毫秒）
    public static final String Key_Splash_Progress_Cold_Head_Millis = "k_s_p_c_h_s";
    //欢迎页进度条，冷启动尾部时长（单位毫秒）
    public static final String Key_Splash_Progress_Cold_Tail_Millis = "k_s_p_c_t_s";
    //欢迎页进度条，普通用户冷启动登录等待时长（单位毫秒）
    public static final String Key_Splash_Progress_Cold_Login_Millis = "k_s_p_c_l_s";
    //欢迎页进度条，VIP用户冷启动登录等待时长（单位毫秒）
    public static final String Key_Splash_Progress_VIP_Cold_Login_Millis = "k_s_p_v_c_l_s";

    //欢迎页进度条，热启动登录等待时长（单位毫秒）
    public static final String Key_Splash_Progress_Hot_Login_Millis = "k_s_p_l_s";
    //欢迎页进度条，VIP用户热启动登录等待时长（单位毫秒）
    public static final String Key_Splash_Progress_VIP_Hot_Login_Millis = "k_s_p_v_l_s";

    /**
     * Every key from here on is a case label in one of the dispatchers below, so it must stay a
     * compile-time constant String and be unique within its dispatcher, or that switch will not
     * compile. The string itself is the persisted key: changing it leaves earlier values unread,
     * and the getter falls back to its default. This is an int key, routed by setIntRemotePref and
     * read by getChatLimitCount with DefValue_Limit_Count.
     */
    public static final String Key_Chat_Limit_Count = "c_l_c";//每日即时交流次数限制.
    /**
     * Int key routed by setIntRemotePref to setFirstDayLimitCount and read by
     * getFirstDayChatLimitCount with DefValue_First_Day_Limit_Count.
     */
    public static final String Key_First_Day_Chat_Limit_Count = "k_f_d_c_l_c";//第一自然日即时交流次数限制.
    /**
     * Int key that is written only through setIntRemotePref, because setShareGiveChatCount is
     * private.
     */
    public static final String Key_Share_Give_Chat_Count = "k_s_g_c";//分享后奖励的交流次数.

    /**
     * Both native limit keys are boolean, both default to true, and their setters are private, so
     * they change only through setBooleanRemotePref.
     */
    public static final String Key_AdMob_Native_Limit = "a_n_l";//AdMob原生广告限制开关.
    public static final String Key_Meta_Native_Limit = "m_n_l";//Meta原生广告限制开关.

    /**
     * Int key holding hours. Its setter setChatRedDotCDHours is public, so it can be written
     * directly as well as by key.
     */
    public static final String Key_Chat_Red_Dot_CD_Hours = "c_r_d_c_h";//即时交流红点时长限制.
    /**
     * Int key measured in hours and read by getIgnoreIADLoadingHours with a default of 48. The
     * suffix is part of the persisted string, so it cannot be dropped without losing stored
     * values.
     */
    public static final String Key_Ignore_IAD_Loading_Hours = "i_i_l_h_v24";//不加载插页广告的时间限制（小时）.
    /**
     * Long key. It is listed in setLongRemotePref, not the int dispatcher, and its getter casts to
     * long, so the stored value must be a Long.
     */
    public static final String Key_IAD_Loading_Interval_Millis = "i_l_i_m_v24";//插页广告加载时间间隔（毫秒）.
    /**
     * Boolean key. Its setter setPubMaticIsInit is public and is also reachable through
     * setBooleanRemotePref.
     */
    public static final String Key_PubMatic_Is_Init = "k_p_m_i_i"; // PubMatic 是否初始化

    /**
     * String key dispatched by setStringRemotePref to a private setter that stores the value as
     * received. Its default is DefValue_Aim_IAD_Loading_Networks.
     */
    public static final String Key_Aim_IAD_Loading_Networks = "a_i_l_n_v24"; // 纳入循环的 IAD 网络

    /**
     * Long key holding seconds, with a default of 86400 (24 hours). It pairs with the failure
     * interval key below, and both are read through long getters.
     */
    public static final String Key_Config_Request_Interval = "k_c_r_i";//云端配置按间隔请求时间间隔.
    public static final String Key_Config_Request_Failed_Interval = "k_c_r_f_i";//云端配置按间隔请求失败后的时间间隔.

    /**
     * A separate long interval pair for native ads. It defaults to 10800 seconds (3 hours) for the
     * normal interval and 3600 seconds (1 hour) after a failure.
     */
    public static final String Key_NAD_Config_Request_Interval = "k_nad_c_r_i";//云端配置按间隔请求时间间隔.(原生广告)
    public static final String Key_NAD_Config_Request_Failed_Interval = "k_nad_c_r_f_i";//云端配置按间隔请求失败后的时间间隔.(原生广告)

    /**
     * Boolean key. setIsManuallyCreateBibleDatabase is public and is also listed in
     * setBooleanRemotePref.
     */
    public static final String Key_Is_Manually_Create_Bible_DB = "k_m_c_b";//是否手动创建圣经数据库.

    /**
     * Int key holding seconds, with a default of 30 * 60 = 1800.
     */
    public static final String Key_Screen_Notify_CD_Seconds = "s_n_c";//屏幕通知的时间间隔限制CD.

    /**
     * Two boolean keys whose setters are private, so they change only through
     * setBooleanRemotePref. Both default to true.
     */
    public static final String Key_Apply_Float_Window_Permission = "a_f_w_p";//是否申请悬浮窗权限.
    public static final String Key_Use_Float_Window_Notification = "u_f_w_n";//是否通过悬浮框来显示通知.

    /**
     * Int key read by getMediationId with a default of 0. setMediationId is private, so this key
     * is written only by setIntRemotePref.
     */
    public static final String Key_Mediation_Id = "m_i";//广告接入通道.

    /**
     * Single-unit string key. Unlike the list keys below it, its setter writes any value without
     * comparing it to the stored one and without a reload.
     */
    public static final String Key_AdMob_BAD_Unit = "k_am_bb_u";//横幅广告单元.
    /**
     * AdMob list keys. Their setters ignore empty or unchanged input, and after storing a new
     * value they call AdUnitConfig.reloadUnits with true.
     */
    public static final String Key_AdMob_NAD_Unit_Array = "k_am_nn_u_a";//原生广告单元列表.
    public static final String Key_AdMob_IAD_Unit_Array = "k_am_ii_u_a";//插页广告单元列表.
    public static final String Key_AdMob_RAD_Unit_Array = "k_am_rr_u_a";//激励视频广告单元列表.
    public static final String Key_AdMob_OAD_Unit_Array = "k_am_oo_u_a";//开屏广告单元列表.

    /**
     * Max counterparts of the AdMob keys above. The single banner key is written unconditionally,
     * while the four list keys reload with false after a change.
     */
    public static final String Key_Max_BAD_Unit = "k_mx_bb_u";//横幅广告单元.
    public static final String Key_Max_NAD_Unit_Array = "k_mx_nn_u_a";//原生广告单元列表.
    public static final String Key_Max_IAD_Unit_Array = "k_mx_ii_u_a";//插页广告单元列表.
    public static final String Key_Max_RAD_Unit_Array = "k_mx_rr_u_a";//激励视频广告单元列表.
    public static final String Key_Max_OAD_Unit_Array = "k_mx_oo_u_a";//开屏广告单元列表.

    /**
     * Boolean key. setEnable_Content_Mapping_Native is public and is also dispatched by key.
     */
    public static final String Key_Enable_Content_Mapping_Native = "k_e_c_m_n";//是否开启内容映射式原生广告.

    /**
     * Int key in seconds, read by getDailyNotifyDelaySeconds with a default of 0.
     */
    public static final String Key_Daily_Notify_Delay_Seconds = "v16_d_n_d_s"; //每日通知延迟时间（秒）

    /**
     * Int key read by getLvDotLimitHour. Its default is 24 * 60 = 1440.
     */
    public static final String Key_Lv_Dot_Limit_Hour = "k_lv_dt_lm_h"; //菜单等级小红点显示时间限制.

    /**
     * Six int keys for back-navigation delays follow. Each defaults to Integer.MAX_VALUE, and each
     * setter is private, so it is reached only through setIntRemotePref.
     */
    public static final String Key_Show_Back_IAD_Read_Delay_Second = "v18_s_b_i_rd_dl_sec";//------经文阅读页返回时显示插页广告的延迟参数（秒）
    public static final String Key_Show_Back_IAD_VerseShare_Delay_Second = "v18_s_b_i_vs_dl_sec";//------经文分享页返回时显示插页广告的延迟参数（秒）
    public static final String Key_Show_Back_IAD_Devotion_Delay_Second = "v18_s_b_i_dn_dl_sec";//------心灵日历（即灵修页，即经文阅读页）返回时显示插页广告的延迟参数（秒）
    public static final String Key_Show_Back_IAD_FreePrayer_Delay_Second = "v18_s_b_i_fp_dl_sec"; //------自由祷告主页返回时显示插页广告的延迟参数（秒）
    public static final String Key_Show_Back_IAD_MNPrayer_Delay_Second = "v18_s_b_i_mn_dl_sec";//------晨兴祷告主页返回时显示插页广告的延迟参数（秒）
    public static final String Key_Show_Back_IAD_Plan_Delay_Second = "v18_s_b_i_pn_dl_sec";//------灵修计划内页（灵修计划列表显示页）返回时显示插页广告的延迟参数（秒）

    /**
     * Int key whose default is also Integer.MAX_VALUE. It is written only through
     * setIntRemotePref.
     */
    public static final String Key_Launch_IAD_Max_Hide_Seconds = "v18_l_i_m_h_s";//---------启动插页广告在进入APP时单次显示的最长时间(秒).

    /**
     * Int key in seconds, defaulting to 15.
     */
    public static final String Key_Quiz_IAD_CD_Second = "v18_qz_i_cd_sec";//问答插页广告的时间间隔（秒）.

    /**
     * Int key defaulting to 7. It has a public setter as well as a dispatcher case.
     */
    public static final String Key_Overlay_Pop_Show_Frequency = "o_p_s_f";//重要通知的悬浮窗弹出频率.

    /**
     * Two string keys whose public setters store the value as given. Both default to the empty
     * string.
     */
    public static final String Key_Me_Game_Item_Click_Link = "k_m_i_c_l";//我的 入口广告点击后打开的地址.
    public static final String Key_Today_Game_Item_Click_Link = "k_t_g_i_c_l";//今日 入口广告点击后打开的地址.

    /**
     * Two int keys in seconds, both defaulting to 0 and both with public setters.
     */
    public static final String Key_Show_Me_Game_Item_Delay_Second = "k_s_m_g_i";//我的/游戏列表（游戏入口）显示延迟参数（秒）.
    public static final String Key_Show_Today_Game_Item_Delay_Second = "k_s_t_g_i";//今日/游戏列表（游戏入口）显示延迟参数（秒）.

    /**
     * Twelve boolean keys run from here through the Psycho_Test key, and the MoodRecord key
     * further down adds one more. Each is handled in setBooleanRemotePref by a private setter.
     * Three of them default to false (Quiz, FreePrayer and FixedFreePrayer); the rest default to
     * true.
     */
    public static final String Key_Force_RecommendVerse_Notification_Enter_Splash = "f_rv_n_e_s";// 是否强制每日一句（今日推荐经文）的通知进入欢迎页
    public static final String Key_Force_Quiz_Notification_Enter_Splash = "f_qz_n_e_s";// 是否强制每日问答的通知进入欢迎页
    public static final String Key_Force_FixedRead_Notification_Enter_Splash = "f_fr_n_e_s";// 是否强制固定读经的通知进入欢迎页
    public static final String Key_Force_FixedQuiz_Notification_Enter_Splash = "f_fq_n_e_s";// 是否强制固定问答的通知进入欢迎页
    public static final String Key_Force_MN_Notification_Enter_Splash = "f_mn_n_e_s";// 是否强制今日晨兴祷告的通知进入欢迎页
    public static final String Key_Force_FreePrayer_Notification_Enter_Splash = "f_fp_n_e_s";// 是否强制今日自由祷告的通知进入欢迎页
    public static final String Key_Force_FixedFreePrayer_Notification_Enter_Splash = "f_ffp_n_e_s";// 是否强制固定自由祷告的通知进入欢迎页
    public static final String Key_Force_FixedMN_Notification_Enter_Splash = "f_fmn_n_e_s";// 是否强制固定晨兴祷告的通知进入欢迎页
    public static final String Key_Force_Chat_Notification_Enter_Splash = "f_ch_n_e_s";// 是否强制即时交流提醒的通知进入欢迎页
    public static final String Key_Force_Devotion_Notification_Enter_Splash = "f_dv_n_e_s";// 是否强制经文导读（即灵修日历）的通知进入欢迎页
    public static final String Key_Force_Plan_Notification_Enter_Splash = "f_p_n_e_s";// 是否强制灵修计划提醒的通知进入欢迎页
    public static final String Key_Force_Psycho_Test_Notification_Enter_Splash = "f_psy_n_e_s";// 是否强制心理测试推荐内容的通知进入欢迎页

    /**
     * A long pair in seconds, routed by setLongRemotePref and defaulting to 86400 and 3600. Both
     * setters are public.
     */
    public static final String Key_Config_PsychoTest_Request_Interval = "k_p_c_r_i";// 心理测试用户喜好问题云端配置按间隔请求时间间隔.
    public static final String Key_Config_PsychoTest_Request_Failed_Interval = "k_p_c_r_f_i";// 心理测试用户喜好问题云端配置按间隔请求失败后的时间间隔.
    /**
     * Thirteenth forced-splash boolean flag. It is declared apart from the others but dispatched
     * the same way.
     */
    public static final String Key_Force_MoodRecord_Notification_Enter_Splash = "f_mr_n_e_s";// 是否强制情绪记录的通知进入欢迎页

    /**
     * Two int keys in seconds, both defaulting to 8 * 60 * 60 = 28800, with public setters.
     */
    public static final String Key_Pop_Apply_Notify_Interval_Seconds = "k_p_a_n_i_s";// 悬浮窗弹出和桌面图标通知的时间间隔限制
    public static final String Key_Quit_Pop_Apply_Notify_Interval_Seconds = "k_q_p_a_n_i_s";// 悬浮窗，进入学习后退出时的通知时间间隔限制

    //endregion

    //region static defValue of Key ...
    //欢迎页进度条，冷启动头部时长默认值（单位毫秒）
    static final long DefValue_Splash_Progress_Cold_Head_Millis = 2_000;
    //欢迎页进度条，冷启动尾部时长默认值（单位毫秒）
    static final long DefValue_Splash_Progress_Cold_Tail_Millis = 667;
    //欢迎页进度条，普通用户冷启动登录等待时长默认值（单位毫秒）
    static final long DefValue_Splash_Progress_Cold_Login_Millis = 6_000;
    //欢迎页进度条，VIP用户冷启动登录等待时长默认值（单位毫秒）
    static final long DefValue_Splash_Progress_VIP_Cold_Login_Millis = 3_000;
    //欢迎页进度条，热启动登录等待时长默认值（单位毫秒）
    static final long DefValue_Splash_Progress_Hot_Login_Millis = 3_000;
    //欢迎页进度条，VIP用户热启动登录等待时长默认值（单位毫秒）
    static final long DefValue_Splash_Progress_VIP_Hot_Login_Millis = 3_000;
    //欢迎页进度条是否有效，默认值
    static final boolean DefValue_Splash_Progress_Enable = true;//默认打开

    /**
     * The public defaults from here on are visible outside the package, unlike the package-private
     * splash defaults above. Each default's Java type matches its getter's cast: int defaults box
     * to Integer and long defaults box to Long. A mismatch would make the cast fail whenever the
     * default is returned.
     */
    public static final int DefValue_Limit_Count = 2;// 默认每日次数限制
    public static final int DefValue_First_Day_Limit_Count = 5;// 默认第一天次数限制

    /**
     * Read in hours by getChatRedDotCDHours. 5 hours is 18000 seconds if a caller converts it.
     */
    public static final int DefValue_Chat_Red_Dot_CD_Hours = 5;// 默认即时交流红点时间CD限制，单位：小时.
    /**
     * 48 hours is 172800 seconds if a caller converts it.
     */
    public static final int DefValue_Ignore_IAD_Loading_Hours = 48;// 默认不加载插页广告的时间限制，单位：小时.
    /**
     * Declared long so the boxed default is a Long, which matches the (long) cast in
     * getIADLoadingIntervalMillis. 1000 ms is one second.
     */
    public static final long DefValue_IAD_Loading_Interval_Millis = 1000;// 默认插页广告加载时间间隔，单位：毫秒.

    public static final int DefValue_Share_Give_Chat_Count = 3;// 默认分享后奖励的交流次数.

    /**
     * 86400 = 24 * 60 * 60 seconds, one day. The failure default, 60 * 60 = 3600, is a
     * twenty-fourth of it.
     */
    public static final long DefValue_Config_Request_Interval_Seconds = 86400;// 默认云端配置按间隔请求时间间隔，单位：秒.
    public static final long DefValue_Config_Request_Failed_Interval_Seconds = 60 * 60;// 默认云端配置按间隔请求失败后的时间间隔，单位：秒.

    /**
     * 3 * 60 * 60 is computed as int and then widened to long. At 10800 it is far below the int
     * limit.
     */
    public static final long DefValue_NAD_Config_Request_Interval_Seconds = 3 * 60 * 60;// 默认云端配置按间隔请求时间间隔，单位：秒.
    public static final long DefValue_NAD_Config_Request_Failed_Interval_Seconds = 60 * 60;// 默认云端配置按间隔请求失败后的时间间隔，单位：秒.

    public static final boolean DefValue_Is_Manually_Create_Bible_DB = false;// 默认不手动创建圣经数据库.

    /**
     * 30 * 60 = 1800 seconds.
     */
    public static final int DefValue_Screen_Notify_CD_Seconds = 30 * 60;// 默认屏幕通知的时间间隔限制CD，单位：秒.

    public static final boolean DefValue_Apply_Float_Window_Permission = true;// 默认申请悬浮窗权限.
    public static final boolean DefValue_Use_Float_Window_Notification = true;// 默认通过悬浮框来显示通知.

    /**
     * getMediationId returns channel id 0 until an int arrives for Key_Mediation_Id.
     */
    public static final int DefValue_Mediation_Id = 0;// 默认广告接入渠道.

    /**
     * Returned when no unit has been stored. The list setters compare incoming text against the
     * getter's result, so while nothing is stored, an incoming value equal to one of these
     * defaults is skipped without a write or a reload.
     */
    public static final String DefValue_AdMob_BAD_Unit = "YOUR_ADMOB_BAD_UNIT_ID";// 默认横幅广告单元.
    public static final String DefValue_AdMob_NAD_Unit_Array = "YOUR_ADMOB_NAD_UNIT_ID";// 默认原生广告单元列表.
    public static final String DefValue_AdMob_IAD_Unit_Array = "YOUR_ADMOB_IAD_UNIT_ID";// 默认插页广告单元列表.
    public static final String DefValue_AdMob_RAD_Unit_Array = "YOUR_ADMOB_RAD_UNIT_ID";// 默认激励视频广告单元列表.
    public static final String DefValue_AdMob_OAD_Unit_Array = "YOUR_ADMOB_OAD_UNIT_ID";// 默认开屏广告单元列表.

    public static final String DefValue_Max_BAD_Unit = "YOUR_MAX_BAD_UNIT_ID";// 默认横幅广告单元.
    public static final String DefValue_Max_NAD_Unit_Array = "YOUR_MAX_NAD_UNIT_ID";// 默认原生广告单元列表.
    public static final String DefValue_Max_IAD_Unit_Array = "YOUR_MAX_IAD_UNIT_ID";// 默认插页广告单元列表.
    public static final String DefValue_Max_RAD_Unit_Array = "YOUR_MAX_RAD_UNIT_ID";// 默认激励视频广告单元列表.
    public static final String DefValue_Max_OAD_Unit_Array = "YOUR_MAX_OAD_UNIT_ID";// 默认开屏广告单元列表.

    public static final boolean DefValue_Enable_Content_Mapping_Native = false;//默认关闭内容映射式原生广告

    /**
     * Both limits stay true until a false arrives through setBooleanRemotePref.
     */
    public static final boolean DefValue_AdMob_Native_Limit = true;//AdMob原生广告限制开关默认值.
    public static final boolean DefValue_Meta_Native_Limit = true;//Meta原生广告限制开关默认值.

    /**
     * false until setPubMaticIsInit or the Key_PubMatic_Is_Init dispatcher case writes true.
     */
    public static final boolean DefValue_PubMatic_Is_Init = false;//PubMatic 默认不初始化.

    /**
     * getDailyNotifyDelaySeconds returns 0 until a value is stored.
     */
    public static final int DefValue_Daily_Notify_Delay_Seconds = 0; //每日通知延迟时间，默认为0s
    /**
     * 24 * 60 evaluates to 1440, which getLvDotLimitHour returns when nothing is stored.
     */
    public static final int DefValue_Lv_Dot_Limit_Hour = 24 * 60; //菜单等级小红点显示时间限制的默认值.

    /**
     * Integer.MAX_VALUE is 2147483647, about 68 years in seconds. A caller that adds to it or
     * multiplies it by 1000 in int arithmetic would overflow, so that arithmetic needs long.
     */
    public static final int DefValue_Show_Back_IAD_Read_Delay_Second = Integer.MAX_VALUE;//------经文阅读页返回时显示插页广告的延迟参数（秒）默认值.
    public static final int DefValue_Show_Back_IAD_VerseShare_Delay_Second = Integer.MAX_VALUE;//------经文分享页返回时显示插页广告的延迟参数（秒）默认值.
    public static final int DefValue_Show_Back_IAD_Devotion_Delay_Second = Integer.MAX_VALUE;//------心灵日历（即灵修页，即经文阅读页）返回时显示插页广告的延迟参数（秒）默认值.
    public static final int DefValue_Show_Back_IAD_FreePrayer_Delay_Second = Integer.MAX_VALUE;//------自由祷告主页返回时显示插页广告的延迟参数（秒）默认值.
    public static final int DefValue_Show_Back_IAD_MNPrayer_Delay_Second = Integer.MAX_VALUE;//------晨兴祷告主页返回时显示插页广告的延迟参数（秒）默认值.
    public static final int DefValue_Show_Back_IAD_Plan_Delay_Second = Integer.MAX_VALUE;//------灵修计划内页（灵修计划列表显示页）返回时显示插页广告的延迟参数（秒）默认值.
    /**
     * Same Integer.MAX_VALUE default as the back-navigation delays above, with the same overflow
     * concern for int arithmetic.
     */
    public static final int DefValue_Launch_IAD_Max_Hide_Seconds = Integer.MAX_VALUE; //---------启动插页广告在进入APP时单次显示的最长时间(秒)默认值.

    /**
     * 15 seconds, or 15000 ms if converted.
     */
    public static final int DefValue_Quiz_IAD_CD_Second = 15; //默认问答插页广告的时间间隔（秒），默认值为15秒

    /**
     * Int default 7, returned by getOverlayPopShowFrequency.
     */
    public static final int DefValue_Overlay_Pop_Show_Frequency = 7; // 默认重要通知悬浮窗弹出频率.
    public static final String DefValue_Me_Game_Item_Click_Link = ""; // 默认我的/游戏入口广告点击后打开的地址.
    public static final String DefValue_Today_Game_Item_Click_Link = ""; // 默认今日/游戏入口广告点击后打开的地址.

    /**
     * 0 seconds, so by default the getters report no delay.
     */
    public static final int DefValue_Show_Me_Game_Item_Delay_Second = 0;//我的/游戏列表（游戏入口）显示延迟参数（秒），默认值--0s不延迟.
    public static final int DefValue_Show_Today_Game_Item_Delay_Second = 0;//今日/游戏列表（游戏入口）显示延迟参数（秒），默认值--0s不延迟.

    public static final boolean DefValue_Force_RecommendVerse_Notification_Enter_Splash = true;// 默认是否强制每日一句（今日推荐经文）的通知进入欢迎页
    public static final boolean DefValue_Force_Quiz_Notification_Enter_Splash = false;// 默认是否强制每日问答的通知进入欢迎页
    public static final boolean DefValue_Force_FixedRead_Notification_Enter_Splash = true;// 默认是否强制固定读经的通知进入欢迎页
    public static final boolean DefValue_Force_FixedQuiz_Notification_Enter_Splash = true;// 默认是否强制固定问答的通知进入欢迎页
    public static final boolean DefValue_Force_MN_Notification_Enter_Splash = true;// 默认是否强制每日晨兴提醒的通知进入欢迎页
    public static final boolean DefValue_Force_FreePrayer_Notification_Enter_Splash = false;// 默认是否强制每日自由祷告的通知进入欢迎页
    public static final boolean DefValue_Force_FixedFreePrayer_Notification_Enter_Splash = false;// 默认是否强制固定自由祷告的通知进入欢迎页
    public static final boolean DefValue_Force_FixedMN_Notification_Enter_Splash = true;// 默认是否强制固定晨兴祷告的通知进入欢迎页
    public static final boolean DefValue_Force_Chat_Notification_Enter_Splash = true;// 默认是否强制即时交流提醒的通知进入欢迎页
    public static final boolean DefValue_Force_Devotion_Notification_Enter_Splash = true;// 默认是否强制经文导读（即灵修日历）的通知进入欢迎页
    public static final boolean DefValue_Force_Plan_Notification_Enter_Splash = true;// 默认是否强制灵修计划提醒的通知进入欢迎页
    public static final boolean DefValue_Force_Psycho_Test_Notification_Enter_Splash = true;// 默认是否强制心理测试推荐内容的通知进入欢迎页

    public static final boolean DefValue_Force_MoodRecord_Notification_Enter_Splash = true;// 默认是否强制情绪记录的通知进入欢迎页

    /**
     * 86400 and 60 * 60 = 3600 seconds, the same values as the general config interval pair.
     */
    public static final long DefValue_Config_PsychoTest_Request_Interval_Seconds = 86400;// 默认心理测试用户喜好问题云端配置按间隔请求时间间隔，单位：秒.
    public static final long DefValue_PsychoTest_Config_Request_Failed_Interval_Seconds = 60 * 60;// 默认心理测试用户喜好问题云端配置按间隔请求失败后的时间间隔，单位：秒.

    /**
     * 8 * 60 * 60 = 28800 seconds for both pop intervals.
     */
    public static final int DefValue_Pop_Apply_Notify_Interval_Seconds = 8 * 60 * 60;// 默认悬浮窗弹出和桌面图标通知的时间间隔，默认为8个小时
    public static final int DefValue_Quit_Pop_Apply_Notify_Interval_Seconds = 8 * 60 * 60;// 默认悬浮窗进入学习后退出时的通知时间间隔，默认为8个小时

    /**
     * Returned by getAimIADLoadingNetworks when nothing is stored for its key.
     */
    public static final String DefValue_Aim_IAD_Loading_Networks = "";// 默认循环插页视频广告纳入通道
    //endregion

    //region Getter of Value ...

    public static boolean getSplashProgressEnable(Context context) {
        // Every getter has this shape: pass the store name, key and typed default to
        // PrefStore.get, then cast the result. The cast must match the boxed type the setter
        // stored. A value of another boxed type, such as an Integer under a long key, makes the
        // cast throw ClassCastException. A null result would throw NullPointerException on
        // unboxing.
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_Splash_Progress_Enable, DefValue_Splash_Progress_Enable);
    }

    public static long getSplashProgressColdHeadMillis(Context context) {
        // Long getters cast to long. setLongRemotePref stores longs, which is why splash durations
        // must arrive through that dispatcher and not setIntRemotePref.
        return (long) PrefStore.get(context, File_Remote_Config, Key_Splash_Progress_Cold_Head_Millis, DefValue_Splash_Progress_Cold_Head_Millis);
    }

    public static long getSplashProgressColdTailMillis(Context context) {
        return (long) PrefStore.get(context, File_Remote_Config, Key_Splash_Progress_Cold_Tail_Millis, DefValue_Splash_Progress_Cold_Tail_Millis);
    }

    public static long getSplashProgressColdLoginMillis(Context context) {
        return (long) PrefStore.get(context, File_Remote_Config, Key_Splash_Progress_Cold_Login_Millis, DefValue_Splash_Progress_Cold_Login_Millis);
    }

    public static long getSplashProgressVIPColdLoginMillis(Context context) {
        return (long) PrefStore.get(context, File_Remote_Config, Key_Splash_Progress_VIP_Cold_Login_Millis, DefValue_Splash_Progress_VIP_Cold_Login_Millis);
    }

    public static long getSplashProgressHotLoginMillis(Context context) {
        return (long) PrefStore.get(context, File_Remote_Config, Key_Splash_Progress_Hot_Login_Millis, DefValue_Splash_Progress_Hot_Login_Millis);
    }

    public static long getSplashProgressVIPHotLoginMillis(Context context) {
        return (long) PrefStore.get(context, File_Remote_Config, Key_Splash_Progress_VIP_Hot_Login_Millis, DefValue_Splash_Progress_VIP_Hot_Login_Millis);
    }

    public static int getChatLimitCount(Context context) {
        // The daily limit is read with DefValue_Limit_Count, the same constant setChatLimitCount
        // writes with, so the two agree on the fallback of 2.
        return (int) PrefStore.get(context, File_Remote_Config, Key_Chat_Limit_Count, DefValue_Limit_Count);
    }

    public static boolean getAdMobNativeLimit(Context context) {
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_AdMob_Native_Limit, DefValue_AdMob_Native_Limit);
    }

    public static boolean getMetaNativeLimit(Context context) {
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_Meta_Native_Limit, DefValue_Meta_Native_Limit);
    }

    public static int getFirstDayChatLimitCount(Context context) {
        return (int) PrefStore.get(context, File_Remote_Config, Key_First_Day_Chat_Limit_Count, DefValue_First_Day_Limit_Count);
    }

    public static int getChatRedDotCDHours(Context context) {
        return (int) PrefStore.get(context, File_Remote_Config, Key_Chat_Red_Dot_CD_Hours, DefValue_Chat_Red_Dot_CD_Hours);
    }

    public static int getIgnoreIADLoadingHours(Context context) {
        // Returns hours as an int, 48 by default.
        return (int) PrefStore.get(context, File_Remote_Config, Key_Ignore_IAD_Loading_Hours, DefValue_Ignore_IAD_Loading_Hours);
    }

    public static String getAimIADLoadingNetworks(Context context) {
        // Returns the stored text, or the default when nothing has been stored for the key.
        return (String) PrefStore.get(context, File_Remote_Config, Key_Aim_IAD_Loading_Networks, DefValue_Aim_IAD_Loading_Networks);
    }

    public static boolean getPubMaticIsInit(Context context) {
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_PubMatic_Is_Init, DefValue_PubMatic_Is_Init);
    }

    public static long getIADLoadingIntervalMillis(Context context) {
        // Returns milliseconds as a long, 1000 by default.
        return (long) PrefStore.get(context, File_Remote_Config, Key_IAD_Loading_Interval_Millis, DefValue_IAD_Loading_Interval_Millis);
    }

    public static int getShareGiveChatCount(Context context) {
        return (int) PrefStore.get(context, File_Remote_Config, Key_Share_Give_Chat_Count, DefValue_Share_Give_Chat_Count);
    }

    public static long getConfigRequestIntervalSeconds(Context context) {
        // Seconds as a long, 86400 by default. Because the value is already long, multiplying by
        // 1000 gives 86400000 ms without overflow.
        return (long) PrefStore.get(context, File_Remote_Config, Key_Config_Request_Interval, DefValue_Config_Request_Interval_Seconds);
    }

    public static long getConfigRequestFailedIntervalSeconds(Context context) {
        // Seconds to wait after a failed request, 3600 by default.
        return (long) PrefStore.get(context, File_Remote_Config, Key_Config_Request_Failed_Interval, DefValue_Config_Request_Failed_Interval_Seconds);
    }

    public static long getNADConfigRequestIntervalSeconds(Context context) {
        // 10800 seconds by default.
        return (long) PrefStore.get(context, File_Remote_Config, Key_NAD_Config_Request_Interval, DefValue_NAD_Config_Request_Interval_Seconds);
    }

    public static long getNADConfigRequestFailedIntervalSeconds(Context context) {
        // 3600 seconds by default.
        return (long) PrefStore.get(context, File_Remote_Config, Key_NAD_Config_Request_Failed_Interval, DefValue_NAD_Config_Request_Failed_Interval_Seconds);
    }

    public static boolean getIsManuallyCreateBibleDatabase(Context context) {
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_Is_Manually_Create_Bible_DB, DefValue_Is_Manually_Create_Bible_DB);
    }

    public static int getScreenNotifyCDSeconds(Context context) {
        // Returns int seconds, 1800 by default.
        return (int) PrefStore.get(context, File_Remote_Config, Key_Screen_Notify_CD_Seconds, DefValue_Screen_Notify_CD_Seconds);
    }

    public static boolean getApplyFloatWindowPermission(Context context) {
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_Apply_Float_Window_Permission, DefValue_Apply_Float_Window_Permission);
    }

    public static boolean getUseFloatWindowNotification(Context context) {
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_Use_Float_Window_Notification, DefValue_Use_Float_Window_Notification);
    }

    public static int getMediationId(Context context) {
        return (int) PrefStore.get(context, File_Remote_Config, Key_Mediation_Id, DefValue_Mediation_Id);
    }

    public static String getAdMobBADUnit(Context context) {
        // Banner unit string. It holds whatever setAdMobBADUnit last wrote, because that setter
        // has no empty or change check.
        return (String) PrefStore.get(context, File_Remote_Config, Key_AdMob_BAD_Unit, DefValue_AdMob_BAD_Unit);
    }

    public static String getAdMobNADUnitArray(Context context) {
        // setAdMobNADUnitArray also calls this getter to compare against the incoming value before
        // writing.
        return (String) PrefStore.get(context, File_Remote_Config, Key_AdMob_NAD_Unit_Array, DefValue_AdMob_NAD_Unit_Array);
    }

    public static String getAdMobIADUnitArray(Context context) {
        // setAdMobIADUnitArray also reads this value for its change check.
        return (String) PrefStore.get(context, File_Remote_Config, Key_AdMob_IAD_Unit_Array, DefValue_AdMob_IAD_Unit_Array);
    }

    public static String getAdMobRADUnitArray(Context context) {
        // setAdMobRADUnitArray also reads this value for its change check.
        return (String) PrefStore.get(context, File_Remote_Config, Key_AdMob_RAD_Unit_Array, DefValue_AdMob_RAD_Unit_Array);
    }

    public static String getAdMobOADUnitArray(Context context) {
        // setAdMobOADUnitArray also reads this value for its change check.
        return (String) PrefStore.get(context, File_Remote_Config, Key_AdMob_OAD_Unit_Array, DefValue_AdMob_OAD_Unit_Array);
    }

    public static String getMaxBADUnit(Context context) {
        // Max banner unit, written unconditionally by setMaxBADUnit.
        return (String) PrefStore.get(context, File_Remote_Config, Key_Max_BAD_Unit, DefValue_Max_BAD_Unit);
    }

    public static String getMaxNADUnitArray(Context context) {
        // setMaxNADUnitArray reads this value back for its change check; the IAD, RAD and OAD
        // getters below serve their setters the same way.
        return (String) PrefStore.get(context, File_Remote_Config, Key_Max_NAD_Unit_Array, DefValue_Max_NAD_Unit_Array);
    }

    public static String getMaxIADUnitArray(Context context) {
        return (String) PrefStore.get(context, File_Remote_Config, Key_Max_IAD_Unit_Array, DefValue_Max_IAD_Unit_Array);
    }

    public static String getMaxRADUnitArray(Context context) {
        return (String) PrefStore.get(context, File_Remote_Config, Key_Max_RAD_Unit_Array, DefValue_Max_RAD_Unit_Array);
    }

    public static String getMaxOADUnitArray(Context context) {
        return (String) PrefStore.get(context, File_Remote_Config, Key_Max_OAD_Unit_Array, DefValue_Max_OAD_Unit_Array);
    }

    public static boolean getEnable_Content_Mapping_Native(Context context) {
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_Enable_Content_Mapping_Native, DefValue_Enable_Content_Mapping_Native);
    }

    public static int getDailyNotifyDelaySeconds(Context context) {
        return (int) PrefStore.get(context, File_Remote_Config, Key_Daily_Notify_Delay_Seconds, DefValue_Daily_Notify_Delay_Seconds);
    }

    public static int getLvDotLimitHour(Context context) {
        return (int) PrefStore.get(context, File_Remote_Config, Key_Lv_Dot_Limit_Hour, DefValue_Lv_Dot_Limit_Hour);
    }

    public static int getShowBackIADRead(Context context) {
        // Returns Integer.MAX_VALUE until a value is stored for this key. The five other
        // back-navigation getters behave the same way.
        return (int) PrefStore.get(context, File_Remote_Config, Key_Show_Back_IAD_Read_Delay_Second, DefValue_Show_Back_IAD_Read_Delay_Second);
    }

    public static int getShowBackIADVerseShare(Context context) {
        return (int) PrefStore.get(context, File_Remote_Config, Key_Show_Back_IAD_VerseShare_Delay_Second, DefValue_Show_Back_IAD_VerseShare_Delay_Second);
    }

    public static int getShowBackIADDevotion(Context context) {
        return (int) PrefStore.get(context, File_Remote_Config, Key_Show_Back_IAD_Devotion_Delay_Second, DefValue_Show_Back_IAD_Devotion_Delay_Second);
    }

    public static int getShowBackIADFreePrayer(Context context) {
        return (int) PrefStore.get(context, File_Remote_Config, Key_Show_Back_IAD_FreePrayer_Delay_Second, DefValue_Show_Back_IAD_FreePrayer_Delay_Second);
    }

    public static int getShowBackIADMNPrayer(Context context) {
        return (int) PrefStore.get(context, File_Remote_Config, Key_Show_Back_IAD_MNPrayer_Delay_Second, DefValue_Show_Back_IAD_MNPrayer_Delay_Second);
    }

    public static int getShowBackIADPlan(Context context) {
        return (int) PrefStore.get(context, File_Remote_Config, Key_Show_Back_IAD_Plan_Delay_Second, DefValue_Show_Back_IAD_Plan_Delay_Second);
    }

    public static int getLaunchIADMaxHideSeconds(Context context) {
        // Integer.MAX_VALUE unless setIntRemotePref has stored a value for
        // Key_Launch_IAD_Max_Hide_Seconds.
        return (int) PrefStore.get(context, File_Remote_Config, Key_Launch_IAD_Max_Hide_Seconds, DefValue_Launch_IAD_Max_Hide_Seconds);
    }

    public static int getQuizIADCDSecond(Context context) {
        // 15 seconds by default.
        return (int) PrefStore.get(context, File_Remote_Config, Key_Quiz_IAD_CD_Second, DefValue_Quiz_IAD_CD_Second);
    }

    public static int getOverlayPopShowFrequency(Context context) {
        // 7 by default.
        return (int) PrefStore.get(context, File_Remote_Config, Key_Overlay_Pop_Show_Frequency, DefValue_Overlay_Pop_Show_Frequency);
    }

    public static String getMeGameItemClickLink(Context context) {
        // Returns the empty default until a link is stored.
        return (String) PrefStore.get(context, File_Remote_Config, Key_Me_Game_Item_Click_Link, DefValue_Me_Game_Item_Click_Link);
    }

    public static String getTodayGameItemClickLink(Context context) {
        return (String) PrefStore.get(context, File_Remote_Config, Key_Today_Game_Item_Click_Link, DefValue_Today_Game_Item_Click_Link);
    }

    public static int getShowMeGameItemDelaySeconds(Context context) {
        // 0 seconds by default, and the same holds for the Today variant below.
        return (int) PrefStore.get(context, File_Remote_Config, Key_Show_Me_Game_Item_Delay_Second, DefValue_Show_Me_Game_Item_Delay_Second);
    }

    public static int getShowTodayGameItemDelaySeconds(Context context) {
        return (int) PrefStore.get(context, File_Remote_Config, Key_Show_Today_Game_Item_Delay_Second, DefValue_Show_Today_Game_Item_Delay_Second);
    }

    public static boolean getForceRecommendVerseNotificationEnterSplash(Context context) {
        // The forced-splash getters return true by default, except the Quiz, FreePrayer and
        // FixedFreePrayer variants, which return false.
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_Force_RecommendVerse_Notification_Enter_Splash, DefValue_Force_RecommendVerse_Notification_Enter_Splash);
    }

    public static boolean getForceQuizNotificationEnterSplash(Context context) {
        // Defaults to false.
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_Force_Quiz_Notification_Enter_Splash, DefValue_Force_Quiz_Notification_Enter_Splash);
    }

    public static boolean getForceFixedReadNotificationEnterSplash(Context context) {
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_Force_FixedRead_Notification_Enter_Splash, DefValue_Force_FixedRead_Notification_Enter_Splash);
    }

    public static boolean getForceFixedQuizNotificationEnterSplash(Context context) {
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_Force_FixedQuiz_Notification_Enter_Splash, DefValue_Force_FixedQuiz_Notification_Enter_Splash);
    }

    public static boolean getForceMNNotificationEnterSplash(Context context) {
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_Force_MN_Notification_Enter_Splash, DefValue_Force_MN_Notification_Enter_Splash);
    }

    public static boolean getForceFreePrayerNotificationEnterSplash(Context context) {
        // Defaults to false.
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_Force_FreePrayer_Notification_Enter_Splash, DefValue_Force_FreePrayer_Notification_Enter_Splash);
    }

    public static boolean getForceFixedFreePrayerNotificationEnterSplash(Context context) {
        // Defaults to false.
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_Force_FixedFreePrayer_Notification_Enter_Splash, DefValue_Force_FixedFreePrayer_Notification_Enter_Splash);
    }

    public static boolean getForceFixedMNNotificationEnterSplash(Context context) {
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_Force_FixedMN_Notification_Enter_Splash, DefValue_Force_FixedMN_Notification_Enter_Splash);
    }

    public static boolean getForceChatNotificationEnterSplash(Context context) {
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_Force_Chat_Notification_Enter_Splash, DefValue_Force_Chat_Notification_Enter_Splash);
    }

    public static boolean getForceDevotionNotificationEnterSplash(Context context) {
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_Force_Devotion_Notification_Enter_Splash, DefValue_Force_Devotion_Notification_Enter_Splash);
    }

    public static boolean getForcePlanNotificationEnterSplash(Context context) {
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_Force_Plan_Notification_Enter_Splash, DefValue_Force_Plan_Notification_Enter_Splash);
    }

    public static boolean getForcePsychologicalTestNotificationEnterSplash(Context context) {
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_Force_Psycho_Test_Notification_Enter_Splash, DefValue_Force_Psycho_Test_Notification_Enter_Splash);
    }

    public static long getPsychoTestConfigRequestIntervalSeconds(Context context) {
        // Long seconds, 86400 by default.
        return (long) PrefStore.get(context, File_Remote_Config, Key_Config_PsychoTest_Request_Interval, DefValue_Config_PsychoTest_Request_Interval_Seconds);
    }

    public static long getPsychoTestConfigRequestFailedIntervalSeconds(Context context) {
        // Long seconds, 3600 by default.
        return (long) PrefStore.get(context, File_Remote_Config, Key_Config_PsychoTest_Request_Failed_Interval, DefValue_PsychoTest_Config_Request_Failed_Interval_Seconds);
    }

    public static boolean getForceMoodRecordNotificationEnterSplash(Context context) {
        // Defaults to true.
        return (boolean) PrefStore.get(context, File_Remote_Config, Key_Force_MoodRecord_Notification_Enter_Splash, DefValue_Force_MoodRecord_Notification_Enter_Splash);
    }

    public static int getPopApplyNotifyIntervalSeconds(Context context) {
        // 28800 seconds by default.
        return (int) PrefStore.get(context, File_Remote_Config, Key_Pop_Apply_Notify_Interval_Seconds, DefValue_Pop_Apply_Notify_Interval_Seconds);
    }

    public static int getQuitPopApplyNotifyIntervalSeconds(Context context) {
        // 28800 seconds by default, the same as the non-quit interval.
        return (int) PrefStore.get(context, File_Remote_Config, Key_Quit_Pop_Apply_Notify_Interval_Seconds, DefValue_Quit_Pop_Apply_Notify_Interval_Seconds);
    }
    //endregion

    //region Setter of Value ...

    public static void setBooleanRemotePref(Context context, String key, boolean value) {
        // A switch on a String calls hashCode and equals on the key, so a null key throws
        // NullPointerException; callers must pass a non-null key. A key that is not one of the
        // boolean keys, including any int, long or string key, falls to the default branch and
        // nothing is written.
        switch (key) {
            // Each case forwards value to the setter for the same key. The private setters listed
            // here can be reached from outside the class only through this method.
            case Key_Splash_Progress_Enable:
                setSplashProgressEnable(context, value);
                break;
            case Key_Is_Manually_Create_Bible_DB:
                setIsManuallyCreateBibleDatabase(context, value);
                break;
            case Key_Apply_Float_Window_Permission:
                setApplyFloatWindowPermission(context, value);
                break;
            case Key_Use_Float_Window_Notification:
                setUseFloatWindowNotification(context, value);
                break;
            case Key_PubMatic_Is_Init:
                setPubMaticIsInit(context, value);
                break;
            case Key_AdMob_Native_Limit:
                setAdMobNativeLimit(context, value);
                break;
            case Key_Meta_Native_Limit:
                setMetaNativeLimit(context, value);
                break;
            case Key_Enable_Content_Mapping_Native:
                setEnable_Content_Mapping_Native(context, value);
                break;
            case Key_Force_RecommendVerse_Notification_Enter_Splash:
                setForceRecommendVerseNotificationEnterSplash(context, value);
                break;
            case Key_Force_Quiz_Notification_Enter_Splash:
                setForceQuizNotificationEnterSplash(context, value);
                break;
            case Key_Force_FixedRead_Notification_Enter_Splash:
                setForceFixedReadNotificationEnterSplash(context, value);
                break;
            case Key_Force_FixedQuiz_Notification_Enter_Splash:
                setForceFixedQuizNotificationEnterSplash(context, value);
                break;
            case Key_Force_MN_Notification_Enter_Splash:
                setForceMNNotificationEnterSplash(context, value);
                break;
            case Key_Force_FreePrayer_Notification_Enter_Splash:
                setForceFreePrayerNotificationEnterSplash(context, value);
                break;
            case Key_Force_FixedFreePrayer_Notification_Enter_Splash:
                setForceFixedFreePrayerNotificationEnterSplash(context, value);
                break;
            case Key_Force_FixedMN_Notification_Enter_Splash:
                setForceFixedMNNotificationEnterSplash(context, value);
                break;
            case Key_Force_Chat_Notification_Enter_Splash:
                setForceChatNotificationEnterSplash(context, value);
                break;
            case Key_Force_Devotion_Notification_Enter_Splash:
                setForceDevotionNotificationEnterSplash(context, value);
                break;
            case Key_Force_Plan_Notification_Enter_Splash:
                setForcePlanNotificationEnterSplash(context, value);
                break;
            case Key_Force_Psycho_Test_Notification_Enter_Splash:
                setForcePsychologicalTestNotificationEnterSplash(context, value);
                break;
            case Key_Force_MoodRecord_Notification_Enter_Splash:
                setForceMoodRecordNotificationEnterSplash(context, value);
                break;
            // Unknown keys are ignored silently, so a misspelled or wrongly typed key leaves the
            // stored value unchanged and its getter keeps returning what it did before.
            default:
                break;
        }
    }

    public static void setIntRemotePref(Context context, String key, int value) {
        // Handles int-valued keys only. There is no default branch, so an unmatched key falls out
        // of the switch without a write. As in the boolean dispatcher, a null key throws
        // NullPointerException.
        switch (key) {
            case Key_Chat_Limit_Count:
                setChatLimitCount(context, value);
                break;
            case Key_Chat_Red_Dot_CD_Hours:
                setChatRedDotCDHours(context, value);
                break;
            case Key_Ignore_IAD_Loading_Hours:
                setIgnoreIADLoadingHours(context, value);
                break;
            case Key_Share_Give_Chat_Count:
                setShareGiveChatCount(context, value);
                break;
            case Key_Screen_Notify_CD_Seconds:
                setScreenNotifyCDSeconds(context, value);
                break;
            case Key_Mediation_Id:
                setMediationId(context, value);
                break;
            case Key_Daily_Notify_Delay_Seconds:
                setDailyNotifyDelaySeconds(context, value);
                break;

            // The six back-navigation delay setters are private, so these cases are the only way
            // to change those values from outside the class.
            case Key_Show_Back_IAD_Read_Delay_Second:
                setShowBackIADRead(context, value);
                break;
            case Key_Show_Back_IAD_VerseShare_Delay_Second:
                setShowBackIADVerseShare(context, value);
                break;
            case Key_Show_Back_IAD_Devotion_Delay_Second:
                setShowBackIADDevotion(context, value);
                break;
            case Key_Show_Back_IAD_FreePrayer_Delay_Second:
                setShowBackIADFreePrayer(context, value);
                break;
            case Key_Show_Back_IAD_MNPrayer_Delay_Second:
                setShowBackIADMNPrayer(context, value);
                break;
            case Key_Show_Back_IAD_Plan_Delay_Second:
                setShowBackIADPlan(context, value);
                break;
            case Key_Launch_IAD_Max_Hide_Seconds:
                setLaunchIADMaxHideSeconds(context, value);
                break;
            case Key_Quiz_IAD_CD_Second:
                setQuizIADCDSecond(context, value);
                break;
            case Key_Overlay_Pop_Show_Frequency:
                setOverlayPopShowFrequency(context, value);
                break;
            case Key_Show_Me_Game_Item_Delay_Second:
                setShowMeGameItemDelaySeconds(context, value);
                break;

            case Key_Show_Today_Game_Item_Delay_Second:
                setShowTodayGameItemDelaySeconds(context, value);
                break;

            case Key_Pop_Apply_Notify_Interval_Seconds:
                setPopApplyNotifyIntervalSeconds(context, value);
                break;
            case Key_Quit_Pop_Apply_Notify_Interval_Seconds:
                setQuitPopApplyNotifyIntervalSeconds(context, value);
                break;
            // This key routes to setFirstDayLimitCount, which writes under
            // Key_First_Day_Chat_Limit_Count with a default of 5.
            case Key_First_Day_Chat_Limit_Count:
                setFirstDayLimitCount(context, value);
                break;
            // Routed here as an int, matching the (int) cast in getLvDotLimitHour.
            case Key_Lv_Dot_Limit_Hour:
                setLvDotLimitHour(context, value);
                break;

        }
    }

    public static void setLongRemotePref(Context context, String key, long value) {
        // Handles long-valued keys and stores each value as a long so the (long) casts in the
        // getters succeed. None of these cases is an int key, so an int key passed here matches
        // nothing and is dropped. There is no default branch.
        switch (key) {
            case Key_Splash_Progress_Cold_Head_Millis:
                setSplashProgressColdHeadMillis(context, value);
                break;
            case Key_Splash_Progress_Cold_Tail_Millis:
                setSplashProgressColdTailMillis(context, value);
                break;
            case Key_Splash_Progress_Cold_Login_Millis:
                setSplashProgressColdLoginMillis(context, value);
                break;
            case Key_Splash_Progress_VIP_Cold_Login_Millis:
                setSplashProgressVIPColdLoginMillis(context, value);
                break;
            case Key_Splash_Progress_Hot_Login_Millis:
                setSplashProgressHotLoginMillis(context, value);
                break;
            case Key_Splash_Progress_VIP_Hot_Login_Millis:
                setSplashProgressVIPHotLoginMillis(context, value);
                break;
            case Key_Config_Request_Interval:
                setConfigRequestIntervalSeconds(context, value);
                break;
            case Key_Config_Request_Failed_Interval:
                setConfigRequestFailedIntervalSeconds(context, value);
                break;
            case Key_NAD_Config_Request_Interval:
                setNADConfigRequestIntervalSeconds(context, value);
                break;
            case Key_NAD_Config_Request_Failed_Interval:
                setNADConfigRequestFailedIntervalSeconds(context, value);
                break;

            // This interval is in milliseconds, unlike the seconds-based config intervals around
            // it. The value is forwarded unchanged.
            case Key_IAD_Loading_Interval_Millis:
                setIADLoadingIntervalMillis(context, value);
                break;
            case Key_Config_PsychoTest_Request_Interval:
                setPsychoTestConfigRequestIntervalSeconds(context, value);
                break;
            case Key_Config_PsychoTest_Request_Failed_Interval:
                setPsychoTestConfigRequestFailedIntervalSeconds(context, value);
                break;

        }
    }

    public static void setStringRemotePref(Context context, String key, String value) {
        // Handles string keys. Banner, link and network keys store whatever arrives, while list
        // keys go through setters that may skip the write and that trigger a unit reload after a
        // change.
        switch (key) {
            case Key_AdMob_BAD_Unit:
                setAdMobBADUnit(context, value);
                break;
            case Key_AdMob_NAD_Unit_Array:
                setAdMobNADUnitArray(context, value);
                break;
            case Key_AdMob_IAD_Unit_Array:
                setAdMobIADUnitArray(context, value);
                break;
            case Key_AdMob_RAD_Unit_Array:
                setAdMobRADUnitArray(context, value);
                break;
            case Key_AdMob_OAD_Unit_Array:
                setAdMobOADUnitArray(context, value);
                break;
            case Key_Max_BAD_Unit:
                setMaxBADUnit(context, value);
                break;
            case Key_Max_NAD_Unit_Array:
                setMaxNADUnitArray(context, value);
                break;
            case Key_Max_IAD_Unit_Array:
                setMaxIADUnitArray(context, value);
                break;
            case Key_Max_RAD_Unit_Array:
                setMaxRADUnitArray(context, value);
                break;
            case Key_Max_OAD_Unit_Array:
                setMaxOADUnitArray(context, value);
                break;
            case Key_Me_Game_Item_Click_Link:
                setMeGameItemClickLink(context, value);
                break;
            case Key_Today_Game_Item_Click_Link:
                setTodayGameItemClickLink(context, value);
                break;
            case Key_Aim_IAD_Loading_Networks:
                setAimIADLoadingNetworks(context, value);
                break;
            default:
                break;
        }
    }

    private static void setSplashProgressEnable(Context context, boolean enable) {
        // Every setter passes the store name, key, new value and the same default constant its
        // getter uses to PrefStore.put, so each getter and setter pair agrees on key and default.
        PrefStore.put(context, File_Remote_Config, Key_Splash_Progress_Enable, enable, DefValue_Splash_Progress_Enable);
    }

    private static void setSplashProgressColdHeadMillis(Context context, long head) {
        // Private long setter, reached only through the Key_Splash_Progress_Cold_Head_Millis case
        // of setLongRemotePref. The other splash duration setters below follow the same rule for
        // their own keys.
        PrefStore.put(context, File_Remote_Config, Key_Splash_Progress_Cold_Head_Millis, head, DefValue_Splash_Progress_Cold_Head_Millis);
    }

    private static void setSplashProgressColdTailMillis(Context context, long tail) {
        PrefStore.put(context, File_Remote_Config, Key_Splash_Progress_Cold_Tail_Millis, tail, DefValue_Splash_Progress_Cold_Tail_Millis);
    }

    private static void setSplashProgressColdLoginMillis(Context context, long coldLogin) {
        PrefStore.put(context, File_Remote_Config, Key_Splash_Progress_Cold_Login_Millis, coldLogin, DefValue_Splash_Progress_Cold_Login_Millis);
    }

    private static void setSplashProgressVIPColdLoginMillis(Context context, long vipColdLogin) {
        PrefStore.put(context, File_Remote_Config, Key_Splash_Progress_VIP_Cold_Login_Millis, vipColdLogin, DefValue_Splash_Progress_VIP_Cold_Login_Millis);
    }

    private static void setSplashProgressHotLoginMillis(Context context, long login) {
        PrefStore.put(context, File_Remote_Config, Key_Splash_Progress_Hot_Login_Millis, login, DefValue_Splash_Progress_Hot_Login_Millis);
    }

    private static void setSplashProgressVIPHotLoginMillis(Context context, long vipHotLogin) {
        PrefStore.put(context, File_Remote_Config, Key_Splash_Progress_VIP_Hot_Login_Millis, vipHotLogin, DefValue_Splash_Progress_VIP_Hot_Login_Millis);
    }

    private static void setChatLimitCount(Context context, int count) {
        // Writes the daily limit with DefValue_Limit_Count, the same default getChatLimitCount
        // reads with.
        PrefStore.put(context, File_Remote_Config, Key_Chat_Limit_Count, count, DefValue_Limit_Count);
    }

    private static void setAdMobNativeLimit(Context context, boolean limit) {
        PrefStore.put(context, File_Remote_Config, Key_AdMob_Native_Limit, limit, DefValue_AdMob_Native_Limit);
    }

    private static void setMetaNativeLimit(Context context, boolean limit) {
        PrefStore.put(context, File_Remote_Config, Key_Meta_Native_Limit, limit, DefValue_Meta_Native_Limit);
    }

    private static void setFirstDayLimitCount(Context context, int count) {
        // Writes under Key_First_Day_Chat_Limit_Count with a default of 5, matching
        // getFirstDayChatLimitCount.
        PrefStore.put(context, File_Remote_Config, Key_First_Day_Chat_Limit_Count, count, DefValue_First_Day_Limit_Count);
    }

    public static void setChatRedDotCDHours(Context context, int hours) {
        // Public, so code outside this class can set the hours directly as well as through
        // setIntRemotePref.
        PrefStore.put(context, File_Remote_Config, Key_Chat_Red_Dot_CD_Hours, hours, DefValue_Chat_Red_Dot_CD_Hours);
    }

    public static void setIgnoreIADLoadingHours(Context context, int hours) {
        // Public int setter that stores the hours with no range check.
        PrefStore.put(context, File_Remote_Config, Key_Ignore_IAD_Loading_Hours, hours, DefValue_Ignore_IAD_Loading_Hours);
    }


    private static void setAimIADLoadingNetworks(Context context, String id) {
        // Stores the text as received, with none of the empty or unchanged checks the ad unit list
        // setters apply.
        PrefStore.put(context, File_Remote_Config, Key_Aim_IAD_Loading_Networks, id, DefValue_Aim_IAD_Loading_Networks);
    }

    public static void setIADLoadingIntervalMillis(Context context, long seconds) {
        // Stores the argument unchanged under Key_IAD_Loading_Interval_Millis, which its getter
        // returns as milliseconds.
        PrefStore.put(context, File_Remote_Config, Key_IAD_Loading_Interval_Millis, seconds, DefValue_IAD_Loading_Interval_Millis);
    }

    public static void setPubMaticIsInit(Context context, boolean rs) {
        // Public boolean setter, also reachable through the Key_PubMatic_Is_Init case.
        PrefStore.put(context, File_Remote_Config, Key_PubMatic_Is_Init, rs, DefValue_PubMatic_Is_Init);
    }


    private static void setShareGiveChatCount(Context context, int count) {
        // Private; only the Key_Share_Give_Chat_Count case in setIntRemotePref calls it here.
        PrefStore.put(context, File_Remote_Config, Key_Share_Give_Chat_Count, count, DefValue_Share_Give_Chat_Count);
    }

    public static void setConfigRequestIntervalSeconds(Context context, long seconds) {
        // Public long setters for the request intervals take seconds, for example 7200 for two
        // hours.
        PrefStore.put(context, File_Remote_Config, Key_Config_Request_Interval, seconds, DefValue_Config_Request_Interval_Seconds);
    }

    public static void setConfigRequestFailedIntervalSeconds(Context context, long seconds) {
        PrefStore.put(context, File_Remote_Config, Key_Config_Request_Failed_Interval, seconds, DefValue_Config_Request_Failed_Interval_Seconds);
    }

    public static void setNADConfigRequestIntervalSeconds(Context context, long seconds) {
        PrefStore.put(context, File_Remote_Config, Key_NAD_Config_Request_Interval, seconds, DefValue_NAD_Config_Request_Interval_Seconds);
    }

    public static void setNADConfigRequestFailedIntervalSeconds(Context context, long seconds) {
        PrefStore.put(context, File_Remote_Config, Key_NAD_Config_Request_Failed_Interval, seconds, DefValue_NAD_Config_Request_Failed_Interval_Seconds);
    }

    public static void setIsManuallyCreateBibleDatabase(Context context, boolean set) {
        PrefStore.put(context, File_Remote_Config, Key_Is_Manually_Create_Bible_DB, set, DefValue_Is_Manually_Create_Bible_DB);
    }

    public static void setScreenNotifyCDSeconds(Context context, int seconds) {
        // Public int setter that stores seconds with no range check.
        PrefStore.put(context, File_Remote_Config, Key_Screen_Notify_CD_Seconds, seconds, DefValue_Screen_Notify_CD_Seconds);
    }

    private static void setApplyFloatWindowPermission(Context context, boolean apply) {
        PrefStore.put(context, File_Remote_Config, Key_Apply_Float_Window_Permission, apply, DefValue_Apply_Float_Window_Permission);
    }

    private static void setUseFloatWindowNotification(Context context, boolean use) {
        PrefStore.put(context, File_Remote_Config, Key_Use_Float_Window_Notification, use, DefValue_Use_Float_Window_Notification);
    }

    private static void setMediationId(Context context, int medId) {
        // Stores the id with no range check, so any int, negative values included, becomes what
        // getMediationId returns.
        PrefStore.put(context, File_Remote_Config, Key_Mediation_Id, medId, DefValue_Mediation_Id);
    }

    private static void setAdMobBADUnit(Context context, String unit) {
        // Writes without the empty or equality checks the list setters use, and without calling
        // AdUnitConfig.
        PrefStore.put(context, File_Remote_Config, Key_AdMob_BAD_Unit, unit, DefValue_AdMob_BAD_Unit);
    }

    private static void setAdMobNADUnitArray(Context context, String unitArray) {
        // TextUtils.isEmpty is true for null or zero-length text, so such input is ignored and the
        // old list kept. The equals check compares with the current getter result, which is the
        // default when nothing is stored, so resending the same list causes neither a write nor a
        // reload.
        if (!TextUtils.isEmpty(unitArray) && !unitArray.equals(getAdMobNADUnitArray(context))) {
            // The new list is written before reloadUnits is called, so a reload that reads this
            // store already sees it.
            PrefStore.put(context, File_Remote_Config, Key_AdMob_NAD_Unit_Array, unitArray, DefValue_AdMob_NAD_Unit_Array);
            // The arguments pair a numeric kind code with a flag. In this file every AdMob list
            // setter passes true and every Max list setter passes false.
            AdUnitConfig.reloadUnits(3, true);//原生广告，AdMob
        }
    }

    private static void setAdMobIADUnitArray(Context context, String unitArray) {
        // Same guard as the native list setter: the write is skipped for null, empty or unchanged
        // text.
        if (!TextUtils.isEmpty(unitArray) && !unitArray.equals(getAdMobIADUnitArray(context))) {
            PrefStore.put(context, File_Remote_Config, Key_AdMob_IAD_Unit_Array, unitArray, DefValue_AdMob_IAD_Unit_Array);
            AdUnitConfig.reloadUnits(4, true);//插页广告，AdMob
        }
    }

    private static void setAdMobRADUnitArray(Context context, String unitArray) {
        // Skipped for null, empty or unchanged text; otherwise the setter stores the value and
        // then reloads.
        if (!TextUtils.isEmpty(unitArray) && !unitArray.equals(getAdMobRADUnitArray(context))) {
            PrefStore.put(context, File_Remote_Config, Key_AdMob_RAD_Unit_Array, unitArray, DefValue_AdMob_RAD_Unit_Array);
            AdUnitConfig.reloadUnits(5, true);//激励视频广告，AdMob
        }
    }

    private static void setAdMobOADUnitArray(Context context, String unitArray) {
        // Skipped for null, empty or unchanged text; otherwise the setter stores the value and
        // then reloads.
        if (!TextUtils.isEmpty(unitArray) && !unitArray.equals(getAdMobOADUnitArray(context))) {
            PrefStore.put(context, File_Remote_Config, Key_AdMob_OAD_Unit_Array, unitArray, DefValue_AdMob_OAD_Unit_Array);
            AdUnitConfig.reloadUnits(1, true);//开屏广告，AdMob
        }
    }

    private static void setMaxBADUnit(Context context, String unit) {
        // Unconditional write with no reload, like setAdMobBADUnit.
        PrefStore.put(context, File_Remote_Config, Key_Max_BAD_Unit, unit, DefValue_Max_BAD_Unit);
    }

    private static void setMaxNADUnitArray(Context context, String unitArray) {
        // Same empty and unchanged checks as the AdMob list setters. On a change it stores the
        // value and then reloads with false.
        if (!TextUtils.isEmpty(unitArray) && !unitArray.equals(getMaxNADUnitArray(context))) {
            PrefStore.put(context, File_Remote_Config, Key_Max_NAD_Unit_Array, unitArray, DefValue_Max_NAD_Unit_Array);
            AdUnitConfig.reloadUnits(3, false);//原生广告，Max
        }
    }

    private static void setMaxIADUnitArray(Context context, String unitArray) {
        // Store-then-reload only when the text is non-empty and differs from the stored list.
        if (!TextUtils.isEmpty(unitArray) && !unitArray.equals(getMaxIADUnitArray(context))) {
            PrefStore.put(context, File_Remote_Config, Key_Max_IAD_Unit_Array, unitArray, DefValue_Max_IAD_Unit_Array);
            AdUnitConfig.reloadUnits(4, false);//插页广告，Max
        }
    }

    private static void setMaxRADUnitArray(Context context, String unitArray) {
        // Store-then-reload only when the text is non-empty and differs from the stored list.
        if (!TextUtils.isEmpty(unitArray) && !unitArray.equals(getMaxRADUnitArray(context))) {
            PrefStore.put(context, File_Remote_Config, Key_Max_RAD_Unit_Array, unitArray, DefValue_Max_RAD_Unit_Array);
            AdUnitConfig.reloadUnits(5, false);//激励视频广告，Max
        }
    }

    private static void setMaxOADUnitArray(Context context, String unitArray) {
        // Store-then-reload only when the text is non-empty and differs from the stored list.
        if (!TextUtils.isEmpty(unitArray) && !unitArray.equals(getMaxOADUnitArray(context))) {
            PrefStore.put(context, File_Remote_Config, Key_Max_OAD_Unit_Array, unitArray, DefValue_Max_OAD_Unit_Array);
            AdUnitConfig.reloadUnits(1, false);//开屏广告，Max
        }
    }

    public static void setEnable_Content_Mapping_Native(Context context, boolean enable) {
        // Public boolean setter, also reachable through setBooleanRemotePref.
        PrefStore.put(context, File_Remote_Config, Key_Enable_Content_Mapping_Native, enable, DefValue_Enable_Content_Mapping_Native);
    }

    public static void setDailyNotifyDelaySeconds(Context context, int seconds) {
        // Public; stores seconds as given, and 0 is the value returned before any write.
        PrefStore.put(context, File_Remote_Config, Key_Daily_Notify_Delay_Seconds, seconds, DefValue_Daily_Notify_Delay_Seconds);
    }

    private static void setShowBackIADRead(Context context, int seconds) {
        // Private; writes int seconds under the read-page key, which getShowBackIADRead reads
        // back.
        PrefStore.put(context, File_Remote_Config, Key_Show_Back_IAD_Read_Delay_Second, seconds, DefValue_Show_Back_IAD_Read_Delay_Second);
    }

    private static void setShowBackIADVerseShare(Context context, int seconds) {
        PrefStore.put(context, File_Remote_Config, Key_Show_Back_IAD_VerseShare_Delay_Second, seconds, DefValue_Show_Back_IAD_VerseShare_Delay_Second);
    }

    private static void setShowBackIADDevotion(Context context, int seconds) {
        PrefStore.put(context, File_Remote_Config, Key_Show_Back_IAD_Devotion_Delay_Second, seconds, DefValue_Show_Back_IAD_Devotion_Delay_Second);
    }

    private static void setShowBackIADFreePrayer(Context context, int seconds) {
        PrefStore.put(context, File_Remote_Config, Key_Show_Back_IAD_FreePrayer_Delay_Second, seconds, DefValue_Show_Back_IAD_FreePrayer_Delay_Second);
    }

    private static void setShowBackIADMNPrayer(Context context, int seconds) {
        PrefStore.put(context, File_Remote_Config, Key_Show_Back_IAD_MNPrayer_Delay_Second, seconds, DefValue_Show_Back_IAD_MNPrayer_Delay_Second);
    }

    private static void setShowBackIADPlan(Context context, int seconds) {
        PrefStore.put(context, File_Remote_Config, Key_Show_Back_IAD_Plan_Delay_Second, seconds, DefValue_Show_Back_IAD_Plan_Delay_Second);
    }

    private static void setLaunchIADMaxHideSeconds(Context context, int seconds) {
        // Private; only setIntRemotePref calls it in this file.
        PrefStore.put(context, File_Remote_Config, Key_Launch_IAD_Max_Hide_Seconds, seconds, DefValue_Launch_IAD_Max_Hide_Seconds);
    }

    private static void setQuizIADCDSecond(Context context, int second) {
        // Private; stores the interval in seconds with no range check.
        PrefStore.put(context, File_Remote_Config, Key_Quiz_IAD_CD_Second, second, DefValue_Quiz_IAD_CD_Second);
    }

    public static void setOverlayPopShowFrequency(Context context, int show) {
        // Public int setter with no range check.
        PrefStore.put(context, File_Remote_Config, Key_Overlay_Pop_Show_Frequency, show, DefValue_Overlay_Pop_Show_Frequency);
    }

    public static void setMeGameItemClickLink(Context context, String link) {
        // Stores the link as given, empty text included; no format check is made.
        PrefStore.put(context, File_Remote_Config, Key_Me_Game_Item_Click_Link, link, DefValue_Me_Game_Item_Click_Link);
    }

    public static void setTodayGameItemClickLink(Context context, String link) {
        PrefStore.put(context, File_Remote_Config, Key_Today_Game_Item_Click_Link, link, DefValue_Today_Game_Item_Click_Link);
    }

    public static void setShowMeGameItemDelaySeconds(Context context, int seconds) {
        // Public; stores int seconds as given, like the Today variant below.
        PrefStore.put(context, File_Remote_Config, Key_Show_Me_Game_Item_Delay_Second, seconds, DefValue_Show_Me_Game_Item_Delay_Second);
    }

    public static void setShowTodayGameItemDelaySeconds(Context context, int seconds) {
        PrefStore.put(context, File_Remote_Config, Key_Show_Today_Game_Item_Delay_Second, seconds, DefValue_Show_Today_Game_Item_Delay_Second);
    }

    private static void setForceRecommendVerseNotificationEnterSplash(Context context, boolean enforce) {
        // The forced-splash setters are private. Each writes one boolean under its own key with
        // the default its getter uses.
        PrefStore.put(context, File_Remote_Config, Key_Force_RecommendVerse_Notification_Enter_Splash, enforce, DefValue_Force_RecommendVerse_Notification_Enter_Splash);
    }

    private static void setForceQuizNotificationEnterSplash(Context context, boolean enforce) {
        PrefStore.put(context, File_Remote_Config, Key_Force_Quiz_Notification_Enter_Splash, enforce, DefValue_Force_Quiz_Notification_Enter_Splash);
    }

    private static void setForceFixedReadNotificationEnterSplash(Context context, boolean enforce) {
        PrefStore.put(context, File_Remote_Config, Key_Force_FixedRead_Notification_Enter_Splash, enforce, DefValue_Force_FixedRead_Notification_Enter_Splash);
    }

    private static void setForceFixedQuizNotificationEnterSplash(Context context, boolean enforce) {
        PrefStore.put(context, File_Remote_Config, Key_Force_FixedQuiz_Notification_Enter_Splash, enforce, DefValue_Force_FixedQuiz_Notification_Enter_Splash);
    }

    private static void setForceMNNotificationEnterSplash(Context context, boolean enforce) {
        PrefStore.put(context, File_Remote_Config, Key_Force_MN_Notification_Enter_Splash, enforce, DefValue_Force_MN_Notification_Enter_Splash);
    }

    private static void setForceFreePrayerNotificationEnterSplash(Context context, boolean enforce) {
        PrefStore.put(context, File_Remote_Config, Key_Force_FreePrayer_Notification_Enter_Splash, enforce, DefValue_Force_FreePrayer_Notification_Enter_Splash);
    }

    private static void setForceFixedFreePrayerNotificationEnterSplash(Context context, boolean enforce) {
        PrefStore.put(context, File_Remote_Config, Key_Force_FixedFreePrayer_Notification_Enter_Splash, enforce, DefValue_Force_FixedFreePrayer_Notification_Enter_Splash);
    }

    private static void setForceFixedMNNotificationEnterSplash(Context context, boolean enforce) {
        PrefStore.put(context, File_Remote_Config, Key_Force_FixedMN_Notification_Enter_Splash, enforce, DefValue_Force_FixedMN_Notification_Enter_Splash);
    }

    private static void setForceChatNotificationEnterSplash(Context context, boolean enforce) {
        PrefStore.put(context, File_Remote_Config, Key_Force_Chat_Notification_Enter_Splash, enforce, DefValue_Force_Chat_Notification_Enter_Splash);
    }

    private static void setForceDevotionNotificationEnterSplash(Context context, boolean enforce) {
        PrefStore.put(context, File_Remote_Config, Key_Force_Devotion_Notification_Enter_Splash, enforce, DefValue_Force_Devotion_Notification_Enter_Splash);
    }

    private static void setForcePlanNotificationEnterSplash(Context context, boolean enforce) {
        PrefStore.put(context, File_Remote_Config, Key_Force_Plan_Notification_Enter_Splash, enforce, DefValue_Force_Plan_Notification_Enter_Splash);
    }

    private static void setForcePsychologicalTestNotificationEnterSplash(Context context, boolean enforce) {
        PrefStore.put(context, File_Remote_Config, Key_Force_Psycho_Test_Notification_Enter_Splash, enforce, DefValue_Force_Psycho_Test_Notification_Enter_Splash);
    }

    public static void setPsychoTestConfigRequestIntervalSeconds(Context context, long seconds) {
        // Public long setter taking seconds.
        PrefStore.put(context, File_Remote_Config, Key_Config_PsychoTest_Request_Interval, seconds, DefValue_Config_PsychoTest_Request_Interval_Seconds);
    }

    public static void setPsychoTestConfigRequestFailedIntervalSeconds(Context context, long seconds) {
        PrefStore.put(context, File_Remote_Config, Key_Config_PsychoTest_Request_Failed_Interval, seconds, DefValue_PsychoTest_Config_Request_Failed_Interval_Seconds);
    }

    private static void setForceMoodRecordNotificationEnterSplash(Context context, boolean enforce) {
        // Private; reachable through the MoodRecord case of setBooleanRemotePref.
        PrefStore.put(context, File_Remote_Config, Key_Force_MoodRecord_Notification_Enter_Splash, enforce, DefValue_Force_MoodRecord_Notification_Enter_Splash);
    }

    public static void setPopApplyNotifyIntervalSeconds(Context context, int seconds) {
        // Public int setter; 28800 is the default used when nothing is stored.
        PrefStore.put(context, File_Remote_Config, Key_Pop_Apply_Notify_Interval_Seconds, seconds, DefValue_Pop_Apply_Notify_Interval_Seconds);
    }

    public static void setQuitPopApplyNotifyIntervalSeconds(Context context, int seconds) {
        PrefStore.put(context, File_Remote_Config, Key_Quit_Pop_Apply_Notify_Interval_Seconds, seconds, DefValue_Quit_Pop_Apply_Notify_Interval_Seconds);
    }

    public static void setLvDotLimitHour(Context context, int hour) {
        // Public; also routed by the Key_Lv_Dot_Limit_Hour case of setIntRemotePref.
        PrefStore.put(context, File_Remote_Config, Key_Lv_Dot_Limit_Hour, hour, DefValue_Lv_Dot_Limit_Hour);
    }

//endregion
}
