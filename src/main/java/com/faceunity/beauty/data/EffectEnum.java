package com.faceunity.beauty.data;

import com.faceunity.entity.StickerItem;

/**
 * The stickers the panel has without the server: none (no sticker on the face).
 */
public enum EffectEnum {
    EffectNone("none");

    private final String key;

    EffectEnum(String key) {
        this.key = key;
    }

    public StickerItem effect() {
        return new StickerItem(key, "", "", 4, 0, 0);
    }
}
