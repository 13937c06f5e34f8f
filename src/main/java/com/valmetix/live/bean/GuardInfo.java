package com.valmetix.live.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.valmetix.common.model.UserBean;

/**
 * A viewer in the room's user list (and one who just entered): the user, their guard type (0 none,
 * 1 month, 2 year) and what they have given the anchor.
 */
public class GuardInfo extends UserBean {

    private int guardType;
    private long contribution;

    @JSONField(name = "guard_type")
    public int getGuardType() {
        return guardType;
    }

    @JSONField(name = "guard_type")
    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    public long getContribution() {
        return contribution;
    }

    public void setContribution(long contribution) {
        this.contribution = contribution;
    }

    public boolean hasContribution() {
        return contribution > 0;
    }
}
