/*
 * Holds one chat's message list and the MsgItem record for each message. A MsgItem fixes its kind,
 * sender, time and payload at construction. The fields that change after sending or receiving
 * (url, conversation id, recipient, extra, read flag, sent state) have setters. The constructor
 * takes every payload field, and callers pass null for the ones a kind does not use, as
 * VICMessageUtil does.
 */
package com.sylevo.cp365.util.VphoneUtil;

import java.util.List;

/**
 * The stored messages of one chat, oldest first.
 */
public class Conversation {
    /**
     * Null until setMsgItems is called, and the list is stored as given, not copied.
     */
    private List<MsgItem> msgItems;

    public List<MsgItem> getMsgItems() {
        return msgItems;
    }

    public void setMsgItems(List<MsgItem> msgItems) {
        this.msgItems = msgItems;
    }

    /**
     * One chat message. userId is the sender; the date is the creation time in milliseconds, as
     * text. Voice durations are in seconds.
     */
    public static class MsgItem {
        /**
         * Public as well as settable, unlike the other constructor fields, so the sender can be
         * replaced after creation.
         */
        public String userId;
        private final MsgType type;
        private final String date;
        private final String content;
        private String url;
        private final String resLocalPath;
        private final String duration;
        private final String money;
        private final String to;
        /**
         * -1 means no conversation id has been assigned yet, and setConversionId replaces it.
         */
        private long conversionId = -1;
        private String recipientUId;
        private String extra;
        private boolean read;
        /**
         * Starts at 0, read as not sent, until VICMessageUtil.sendMessage or another caller sets
         * it.
         */
        private int sentState;

        /**
         * Arguments come in a different order from the fields, with type before userId. Date,
         * duration and money are all passed as strings.
         */
        public MsgItem(MsgType type, String userId, String date, String content, String url,
                       String resLocalPath, String duration, String money, String to) {
            this.type = type;
            this.userId = userId;
            this.date = date;
            this.content = content;
            this.url = url;
            this.resLocalPath = resLocalPath;
            this.duration = duration;
            this.money = money;
            this.to = to;
        }

        public MsgType getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getDate() {
            return date;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getResLocalPath() {
            return resLocalPath;
        }

        public String getDuration() {
            return duration;
        }

        public String getMoney() {
            return money;
        }

        public String getTo() {
            return to;
        }

        public long getConversionId() {
            return conversionId;
        }

        public void setConversionId(long conversionId) {
            this.conversionId = conversionId;
        }

        public String getRecipientUId() {
            return recipientUId;
        }

        public void setRecipienttUId(String recipientUId) {
            this.recipientUId = recipientUId;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }

        /**
         * 1 once sent, 0 when sending failed or has not happened.
         */
        public int getSentState() {
            return sentState;
        }

        public void setSentState(int sentState) {
            this.sentState = sentState;
        }
    }
}
