/*
 * Carries a single Conversation given to its constructor; the field has no getter or setter.
 */
package com.valmetix.im.model.event;

import com.valmetix.im.model.Conversation;

import java.io.Serializable;

public class SessionBeanWrapperB implements Serializable {
    private Conversation mBean;
    public SessionBeanWrapperB(Conversation bean) {
        mBean = bean;
    }
}
