/*
 * Defines the message types passed between screens over EventBus, which routes each posted object
 * to the subscriber methods that take its class. Classes with no fields carry no data, so the type
 * alone is the signal. The others wrap one value (a string read with getMsg(), a bean, or a
 * generic payload), set in the constructor and with no setter to change it. In BrowserActivity,
 * PageBridge posts H5gosign and GoHealthycard from the page; ImUrl and the face-result events
 * reach page functions of the same name, and Gojsoncard reaches healthycard.
 */
package com.ak.zanjiahealth.browser;

import com.ak.zanjiahealth.module.bean.ReadHealthyConditionBean;
import com.ak.zanjiahealth.module.bean.familysignbean.GetSignByResidentIdBean;

/**
 * The events the app posts on EventBus; those that are posted with a string carry it (getMsg()).
 * The subscriber methods are listed in thirdparty/EventBusIndex.
 */
public class Event {

    /**
     * A value typed into an input screen; eventType tells which row it belongs to.
     */
    public static class InputEvent<T> {
        /**
         * The numbers are chosen by the posting and receiving screens; this class puts no range on
         * them.
         */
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
        /**
         * The bean is held by reference, so a receiver sees the same object the poster holds, and
         * changes to it are shared.
         */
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
        /**
         * BrowserActivity stores this bean and passes it to ReadHealthyCardActivity when the page
         * next asks for the picker; a null is stored and passed on as it is.
         */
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

    /**
     * Field-less classes like this one are told apart only by their class, so renaming or merging
     * two of them changes which subscribers run.
     */
    public static class addRightFunction {
    }

    public static class BrowserEvent {
    }

    public static class closePatient {
    }

    public static class CLoseZhifu {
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
    }

    public static class getUserInfoWithKey {
    }

    public static class Godayin {
    }

    public static class GoH5 {
    }

    /**
     * Posted by PageBridge from the page's script thread. BrowserActivity's subscriber runs on the
     * main thread, where it opens ReadHealthyCardActivity.
     */
    public static class GoHealthycard {
    }

    /**
     * The text is the chosen resident as JSON. BrowserActivity quotes it as one JavaScript string
     * and calls healthycard with it; a null msg becomes "".
     */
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
    }

    public static class Goshebaoidcard {
    }

    /**
     * A different event from H5gosign: this one carries text, and BrowserActivity does not
     * subscribe to it.
     */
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
    }

    public static class H5checksign {
    }

    public static class h5closepop {
    }

    public static class H5Doctorcheckface {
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
    }

    /**
     * Like ImUrl, its text reaches the page's function of the same name as one quoted string.
     */
    public static class H5Doctorgetfaceok {
        private String msg;

        public H5Doctorgetfaceok(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * Posted by PageBridge.H5gosign. BrowserActivity answers by opening AutographActivity.
     */
    public static class H5gosign {
    }

    public static class h5refh5 {
    }

    public static class h5RightButton {
    }

    public static class H5Usergetface {
    }

    public static class H5Usergetfacebycamera {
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
    }

    public static class hideRightFunction {
    }

    /**
     * The text goes to the page's ImUrl function. Quoting it with JSONObject.quote keeps quotes or
     * backslashes in the address from breaking the script.
     */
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
    }

    public static class LogoutEvent {
    }

    public static class Lvyue {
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
    }

    public static class MessageupdatEvent {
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

    /**
     * Carries nothing, while ReadNEWMSGPUSH below carries text. Being separate classes, they reach
     * different subscribers.
     */
    public static class NEWMSGPUSH {
    }

    public static class NewVideo {
    }

    public static class Openchat {
    }

    public static class Openchatclick {
    }

    public static class PatientCancelEvent {
    }

    public static class PerformupdateEvent {
    }

    public static class phoneCallBack {
    }

    public static class Pingback {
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

    /**
     * The payload keeps its type only at compile time: EventBus matches on ReceivedYuntxMsgEvent
     * whatever T is, so a subscriber declares the class and casts getMsg() itself.
     */
    public static class ReceivedYuntxMsgEvent<T> {
        private T msg;

        public ReceivedYuntxMsgEvent(T msg) {
            this.msg = msg;
        }

        public T getMsg() {
            return msg;
        }
    }

    /**
     * Separate classes for the chat page and the message page let each screen subscribe to its own
     * copy of a received message without receiving the other's.
     */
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
    }

    public static class SelectPublicUserInfoOk {
    }

    public static class Sendadd {
    }

    public static class sendH5Token {
    }

    public static class sendH5Userid {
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
    }

    public static class setresultVideoinfo {
    }

    public static class setStatisticsDoctorName {
    }

    /**
     * Not the same as LogoutEvent: it carries a string, and EventBus delivers the two to different
     * subscribers because they are different classes.
     */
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
    }

    public static class shareok {
    }

    public static class SignApplyListActivityUpdateEvent {
    }

    public static class smxiezuo {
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
    }

    public static class toIdCard {
    }

    public static class toPatientDetail {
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
    }

    public static class UpdataImAutograph {
    }

    public static class UpdataImface {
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
    }

    public static class xiezuoResult {
    }

    public static class xuyuegetInfo {
    }

    public static class YuntxRegisterSuccessEvent {
    }

    public static class YWQ {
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

    /**
     * Carries a string like the other message events. A null msg stays null, because none of these
     * constructors checks its argument.
     */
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
