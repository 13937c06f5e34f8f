/*
 * Callback pair that quality controls use to open the picker and to report a chosen quality.
 */
package com.valmetix.live.ui.views;

public interface QualityChangeListener {


    /**
     * 请求显示清晰度选择框
     */
    void onQualityIndexChanged(int index);

    /**
     * 清晰度已切换
     */
    void onQualityChanged(String quality);



}
