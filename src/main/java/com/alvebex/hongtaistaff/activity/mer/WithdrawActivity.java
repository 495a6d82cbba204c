/*
 * Collects a withdrawal request and sends it to the server: real name, account, amount and payout
 * method. A text watcher mirrors the typed amount divided by 100 into a display label. A
 * radio-group listener changes the account hint to match the chosen method. The button handler
 * checks each field in turn, maps the checked radio to a type code and submits through the HTTP
 * service. On a "200" reply it closes the screen.
 */
package com.alvebex.hongtaistaff.activity.mer;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.base.BaseActivity;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;

public class WithdrawActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_convert_money)
    TextView tvConvertMoney;
    @BindView(R.id.et_convert_money)
    EditText etConvertMoney;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.et_true_name)
    EditText etTrueName;
    @BindView(R.id.et_convert_number)
    EditText etConvertNumber;
    @BindView(R.id.rb_zfb)
    RadioButton rbZfb;
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.rb_xx)
    RadioButton rbXx;
    @BindView(R.id.rg)
    RadioGroup rg;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_withdraw, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        etConvertMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().equals("")) {
                    // For example, typing "250" shows "2.5". Empty input skips parsing and shows
                    // "0.0" instead, the same text 0 / 100 would give.
                    double convertMoney = Double.valueOf(charSequence.toString());
                    tvConvertMoney.setText(convertMoney / 100 + "");
                } else {
                    tvConvertMoney.setText("0.0");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The activity itself handles radio changes through onCheckedChanged.
        rg.setOnCheckedChangeListener(this);
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

    @Override
    public String setTopTitle() {
        return "积分提现";
    }


    @OnClick(R.id.btn_withdraw)
    public void onViewClicked() {
        // Each field is trimmed, so whitespace-only input counts as empty. The first empty field
        // shows a toast and stops the submit.
        String trueName = etTrueName.getText().toString().trim();
        if (TextUtils.isEmpty(trueName)) {
            toast("请输入真实姓名");
            return;
        }
        String account = etConvertNumber.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            toast("请输入提现账号");
            return;
        }
        String money = etConvertMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            toast("请输入积分金额");
            return;
        }
        String type = "";
        // Maps the checked button to type "1", "2" or "3". If nothing is checked, no case matches
        // and type stays "".
        switch (rg.getCheckedRadioButtonId()) {
            case R.id.rb_zfb:
                type = "1";
                break;
            case R.id.rb_wx:
                type = "2";
                break;
            case R.id.rb_xx:
                type = "3";
                break;
        }
        if (type.equals("")) {
            toast("请选择提现方式");
            return;
        }
        // Sends the raw trimmed amount text, not the /100 value shown in the label, together with
        // the uid and open_id held by App.
        getHttpService().cash(App.get().getUid(), App.get().getOpen_id(), account, trueName, money, type)
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel>(this) {
                    @Override
                    protected void onDoNext(BasicModel basicModel) {
                        // Only code "200" shows the success toast and finishes the activity. Any
                        // other code does nothing in this method.
                        if (basicModel.getCode().equals("200")) {
                            toast("提现完成");
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only two of the three buttons change the hint. Choosing rb_xx keeps whatever hint was
        // set last.
        switch (i) {
            case R.id.rb_zfb:
                etConvertNumber.setHint("请输入提现支付宝账号");
                break;
            case R.id.rb_wx:
                etConvertNumber.setHint("请输入提现微信账号");
                break;
        }
    }
}
