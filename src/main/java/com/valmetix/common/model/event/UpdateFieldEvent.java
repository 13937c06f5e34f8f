package com.valmetix.common.model.event;

/**
 * Posted on EventBus when a field of the logged-in user's profile was edited, so pages showing it reload.
 */
public class UpdateFieldEvent {
}
