package com.ak.zanjiahealth.browser;

import com.ak.zanjiahealth.module.bean.ReadHealthyConditionBean;
import com.ak.zanjiahealth.module.bean.familysignbean.GetSignByResidentIdBean;

/**
 * The events the app posts on EventBus. Most carry one string (getMsg()); the subscriber methods
 * are listed in thirdparty/EventBusIndex.
 */
public class Event {

    /**
     * A value typed into an input screen; eventType tells which row it belongs to.
     */
    public static class InputEvent<T> {
        private int eventType;
        private String msg;

        public InputEvent(int eventType, String msg) {
            this.eventType = eventType;
            this.msg = msg;
        }

        public int getEventType() {
            return eventType;
        }

        public String getMsg() {
            return msg;
        }
    }

    /** The resident's signing details were loaded or changed. */
    public static class setPatientinfoChange {
        private GetSignByResidentIdBean signUserBean;

        public setPatientinfoChange(GetSignByResidentIdBean signUserBean) {
            this.signUserBean = signUserBean;
        }

        public GetSignByResidentIdBean getSignUserBean() {
            return signUserBean;
        }
    }

    /** The resident-list filter chosen on the health card screen. */
    public static class GojsoncardCondition {
        private ReadHealthyConditionBean readHealthyConditionBean;

        public GojsoncardCondition(ReadHealthyConditionBean readHealthyConditionBean) {
            this.readHealthyConditionBean = readHealthyConditionBean;
        }

        public ReadHealthyConditionBean getReadHealthyConditionBean() {
            return readHealthyConditionBean;
        }
    }

    /** A resident's data changed and lists showing residents should reload. */
    public static class PatientupdateEvent {
    }

    public static class addRightFunction {
        private String msg;

