package com.faceunity.beauty.data;

import com.faceunity.entity.StickerItem;

/**
 * The stickers the panel has without the server: none (no sticker on the face), whose icon is the
 * app's own "none" picture.
 */
public enum EffectEnum {
    EffectNone("none", "android.resource://com.valmetix.app/drawable/demo_icon_cancel");

    private final String key;
    private final String iconUrl;

    EffectEnum(String key, String iconUrl) {
        this.key = key;
        this.iconUrl = iconUrl;
    }

    public StickerItem effect() {
        return new StickerItem(key, iconUrl, "", 4, 0, 0);
    }
}
