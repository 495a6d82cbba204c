/*
 * Change password opens its own screen. Sign-out first asks for confirmation in a ConfimDialog:
 * the first listener only dismisses it, while the second clears the stored user, posts
 * LoginOutEvent, opens the login screen and finishes. The order matters, because the user must
 * already be gone when the main screen closes and the login screen appears.
 */
package com.alvebex.hongtaistaff.activity.mine;

import android.content.Intent;
import android.view.View;

import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.activity.LoginActivity;
import com.alvebex.hongtaistaff.base.BaseActivity;
import com.alvebex.hongtaistaff.eventbus.LoginOutEvent;
import com.alvebex.hongtaistaff.view.ConfimDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings, opened from the mine tab: change password, and sign out after a confirmation. Signing
 * out forgets the user, closes the main screen through LoginOutEvent and opens the login screen.
 */
public class SettingActivity extends BaseActivity {

    /**
     * Kept as a field because the listeners passed to the constructor must refer to the dialog;
     * they run only after show, when the field has been set.
     */
    ConfimDialog confimDialog;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_setting, null);
        view.findViewById(R.id.ll_change_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, ChangePasswordActivity.class));
            }
        });
        view.findViewById(R.id.btn_login_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginOut();
            }
        });
        return view;
    }

    @Override
    public void initData() {

    }

    private void loginOut() {
        confimDialog = new ConfimDialog(this, "退出登录", "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confimDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confimDialog.dismiss();
                // clearUser empties the whole "user" preferences file as well as the fields, so a
                // later process start finds no uid and no open_id.
                App.get().clearUser();
                // EventBus's default thread mode delivers on the posting thread, so MainActivity's
                // onLoginOut has already called finish before the login screen starts.
                EventBus.getDefault().post(new LoginOutEvent());
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                // Settings closes too, so back from the login screen does not return here.
                finish();
            }
        });
        confimDialog.show();
    }

    @Override
    public String setTopTitle() {
        return "设置";
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }
}
