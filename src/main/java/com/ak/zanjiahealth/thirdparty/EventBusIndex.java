/*
 * Builds a fixed lookup table that tells EventBus, for each listed subscriber class, which of its
 * methods receive which event types, so registration can skip scanning the class by reflection.
 * The static block fills one shared map once, when the class is initialized. It does this by
 * passing one SimpleSubscriberInfo per class to putIndex, which keys it by that class.
 * getSubscriberInfo then only reads the map. Every entry declares main-thread delivery, and each
 * method is named by a string plus its parameter type, so the table has to be kept in step with
 * the subscriber classes by hand.
 */
package com.ak.zanjiahealth.thirdparty;

import com.ak.commonlibrary.rxandroid.EventCommonBiz;
import com.ak.commonlibrary.thirdparty.zxing.NextDeviceEventBusBean;
import com.ak.commonlibrary.thirdparty.zxing.QRResultEventBusBean;
import com.ak.commonlibrary.thirdparty.zxing.QrEventBusBean;
import com.ak.zanjiahealth.browser.Event;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact Class object, so lookups never match a subclass or superclass of a key.
     * The map is written only inside the static initializer and is only read afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // A plain HashMap is enough here because every put happens during class initialization,
        // which the JVM completes before any thread can call getSubscriberInfo, and nothing writes
        // to the map later.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each SimpleSubscriberInfo takes three things: the subscriber class, true for
        // shouldCheckSuperclass so EventBus keeps looking for handlers in that class's
        // superclasses, and the method list. Each SubscriberMethodInfo names a method and its
        // single parameter type, and EventBus resolves it on the class by that name and type when
        // it builds the handler list. Renaming a method, or changing its parameter without
        // updating the string here, therefore makes registration throw. This lvyue_2 fragment
        // reacts only to Event.Lvyue.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.home.lvyue.lvyue_2.LvyueTuanduiFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("lvyuehulue", Event.Lvyue.class, ThreadMode.MAIN),
        }));

        // One handler per event type. ReferralapplyBianjiActivity further down maps only the
        // toselectPatientDetail handler, so a post of Event.updateXiezuoPatientDetail reaches this
        // activity but not that one.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.home.twowayreferral.ReferralapplyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateXiezuoPatientDetail", Event.updateXiezuoPatientDetail.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("toselectPatientDetail", Event.toselectPatientDetail.class, ThreadMode.MAIN),
        }));

        // The two widest lists belong to this activity and to MainActivity below, and they share
        // most names. This one adds updateMsgCount and yuntxRegisterSuccessEvent. MainActivity
        // instead adds mXiezuo, the onEvent group, coopWithPatientInfo, toSfPatientDetail and
        // SelectPublicUserInfo. A name listed twice, such as tochat with Event.Openchat and
        // Event.Pingback, stands for two overloads told apart by parameter type, and removing one
        // overload while its entry stays here makes registration fail.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.main.MainActivitywithoutSuiFang.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("LogoutEvent", Event.LogoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("forceLogoutEvent", EventCommonBiz.ForceLogoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("settingLogoutEvent", Event.settingLogoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("qrResult", QRResultEventBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateMsgCount", Event.MessageCountUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("yuntxRegisterSuccessEvent", Event.YuntxRegisterSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivedYuntxMsgEvent", Event.ReceivedYuntxMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("Openchatclick", Event.Openchatclick.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("sedvin", Event.JavaScriptEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("UpdataIm", Event.UpdataIm.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("UpdataImAutograph", Event.UpdataImAutograph.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("uploadImface", Event.UpdataImface.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("xgPushEvent", Event.XGPushEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("tochat", Event.Openchat.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("tochat", Event.Pingback.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("sethongdian", Event.SETHongDian.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5Godayin", Event.Godayin.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("gosign", Event.Gosign.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5Usergetfacetourl", Event.h5closepop.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("ReceiveVideo", Event.ReceiveVideo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("mXGDEL", Event.XGDEL.class, ThreadMode.MAIN),
        }));

        // Only instances currently registered with the bus receive Event.closePatient. The index
        // says which method to call, not when the activity registers or unregisters.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.patient.patientnewlist.PatientNewListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("closePatient", Event.closePatient.class, ThreadMode.MAIN),
        }));

        // Event.setresultVideoinfo is also mapped for HomeFragment2 and MyCollectionVideoActivity,
        // always to setresultVideoinfo. One post therefore reaches every registered instance of
        // all three classes, each on the main thread.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.home.curriculum.videolist.VideoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("setresultVideoinfo", Event.setresultVideoinfo.class, ThreadMode.MAIN),
        }));

        // This fragment and AllMessageFragment below carry identical method names and event types.
        // A post of Event.NEWMSGPUSH or Event.ReceivedYuntxMsgEventMsgPage reaches both when both
        // are registered. A signature change in one of the two classes needs only that class's
        // entry here updated.
        putIndex(new SimpleSubscriberInfo(com.garridor.GarridorMsgFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("ReceivedYuntxMsgEventMsgPage", Event.ReceivedYuntxMsgEventMsgPage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivedXGpush", Event.NEWMSGPUSH.class, ThreadMode.MAIN),
        }));

        // Event.MessageCountUpdateEvent is mapped, always to a method named updateMsgCount, for
        // this activity, MainActivitywithoutSuiFang, SignApplyListActivity, SystemListActivity,
        // HomeFragment2 and ConsultListActivity. MainActivity has no entry for it, so that
        // activity never receives the count update.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.message.sxzz.SxzzListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateMsgCount", Event.MessageCountUpdateEvent.class, ThreadMode.MAIN),
        }));

        // This activity and BrowserActivity below list the same handlers in a different order,
        // except that only BrowserActivity maps SelectPublicUserInfoOk. Each event type appears
        // once per class, so the order inside the array doesn't change which handler an event
        // reaches. Event.JavaScriptEvent and Event.BrowserEvent both go to overloads named
        // onEventMainThread, and Event.NewVideo goes to JavaScriptEventString, so the method
        // string must follow the method, not the event class name.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiahealth.browser.x5.BrowserX5Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Event.JavaScriptEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("idcard", Event.Goscanidcard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("toIdCard", Event.toIdCard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("shebao", Event.Goshebaoidcard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("phoneCallBack", Event.phoneCallBack.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("healthycard", Event.GoHealthycard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("healthycard", Event.Gojsoncard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("GojsoncardCondition", Event.GojsoncardCondition.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", Event.BrowserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("YWQ", Event.YWQ.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("ImUrl", Event.ImUrl.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getUserInfoWithKey", Event.getUserInfoWithKey.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("Family", Event.family.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("shareok", Event.shareok.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5gosign", Event.H5gosign.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5checksign", Event.H5checksign.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5Usergetfacetoh5", Event.H5Usergetfacetoh5.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5Usergetfacebycamera", Event.H5Usergetfacebycamera.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("Sendadd", Event.Sendadd.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("shareDoctorCard", Event.shareDoctorCard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("h5refh5", Event.h5refh5.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("h5RightButton", Event.h5RightButton.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("h5RightButton", Event.addRightFunction.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("hideRightFunction", Event.hideRightFunction.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("sendH5Userid", Event.sendH5Userid.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("sendH5Userid", Event.sendH5Token.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("saveDoctorCard", Event.saveDoctorCard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("qrResult", NextDeviceEventBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("qrResult", QrEventBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("YL", Event.H5YLpay.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("JavaScriptEventString", Event.NewVideo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5Usergetface", Event.H5Usergetface.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5Doctorgetface", Event.H5Doctorgetface.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5Doctorcheckface", Event.H5Doctorcheckface.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5Doctorgetfaceok", Event.H5Doctorgetfaceok.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5Doctorcheckfacemaintoother", Event.H5Doctorcheckfacemaintoother.class, ThreadMode.MAIN),
        }));

        // Same handler set as BrowserX5Activity plus SelectPublicUserInfoOk. Several names are
        // paired, and each pair needs one overload per type in the class: h5RightButton for
        // Event.h5RightButton and Event.addRightFunction, sendH5Userid for Event.sendH5Userid and
        // Event.sendH5Token, and qrResult for NextDeviceEventBusBean and QrEventBusBean.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiahealth.browser.BrowserActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("idcard", Event.Goscanidcard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("toIdCard", Event.toIdCard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("shebao", Event.Goshebaoidcard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("phoneCallBack", Event.phoneCallBack.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("healthycard", Event.GoHealthycard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("healthycard", Event.Gojsoncard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("GojsoncardCondition", Event.GojsoncardCondition.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", Event.BrowserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("YWQ", Event.YWQ.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", Event.JavaScriptEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("ImUrl", Event.ImUrl.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getUserInfoWithKey", Event.getUserInfoWithKey.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("Family", Event.family.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("shareok", Event.shareok.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5gosign", Event.H5gosign.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5checksign", Event.H5checksign.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5Usergetfacetoh5", Event.H5Usergetfacetoh5.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5Usergetfacebycamera", Event.H5Usergetfacebycamera.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("Sendadd", Event.Sendadd.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("shareDoctorCard", Event.shareDoctorCard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("h5refh5", Event.h5refh5.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("h5RightButton", Event.h5RightButton.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("h5RightButton", Event.addRightFunction.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("hideRightFunction", Event.hideRightFunction.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("sendH5Userid", Event.sendH5Userid.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("sendH5Userid", Event.sendH5Token.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("saveDoctorCard", Event.saveDoctorCard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("qrResult", NextDeviceEventBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("qrResult", QrEventBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("YL", Event.H5YLpay.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("JavaScriptEventString", Event.NewVideo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5Usergetface", Event.H5Usergetface.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5Doctorgetface", Event.H5Doctorgetface.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5Doctorcheckface", Event.H5Doctorcheckface.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5Doctorgetfaceok", Event.H5Doctorgetfaceok.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5Doctorcheckfacemaintoother", Event.H5Doctorcheckfacemaintoother.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("SelectPublicUserInfoOk", Event.SelectPublicUserInfoOk.class, ThreadMode.MAIN),
        }));

        // Here sethongdian takes Event.SETFJHHongDian, while both main activities map the same
        // method name to Event.SETHongDian. A post of one type does not reach the handlers of the
        // other.
        putIndex(new SimpleSubscriberInfo(com.garridor.GarridorMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("sethongdian", Event.SETFJHHongDian.class, ThreadMode.MAIN),
        }));

        // Two handlers. One shares MessageCountUpdateEvent with the other message lists; the
        // other, for Event.SignApplyListActivityUpdateEvent, is mapped for no other class in this
        // table.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.home.messagelist.SignApplyListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateMsgCount", Event.MessageCountUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("signApplyListActivityUpdateEvent", Event.SignApplyListActivityUpdateEvent.class, ThreadMode.MAIN),
        }));

        // Event.setPatientinfoChange is mapped, always to setPatientinfoChange, here and in both
        // LvyueBenrenFragment classes, PatientTuanduiFragment, XuyuetixingActivity, the lvyue
        // LvyueTuanduiFragment, PatientSearchActivity and PatientBenrenFragment. The lvyue_2
        // LvyueTuanduiFragment does not map it, so that fragment ignores this event.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.home.fuwutixing.FuwutixingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("setPatientinfoChange", Event.setPatientinfoChange.class, ThreadMode.MAIN),
        }));

        // Event.DYBt is mapped only for this activity. Event.DY goes to Activity_Main and
        // DaYin_XiaMen_Activity instead.
        putIndex(new SimpleSubscriberInfo(com.solvovel.Activity_DeviceList.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("DYBt", Event.DYBt.class, ThreadMode.MAIN),
        }));

        // Only the count update is mapped here. No list-specific refresh event is registered for
        // this activity, unlike SignApplyListActivity.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.message.system.SystemListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateMsgCount", Event.MessageCountUpdateEvent.class, ThreadMode.MAIN),
        }));

        // Both of these event types appear for this class alone in the table, so each has exactly
        // one indexed receiver.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.user.doctorteam.statistics.StatisticsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("mStatisticupdatEvent", Event.StatisticupdatEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("setStatisticsDoctorName", Event.setStatisticsDoctorName.class, ThreadMode.MAIN),
        }));

        // ErreoInfoLog is a nested type of EventCommonBiz rather than Event and is mapped for this
        // fragment only. The xgPushEvent entry shares Event.XGPushEvent with both main activities,
        // so one post reaches every registered one of the three.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.home.homemain.HomeFragment2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("smxiezuo", Event.smxiezuo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("setresultVideoinfo", Event.setresultVideoinfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("YWQcallback", Event.YWQcallback.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateMsgCount", Event.MessageCountUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("xgPushEvent", Event.XGPushEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("ErreoInfoLog", EventCommonBiz.ErreoInfoLog.class, ThreadMode.MAIN),
        }));

        // The lvyue and lvyue_2 LvyueBenrenFragment classes have the same simple name but are
        // separate keys, because the map compares Class objects. Their handler lists here are
        // identical, yet a change to one class's handlers needs only its own entry edited.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.home.lvyue.LvyueBenrenFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("PerformupdateEvent", Event.PerformupdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("PatientupdateEvent", Event.PatientupdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("setPatientinfoChange", Event.setPatientinfoChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("lvyuehulue", Event.Lvyue.class, ThreadMode.MAIN),
        }));

        // Shares PatientupdateEvent and setPatientinfoChange with the other patient and lvyue
        // fragments. It adds MessageupdatEvent, which is otherwise mapped only for the lvyue
        // LvyueTuanduiFragment.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.patient.PatientTuanduiFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("setPatientinfoChange", Event.setPatientinfoChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("PatientupdateEvent", Event.PatientupdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("MessageupdatEvent", Event.MessageupdatEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.message.AllMessageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("ReceivedYuntxMsgEventMsgPage", Event.ReceivedYuntxMsgEventMsgPage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivedXGpush", Event.NEWMSGPUSH.class, ThreadMode.MAIN),
        }));

        // Event.upTeamImg has this activity as its only indexed receiver.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.user.doctorteam.editintroduction.EditIntroductionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("upTeamImg", Event.upTeamImg.class, ThreadMode.MAIN),
        }));

        // This fragment receives Event.JavaScriptEvent in onFragmentEvent. The same type also goes
        // to sedvin in both main activities and to onEventMainThread in both browser activities,
        // so one post runs every registered handler among these five classes on the main thread.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiahealth.browser.BrowserFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFragmentEvent", Event.JavaScriptEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.ak.zanjiahealth.view.message.MessageinfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("Sos", Event.Sos.class, ThreadMode.MAIN),
        }));

        // Event.InputEvent goes to changeInfo here and in UserFragment, so a post while both are
        // registered reaches both. Event.Selected is mapped only for this activity.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.user.authenticationinformation.AuthenticationInformationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeInfo", Event.InputEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("Selected", Event.Selected.class, ThreadMode.MAIN),
        }));

        // DoctorTeamActivity and GoteamSelectActivity both map Event.setMydoctorInfo to
        // getonenewmsg. The string must name that method, not anything derived from the event
        // class.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.user.doctorteam.DoctorTeamActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getonenewmsg", Event.setMydoctorInfo.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.user.collectionvideo.MyCollectionVideoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("setresultVideoinfo", Event.setresultVideoinfo.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.ak.zanjiahealth.view.main.chat.ChatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("ReceivedYuntxMsgEventChatPage", Event.ReceivedYuntxMsgEventChatPage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.message.consult.ConsultListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateMsgCount", Event.MessageCountUpdateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.home.facein.FaceinActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("Doctorsetuserface", Event.Doctorsetuserface.class, ThreadMode.MAIN),
        }));

        // Event.H5Doctorcheckfacemaintoother is mapped here and in both browser activities, so one
        // post reaches every registered instance of the three.
        putIndex(new SimpleSubscriberInfo(com.baidu.aip.fl.FaceDetectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("H5Doctorcheckfacemaintoother", Event.H5Doctorcheckfacemaintoother.class, ThreadMode.MAIN),
        }));

        // Two overloads named PatientupdateEvent, one for Event.PatientupdateEvent and one for
        // Event.xuyuegetInfo. This is the only class that maps xuyuegetInfo.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.home.xuyue.XuyuetixingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("PatientupdateEvent", Event.PatientupdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("PatientupdateEvent", Event.xuyuegetInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("setPatientinfoChange", Event.setPatientinfoChange.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.solvovel.Activity_Main.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("DY", Event.DY.class, ThreadMode.MAIN),
        }));

        // Event.YWQ goes to YWQ here and in both browser activities. HomeFragment2 listens for the
        // separate Event.YWQcallback type instead.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.home.medicalsign.MedicalSignActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("YWQ", Event.YWQ.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.home.twowayreferral.ReferralapplyBianjiActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("toselectPatientDetail", Event.toselectPatientDetail.class, ThreadMode.MAIN),
        }));

        // The lvyue LvyueTuanduiFragment carries five handlers, while the lvyue_2 class with the
        // same simple name maps only lvyuehulue. The two classes therefore receive different sets
        // of events.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.home.lvyue.LvyueTuanduiFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("setPatientinfoChange", Event.setPatientinfoChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("PerformupdateEvent", Event.PerformupdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("PatientupdateEvent", Event.PatientupdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("MessageupdatEvent", Event.MessageupdatEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("lvyuehulue", Event.Lvyue.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.patient.patientSearch.PatientSearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("setPatientinfoChange", Event.setPatientinfoChange.class, ThreadMode.MAIN),
        }));

        // onEvent is overloaded five times, for Event.goToMain, GoH5, referralView, coopView and
        // medicalView. Each needs its own one-parameter method in the class, and EventBus calls
        // the one whose parameter type matches the posted event. Posts of Event.xiezuoResult,
        // coopWithPatientInfo, toPatientDetail or SelectPublicUserInfo reach only this class among
        // those indexed here.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.main.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("LogoutEvent", Event.LogoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("forceLogoutEvent", EventCommonBiz.ForceLogoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("settingLogoutEvent", Event.settingLogoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("qrResult", QRResultEventBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivedYuntxMsgEvent", Event.ReceivedYuntxMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("Openchatclick", Event.Openchatclick.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("sedvin", Event.JavaScriptEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("UpdataIm", Event.UpdataIm.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("UpdataImAutograph", Event.UpdataImAutograph.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("uploadImface", Event.UpdataImface.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("xgPushEvent", Event.XGPushEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("tochat", Event.Openchat.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("tochat", Event.Pingback.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("sethongdian", Event.SETHongDian.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5Godayin", Event.Godayin.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("gosign", Event.Gosign.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("H5Usergetfacetourl", Event.h5closepop.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("ReceiveVideo", Event.ReceiveVideo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("mXiezuo", Event.xiezuoResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("mXGDEL", Event.XGDEL.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", Event.goToMain.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", Event.GoH5.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", Event.referralView.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", Event.coopView.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", Event.medicalView.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("coopWithPatientInfo", Event.coopWithPatientInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("toSfPatientDetail", Event.toPatientDetail.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("SelectPublicUserInfo", Event.SelectPublicUserInfo.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.home.lvyue.lvyue_2.LvyueBenrenFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("PerformupdateEvent", Event.PerformupdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("PatientupdateEvent", Event.PatientupdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("setPatientinfoChange", Event.setPatientinfoChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("lvyuehulue", Event.Lvyue.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.patient.PatientBenrenFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("PatientupdateEvent", Event.PatientupdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("setPatientinfoChange", Event.setPatientinfoChange.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.solvovel.DaYin_XiaMen_Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("DY", Event.DY.class, ThreadMode.MAIN),
        }));

        // Event.CLoseZhifu has this activity as its only indexed receiver.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiahealth.view.zhifu.ZhifuActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("CLoseZhifu", Event.CLoseZhifu.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.user.UserFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeInfo", Event.InputEvent.class, ThreadMode.MAIN),
        }));

        // Event.PatientCancelEvent is delivered to cancelSign, whose name differs from the event
        // type, so the string here has to track the method name.
        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.patient.detail.PatientDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("cancelSign", Event.PatientCancelEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.ak.zanjiadoctor.view.user.doctorteam.GoteamSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getonenewmsg", Event.setMydoctorInfo.class, ThreadMode.MAIN),
        }));
    }

    /**
     * Stores the entry under the class that the info itself reports. HashMap.put replaces any
     * earlier entry for the same key, so a second call for one class would drop the first method
     * list. Each class in the block above appears once.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup. For example, MainActivity.class returns its entry. An unlisted
        // subclass of MainActivity gets null for its own level, and EventBus scans that level by
        // reflection before moving up to the superclass.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            // Null tells EventBus that this index has no entry for the class, and the bus then
            // finds that class's handlers by reflection.
            return null;
        }
    }
}
