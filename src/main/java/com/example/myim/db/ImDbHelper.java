/*
 * Turns the IM beans into rows of a per-user SQLite database and back. Every save is an upsert on
 * the table's primary key. Every read runs a query and maps each cursor row to a new bean through
 * one private mapper per table. Offsets and system-message timestamps arrive as text on the beans,
 * so toLong stores them as INTEGER columns, which lets ORDER BY and MAX compare them as numbers.
 * SQLiteOpenHelper opens the file lazily on the first getReadableDatabase or getWritableDatabase
 * call, and onCreate builds the schema then.
 */
package com.example.myim.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.myim.bean.DialogueListBean;
import com.example.myim.bean.MSGgetBoxListBean;
import com.example.myim.bean.MSGparamJoBean;
import com.example.myim.bean.MSGpullPushListBean;
import com.example.myim.bean.MessageListBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM module's local store, one database per user ("myim_" + userId + ".db"):
 * <ul>
 * <li>dialogue: the user's chat dialogues (DialogueListBean) and the draft of each;</li>
 * <li>message: chat messages (MessageListBean), ordered by the service's offset;</li>
 * <li>box: the message boxes (MSGgetBoxListBean);</li>
 * <li>boxmsg: the boxes' system messages (MSGpullPushListBean), styleJo and paramJo as JSON.</li>
 * </ul>
 * Every value goes in as a query parameter.
 */
public class ImDbHelper extends SQLiteOpenHelper {
    /**
     * Schema version handed to SQLiteOpenHelper; raising it makes the helper call onUpgrade on
     * databases already created at a lower version.
     */
    private static final int VERSION = 1;
    /**
     * One Gson instance serves both directions: saveBoxMessage writes styleJo and paramJo as JSON
     * text, and boxMessages parses them back.
     */
    private final Gson gson = new Gson();

