/*
 * Static helpers for dates, strings and opening a mini program inside WeChat. The two week methods
 * read the current date from Calendar and move it to this week's Monday or Sunday, formatted as
 * yyyy-MM-dd, with Sunday counted as the last day of the week. Both mini-program openers need
 * Singleton's current activity and a model with a non-empty user name and app id. They confirm the
 * WeChat app with isWxAppInstalledAndSupported, start its launcher activity, then send a
 * WXLaunchMiniProgram request through the OpenSDK. goToOpenSmallProgram differs only in parsing
 * the model from a JSON string first.
 */
package com.telvetro.sdklibrary.common.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telvetro.sdklibrary.Singleton;
import com.telvetro.sdklibrary.model.im.SmallProgramInnerModel;
import com.telvetro.sdklibrary.utils.FastJsonUtil;
import com.telvetro.sdklibrary.utils.StringUtils;
import com.telvetro.sdklibrary.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class CommonMethod {




    /**
     * 本周星期一是开始日期
     *
     * @return
     */
    public static String getMondayOfThisWeek() {
        // A new SimpleDateFormat is built on each call, so no formatter is shared between threads;
        // the default locale and time zone apply.
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // Calendar numbers Sunday 1 through Saturday 7, so subtracting 1 gives Monday 1 to
        // Saturday 6 and Sunday 0; Sunday is then moved to 7 so it counts as the end of the week.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        // Moves back day_of_week - 1 days: a Wednesday (3) adds -2 and a Sunday (7) adds -6, both
        // landing on the Monday of that week.
        c.add(Calendar.DATE, -day_of_week + 1);
        System.out.println(c.getTime());
        String imptimeBegin = sim.format(c.getTime());
        return imptimeBegin;
    }

    /**
     * 本周星期日是结束 日期
     *
     * @return
     */
    public static String getSundayOfThisWeek() {
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        // Moves forward 7 - day_of_week days: a Wednesday (3) adds 4, a Monday (1) adds 6 and a
        // Sunday (7) adds 0, so the result is the Sunday that ends the same week
        // getMondayOfThisWeek starts.
        c.add(Calendar.DATE, -day_of_week + 7);
        String imptimeEnd = sim.format(c.getTime());
        return imptimeEnd;

    }

    /**
     * 获取特定字符串第一次出现之前的内容
     **/
    public static String getPreText(String tagStr, String text) {
        // Returns text unchanged when StringUtils reports it empty or when it lacks tagStr;
        // otherwise it returns the part before the first match, e.g. tag "-" on "ab-cd-ef" gives
        // "ab". tagStr must be non-null once text passes the empty test, because String.contains
        // throws on null.
        String returnText = text;
        if (!StringUtils.isEmptyWithNullStr(text) && text.contains(tagStr)) {
            int firstIndex = text.indexOf(tagStr);
            returnText = text.substring(0, firstIndex);
        }
        return returnText;
    }

    /**
     * 打开微信小程序方法
     * @param context
     * @param parameters
     */
    public static void goToOpenSmallProgram(Context context, String parameters){
        // Returns silently, with no toast, when there is no current activity or when the parsed
        // model is null or lacks a user name or app id.
        Activity currentActivityByProject = Singleton.getInstance().getCurrentActivityByProject();
        if(currentActivityByProject != null) {
            SmallProgramInnerModel innerModel = FastJsonUtil.getObject(parameters, SmallProgramInnerModel.class);
            if(innerModel != null && !StringUtils.isEmptyWithNullStr(innerModel.getUserName())
                    && !StringUtils.isEmptyWithNullStr(innerModel.getAppId())) {
                //打开微信前先判断微信有无安装
                boolean wechatInstalled = CommonMethod.isWxAppInstalledAndSupported(context, innerModel.getAppId());
                if(wechatInstalled) {

                    PackageManager packageManager = currentActivityByProject.getPackageManager();
                    // The launch intent for the WeChat package only supplies its component, which
                    // is copied into a fresh MAIN/LAUNCHER intent; NEW_TASK lets that activity
                    // start in its own task.
                    Intent it = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                    Intent intentWe = new Intent(Intent.ACTION_MAIN);
                    intentWe.addCategory(Intent.CATEGORY_LAUNCHER);
                    intentWe.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentWe.setComponent(it.getComponent());
                    currentActivityByProject.startActivity(intentWe);

                    // The IWXAPI is created with this fixed app id, not the model's getAppId(),
                    // which only feeds the install check above.
                    String wechatAppId = "YOUR_WECHAT_APP_ID";
                    // 通过WXAPIFactory工厂，获取IWXAPI的实例
                    IWXAPI api = WXAPIFactory.createWXAPI(context, wechatAppId);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = innerModel.getUserName(); // 填小程序原始id
                    req.path = innerModel.getPath();                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = innerModel.getMiniProgramType();// 可选打开 开发版，体验版和正式版
                    // The request carries the model's user name, path and mini program type, and
                    // is sent only after WeChat's launcher activity has been started.
                    api.sendReq(req);
                }else{
                    ToastUtil.showMessage("本地未安装微信，部分功能无法正常使用");
                }
            }
        }
    }

    /**
     * 打开微信小程序方法（安卓）
     * @param context
     * @param innerModel
     */
    public static void goToOpenSmallProgramByAn(Context context, SmallProgramInnerModel innerModel){
        // Same steps as goToOpenSmallProgram, but it takes a model that is already built, so a
        // null model simply does nothing.
        Activity currentActivityByProject = Singleton.getInstance().getCurrentActivityByProject();
        if(currentActivityByProject != null) {
            if(innerModel != null && !StringUtils.isEmptyWithNullStr(innerModel.getUserName())
                    && !StringUtils.isEmptyWithNullStr(innerModel.getAppId())) {
                //打开微信前先判断微信有无安装
                boolean wechatInstalled = CommonMethod.isWxAppInstalledAndSupported(context, innerModel.getAppId());
                if(wechatInstalled) {

                    PackageManager packageManager = currentActivityByProject.getPackageManager();
                    Intent it = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                    Intent intentWe = new Intent(Intent.ACTION_MAIN);
                    intentWe.addCategory(Intent.CATEGORY_LAUNCHER);
                    intentWe.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentWe.setComponent(it.getComponent());
                    currentActivityByProject.startActivity(intentWe);

                    String wechatAppId = "YOUR_WECHAT_APP_ID";
                    // 通过WXAPIFactory工厂，获取IWXAPI的实例
                    IWXAPI api = WXAPIFactory.createWXAPI(context, wechatAppId);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = innerModel.getUserName(); // 填小程序原始id
                    req.path = innerModel.getPath();                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = innerModel.getMiniProgramType();// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }else{
                    ToastUtil.showMessage("本地未安装微信，部分功能无法正常使用");
                }
            }
        }
    }

    /**
     * 检测手机是否安装了微信
     *
     * @param context AppID为微信AppID
     * @return true为安装，false为未安装
     */
    public static boolean isWxAppInstalledAndSupported(Context context, String AppID) {
        // Reports installed if either check passes: the OpenSDK's isWXAppInstalled, or, when that
        // says no, a scan of the installed packages for "com.tencent.mm", compared
        // case-insensitively.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, AppID);
        // 判断是否有安装微信客户端, true为已安装
        boolean isSupportMsgApi = msgApi.isWXAppInstalled();
        // Starts true, so a positive SDK answer returns true without scanning any packages.
        boolean isExists =true;
        if (!isSupportMsgApi) {
            PackageManager packageManager = context.getPackageManager();
            // 获取所有已安装程序的包信息
            List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
            boolean isWeixin = false;
            // A null package list counts as not installed.
            if(pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String packageName = pinfo.get(i).packageName;
                    if (packageName.equalsIgnoreCase("com.tencent.mm")) {
                        isWeixin = true;
                        isExists = true;
                        break;
                    }
                }
                if(!isWeixin){
                    isExists = false;
                }
            }else{
                isExists = false;
            }
        }
        return isExists;
    }
}
