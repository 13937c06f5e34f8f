// Stand-in for com.tbruyelle.rxpermissions2.Permission (RxPermissions 0.10.x, not served here).
package com.tbruyelle.rxpermissions2;

import java.util.List;

/** One permission's answer, or several folded into one (granted only if all are). */
public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted) {
        this(name, granted, false);
    }

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    /** Names joined by ", "; granted if every one is; rationale if any one asks for it. */
    public Permission(List<Permission> permissions) {
        StringBuilder names = new StringBuilder();
        boolean all = true;
        boolean any = false;
        for (Permission p : permissions) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(p.name);
            all &= p.granted;
            any |= p.shouldShowRequestPermissionRationale;
        }
        this.name = names.toString();
        this.granted = all;
        this.shouldShowRequestPermissionRationale = any;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Permission)) {
            return false;
        }
        Permission that = (Permission) o;
        return granted == that.granted
                && shouldShowRequestPermissionRationale == that.shouldShowRequestPermissionRationale
                && name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        return 31 * result + (shouldShowRequestPermissionRationale ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
