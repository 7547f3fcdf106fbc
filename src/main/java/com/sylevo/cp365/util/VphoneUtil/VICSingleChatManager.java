/*
 * Keeps one static, process-wide registry of chat listeners in which each listener appears once.
 * Adding a listener that is already present does nothing.
 */
package com.sylevo.cp365.util.VphoneUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners that are told about chat traffic.
 */
public class VICSingleChatManager {
    /**
     * Copy-on-write, so iterating the listeners while one is added or removed does not throw
     * ConcurrentModificationException.
     */
    static final List<OnMessageChangedListener> listeners = new CopyOnWriteArrayList<>();

    public static void addMessagedListener(OnMessageChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeMessagedListener(OnMessageChangedListener listener) {
        listeners.remove(listener);
    }
}
