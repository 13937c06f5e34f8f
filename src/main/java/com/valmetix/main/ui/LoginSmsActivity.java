/*
 * SMS-code login screen, which also clears any existing session each time it is created. The phone
 * and code fields control the two buttons. A code request starts a 60-second countdown on the code
 * button, and its tag marks the countdown as active. A login saves the returned id and token,
 * fetches the user's base info, logs into IM and loads conversations, then picks the next screen
 * from the login payload. The account-login path returns through onActivityResult and follows the
 * same routing as navigateAfterLogin. A FinishEvent posted on the EventBus closes the screen.
 */
package com.valmetix.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.valmetix.base.util.ActivityNavigator;
import com.valmetix.base.util.Analytics;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.BaseApplication;
import com.valmetix.common.QuickLoginManager;
import com.valmetix.common.UserManager;
import com.valmetix.common.WebViewActivity;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.config.AppUrls;
import com.valmetix.common.model.event.FinishEvent;
import com.valmetix.im.manager.ImManager;
import com.valmetix.im.manager.ImSessionManager;
import com.valmetix.main.R;
import com.valmetix.main.http.MainApi;
import com.valmetix.main.model.GiftItem;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/main/LoginActivity")
public class LoginSmsActivity extends AbsActivity {
    private EditText editPhone;
    private EditText editSms;
    private TextView btnCode;
    private TextView btnLogin;



    /**
     * Signs out of the user, IM and conversation managers, in that order.
     */
    private void resetLoginState(){
        UserManager.getInstance().logout();
        ImManager.getInstance().logout();
        ImSessionManager.getInstance().clearConversations();
    }

