package com.sylevo.cp365.util.VphoneUtil;

/**
 * Kinds of chat message. TIME_LINE marks a time separator row rather than a message.
 */
public enum MsgType {
    TEXT, VOICE, PICTURE, REWARD, TIME_LINE
}
