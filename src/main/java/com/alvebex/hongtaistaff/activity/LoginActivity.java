/*
 * Both fields are checked before any request; the account is trimmed and the password is sent
 * exactly as typed. On success the reply's user goes to App, which stores it in memory and in
 * preferences, and only then does the main screen open, because MainActivity picks its tab
 * fragments from App's home type.
 */
package com.alvebex.hongtaistaff.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.base.BaseActivity;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.bean.UserBean;

/**
 * Launcher. Signs in with account and password, keeps uid, open_id and the role in App and opens
 * the main screen. A refusal is toasted by BaseSubscriber and the screen stays.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Filled in initView from the inflated layout, before any click can reach login.
     */
    EditText etUsername;
    EditText etPassword;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_login, null);
        etUsername = view.findViewById(R.id.et_username);
        etPassword = view.findViewById(R.id.et_password);
        view.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        return view;
    }

    @Override
    public void initData() {

    }

    private void login() {
        // Spaces around the account are dropped, but a password keeps them, so " abc" and "abc"
        // are different passwords.
        String username = etUsername.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            toast("请输入账号");
            return;
        }
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            toast("请输入密码");
            return;
        }
        getHttpService().login(username, password)
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel<UserBean>>(this) {
                    @Override
                    protected void onDoNext(BasicModel<UserBean> model) {
                        UserBean user = model.getData();
                        // setUser must run before MainActivity starts, since MainActivity reads
                        // getHomeType to choose the staff or merchant fragments.
                        App.get().setUser(user.getUid(), user.getOpen_id(), user.getType());
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // Finishing takes the login screen off the back stack, so back from the
                        // main screen does not return to it.
                        finish();
                    }
                });
    }
}
