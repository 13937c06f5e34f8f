package com.valmetix.common.event.account;

/**
 * Posted on EventBus when the user confirms that the session has expired (before the logout).
 */
public class LoginInvalidEvent {
}
