/*
 * Checks how ChatRecordDao groups saved text messages into one conversation per peer, filters them
 * by order id, pages them back in time and clears unread flags. The send helper builds a message
 * to a peer and saves it, returning the conversation id the DAO assigned. Later sends may pass
 * that id back or pass -1. Tests use distinct peer names and dates because the DAO's database
 * outlives each test.
 */
package com.sylevo.cp365.provider;

import com.sylevo.cp365.AppTest;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.util.VphoneUtil.Conversation.MsgItem;
import com.sylevo.cp365.util.VphoneUtil.MsgType;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The DAOs keep one database for the process, so each test talks to its own peers.
 */
public class ChatRecordDaoTest extends AppTest {

    private static ChatRecordDao dao() {
        return (ChatRecordDao) DaoFactory.getDao(CaiboApp.getInstance(), DaoFactory.DaoType.CHAT_RECORD_DAO);
    }

    /**
     * Saves a text to the peer as the chat screen does and returns the conversation id it got.
     */
    private static long send(long conversationId, String peer, long date, String text, String orderId) {
        // Messages differ only in date and text; the date is stored as a string, which
        // queryMessages later takes as its paging key.
        MsgItem item = new MsgItem(MsgType.TEXT, "me", String.valueOf(date), text, null, null, null, null, null);
        item.setRecipienttUId(peer);
        // With -1 the DAO finds or creates the peer's conversation; the first test shows -1 still
        // lands in an existing conversation for the same peer.
        item.setConversionId(conversationId);
        // The order id goes in the extra field, which queryConversation(id, orderId) filters on.
        item.setExtra(orderId);
        return dao().saveMessage(item).getConversionId();
    }

    private static void assertTexts(List<MsgItem> items, String... texts) {
        // Both count and order must match, so an extra, missing or reordered message fails.
        assertEquals(texts.length, items.size());
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], items.get(i).getContent());
        }
    }

    @Test
    public void messagesToAPeerFormOneConversationFilteredByOrder() {
        // A peer with no saved messages has conversation id -1.
        assertEquals(-1, dao().queryConversationId("nurse7"));
        long id = send(-1, "nurse7", 1000, "你好", "order1");
        assertTrue(id > 0);
        assertEquals(id, dao().queryConversationId("nurse7"));
        // Sending to a known peer with -1 returns that peer's existing id, while a new peer
        // (nurse8) gets a different one.
        assertEquals(id, send(-1, "nurse7", 1001, "在吗", "order2"));
        assertEquals(id, send(id, "nurse7", 1002, "谢谢", "order1"));
        assertNotEquals(id, send(-1, "nurse8", 1003, "别人", "order1"));

        List<MsgItem> all = dao().queryConversation(id).getMsgItems();
        assertTexts(all, "你好", "在吗", "谢谢");
        assertEquals("nurse7", all.get(0).getRecipientUId());
        assertEquals("1000", all.get(0).getDate());
        // Filtering by "order1" drops the message tagged "order2" and keeps the rest in date
        // order.
        assertTexts(dao().queryConversation(id, "order1").getMsgItems(), "你好", "谢谢");
    }

    @Test
    public void pagesGoBackInTimeOldestFirst() {
        long id = -1;
        // Saves 25 messages dated 2000 to 2024 with texts m0 to m24, reusing the id returned by
        // the first send.
        for (int i = 0; i < 25; i++) {
            id = send(id, "nurse9", 2000 + i, "m" + i, "");
        }
        List<MsgItem> latest = dao().queryConversation(id).getMsgItems();
        // The first page holds the newest 20, oldest first: m5 to m24. Asking for messages before
        // m5's date "2005" gives the five older ones, m0 to m4, and asking before the earliest
        // date gives none.
        assertEquals(20, latest.size());
        assertEquals("m5", latest.get(0).getContent());
        assertEquals("m24", latest.get(19).getContent());
        assertTexts(dao().queryMessages(id, latest.get(0).getDate()), "m0", "m1", "m2", "m3", "m4");
        assertTrue(dao().queryMessages(id, "2000").isEmpty());
    }

    @Test
    public void openingTheChatClearsOnlyItsUnreadMessages() {
        long id = send(-1, "nurse10", 3000, "a", "");
        send(id, "nurse10", 3001, "b", "");
        long other = send(-1, "nurse11", 3002, "c", "");
        // Only conversation id is cleared; the message to nurse11 must stay unread.
        dao().clearUnread(id);
        for (MsgItem item : dao().queryConversation(id).getMsgItems()) {
            assertTrue(item.isRead());
        }
        assertFalse(dao().queryConversation(other).getMsgItems().get(0).isRead());
    }
}