        public addRightFunction(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class BrowserEvent {
        private String msg;

        public BrowserEvent(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class closePatient {
        private String msg;

        public closePatient(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class CLoseZhifu {
        private String msg;

        public CLoseZhifu(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class coopView {
        private String msg;

        public coopView(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class coopWithPatientInfo {
        private String msg;

        public coopWithPatientInfo(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class Doctorsetuserface {
        private String msg;

        public Doctorsetuserface(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class DY {
        private String msg;

        public DY(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class DYBt {
        private String msg;

        public DYBt(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class family {
        private String msg;

        public family(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class getUserInfoWithKey {
        private String msg;

        public getUserInfoWithKey(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class Godayin {
        private String msg;

        public Godayin(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class GoH5 {
        private String msg;

        public GoH5(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class GoHealthycard {
        private String msg;

        public GoHealthycard(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class Gojsoncard {
        private String msg;

        public Gojsoncard(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class Goscanidcard {
        private String msg;

        public Goscanidcard(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class Goshebaoidcard {
        private String msg;

        public Goshebaoidcard(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class Gosign {
        private String msg;

        public Gosign(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class goToMain {
        private String msg;

        public goToMain(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class H5checksign {
        private String msg;

        public H5checksign(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class h5closepop {
        private String msg;

        public h5closepop(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class H5Doctorcheckface {
        private String msg;

        public H5Doctorcheckface(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class H5Doctorcheckfacemaintoother {
        private String msg;

        public H5Doctorcheckfacemaintoother(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class H5Doctorgetface {
        private String msg;

        public H5Doctorgetface(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class H5Doctorgetfaceok {
        private String msg;

        public H5Doctorgetfaceok(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class H5gosign {
        private String msg;

        public H5gosign(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class h5refh5 {
        private String msg;

        public h5refh5(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class h5RightButton {
        private String msg;

        public h5RightButton(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class H5Usergetface {
        private String msg;

        public H5Usergetface(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class H5Usergetfacebycamera {
        private String msg;

        public H5Usergetfacebycamera(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class H5Usergetfacetoh5 {
        private String msg;

        public H5Usergetfacetoh5(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class H5YLpay {
        private String msg;

        public H5YLpay(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class hideRightFunction {
        private String msg;

        public hideRightFunction(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class ImUrl {
        private String msg;

        public ImUrl(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class JavaScriptEvent {
        private String msg;

        public JavaScriptEvent(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class LogoutEvent {
        private String msg;

        public LogoutEvent(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class Lvyue {
        private String msg;

        public Lvyue(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class medicalView {
        private String msg;

        public medicalView(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class MessageCountUpdateEvent {
        private String msg;

        public MessageCountUpdateEvent(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class MessageupdatEvent {
        private String msg;

        public MessageupdatEvent(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class MsgOpendoctor {
        private String msg;

        public MsgOpendoctor(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class NEWMSGPUSH {
        private String msg;

        public NEWMSGPUSH(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class NewVideo {
        private String msg;

        public NewVideo(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class Openchat {
        private String msg;

        public Openchat(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class Openchatclick {
        private String msg;

        public Openchatclick(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class PatientCancelEvent {
        private String msg;

        public PatientCancelEvent(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class PerformupdateEvent {
        private String msg;

        public PerformupdateEvent(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class phoneCallBack {
        private String msg;

        public phoneCallBack(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class Pingback {
        private String msg;

        public Pingback(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class ReadNEWMSGPUSH {
        private String msg;

        public ReadNEWMSGPUSH(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class ReceivedYuntxMsgEvent<T> {
        private T msg;

        public ReceivedYuntxMsgEvent(T msg) {
            this.msg = msg;
        }

        public T getMsg() {
            return msg;
        }
    }

    public static class ReceivedYuntxMsgEventChatPage {
        private String msg;

        public ReceivedYuntxMsgEventChatPage(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class ReceivedYuntxMsgEventMsgPage {
        private String msg;

        public ReceivedYuntxMsgEventMsgPage(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class ReceiveVideo {
        private String msg;

        public ReceiveVideo(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class referralView {
        private String msg;

        public referralView(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class saveDoctorCard {
        private String msg;

        public saveDoctorCard(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class Selected {
        private String msg;

        public Selected(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class SelectPublicUserInfo {
        private String msg;

        public SelectPublicUserInfo(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class SelectPublicUserInfoOk {
        private String msg;

        public SelectPublicUserInfoOk(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class Sendadd {
        private String msg;

        public Sendadd(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class sendH5Token {
        private String msg;

        public sendH5Token(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class sendH5Userid {
        private String msg;

        public sendH5Userid(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class SETFJHHongDian {
        private String msg;

        public SETFJHHongDian(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class SETHongDian {
        private String msg;

        public SETHongDian(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class setMydoctorInfo {
        private String msg;

        public setMydoctorInfo(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class setresultVideoinfo {
        private String msg;

        public setresultVideoinfo(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class setStatisticsDoctorName {
        private String msg;

        public setStatisticsDoctorName(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class settingLogoutEvent {
        private String msg;

        public settingLogoutEvent(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class shareDoctorCard {
        private String msg;

        public shareDoctorCard(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class shareok {
        private String msg;

        public shareok(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class SignApplyListActivityUpdateEvent {
        private String msg;

        public SignApplyListActivityUpdateEvent(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class smxiezuo {
        private String msg;

        public smxiezuo(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class Sos {
        private String msg;

        public Sos(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class StatisticupdatEvent {
        private String msg;

        public StatisticupdatEvent(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class toIdCard {
        private String msg;

        public toIdCard(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class toPatientDetail {
        private String msg;

        public toPatientDetail(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class toselectPatientDetail {
        private String msg;

        public toselectPatientDetail(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class UpdataIm {
        private String msg;

        public UpdataIm(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class UpdataImAutograph {
        private String msg;

        public UpdataImAutograph(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class UpdataImface {
        private String msg;

        public UpdataImface(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class updateXiezuoPatientDetail {
        private String msg;

        public updateXiezuoPatientDetail(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class upTeamImg {
        private String msg;

        public upTeamImg(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class XGDEL {
        private String msg;

        public XGDEL(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class XGPushEvent {
        private String msg;

        public XGPushEvent(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class xiezuoResult {
        private String msg;

        public xiezuoResult(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class xuyuegetInfo {
        private String msg;

        public xuyuegetInfo(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class YuntxRegisterSuccessEvent {
        private String msg;

        public YuntxRegisterSuccessEvent(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class YWQ {
        private String msg;

        public YWQ(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class YWQcallback {
        private String msg;

        public YWQcallback(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class zjGochat {
        private String msg;

        public zjGochat(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }
}
