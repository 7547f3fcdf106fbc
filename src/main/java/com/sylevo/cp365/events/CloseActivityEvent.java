package com.sylevo.cp365.events;

public class CloseActivityEvent {
}
