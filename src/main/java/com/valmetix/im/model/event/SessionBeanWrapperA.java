/*
 * Holds one Conversation, set at construction in a private field that has no accessor.
 */
package com.valmetix.im.model.event;

import com.valmetix.im.model.Conversation;

import java.io.Serializable;

public class SessionBeanWrapperA implements Serializable {
    private Conversation mBean;
    public SessionBeanWrapperA(Conversation bean) {
        mBean = bean;
    }
}
