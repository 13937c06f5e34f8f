// Stand-in for FaceUnity's control interface, com.faceunity.FUControlListener (FaceUnity's module,
// whose renderer implements it, is not in the tree or served; the demo calls it OnFUControlListener):
// what the beauty panel tells the renderer. No renderer runs here.
package com.faceunity;

import com.faceunity.entity.StickerItem;

public interface FUControlListener {

    void onEffectSelected(StickerItem effect);

    void onMusicPositionChanged(long position);

    void onFilterNameSelected(String filterName);

    void onFilterLevelSelected(float level);
}
