package com.sylevo.cp365.events;

/**
 * EventBus event: every open BaseActivity finishes.
 */
public class CloseActivityEvent {
}
