/*
 * Deducts points from a card holder. The scan icon starts FindScanActivity under request code 1.
 * Its "scan_result" becomes user_card and is shown in etAccount. Submitting checks the card, the
 * goods name and the points in that order, then calls jf_scan with the user's uid and open_id.
 * Only a response code of "200" shows the server message and closes the screen.
 */
package com.alvebex.hongtaistaff.activity.mer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.activity.FindScanActivity;
import com.alvebex.hongtaistaff.base.BaseActivity;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;

public class IntegralScanActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.et_goods)
    EditText etGoods;
    @BindView(R.id.et_cut_integral)
    EditText etCutIntegral;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.et_account)
    TextView etAccount;

    @Override
    public View initView() {
        View inflate = View.inflate(App.getContext(), R.layout.activity_integral_scan, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void initData() {

    }

    /**
     * Null until a scan returns, and set only in onActivityResult. A new scan overwrites it.
     */
    String user_card;

    private void jf_scan() {
        // Each check stops at the first missing value with its own toast. Because of the trimming,
        // input made only of spaces counts as empty.
        if (TextUtils.isEmpty(user_card)) {
            toast("请扫描卡片上二维码");
            return;
        }
        String goods = etGoods.getText().toString().trim();
        if (TextUtils.isEmpty(goods)) {
            toast("请输入商品名称");
            return;
        }
        String cut_integral = etCutIntegral.getText().toString().trim();
        if (TextUtils.isEmpty(cut_integral)) {
            toast("请输入应扣积分");
            return;
        }
        // The points value is sent as the typed string, and this code does not check it as a
        // number.
        getHttpService().jf_scan(App.get().getUid(), App.get().getOpen_id(), user_card, goods, cut_integral)
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel>(this) {
                    @Override
                    protected void onDoNext(BasicModel basicModel) {
                        // Any other code leaves the screen open with nothing shown by this
                        // handler.
                        if (basicModel.getCode().equals("200")) {
                            toast(basicModel.getMessage());
                            finish();
                        }
                    }
                });
    }


    @OnClick({R.id.ll_back, R.id.iv_scan, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_scan:

                // Code 1 is the value onActivityResult checks for.
                startActivityForResult(new Intent(this, FindScanActivity.class), 1);
                break;
            case R.id.tv_submit:
                jf_scan();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner has to return result code 1, not RESULT_OK, which is -1, and the card text
        // in the "scan_result" extra. Any other result leaves user_card unchanged.
        if (requestCode == 1 && resultCode == 1) {
            user_card = data.getStringExtra("scan_result");
            etAccount.setText(data.getStringExtra("scan_result"));
        }
    }
}
