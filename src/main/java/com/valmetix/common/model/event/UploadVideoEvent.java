package com.valmetix.common.model.event;

/**
 * Posted on EventBus when the user asked to upload a video from the user home page.
 */
public class UploadVideoEvent {
}
