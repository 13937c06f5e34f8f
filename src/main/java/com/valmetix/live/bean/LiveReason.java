package com.valmetix.live.bean;

/**
 * A reason to report a user: the label shown and the type sent with the report.
 */
public class LiveReason {

    private final String name;
    private final String type;

    public LiveReason(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
