// Stand-in for FaceUnity's renderer, com.faceunity.FURenderer (FaceUnity's module and its SDK are not
// in the tree or served, and nothing renders under Robolectric): the FUControlListener the beauty
// panel drives. It keeps the filter, its level and the sticker it is told, which it would apply to
// each camera frame.
package com.faceunity;

import android.content.Context;

import com.faceunity.entity.StickerItem;

public class FURenderer implements FUControlListener {

    private StickerItem effect;
    private String filterName;
    private float filterLevel;

    public FURenderer(Context context) {
    }

    @Override
    public void onEffectSelected(StickerItem effect) {
        this.effect = effect;
    }

    @Override
    public void onMusicPositionChanged(long position) {
    }

    @Override
    public void onFilterNameSelected(String filterName) {
        this.filterName = filterName;
    }

    @Override
    public void onFilterLevelSelected(float level) {
        filterLevel = level;
    }

    public StickerItem getEffect() {
        return effect;
    }

    public String getFilterName() {
        return filterName;
    }

    public float getFilterLevel() {
        return filterLevel;
    }
}
