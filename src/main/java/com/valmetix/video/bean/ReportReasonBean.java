package com.valmetix.video.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A reason a video may be reported for, as the server lists them ({id, name}), and whether it is
 * the one picked on the report screen.
 */
public class ReportReasonBean {

    private String id;
    private String name;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @JSONField(serialize = false, deserialize = false)
    public boolean isChecked() {
        return checked;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
