/*
 * The card code comes only from FindScanActivity's result and is shown in tvCard; the phone number
 * is typed. bindCard requires both, then posts uid, open_id, card and phone through the shared
 * service. A success toasts the server's message and clears the card field as well as both views,
 * so the next bind needs a new scan.
 */
package com.alvebex.hongtaistaff.activity.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.activity.FindScanActivity;
import com.alvebex.hongtaistaff.base.BaseActivity;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;

/**
 * Binds a resident's card, read from its QR code, to the resident's phone number, so that orders
 * from that number credit that card. After a success the form is emptied for the next card.
 */
public class ResidentCardBindingActivity extends BaseActivity {

    TextView tvCard;
    EditText etPhone;
    /**
     * Set only by a scan result.
     */
    String user_card;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_resident_card_binding, null);
        tvCard = view.findViewById(R.id.tv_card);
        etPhone = view.findViewById(R.id.et_phone);
        view.findViewById(R.id.iv_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner answers result code 1, checked in onActivityResult.
                startActivityForResult(new Intent(ResidentCardBindingActivity.this, FindScanActivity.class), 1);
            }
        });
        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindCard();
            }
        });
        return view;
    }

    @Override
    public void initData() {

    }

    private void bindCard() {
        // user_card is null until a scan succeeds and is set back to null after each successful
        // bind, so the same card is never resent without scanning again.
        if (TextUtils.isEmpty(user_card)) {
            toast("请扫描卡片上二维码");
            return;
        }
        // Trimmed and checked only for emptiness; any other format is left to the server.
        String mobile = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入手机号");
            return;
        }
        getHttpService().bind_card(App.get().getUid(), App.get().getOpen_id(), user_card, mobile)
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel>(this) {
                    @Override
                    protected void onDoNext(BasicModel basicModel) {
                        toast(basicModel.getMessage());
                        // The field must be cleared, not just the label, because bindCard checks
                        // user_card and not tvCard.
                        user_card = null;
                        tvCard.setText("");
                        etPhone.setText("");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FindScanActivity sets result code 1 only together with an intent holding "scan_result";
        // on a cancel it finishes without a result, which arrives as RESULT_CANCELED and is
        // ignored here. When the code is 1, data is therefore not null.
        if (requestCode == 1 && resultCode == 1) {
            user_card = data.getStringExtra("scan_result");
            tvCard.setText(user_card);
        }
    }

    @Override
    public String setTopTitle() {
        return "居民卡绑定";
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }
}
