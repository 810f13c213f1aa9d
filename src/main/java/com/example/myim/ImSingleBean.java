package com.example.myim;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ak.commonlibrary.rxandroid.HttpResult;
import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.ak.commonlibrary.rxandroid.exception.ApiException;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.BoxlistBean;
import com.ak.zanjiahealth.module.bean.BoxlistBean_ItemList;
import com.ak.zanjiahealth.module.bean.NewChatgetidcionBean;
import com.ak.zanjiahealth.module.bean.allbasebean.DcotorBody;
import com.ak.zanjiahealth.module.bean.allbasebean.DelBoxBody;
import com.ak.zanjiahealth.module.bean.allbasebean.GetUnReadMsgListBody;
import com.ak.zanjiahealth.module.bean.allbasebean.ReadBoxBody;
import com.ak.zanjiahealth.module.bean.allbasebean.delHistoryBody;
import com.ak.zanjiahealth.module.bean.allbasebean.getDialogueIdBody;
import com.ak.zanjiahealth.module.bean.allbasebean.readBody;
import com.ak.zanjiahealth.module.bean.allbasebean.recallBody;
import com.ak.zanjiahealth.module.bean.allbasebean.sendBody;
import com.ak.zanjiahealth.module.bean.pharmacybean.messagepushregAccountBody;
import com.example.myim.bean.DialogueListBean;
import com.example.myim.bean.MSGgetBoxListBean;
import com.example.myim.bean.MSGpullPushListBean;
import com.example.myim.bean.MessageListBean;
import com.example.myim.db.ImDbHelper;
import com.example.myim.http.ImApi;
import com.example.myim.http.httpBean.SaveBody;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The IM module: chat dialogues and messages, and the message boxes of system messages.
 * <p>
 * {@link #init} names the user, the session token and the IM service's address and opens the
 * user's local store ({@link ImDbHelper}); the other calls need it. Calls ending in a callback talk to
 * the service off the main thread, keep what it answers in the local store and then call
 * success (with the answer's data as JSON text, or what the method says) or fail (with the reason)
 * on the main thread. The "db" calls read and write the local store at once.
 */
public class ImSingleBean {
    private static final ImSingleBean instance = new ImSingleBean();
    /** Messages a chat page shows and a history request asks for when none is given. */
    private static final int PAGE = 20;
    private static final String NOT_READY = "IM未初始化";

    public interface ImDataCallbackInterface {
        void success(String params);

        void fail(String params);
    }

    private interface Job {
        String run() throws Exception;
    }

    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String userId;
    private String token;
    private String appCode;
    private IServiceAPI serviceAPI;
    private ImApi imApi;
    private ImDbHelper db;

    public static ImSingleBean getInstance() {
        return instance;
    }

    // ---- start-up and account

    /**
     * Sets the user (service id), session token, app and product codes and the service's base URL,
     * opens the user's local store, then asks the service for the IM client token at tokenPath.
     * success gets that answer's data.
     */
    public void init(Context mContext, String userId, String token, String appCode, String prodCode, int sdktype,
                     String baseUrl, String tokenPath, ImDataCallbackInterface callback) {
        Context context = mContext.getApplicationContext();
        if (db == null || !TextUtils.equals(this.userId, userId)) {
            if (db != null) {
                db.close();
            }
            db = new ImDbHelper(context, userId);
        }
        this.userId = userId;
        this.token = token;
        this.appCode = appCode;
        Retrofit retrofit = RetrofitUtils.getInstance().getRetrofit(baseUrl);
        serviceAPI = retrofit.create(IServiceAPI.class);
        imApi = retrofit.create(ImApi.class);
        final Map<String, Object> body = body();
        body.put("prodCode", prodCode);
        body.put("sdktype", sdktype);
        final String path = tokenPath;
        async(new Job() {
            @Override
            public String run() {
                return json(await(imApi.clientToken(path, headers(), body)));
            }
        }, callback);
    }

    /** Saves the user's IM profile (name and icon) on the service. */
    public void usersave(String prodCode, String name, String icon, ImDataCallbackInterface callback) {
        final Map<String, Object> body = body();
        body.put("prodCode", prodCode);
        body.put("name", name);
        body.put("icon", icon);
        async(new Job() {
            @Override
            public String run() {
                return json(await(imApi.saveUser(headers(), body)));
            }
        }, callback);
    }

    /** The user's IM device; success gets it as GetDeviceBean JSON (deviceId, meta). */
    public void getDeviceId(String appCode, String prodCode, String userId, String name, String icon,
                            ImDataCallbackInterface callback) {
        final Map<String, Object> body = body();
        body.put("appCode", appCode);
        body.put("prodCode", prodCode);
        body.put("userId", userId);
        body.put("name", name);
        body.put("icon", icon);
        async(new Job() {
            @Override
            public String run() {
                return json(await(imApi.getDevice(headers(), body)));
            }
        }, callback);
    }

    /** Registers the push id (thirdId) of this device for the user's system messages. */
    public void MSGregDevice(String appCode, String prodCode, String userId, String thirdId, String msgType,
                             ImDataCallbackInterface callback) {
        final messagepushregAccountBody body = new messagepushregAccountBody();
        body.appCode = appCode;
        body.prodCode = prodCode;
        body.userId = userId;
        body.thirdId = thirdId;
        body.msgType = msgType;
        async(new Job() {
            @Override
            public String run() {
                return json(await(serviceAPI.messagepushregAccount(body, headers())));
            }
        }, callback);
    }

    /** Sends one crash or network-error record; token, when not blank, replaces the session's. */
    public void appCrashRec(final String token, final SaveBody saveBody, ImDataCallbackInterface callback) {
        async(new Job() {
            @Override
            public String run() {
                Map<String, Object> headers = TextUtils.isEmpty(token) ? headers() : HttpUtil.getNewParamMap(token);
                return json(await(imApi.appCrashRec(headers, saveBody)));
            }
        }, callback);
    }

    // ---- chat dialogues

    /**
     * Brings the user's dialogues (with the user's unread counts) and every chat message newer than
     * the newest one stored into the local store. success gets the dialogues as JSON.
     */
    public void getUnReadMsgByUserIndexId(String appCode, String prodCode, final String userId,
                                          ImDataCallbackInterface callback) {
        async(new Job() {
            @Override
            public String run() {
                Map<String, Object> body = body();
                body.put("userId", userId);
                List<DialogueListBean> dialogues = await(imApi.getDialogueList(headers(), body));
                saveDialogues(dialogues);
                Map<String, Object> records = body();
                records.put("userId", userId);
                records.put("dialogueId", "");
                records.put("timestamp", String.valueOf(db.getMaxMessageOffset(null)));
                records.put("grtFlag", true);
                records.put("row", "");
                saveMessages(await(imApi.getRecordList(headers(), records)));
                return gson.toJson(dialogues);
            }
        }, callback);
    }

    /** Refreshes the one dialogue's members (name, icon) and unread count from the service. */
    public void getMemberListByOffset(final String dialogueId, ImDataCallbackInterface callback) {
        async(new Job() {
            @Override
            public String run() {
                return gson.toJson(refreshDialogue(dialogueId));
            }
        }, callback);
    }

    /**
     * Finds or opens the dialogue between the user and userIdTwo and keeps it in the local store
     * under the given scene, title, name and icon. success gets GetSingleDialogueBean JSON; its id
     * opens the chat.
     */
    public void createDialogue(String prodCode, final String userIdTwo, String prodCodeTwo, final String title,
                               final String dialogueName, final String scene, final String dialogueIcon,
                               String myName, String myIcon, final String otherName, final String otherIcon,
                               ImDataCallbackInterface callback) {
        async(new Job() {
            @Override
            public String run() {
                getDialogueIdBody body = new getDialogueIdBody();
                body.userIdOne = userId;
                body.userIdTwo = userIdTwo;
                body.singleFlag = 1;
                body.token = token;
                NewChatgetidcionBean found = await(serviceAPI.getDialoguleId(headers(), body));
                DialogueListBean d = db.getDialogue(found.getId());
                if (d == null) {
                    d = new DialogueListBean();
                    d.setDialogueId(found.getId());
                    d.setLastcontent("");
                    d.setUnreadCount("0");
                }
                d.setUserId(userId);
                d.setOtheruserId(userIdTwo);
                d.setName(TextUtils.isEmpty(dialogueName) ? otherName : dialogueName);
                d.setIcon(TextUtils.isEmpty(dialogueIcon) ? otherIcon : dialogueIcon);
                d.setScene(scene);
                d.setTitle(title);
                db.saveDialogue(d);
                return gson.toJson(found);
            }
        }, callback);
    }

    /** The stored dialogues of these scenes, newest first. */
    public List<DialogueListBean> getAllDialogue(List<String> scenes) {
        return db == null ? new ArrayList<DialogueListBean>() : db.getDialogues(scenes);
    }

    /** The stored dialogue, or null. */
    public DialogueListBean getOneDialogue(String dialogueId) {
        return db == null ? null : db.getDialogue(dialogueId);
    }

    /** Deletes the dialogue and its messages here, and its history for the user on the service. */
    public void deleteOneDialogue(String dialogueId) {
        if (db == null) {
            return;
        }
        db.deleteDialogue(dialogueId);
        final delHistoryBody body = new delHistoryBody();
        body.userId = userId;
        body.dialogueId = dialogueId;
        body.token = token;
        async(new Job() {
            @Override
            public String run() {
                return json(await(serviceAPI.delHistory(headers(), body)));
            }
        }, null);
    }

    /** Keeps the unsent draft of the dialogue (read back by getNeedSendMsg). */
    public void saveNeedSendMsgDialogue(String dialogueId, String text) {
        if (db != null) {
            db.setDialogueDraft(dialogueId, text);
        }
    }

    /**
     * Marks the dialogues read: their unread counts become 0 here, and the service is told up to
     * their newest stored message. callback may be null.
     */
    public void setMsgReadByUserId(String prodCode, List<String> dialogueIds, ImDataCallbackInterface callback) {
        if (db == null) {
            fail(callback, NOT_READY);
            return;
        }
        final List<String> msgIds = new ArrayList<>();
        for (String id : dialogueIds) {
            db.setDialogueUnread(id, 0);
            List<MessageListBean> last = db.getLatestMessages(id, 1);
            if (!last.isEmpty()) {
                msgIds.add(last.get(0).getId());
            }
        }
        async(new Job() {
            @Override
            public String run() {
                for (String msgId : msgIds) {
                    readBody body = new readBody();
                    body.userId = userId;
                    body.token = token;
                    body.msgId = msgId;
                    await(serviceAPI.readonemsg(headers(), body));
                }
                return "";
            }
        }, callback);
    }

    // ---- chat messages

    /**
     * Sends a message: content is the text (or the card's JSON), paramJo extra parameters as JSON
     * text (may be blank), extendData e.g. a voice length. The sent message and any newer ones are
     * then stored; success gets the new message's id.
     */
    public void imsend(String prodCode, final String dialogueId, String styleCode, String content, String paramJo,
                       String extendData, String templateCode, ImDataCallbackInterface callback) {
        JsonObject params = new JsonObject();
        if (!TextUtils.isEmpty(paramJo)) {
            try {
                params = JsonParser.parseString(paramJo).getAsJsonObject();
            } catch (RuntimeException e) {
                params = new JsonObject();
            }
        }
        params.addProperty("content", content);
        if (!TextUtils.isEmpty(extendData)) {
            params.addProperty("extendData", extendData);
        }
        final sendBody body = new sendBody();
        body.dialogueId = dialogueId;
        body.token = token;
        body.styleCode = styleCode;
        body.sendId = userId;
        body.paramJo = params.toString();
        body.templateCode = TextUtils.isEmpty(templateCode) ? "default" : templateCode;
        async(new Job() {
            @Override
            public String run() {
                String id = await(serviceAPI.sendMsg(headers(), body));
                try {
                    pullNewer(dialogueId);
                    refreshDialogue(dialogueId);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                return id;
            }
        }, callback);
    }

    /** Recalls the user's message on the service and marks it recalled (dStatus 1) here. */
    public void recallMsg(final String msgId, ImDataCallbackInterface callback) {
        final recallBody body = new recallBody();
        body.userId = userId;
        body.token = token;
        body.msgId = msgId;
        async(new Job() {
            @Override
            public String run() {
                String answer = await(serviceAPI.recall(headers(), body));
                db.setMessageRecalled(msgId);
                MessageListBean m = db.getMessage(msgId);
                if (m != null) {
                    try {
                        pullNewer(m.getDialogueId());
                        refreshDialogue(m.getDialogueId());
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                return answer == null ? "" : answer;
            }
        }, callback);
    }

    /**
     * Stores a page of older history from the service: pageSize messages before offset ("0": the
     * newest). success gets them as JSON.
     */
    public void getMsgListByDialogueId(final String dialogueId, final String offset, final int pageindex,
                                       final int pageSize, ImDataCallbackInterface callback) {
        async(new Job() {
            @Override
            public String run() {
                Map<String, Object> body = body();
                body.put("dialogueId", dialogueId);
                body.put("timestamp", offset);
                body.put("grtFlag", false);
                body.put("row", String.valueOf(pageSize > 0 ? pageSize : PAGE));
                body.put("pageIndex", pageindex);
                List<MessageListBean> list = await(imApi.getRecordList(headers(), body));
                saveMessages(list);
                return gson.toJson(list);
            }
        }, callback);
    }

    /** The newest page of the dialogue's stored messages, oldest first. */
    public List<MessageListBean> getNewMsg(String dialogueId) {
        return db == null ? new ArrayList<MessageListBean>() : db.getLatestMessages(dialogueId, PAGE);
    }

    /** Every stored message of the dialogue after the offset, oldest first. */
    public List<MessageListBean> getNewMsg(String dialogueId, String offset) {
        return db == null ? new ArrayList<MessageListBean>() : db.getMessagesAfter(dialogueId, ImDbHelper.toLong(offset));
    }

    /** The page of stored messages just before the offset ("0": the newest page), oldest first. */
    public List<MessageListBean> getOldMsg(String dialogueId, String offset) {
        if (db == null) {
            return new ArrayList<>();
        }
        long o = ImDbHelper.toLong(offset);
        return o <= 0 ? db.getLatestMessages(dialogueId, PAGE) : db.getMessagesBefore(dialogueId, o, PAGE);
    }

    /** The stored message; an empty one with offset "0" when it is not stored. */
    public MessageListBean getOneMsg(String msgId) {
        MessageListBean m = db == null ? null : db.getMessage(msgId);
        if (m == null) {
            m = new MessageListBean();
            m.setOffset("0");
        }
        return m;
    }

    // ---- message boxes (system messages)

    /** Stores the app's message boxes from the service; success gets them as JSON. */
    public void MSGgetBoxList(final String app, ImDataCallbackInterface callback) {
        async(new Job() {
            @Override
            public String run() {
                DcotorBody body = new DcotorBody();
                body.token = token;
                body.app = app;
                List<BoxlistBean> boxes = await(serviceAPI.messagemsggetBoxList(headers(), body));
                db.replaceBoxes(boxes == null ? new ArrayList<BoxlistBean>() : boxes);
                return gson.toJson(boxes);
            }
        }, callback);
    }

    /**
     * Stores the user's system messages with offsets above the given one; success gets them as
     * JSON.
     */
    public void MSGpullPushList(final String userId, final String app, final String offset, String pageSize,
                                ImDataCallbackInterface callback) {
        async(new Job() {
            @Override
            public String run() {
                GetUnReadMsgListBody body = new GetUnReadMsgListBody();
                body.userId = userId;
                body.timestamp = offset;
                body.grtFlag = "1";
                body.groupName = app;
                body.token = token;
                List<BoxlistBean_ItemList> list = await(serviceAPI.messagemsggetMsgList(headers(), body));
                if (list != null) {
                    for (MSGpullPushListBean m : list) {
                        db.saveBoxMessage(m);
                    }
                }
                return gson.toJson(list);
            }
        }, callback);
    }

    /** A message holding the largest system-message offset stored ("0" when none). */
    public MSGpullPushListBean getMSGmaxoffset() {
        MSGpullPushListBean m = new MSGpullPushListBean();
        m.setOffset(String.valueOf(db == null ? 0L : db.getMaxBoxOffset()));
        return m;
    }

    public List<MSGgetBoxListBean> getdballBoxList() {
        return db == null ? new ArrayList<MSGgetBoxListBean>() : db.getBoxes();
    }

    /** The box's stored messages, newest first. */
    public List<MSGpullPushListBean> getdbnewMSGList(MSGgetBoxListBean box) {
        return getdballMSGList(box.getBoxCode());
    }

    /** How many of the box's stored messages are unread. */
    public long getdbnewMSGNum(MSGgetBoxListBean box) {
        return db == null ? 0L : db.countUnreadBoxMessages(box.getBoxCode());
    }

    /** A page of the box's stored messages, newest first, skipping `offset` rows. */
    public List<MSGpullPushListBean> getdballMSGList(String boxCode, int limit, int offset) {
        return db == null ? new ArrayList<MSGpullPushListBean>() : db.getBoxMessages(boxCode, limit, offset);
    }

    /** Every stored message of the box, newest first. */
    public List<MSGpullPushListBean> getdballMSGList(String boxCode) {
        return getdballMSGList(boxCode, -1, 0);
    }

    /** Writes the message back to the store (e.g. its readFlag or SOS result). */
    public void saveOneXTMSGList(MSGpullPushListBean bean) {
        if (db != null) {
            db.saveBoxMessage(bean);
        }
    }

    /** Deletes the box's messages here and for the user on the service. */
    public void deletedbnewMSG(MSGgetBoxListBean box) {
        if (db == null) {
            return;
        }
        db.deleteBoxMessages(box.getBoxCode());
        final DelBoxBody body = new DelBoxBody();
        body.userId = userId;
        body.boxCode = box.getBoxCode();
        body.token = token;
        async(new Job() {
            @Override
            public String run() {
                return json(await(serviceAPI.delBox(headers(), body)));
            }
        }, null);
    }

    /** Marks every message of the boxes read here, then on the service. */
    public void MSGsetRead(final String userId, final String prodCode, final String[] boxCodes,
                           ImDataCallbackInterface callback) {
        if (db == null) {
            fail(callback, NOT_READY);
            return;
        }
        for (String boxCode : boxCodes) {
            db.setBoxRead(boxCode);
        }
        async(new Job() {
            @Override
            public String run() {
                for (String boxCode : boxCodes) {
                    ReadBoxBody body = new ReadBoxBody();
                    body.userId = userId;
                    body.userProdCode = prodCode;
                    body.boxCode = boxCode;
                    body.token = token;
                    await(serviceAPI.messagemsgreadBox(headers(), body));
                }
                return "";
            }
        }, callback);
    }

    // ---- helpers

    /** Stores the dialogues, keeping stored names, icons and scenes the service leaves blank. */
    private void saveDialogues(List<DialogueListBean> dialogues) {
        if (dialogues == null) {
            return;
        }
        for (DialogueListBean d : dialogues) {
            DialogueListBean old = db.getDialogue(d.getDialogueId());
            if (old != null) {
                if (TextUtils.isEmpty(d.getName())) {
                    d.setName(old.getName());
                }
                if (TextUtils.isEmpty(d.getIcon())) {
                    d.setIcon(old.getIcon());
                }
                if (TextUtils.isEmpty(d.getScene())) {
                    d.setScene(old.getScene());
                }
            }
            db.saveDialogue(d);
        }
    }

    /** Stores chat messages; a recall notice marks the message it names as recalled. */
    private void saveMessages(List<MessageListBean> messages) {
        if (messages == null) {
            return;
        }
        for (MessageListBean m : messages) {
            db.saveMessage(m);
            if (m.getType() == 8) {
                try {
                    JsonObject o = JsonParser.parseString(m.getContent()).getAsJsonObject();
                    db.setMessageRecalled(o.get("messageId").getAsString());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Stores the service's row of the one dialogue (names, last message, unread count). */
    private List<DialogueListBean> refreshDialogue(String dialogueId) {
        Map<String, Object> body = body();
        body.put("dialogueId", dialogueId);
        List<DialogueListBean> dialogues = await(imApi.getDialogueList(headers(), body));
        saveDialogues(dialogues);
        return dialogues;
    }

    /** Stores the dialogue's messages newer than the newest stored one. */
    private void pullNewer(String dialogueId) {
        Map<String, Object> body = body();
        body.put("dialogueId", dialogueId);
        body.put("timestamp", String.valueOf(db.getMaxMessageOffset(dialogueId)));
        body.put("grtFlag", true);
        body.put("row", "");
        saveMessages(await(imApi.getRecordList(headers(), body)));
    }

    private Map<String, Object> headers() {
        return HttpUtil.getNewParamMap(token);
    }

    /** A request body with the fields every IM call carries. */
    private Map<String, Object> body() {
        Map<String, Object> body = new HashMap<>();
        body.put("appCode", appCode);
        body.put("userId", userId);
        body.put("token", token);
        return body;
    }

    private static <T> T await(Observable<HttpResult<T>> call) {
        return call.map(new HttpResultFunc<T>()).toBlocking().first();
    }

    private String json(Object data) {
        if (data == null) {
            return "";
        }
        if (data instanceof JsonElement && ((JsonElement) data).isJsonPrimitive()) {
            return ((JsonElement) data).getAsString();
        }
        return data instanceof String ? (String) data : gson.toJson(data);
    }

    /** Runs the job off the main thread and reports its result (or failure) on the main thread. */
    private void async(final Job job, final ImDataCallbackInterface callback) {
        if (serviceAPI == null || db == null) {
            fail(callback, NOT_READY);
            return;
        }
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return job.run();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The service's refusal carries its reason; anything else is the network's.
                        String reason = e instanceof ApiException ? e.getMessage() : null;
                        if (TextUtils.isEmpty(reason)) {
                            reason = "网络异常，请稍后重试";
                        }
                        if (callback != null) {
                            callback.fail(reason);
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        if (callback != null) {
                            callback.success(result);
                        }
                    }
                });
    }

    private void fail(final ImDataCallbackInterface callback, final String reason) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.fail(reason);
            }
        });
    }
}
