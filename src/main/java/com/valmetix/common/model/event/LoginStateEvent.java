package com.valmetix.common.model.event;

/**
 * Posted on EventBus when the one-tap login finished or failed (the login state may have changed).
 */
public class LoginStateEvent {
}
