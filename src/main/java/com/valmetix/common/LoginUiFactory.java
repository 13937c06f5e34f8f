/*
 * Builds the quick-login SDK's UnifyUiConfig for the one-tap login page, placing the logo, masked
 * number, slogan, login button and privacy text. It also adds two custom views: a clickable
 * other-account link and a loading view that starts hidden. The link forwards taps to the supplied
 * OtherLoginClickListener, and QuickLoginManager later shows or hides the loading view through the
 * built config.
 */
package com.valmetix.common;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.utils.LoginUiHelper;
import com.valmetix.base.util.DpUtil;

public class LoginUiFactory {

    public static UnifyUiConfig createUiConfig(Context context, OtherLoginClickListener listener) {
        // The other-account link: setPadding takes raw pixels, so the 20 is not scaled, while
        // setTextSize(float) treats 12 as sp.
        TextView tv = new TextView(context);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setText("其他账号登录");
        tv.setPadding(20, 20, 20, 20);
        tv.setTextSize(12F);
        RelativeLayout.LayoutParams tvLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvLayout.topMargin = DpUtil.dp2px(350);
        tv.setLayoutParams(tvLayout);

        // A fixed 70 by 70 box, centred horizontally, with its size and top margin passed through
        // DpUtil.dp2px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                DpUtil.dp2px(70),
                DpUtil.dp2px(70)
        );
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = DpUtil.dp2px(400);
        // Inflated from the application context with a null parent, so the layout's own root
        // params are dropped; the params set next are what size and place it.
        View view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.dialog_loading, null);
        view.setLayoutParams(params);
        // 初始时隐藏视图
        view.setVisibility(View.GONE);

        // Custom views are added in order, other_login then view_loading. QuickLoginManager shows
        // and hides the custom view holder at index 1, which relies on the loading view being the
        // second one added. The whole config is built with the passed context.
        return new UnifyUiConfig.Builder()
                //  顶部导航栏
                .setStatusBarColor(Color.WHITE)
                .setStatusBarDarkColor(true)
                .setNavigationTitle(" ")
                .setNavigationIcon("nav_icon_close")
                .setNavigationBackIconWidth(20)
                .setNavigationBackIconHeight(20)
                .setHideNavigation(false)

                //  logo
                .setLogoIconName("login_icon_logo")
                .setLogoWidth(108)
                .setLogoHeight(101)
                .setLogoXOffset(0)
                .setLogoTopYOffset(40)
                .setHideLogo(false)


                // 号码栏
                .setMaskNumberColor(Color.BLACK)
                .setMaskNumberSize(24)
                .setMaskNumberXOffset(0)
                .setMaskNumberTopYOffset(180)
                .setMaskNumberBottomYOffset(0)

                //  文字slogan
                .setSloganSize(15)
                .setSloganColor(Color.BLACK)
                .setSloganXOffset(0)
                .setSloganTopYOffset(220)
                .setSloganBottomYOffset(0)

                // 登陆按钮
                .setLoginBtnText("本机号码一键登陆/注册")
                .setLoginBtnTextColor(Color.WHITE)
                .setLoginBtnBackgroundRes("bg_one_key_login_btn")
                .setLoginBtnWidth(325)
                .setLoginBtnHeight(77)
                .setLoginBtnTextSize(16)
                .setLoginBtnXOffset(0)
                .setLoginBtnTopYOffset(260)
                .setLoginBtnBottomYOffset(0)

                //   协议、条文
                .setPrivacyTextStart("登录/注册即同意用户服务，隐私协议和")
                .setPrivacyTextEnd("且授权易盾一键登录SDK使用本机号码")
                .setPrivacyTextColor(Color.parseColor("#666666"))
                .setPrivacyProtocolColor(Color.GREEN)
                .setHidePrivacyCheckBox(true)
                .setPrivacyXOffset(30)
                .setPrivacyState(true)
                .setPrivacySize(10)
                .setPrivacyBottomYOffset(20)
                .setPrivacyTextGravityCenter(true)
                .setPrivacyMarginRight(30)

                // 协议详情页
                .setProtocolPageNavTitle("易盾一键登录SDK服务条款")
                .setProtocolPageNavBackIcon("yd_checkbox_checked")
                .setProtocolPageNavColor(Color.WHITE)
                .setProtocolPageNavHeight(70)

                // 添加自定义view
                .addCustomView(tv, "other_login", 0, new LoginUiHelper.CustomViewListener() {
                    @Override
                    public void onClick(Context context, View view) {
                        // The listener may be null; the link then stays on screen but a tap does
                        // nothing.
                        if (listener != null) {
                            listener.onOtherLoginClick();
                        }
                    }
                })
                .addCustomView(view, "view_loading", 0, null)
                .setActivityTranslateAnimation("anim_b2t_enter_300", "anim_b2t_exit_300")
                .build(context);
    }

    /**
     * Receives taps on the other-account link; createUiConfig wraps it in the SDK's
     * CustomViewListener.
     */
    public interface OtherLoginClickListener {
        void onOtherLoginClick();
    }

}
