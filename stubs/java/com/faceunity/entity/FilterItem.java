// Stand-in for FaceUnity's filter entity, com.faceunity.entity.FilterItem (FaceUnity's module is not in
// the tree or served; the demo calls it Filter): a filter's key, icon and label (string resources);
// two are equal when their keys are.
package com.faceunity.entity;

public class FilterItem {

    private final String key;
    private final int iconRes;
    private final int label;

    public FilterItem(String key, int iconRes, int label) {
        this.key = key;
        this.iconRes = iconRes;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FilterItem && key != null && key.equals(((FilterItem) o).key);
    }

    @Override
    public int hashCode() {
        return key == null ? 0 : key.hashCode();
    }
}