    /**
     * Starts the screen from the application context, which is not an Activity context, so
     * FLAG_ACTIVITY_NEW_TASK is required to launch it.
     */
    public static void launch(){
        Intent intent = new Intent(BaseApplication.instance,LoginSmsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.instance.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_sms;
    }


    @Override
    protected void initViews() {
        Analytics.reportValue("GotoLogin",1L);
        // Registered here and unregistered in onDestroy, so finishActivity receives FinishEvent
        // only while the screen exists.
        EventBus.getDefault().register(this);
        editPhone = findViewById(R.id.edit_phone);
        editSms = findViewById(R.id.edit_sms);
        btnCode = findViewById(R.id.btn_code);
        btnLogin = findViewById(R.id.btn_login);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher is attached to both fields, so editing either one rechecks the
                // rule. The phone must be exactly 11 characters and the code non-empty: a
                // 10-character phone keeps login disabled whatever the code field holds.
                btnLogin.setEnabled(!TextUtils.isEmpty(editPhone.getText())&&editPhone.getText().length()==11&&!TextUtils.isEmpty(editSms.getText()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        editPhone.addTextChangedListener(textWatcher);
        editSms.addTextChangedListener(textWatcher);

        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A non-null tag means a countdown is running, so typing in the phone field cannot
                // re-enable the code button mid-countdown.
                if(btnCode.getTag()!=null){return;}
                // Only an 11-character phone enables the code button; any other length disables
                // it.
                if(!TextUtils.isEmpty(editPhone.getText())&&editPhone.getText().length() ==11 ){
                    btnCode.setEnabled(true);
                }else{
                    btnCode.setEnabled(false);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

          btnCode.setOnClickListener((v) ->{//获取验证码
              editSms.requestFocus();
              // doOnNext runs only once the SMS request emits, so a failed request leaves the
              // button untouched and only shows the error toast.
              MainApi.getSmsCode(editPhone.getText().toString())
                      .doOnNext((s)->{
                          int timeout = 60;
                          btnCode.setEnabled(false);
                          // The tag is what the phone watcher checks; it stays set until the
                          // completion handler clears it.
                          btnCode.setTag("doing");
                          btnCode.setText(String.format("%ss",timeout));

                      }).observeOn(io.reactivex.schedulers.Schedulers.io())
                      .flatMap((s)->Observable.intervalRange(1,60,1,1, TimeUnit.SECONDS))
                      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                      .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                      .subscribe((cnt) ->{
                          // intervalRange(1, 60, 1, 1, SECONDS) emits 1 through 60, one per second
                          // after a 1-second delay. The label therefore reads 59s, 58s … 0s after
                          // the initial 60s set in doOnNext.
                          btnCode.setText(String.format("%ss",60-cnt));
                      }, (error)->{
                          ToastUtil.showToast(error.getMessage());
                      }, ()->{
                          // Runs after the 60th tick. It re-enables the button, shows the retry
                          // label and clears the tag so the phone watcher controls the button
                          // again.
                          btnCode.setEnabled(true);
                          btnCode.setText("重新获取");
                          btnCode.setTag(null);

                      });
          });

          //账号登录
        findViewById(R.id.tvAccountLogin).setOnClickListener((v)->{
            // Request code 18 is the value onActivityResult matches to handle the account-login
            // result.
            ActivityNavigator.startActivityForResult(this, LoginAccountActivity.class,null,18);
        });

        findViewById(R.id.btn_tip).setOnClickListener((v)->{
            // Opens the configured tip URL in the in-app web view.
            WebViewActivity.start(context,AppUrls.tipUrl);
        });
        /**
         * 登录
         */


        btnLogin.setOnClickListener((v)->{

            KeyboardUtils.hideSoftInput(this);
            // The response is a string array; its first element is the JSON login payload.
            MainApi.loginBySms(editPhone.getText().toString(),editSms.getText().toString())
                    .doOnNext((loginStr)->{
                        JSONObject obj = JSON.parseObject(loginStr[0]);
                        Analytics.reportValue("login",1L);
                        String uid = obj.getString("id");
                        String token = obj.getString("token");
                        // The id and token are saved here, before the flatMap below, so they are
                        // already stored when getBaseInfo runs.
                        UserManager.getInstance().saveLogin(uid,token,true);
                        com.umeng.analytics.MobclickAgent.onProfileSignIn("phone",uid);
                    })
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .flatMap((s)-> MainApi.getBaseInfo().observeOn(io.reactivex.schedulers.Schedulers.io()).doOnNext((u)->{
                        ImManager.getInstance().login(u.getId());
                        ImSessionManager.getInstance().loadConversations();
                    }).map((u) -> s))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                    .subscribe(s -> {
                        // Fields equal to 1 count as true. An empty or missing reg_reward_info
                        // gives a null gift. Otherwise it is parsed into a GiftItem that only the
                        // first-registration branch forwards.
                        JSONObject obj = JSON.parseObject(s[0]);
                        boolean isreg       = obj.getIntValue("isreg") == 1;
                        boolean isagent     = obj.getIntValue("isagent") == 1;
                        String rewardInfo   = obj.getString("reg_reward_info");
                        GiftItem giftItem   = TextUtils.isEmpty(rewardInfo) ? null : JSON.parseObject(rewardInfo,GiftItem.class);
                        navigateAfterLogin(isreg,isagent,giftItem);
                    },(error)->{
                        // Errors from either the login or the base-info request end here, and
                        // their message is toasted.
                        ToastUtil.showToast(error.getMessage());
                    });
        });

        // Runs at the end of setup, so opening this screen always drops the previous user and IM
        // session before a new login.
        resetLoginState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishEvent event){
        // Finishes only if the activity is still alive, so an event arriving while it is already
        // finishing is ignored.
        if(ActivityUtils.isActivityAlive(this)){
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data is handled; a cancel or missing data leaves the
        // screen open.
        if( requestCode == 18 && resultCode== Activity.RESULT_OK && data!=null){
            // These extras use the same keys that MainActivity.buildArguments writes.
            boolean first = data.getBooleanExtra("firstLogin",false);
            boolean invite = data.getBooleanExtra("showInvite",false);
            QuickLoginManager.getInstance().quitLoginPage();
            // A first login always goes through RecommendActivity with firstLogin true and no
            // gift, and this screen closes.
            if (first){
                ActivityNavigator.startActivity(this,RecommendActivity.class,MainActivity.buildArguments(invite,true,null));
                finish();
            }else{
                // When ActivityUtils.isActivityExistsInStack(MainActivity.class) is false, the flow goes through RecommendActivity
                // and this screen finishes. Otherwise MainActivity is started and this screen
                // stays.
                if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)){
                    ActivityNavigator.startActivity(this,RecommendActivity.class,MainActivity.buildArguments(invite,false,null));
                    finish();
                }else{
                    ActivityNavigator.startActivity(this,MainActivity.class,null);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request tagged getBaseInfo. The unregister call balances the register call
        // in initViews.
        MainApi.cancelRequest("getBaseInfo");
        EventBus.getDefault().unregister(this);
    }

    /**
     * 跳转页面
     */
    private void navigateAfterLogin(boolean firstReg,boolean agent,GiftItem giftItem){
        // Mirrors the branches of onActivityResult. The agent flag is passed as buildArguments'
        // invite argument, so it lands in the showInvite extra. For example, isreg 1 and isagent 1
        // send showInvite true, firstLogin true and the gift to RecommendActivity. Only a first
        // registration reports the register analytics and forwards the gift.
        QuickLoginManager.getInstance().quitLoginPage();
        if(firstReg) {
            Analytics.reportValue("regist",1L);
            Analytics.reportRegister();
            ActivityNavigator.startActivity(this,RecommendActivity.class,MainActivity.buildArguments(agent,true,giftItem));
            finish();
        }else{
            // When MainActivity is not in the back stack, the route goes through RecommendActivity
            // and this screen finishes. Otherwise MainActivity is brought up and this screen is
            // not finished.
            if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)){
                ActivityNavigator.startActivity(this,RecommendActivity.class,MainActivity.buildArguments(agent,false,null));
                finish();
            }else{
                ActivityNavigator.startActivity(this,MainActivity.class,null);
            }
        }
    }


}