    public ImDbHelper(Context context, String userId) {
        // The file name embeds the user id, so each account keeps its own rows and switching
        // accounts never reads another user's dialogues.
        super(context, "myim_" + userId + ".db", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // unreadCount is INTEGER although the bean holds a String: saveDialogue converts with
        // toInt and dialogues converts back with String.valueOf.
        db.execSQL("CREATE TABLE dialogue (dialogueId TEXT PRIMARY KEY, userId TEXT, otheruserId TEXT, name TEXT,"
                + " icon TEXT, scene TEXT, title TEXT, lastcontent TEXT, timestamp INTEGER, unreadCount INTEGER,"
                + " needSendMsg TEXT)");
        // offset is INTEGER so sorting is numeric; as text, "10" would sort before "9".
        db.execSQL("CREATE TABLE message (id TEXT PRIMARY KEY, dialogueId TEXT, userId TEXT, type INTEGER,"
                + " styleCode TEXT, content TEXT, paramJo TEXT, extendData TEXT, createTime TEXT, timestamp INTEGER,"
                + " offset INTEGER, dStatus INTEGER)");
        db.execSQL("CREATE TABLE box (boxCode TEXT PRIMARY KEY, boxName TEXT, boxIcon TEXT, app TEXT, sort INTEGER)");
        db.execSQL("CREATE TABLE boxmsg (id TEXT PRIMARY KEY, userId TEXT, boxCode TEXT, title TEXT, content TEXT,"
                + " timestamp INTEGER, createTime TEXT, offset INTEGER, readFlag INTEGER, styleJo TEXT, paramJo TEXT)");
        // Serves the chat queries, which filter on dialogueId and order by offset.
        db.execSQL("CREATE INDEX message_dialogue ON message (dialogueId, offset)");
        // Serves the per-box lookups by boxCode; getBoxMessages still orders by timestamp first.
        db.execSQL("CREATE INDEX boxmsg_box ON boxmsg (boxCode, offset)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // ---- dialogues

    /** Writes the dialogue, keeping the draft already stored when the bean has none. */
    public void saveDialogue(DialogueListBean d) {
        // The old row is read before writing because CONFLICT_REPLACE deletes and reinserts the
        // whole row, which would otherwise drop the stored draft.
        DialogueListBean old = getDialogue(d.getDialogueId());
        ContentValues v = new ContentValues();
        v.put("dialogueId", d.getDialogueId());
        v.put("userId", d.getUserId());
        v.put("otheruserId", d.getOtheruserId());
        v.put("name", d.getName());
        v.put("icon", d.getIcon());
        v.put("scene", d.getScene());
        v.put("title", d.getTitle());
        v.put("lastcontent", d.getLastcontent());
        v.put("timestamp", d.getTimestamp());
        // For example, "3" stores 3, while null or "abc" store 0.
        v.put("unreadCount", toInt(d.getUnreadCount()));
        // The condition groups as (draft != null || old == null). A bean with a null draft over a
        // stored "hi" keeps "hi", an empty string overwrites it, and a new dialogue stores the
        // bean's value even when null.
        v.put("needSendMsg", d.getNeedSendMsg() != null || old == null ? d.getNeedSendMsg() : old.getNeedSendMsg());
        getWritableDatabase().insertWithOnConflict("dialogue", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public DialogueListBean getDialogue(String dialogueId) {
        // nn turns a null id into "", so a null id matches only a row whose id is the empty
        // string.
        List<DialogueListBean> l = dialogues("SELECT * FROM dialogue WHERE dialogueId = ?", new String[]{nn(dialogueId)});
        return l.isEmpty() ? null : l.get(0);
    }

    /** The dialogues of the given scenes, newest first. */
    public List<DialogueListBean> getDialogues(List<String> scenes) {
        // Builds one placeholder per scene, for example two scenes give "IN (?,?)" with args [s0,
        // s1]; a null scene binds as "".
        StringBuilder in = new StringBuilder();
        String[] args = new String[scenes.size()];
        for (int i = 0; i < scenes.size(); i++) {
            in.append(i == 0 ? "?" : ",?");
            args[i] = nn(scenes.get(i));
        }
        return dialogues("SELECT * FROM dialogue WHERE scene IN (" + in + ") ORDER BY timestamp DESC", args);
    }

    /**
     * Only updates, so an id with no stored row changes nothing.
     */
    public void setDialogueUnread(String dialogueId, int count) {
        ContentValues v = new ContentValues();
        v.put("unreadCount", count);
        getWritableDatabase().update("dialogue", v, "dialogueId = ?", new String[]{nn(dialogueId)});
    }

    /**
     * A null draft stores NULL, and a later saveDialogue with a null draft keeps that NULL.
     */
    public void setDialogueDraft(String dialogueId, String draft) {
        ContentValues v = new ContentValues();
        v.put("needSendMsg", draft);
        getWritableDatabase().update("dialogue", v, "dialogueId = ?", new String[]{nn(dialogueId)});
    }

    /** Drops the dialogue and its messages. */
    public void deleteDialogue(String dialogueId) {
        // Messages are removed first, then the dialogue row, by the same id.
        SQLiteDatabase db = getWritableDatabase();
        db.delete("message", "dialogueId = ?", new String[]{nn(dialogueId)});
        db.delete("dialogue", "dialogueId = ?", new String[]{nn(dialogueId)});
    }

    private List<DialogueListBean> dialogues(String sql, String[] args) {
        List<DialogueListBean> out = new ArrayList<>();
        // try-with-resources closes the cursor even when a column lookup throws.
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                DialogueListBean d = new DialogueListBean();
                d.setDialogueId(str(c, "dialogueId"));
                d.setUserId(str(c, "userId"));
                d.setOtheruserId(str(c, "otheruserId"));
                d.setName(str(c, "name"));
                d.setIcon(str(c, "icon"));
                d.setScene(str(c, "scene"));
                d.setTitle(str(c, "title"));
                d.setLastcontent(str(c, "lastcontent"));
                d.setTimestamp(c.getLong(c.getColumnIndexOrThrow("timestamp")));
                d.setUnreadCount(String.valueOf(c.getInt(c.getColumnIndexOrThrow("unreadCount"))));
                d.setNeedSendMsg(str(c, "needSendMsg"));
                out.add(d);
            }
        }
        return out;
    }

    // ---- chat messages

    public void saveMessage(MessageListBean m) {
        ContentValues v = new ContentValues();
        v.put("id", m.getId());
        v.put("dialogueId", m.getDialogueId());
        v.put("userId", m.getUserId());
        v.put("type", m.getType());
        v.put("styleCode", m.getStyleCode());
        v.put("content", m.getContent());
        v.put("paramJo", m.getParamJo());
        v.put("extendData", m.getExtendData());
        v.put("createTime", m.getCreateTime());
        v.put("timestamp", m.getTimestamp());
        // Unparsable or null offsets become 0, which sorts before every real offset.
        v.put("offset", toLong(m.getOffset()));
        v.put("dStatus", m.getdStatus());
        // Saving the same message id again overwrites every column, dStatus included.
        getWritableDatabase().insertWithOnConflict("message", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * A recall only flips dStatus and leaves content and the other columns as they are.
     */
    public void setMessageRecalled(String id) {
        ContentValues v = new ContentValues();
        v.put("dStatus", 1);
        getWritableDatabase().update("message", v, "id = ?", new String[]{nn(id)});
    }

    public MessageListBean getMessage(String id) {
        List<MessageListBean> l = messages("SELECT * FROM message WHERE id = ?", new String[]{nn(id)});
        return l.isEmpty() ? null : l.get(0);
    }

    /** The newest `limit` messages of the dialogue, oldest first. */
    public List<MessageListBean> getLatestMessages(String dialogueId, int limit) {
        // DESC with LIMIT picks the newest rows, and the reverse below restores ascending order.
        // With offsets 1..50 and limit 20, this returns 31..50 with 31 first.
        List<MessageListBean> l = messages("SELECT * FROM message WHERE dialogueId = ? ORDER BY offset DESC LIMIT ?",
                new String[]{nn(dialogueId), String.valueOf(limit)});
        java.util.Collections.reverse(l);
        return l;
    }

    /** Every message of the dialogue after the offset, oldest first. */
    public List<MessageListBean> getMessagesAfter(String dialogueId, long offset) {
        // Has no limit, so it returns every newer message at once.
        return messages("SELECT * FROM message WHERE dialogueId = ? AND offset > ? ORDER BY offset ASC",
                new String[]{nn(dialogueId), String.valueOf(offset)});
    }

    /** The `limit` messages just before the offset, oldest first. */
    public List<MessageListBean> getMessagesBefore(String dialogueId, long offset, int limit) {
        // Pages backwards: with offsets 1..50, offset 31 and limit 20, it returns 11..30, oldest
        // first, and the caller passes 11 for the next page.
        List<MessageListBean> l = messages("SELECT * FROM message WHERE dialogueId = ? AND offset < ? ORDER BY offset DESC LIMIT ?",
                new String[]{nn(dialogueId), String.valueOf(offset), String.valueOf(limit)});
        java.util.Collections.reverse(l);
        return l;
    }

    /** The largest chat offset stored (0 when none), over all dialogues or one. */
    public long getMaxMessageOffset(String dialogueId) {
        // A null dialogueId covers all dialogues; that query has no placeholder, so the args
        // passed are null.
        String sql = dialogueId == null ? "SELECT MAX(offset) FROM message" : "SELECT MAX(offset) FROM message WHERE dialogueId = ?";
        try (Cursor c = getReadableDatabase().rawQuery(sql, dialogueId == null ? null : new String[]{dialogueId})) {
            // MAX over no rows yields one NULL row, which the isNull check turns into 0.
            return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : 0L;
        }
    }

    private List<MessageListBean> messages(String sql, String[] args) {
        List<MessageListBean> out = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                MessageListBean m = new MessageListBean();
                m.setId(str(c, "id"));
                m.setDialogueId(str(c, "dialogueId"));
                m.setUserId(str(c, "userId"));
                m.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                m.setStyleCode(str(c, "styleCode"));
                m.setContent(str(c, "content"));
                m.setParamJo(str(c, "paramJo"));
                m.setExtendData(str(c, "extendData"));
                m.setCreateTime(str(c, "createTime"));
                m.setTimestamp(c.getLong(c.getColumnIndexOrThrow("timestamp")));
                m.setOffset(String.valueOf(c.getLong(c.getColumnIndexOrThrow("offset"))));
                m.setdStatus(c.getInt(c.getColumnIndexOrThrow("dStatus")));
                out.add(m);
            }
        }
        return out;
    }

    // ---- message boxes

    /** Replaces the stored boxes with the given list. */
    public void replaceBoxes(List<? extends MSGgetBoxListBean> boxes) {
        SQLiteDatabase db = getWritableDatabase();
        // The delete and every insert commit together. If anything throws before
        // setTransactionSuccessful, endTransaction rolls back and the previous boxes stay.
        db.beginTransaction();
        try {
            db.delete("box", null, null);
            for (MSGgetBoxListBean b : boxes) {
                ContentValues v = new ContentValues();
                v.put("boxCode", b.getBoxCode());
                v.put("boxName", b.getBoxName());
                v.put("boxIcon", b.getBoxIcon());
                v.put("app", b.getApp());
                v.put("sort", b.getSort());
                db.insertWithOnConflict("box", null, v, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<MSGgetBoxListBean> getBoxes() {
        List<MSGgetBoxListBean> out = new ArrayList<>();
        // Boxes with equal sort fall back to boxCode order, so the list order is stable.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM box ORDER BY sort ASC, boxCode ASC", null)) {
            while (c.moveToNext()) {
                // Only the stored columns are filled; hasweidu, weidunum and the last message keep
                // their defaults for the caller to set.
                MSGgetBoxListBean b = new MSGgetBoxListBean();
                b.setBoxCode(str(c, "boxCode"));
                b.setBoxName(str(c, "boxName"));
                b.setBoxIcon(str(c, "boxIcon"));
                b.setApp(str(c, "app"));
                b.setSort(c.getInt(c.getColumnIndexOrThrow("sort")));
                out.add(b);
            }
        }
        return out;
    }

    // ---- system messages of the boxes

    public void saveBoxMessage(MSGpullPushListBean m) {
        ContentValues v = new ContentValues();
        v.put("id", m.getId());
        v.put("userId", m.getUserId());
        v.put("boxCode", m.getBoxCode());
        v.put("title", m.getTitle());
        v.put("content", m.getContent());
        // The text timestamp is parsed so that getBoxMessages sorts by number; unparsable text
        // stores 0.
        v.put("timestamp", toLong(m.getTimestamp()));
        v.put("createTime", m.getCreateTime());
        v.put("offset", toLong(m.getOffset()));
        v.put("readFlag", m.getReadFlag());
        // A null styleJo or paramJo stays NULL, and boxMessages then leaves the bean field null.
        v.put("styleJo", m.getStyleJo() == null ? null : gson.toJson(m.getStyleJo()));
        v.put("paramJo", m.getParamJo() == null ? null : gson.toJson(m.getParamJo()));
        getWritableDatabase().insertWithOnConflict("boxmsg", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** A page of the box's messages, newest first; limit -1 for all. */
    public List<MSGpullPushListBean> getBoxMessages(String boxCode, int limit, int offset) {
        // SQLite treats a negative LIMIT as no limit, and OFFSET skips rows. With limit 20 and
        // offset 40 this returns the third page; messages with equal timestamps are ordered by
        // offset, newest first.
        return boxMessages("SELECT * FROM boxmsg WHERE boxCode = ? ORDER BY timestamp DESC, offset DESC LIMIT ? OFFSET ?",
                new String[]{nn(boxCode), String.valueOf(limit), String.valueOf(offset)});
    }

    /** The largest system-message offset stored, 0 when none. */
    public long getMaxBoxOffset() {
        // Spans all boxes, not one.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT MAX(offset) FROM boxmsg", null)) {
            return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : 0L;
        }
    }

    public long countUnreadBoxMessages(String boxCode) {
        // Counts every message whose readFlag is anything but 1, for example 0.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM boxmsg WHERE boxCode = ? AND readFlag != 1",
                new String[]{nn(boxCode)})) {
            // COUNT always yields one row, so the 0L branch is only a guard.
            return c.moveToFirst() ? c.getLong(0) : 0L;
        }
    }

    /**
     * Marks every message of the box read in one update.
     */
    public void setBoxRead(String boxCode) {
        ContentValues v = new ContentValues();
        v.put("readFlag", 1);
        getWritableDatabase().update("boxmsg", v, "boxCode = ?", new String[]{nn(boxCode)});
    }

    public void deleteBoxMessages(String boxCode) {
        getWritableDatabase().delete("boxmsg", "boxCode = ?", new String[]{nn(boxCode)});
    }

    /**
     * Reverses saveBoxMessage: numeric columns become text and the JSON columns become beans
     * again.
     */
    private List<MSGpullPushListBean> boxMessages(String sql, String[] args) {
        List<MSGpullPushListBean> out = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                MSGpullPushListBean m = new MSGpullPushListBean();
                m.setId(str(c, "id"));
                m.setUserId(str(c, "userId"));
                m.setBoxCode(str(c, "boxCode"));
                m.setTitle(str(c, "title"));
                m.setContent(str(c, "content"));
                // A stored 1500 comes back as "1500"; a row saved with an unparsable timestamp
                // comes back as "0".
                m.setTimestamp(String.valueOf(c.getLong(c.getColumnIndexOrThrow("timestamp"))));
                m.setCreateTime(str(c, "createTime"));
                m.setOffset(String.valueOf(c.getLong(c.getColumnIndexOrThrow("offset"))));
                m.setReadFlag(c.getInt(c.getColumnIndexOrThrow("readFlag")));
                String styleJo = str(c, "styleJo");
                if (styleJo != null) {
                    m.setStyleJo(gson.fromJson(styleJo, MSGpullPushListBean.StyleJoBean.class));
                }
                String paramJo = str(c, "paramJo");
                if (paramJo != null) {
                    m.setParamJo(gson.fromJson(paramJo, MSGparamJoBean.class));
                }
                out.add(m);
            }
        }
        return out;
    }

    // ---- helpers

    private static String str(Cursor c, String column) {
        // Throws IllegalArgumentException when the column is not in the result.
        int i = c.getColumnIndexOrThrow(column);
        // Checking for NULL first keeps a missing value as null on the bean.
        return c.isNull(i) ? null : c.getString(i);
    }

    private static String nn(String s) {
        // Android throws IllegalArgumentException when a bind argument is null, so a null is bound
        // as "" instead.
        return s == null ? "" : s;
    }

    private static int toInt(String s) {
        try {
            // Trims first, so " 7 " gives 7; a non-number gives 0 rather than throwing.
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long toLong(String s) {
        try {
            // Public, so callers can parse offsets and timestamps the same way the store does:
            // null or non-numeric text gives 0L.
            return s == null ? 0L : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
