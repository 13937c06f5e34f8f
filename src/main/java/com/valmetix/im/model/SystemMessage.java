package com.valmetix.im.model;

/**
 * A message from the platform ("Message.getList": content, addtime), shown at the top of the
 * conversation list and in the system message list.
 */
public class SystemMessage {

    private String id;
    private String content;
    private String addtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
