/*
 * Holds the string constants used to build data-report events. Some are keys such as Page, Trigger
 * or ActionResult, and the values they may take are grouped under prefixes like page_, event_,
 * click_, shareChannel_ and Api_. Interface fields are implicitly public static final compile-time
 * constants, so they are inlined into every class that reads them, and a changed value reaches
 * those classes only when they are recompiled. Reports carry the values, so renaming a Java
 * constant changes nothing reported, while editing a value does.
 */
package com.daldeno.huluflix.moviebox.datareport;

public interface Fields {

    /**
     * StartSource：启动来源，手动启动、推送、外链。
     */
    String StartSource = "StartSource";
    /**
     * Empty annotation type; Java does not link it to the constants below, it only marks where the
     * StartSource values begin.
     */
    @interface Start{}
    String start_DesktopIcons = "DesktopIcons";
    String start_PushNotification = "PushNotification";
    String start_ExternalLink = "ExternalLink";

    /**
     * SystemType：系统类型
     */
    String SystemType = "SystemType";

    /**
     * AppName：应用名称
     */
    String AppName = "AppName";

    /**
     * InstallTime：应用安装时间
     */
    String InstallTime = "InstallTime";

    /**
     * Language：语言
     */
    String Language = "Language";

    /**
     * Trigger：事件触发位置
     */
    String Trigger = "Trigger";

    /**
     * Content：事件的触发控件名称
     */
    String Content = "Content";

    /**
     * ActionItem：事件相关信息，不是必要传输字段。
     */
    String ActionItem = "ActionItem";

    /**
     * ActionResult：行为结果，取值为下列 Result_* 常量。
     */
    String ActionResult = "ActionResult";

    /**
     * Another empty marker type; it places no limit on what string is stored under ActionResult.
     */
    @interface Result{}
    String Result_Cancel="Cancel";
    String Result_Reject="Reject";
    String Result_Succ="Succ";
    String Result_Fail="Fail";

    /**
     * SessionId：每个会话的唯一id，用于计算用户一次会话的停留时长
     */
    String SessionId = "SessionId";

    /**
     * Duration：非必要填写字段（表示此事件用时）。
     */
    String Duration = "Duration";

    /**
     * FromPage：非必要字段（表示某事件发生时，最近出现的一个页面）。
     */
    String FromPage = "FromPage";

    /**
     * Page:事件发生时的页面
     */
    String Page = "Page";

    /**
     * The annotation type Page and the String field Page share a name without clash, because types
     * and fields sit in separate namespaces.
     */
    @interface Page{}
    String page_Splash="Splash";
    String page_Main="Main";
    String page_Newest="Newest";
    /**
     * The value contains a space and differs from the Java name, so consumers must match "Most
     * Popular", not "top20".
     */
    String page_top20= "Most Popular";
    String page_Download="Download";
    String page_Feedback="Feedback";
    String page_SharePage="SharePage";
    String page_History="History";
    String page_Favorite="Favorite";
    String page_Drawer="Drawer";
    String page_Detail ="Detail";
    String page_DetailPlayer ="DetailPlayer";
    String page_SearchList ="SearchList";
    String page_HD ="HD";
    String page_WebView="WebView";
    String page_PlayerFullScreen="PlayerFullScreen";

    /**
     * Unlike page_PlayerFullScreen above, this reports the shorter value "Full".
     */
    String page_Full="Full";


    /**
     * Event:场景、动作
     */
    @interface Event{}
    String event_Default="Default";
    String event__3DTouch="3DTouch";
    String event_Play="Play";
    String event_Show="Show";

    String event_Click="Click";
    String event_LongPress="LongPress";
    String event_SessionBegin="SessionBegin";
    String event_SessionOver="SessionOver";
    String event_Update="Update";
    String event_SlideRight="SlideRight";
    String event_SlideLeft="SlideLeft";
    String event_SlideUp="SlideUp";
    String event_SlideDown="SlideDown";
    String event_DefBrowser="DefBrowser";


    String event_ListShow="ListShow";
    String event_Search="Search";
    String event_DoubleClick="DoubleClick";
    String event_Enlarge="Enlarge";
    String event_Narrow="Narrow";
    String event_playClick="PlayClick";
    String event_InternetReq="InternetReq";

    /**
     * Source：事件来源
     */
    String Source = "Source";

    /**
     * VideoId:视频id
     */
    String VideoId="VideoId";

    /**
     *UserId：一次会话对应的用户
     */
    String UserId="UserId";

    /**
     * ShareChannel：分享到第三方平台
     */
    String ShareChannel="ShareChannel";

    /**
     * The annotation type and the ShareChannel key constant share one name, again without
     * conflict.
     */
    @interface ShareChannel {}
    String shareChannel_Twitter="Twitter";
    String shareChannel_Tumblr="Tumblr";
    String shareChannel_WhatsApp="WhatsApp";
    String shareChannel_More="More";
    /**
     * Lower-case "cancel" is a different reported string from Result_Cancel's "Cancel", since
     * comparisons of these values are case-sensitive.
     */
    String shareChannel_cancel="cancel";


    /**
     * 事件Click的Content值
     */
    String click_Content ="Content";
    String click_Play="Play";
    String click_Favorite="Favorite";
    String click_download="Download";
    String click_Share="Share";
    String click_Reply="Reply";
    String click_Comment="Comment";
    String click_Back="Back";
    String click_Search="Search";
    String click_Like="Like";
    String click_Top="Top";
    String click_Feedback="Feedback";
    String click_Drawer="Drawer";
    String click_SendFeedback="SendFeedback";



    /**
     * Api：接口名称，取值为下列 Api_* 常量
     */
    String Api="Api";
    /**
     * Annotation type and key constant share the name Api, like Page and ShareChannel.
     */
    @interface Api {}
    String Api_List="List";
    String Api_Web="Web";
    String Api_SingleNews="SingleNews";
    String Api_UrlJump="UrlJump";
    String Api_VideoDownload="VideoDownload";
    String Api_update="update";
    String Api_favorite="favorite";
    String Api_AddFavorite="AddFavorite";
    String Api_DeleteFavorite="DeleteFavorite";

    /**
     * Reports the value "icon_feedback", which does not match the constant's name.
     */
    String Api_feedback="icon_feedback";
    String Api_newsIds="newsIds";
}
