package com.valmetix.live.bean.event;

/**
 * The viewer filled a draw box: the room tells the anchor.
 */
public class UserSendDrawBoxEvent {
}
