package com.sylevo.cp365.util.VphoneUtil;

import java.util.List;

/**
 * Told about chat traffic; registered with VICSingleChatManager.
 */
public interface OnMessageChangedListener {
    void onMessageReadStatusChanged(List<String> msgIds, boolean isRead);

    void onNewIncomingMessage(Conversation.MsgItem msgItem);

    void onMessageReceipt(String msgId, boolean isRead);
}
