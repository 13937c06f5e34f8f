// Stand-in for NetEase Yidun QuickLogin's com.netease.nis.quicklogin.helper.UnifyUiConfig (the SDK is
// not served here): the one-tap login page's look. The Builder takes the SDK's setters the app calls
// and keeps each value under its setter's name; build() keeps the custom views, in the order added, as
// LoginUiHelper.a holders. No page is shown here (the stand-in QuickLogin never gets a number).
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.view.View;

import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class UnifyUiConfig {

    public static final int POSITION_IN_BODY = 0;
    public static final int POSITION_IN_TITLE_BAR = 1;

    private final Map<String, Object> settings;
    private final ArrayList<LoginUiHelper.a> customViewHolders;

    private UnifyUiConfig(Builder builder) {
        settings = Collections.unmodifiableMap(new LinkedHashMap<>(builder.settings));
        customViewHolders = new ArrayList<>(builder.customViews);
    }

    public ArrayList<LoginUiHelper.a> getCustomViewHolders() {
        return customViewHolders;
    }

    /** What the Builder was given, keyed by setter name (e.g. "setLoginBtnText"). */
    public Map<String, Object> getSettings() {
        return settings;
    }

    public static class Builder {

        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final ArrayList<LoginUiHelper.a> customViews = new ArrayList<>();

        private Builder set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setStatusBarColor(int color) { return set("setStatusBarColor", color); }
        public Builder setStatusBarDarkColor(boolean dark) { return set("setStatusBarDarkColor", dark); }
        public Builder setNavigationTitle(String title) { return set("setNavigationTitle", title); }
        public Builder setNavigationIcon(String drawableName) { return set("setNavigationIcon", drawableName); }
        public Builder setNavigationBackIconWidth(int dp) { return set("setNavigationBackIconWidth", dp); }
        public Builder setNavigationBackIconHeight(int dp) { return set("setNavigationBackIconHeight", dp); }
        public Builder setHideNavigation(boolean hide) { return set("setHideNavigation", hide); }

        public Builder setLogoIconName(String drawableName) { return set("setLogoIconName", drawableName); }
        public Builder setLogoWidth(int dp) { return set("setLogoWidth", dp); }
        public Builder setLogoHeight(int dp) { return set("setLogoHeight", dp); }
        public Builder setLogoXOffset(int dp) { return set("setLogoXOffset", dp); }
        public Builder setLogoTopYOffset(int dp) { return set("setLogoTopYOffset", dp); }
        public Builder setHideLogo(boolean hide) { return set("setHideLogo", hide); }

        public Builder setMaskNumberColor(int color) { return set("setMaskNumberColor", color); }
        public Builder setMaskNumberSize(int sp) { return set("setMaskNumberSize", sp); }
        public Builder setMaskNumberXOffset(int dp) { return set("setMaskNumberXOffset", dp); }
        public Builder setMaskNumberTopYOffset(int dp) { return set("setMaskNumberTopYOffset", dp); }
        public Builder setMaskNumberBottomYOffset(int dp) { return set("setMaskNumberBottomYOffset", dp); }

        public Builder setSloganSize(int sp) { return set("setSloganSize", sp); }
        public Builder setSloganColor(int color) { return set("setSloganColor", color); }
        public Builder setSloganXOffset(int dp) { return set("setSloganXOffset", dp); }
        public Builder setSloganTopYOffset(int dp) { return set("setSloganTopYOffset", dp); }
        public Builder setSloganBottomYOffset(int dp) { return set("setSloganBottomYOffset", dp); }

        public Builder setLoginBtnText(String text) { return set("setLoginBtnText", text); }
        public Builder setLoginBtnTextColor(int color) { return set("setLoginBtnTextColor", color); }
        public Builder setLoginBtnBackgroundRes(String drawableName) { return set("setLoginBtnBackgroundRes", drawableName); }
        public Builder setLoginBtnWidth(int dp) { return set("setLoginBtnWidth", dp); }
        public Builder setLoginBtnHeight(int dp) { return set("setLoginBtnHeight", dp); }
        public Builder setLoginBtnTextSize(int sp) { return set("setLoginBtnTextSize", sp); }
        public Builder setLoginBtnXOffset(int dp) { return set("setLoginBtnXOffset", dp); }
        public Builder setLoginBtnTopYOffset(int dp) { return set("setLoginBtnTopYOffset", dp); }
        public Builder setLoginBtnBottomYOffset(int dp) { return set("setLoginBtnBottomYOffset", dp); }

        public Builder setPrivacyTextStart(String text) { return set("setPrivacyTextStart", text); }
        public Builder setPrivacyTextEnd(String text) { return set("setPrivacyTextEnd", text); }
        public Builder setPrivacyTextColor(int color) { return set("setPrivacyTextColor", color); }
        public Builder setPrivacyProtocolColor(int color) { return set("setPrivacyProtocolColor", color); }
        public Builder setHidePrivacyCheckBox(boolean hide) { return set("setHidePrivacyCheckBox", hide); }
        public Builder setPrivacyXOffset(int dp) { return set("setPrivacyXOffset", dp); }
        public Builder setPrivacyState(boolean checked) { return set("setPrivacyState", checked); }
        public Builder setPrivacySize(int sp) { return set("setPrivacySize", sp); }
        public Builder setPrivacyBottomYOffset(int dp) { return set("setPrivacyBottomYOffset", dp); }
        public Builder setPrivacyTextGravityCenter(boolean center) { return set("setPrivacyTextGravityCenter", center); }
        public Builder setPrivacyMarginRight(int dp) { return set("setPrivacyMarginRight", dp); }

        public Builder setProtocolPageNavTitle(String title) { return set("setProtocolPageNavTitle", title); }
        public Builder setProtocolPageNavBackIcon(String drawableName) { return set("setProtocolPageNavBackIcon", drawableName); }
        public Builder setProtocolPageNavColor(int color) { return set("setProtocolPageNavColor", color); }
        public Builder setProtocolPageNavHeight(int dp) { return set("setProtocolPageNavHeight", dp); }

        public Builder setActivityTranslateAnimation(String enterAnimation, String exitAnimation) {
            return set("setActivityTranslateAnimation", new String[]{enterAnimation, exitAnimation});
        }

        public Builder addCustomView(View customView, String viewId, int positionType,
                                     LoginUiHelper.CustomViewListener listener) {
            customViews.add(new LoginUiHelper.a(customView, positionType, listener));
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this);
        }
    }
}
