package com.valmetix.common.model.event;

/**
 * Posted on EventBus when the login pages should close (the login flow ended elsewhere).
 */
public class FinishEvent {
}
