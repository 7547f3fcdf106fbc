/*
 * Keeps chat messages in two SQLite tables: one row per peer in the conversation table, and
 * message rows that point to that row's _id. saveMessage finds or creates the conversation before
 * inserting the message, and writes the conversation id back into the item. Every read goes
 * through query, which fetches the newest PAGE_SIZE rows that match and then reverses them.
 * Callers page backwards by passing the date of the oldest message they hold to queryMessages.
 */
package com.sylevo.cp365.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.sylevo.cp365.util.VphoneUtil.Conversation;
import com.sylevo.cp365.util.VphoneUtil.Conversation.MsgItem;
import com.sylevo.cp365.util.VphoneUtil.MsgType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stores chat messages, grouped into one conversation per peer. Queries return pages of PAGE_SIZE
 * messages, oldest first.
 */
public class ChatRecordDao extends AbstractDAO {

    /**
     * type stores the MsgType constant's name and is read back with MsgType.valueOf, so renaming a
     * constant breaks reading rows already stored; date is an INTEGER, so ordering and the date <
     * ? filter work on it.
     */
    public interface ChatRecordModel {
        String TABLE = "chat_record_table";
        String CREATE_SQL = "CREATE TABLE " + TABLE + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "conversation_id INTEGER NOT NULL,"
                + "sender TEXT,"
                + "recipient TEXT,"
                + "type TEXT NOT NULL,"
                + "content TEXT,"
                + "url TEXT,"
                + "local_path TEXT,"
                + "duration TEXT,"
                + "money TEXT,"
                + "to_name TEXT,"
                + "extra TEXT,"
                + "date INTEGER NOT NULL,"
                + "is_read INTEGER NOT NULL DEFAULT 0,"
                + "sent_state INTEGER NOT NULL DEFAULT 0)";
    }

    /**
     * peer_id is UNIQUE, so each peer has at most one conversation row.
     */
    public interface ConversationModel {
        String TABLE = "conversion_table";
        String CREATE_SQL = "CREATE TABLE " + TABLE + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "peer_id TEXT NOT NULL UNIQUE)";
    }

    private static final int PAGE_SIZE = 20;
    private static final String SELECT_MESSAGES = "SELECT * FROM " + ChatRecordModel.TABLE + " WHERE conversation_id = ?";

    public ChatRecordDao(Context context) {
        super(context);
    }

    /**
     * The conversation with that peer, or -1 if there is none yet.
     */
    public long queryConversationId(String peerId) {
        Cursor cursor = rawQuery("SELECT _id FROM " + ConversationModel.TABLE + " WHERE peer_id = ?", new String[]{peerId});
        try {
            // Only the first row is read; the UNIQUE peer_id allows no more than one.
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }

    /**
     * Stores the message. One without a conversation joins, or starts, the conversation with its
     * recipient, and gets that conversation's id.
     */
    public MsgItem saveMessage(MsgItem item) {
        // An id of zero or less means unassigned; the -1 that queryConversationId returns for an
        // unknown peer falls into the same branch and creates the row.
        if (item.getConversionId() <= 0) {
            long conversationId = queryConversationId(item.getRecipientUId());
            if (conversationId <= 0) {
                ContentValues conversation = new ContentValues();
                conversation.put("peer_id", item.getRecipientUId());
                // The conversation is keyed by recipient, so a message is filed under the peer it
                // was sent to.
                conversationId = insert(ConversationModel.TABLE, conversation);
            }
            item.setConversionId(conversationId);
        }
        ContentValues values = new ContentValues();
        values.put("conversation_id", item.getConversionId());
        values.put("sender", item.getUserId());
        values.put("recipient", item.getRecipientUId());
        values.put("type", item.getType().name());
        values.put("content", item.getContent());
        values.put("url", item.getUrl());
        values.put("local_path", item.getResLocalPath());
        values.put("duration", item.getDuration());
        values.put("money", item.getMoney());
        values.put("to_name", item.getTo());
        values.put("extra", item.getExtra());
        // The date text must parse as a long, otherwise NumberFormatException is thrown before the
        // message row is written, though a new conversation row may already exist.
        values.put("date", Long.parseLong(item.getDate()));
        values.put("is_read", item.isRead() ? 1 : 0);
        values.put("sent_state", item.getSentState());
        insert(ChatRecordModel.TABLE, values);
        return item;
    }

    public void clearUnread(long conversationId) {
        ContentValues values = new ContentValues();
        values.put("is_read", 1);
        // Only rows of the conversation that are still unread are rewritten.
        update(ChatRecordModel.TABLE, values, "conversation_id = ? AND is_read = 0", new String[]{String.valueOf(conversationId)});
    }

    /**
     * The latest page of the conversation.
     */
    public Conversation queryConversation(long conversationId) {
        return toConversation(query(SELECT_MESSAGES, new String[]{String.valueOf(conversationId)}));
    }

    /**
     * The latest page of the conversation's messages about one order.
     */
    public Conversation queryConversation(long conversationId, String orderId) {
        // Here extra holds the order id; rows whose extra is NULL never match.
        return toConversation(query(SELECT_MESSAGES + " AND extra = ?", new String[]{String.valueOf(conversationId), orderId}));
    }

    /**
     * The page of messages just older than the given date (milliseconds, as text).
     */
    public List<MsgItem> queryMessages(long conversationId, String beforeDate) {
        // Example with 45 messages dated 1 to 45: queryConversation returns 26..45, and passing
        // "26" here returns 6..25, again oldest first.
        return query(SELECT_MESSAGES + " AND date < ?", new String[]{String.valueOf(conversationId), beforeDate});
    }

    private static Conversation toConversation(List<MsgItem> items) {
        Conversation conversation = new Conversation();
        conversation.setMsgItems(items);
        return conversation;
    }

    private static ArrayList<MsgItem> query(String sql, String[] args) {
        ArrayList<MsgItem> items = new ArrayList<>();
        // Newest first, with _id breaking ties on equal dates, cut to PAGE_SIZE, so the page holds
        // the latest matching rows.
        Cursor c = rawQuery(sql + " ORDER BY date DESC, _id DESC LIMIT " + PAGE_SIZE, args);
        try {
            while (c.moveToNext()) {
                MsgItem item = new MsgItem(MsgType.valueOf(c.getString(c.getColumnIndex("type"))),
                        c.getString(c.getColumnIndex("sender")), c.getString(c.getColumnIndex("date")),
                        c.getString(c.getColumnIndex("content")), c.getString(c.getColumnIndex("url")),
                        c.getString(c.getColumnIndex("local_path")), c.getString(c.getColumnIndex("duration")),
                        c.getString(c.getColumnIndex("money")), c.getString(c.getColumnIndex("to_name")));
                item.setConversionId(c.getLong(c.getColumnIndex("conversation_id")));
                item.setRecipienttUId(c.getString(c.getColumnIndex("recipient")));
                item.setExtra(c.getString(c.getColumnIndex("extra")));
                item.setRead(c.getInt(c.getColumnIndex("is_read")) == 1);
                item.setSentState(c.getInt(c.getColumnIndex("sent_state")));
                items.add(item);
            }
        } finally {
            c.close();
        }
        // Reversing gives oldest-first order while keeping the newest page.
        Collections.reverse(items);
        return items;
    }
}
