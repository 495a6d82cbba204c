/*
 * Screen that lets the signed-in user change a password. The layout is inflated and bound in
 * initView, and tapping the confirm view runs changePwd. changePwd checks both fields, then sends
 * the old and new passwords with the stored uid and open_id. The endpoint used depends on the
 * app's home type, and the screen closes only when the server answers with code "200". The back
 * view closes it at once.
 */
package com.alvebex.hongtaistaff.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.base.BaseActivity;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_change_password,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {

    }
    /**
     * Stops at the first empty field and checks the old password before the new one, so an empty
     * old field is reported even when the new one is empty too.
     */
    private void changePwd(){
        String oldPassword = etOldPassword.getText().toString();
        if (TextUtils.isEmpty(oldPassword)){
            toast("请输入原密码");
            return;
        }
        String newPassword = etNewPassword.getText().toString();
        if (TextUtils.isEmpty(newPassword)){
            toast("请输入新密码");
            return;
        }
        // Home type 0 goes to change_pwd; any other value, such as 1, goes to change_pwd_s with
        // the same four arguments.
        if (App.getAppContext().getHomeType() == 0) {
            getHttpService().change_pwd(App.get().getUid(), App.get().getOpen_id(), oldPassword, newPassword)
                    .compose(apply())
                    .subscribe(new BaseSubscriber<BasicModel>() {

                        @Override
                        protected void onDoNext(BasicModel basicModel) {
                            // Codes other than "200" leave the screen open with the entered text,
                            // and this method shows nothing for them.
                            if (basicModel.getCode().equals("200")){
                                toast(basicModel.getMessage());
                                finish();
                            }
                        }
                    });
        }else {
            getHttpService().change_pwd_s(App.get().getUid(), App.get().getOpen_id(), oldPassword, newPassword)
                    .compose(apply())
                    .subscribe(new BaseSubscriber<BasicModel>() {

                        @Override
                        protected void onDoNext(BasicModel basicModel) {
                            if (basicModel.getCode().equals("200")){
                                toast(basicModel.getMessage());
                                finish();
                            }
                        }
                    });
        }
    }
    @OnClick({R.id.ll_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_sure:
                changePwd();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
