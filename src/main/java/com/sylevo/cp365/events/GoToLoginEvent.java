package com.sylevo.cp365.events;

/**
 * EventBus event: the server flagged the session as unsafe and the user must log in again.
 */
public class GoToLoginEvent {
}
