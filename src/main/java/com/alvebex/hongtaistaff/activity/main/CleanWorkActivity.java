/*
 * Records the clearance of a community's waste bin. The user picks a community, then a bin in it,
 * ticks recyclable types, enters a weight for each, and submits. Community and bin lists are
 * fetched from the HTTP service and shown in dialogs. The chosen values arrive as ChooseUnitEvent
 * and ChooseLjtEvent through EventBus, and their handlers store unit_id and sys_id. clearDone
 * reads that state together with the checkbox and weight views, builds a RequestBody map and posts
 * it to clear_action.
 */
package com.alvebex.hongtaistaff.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.base.BaseActivity;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.bean.LjtBean;
import com.alvebex.hongtaistaff.bean.UnitBean;
import com.alvebex.hongtaistaff.dialog.ChooseLjtDialog;
import com.alvebex.hongtaistaff.dialog.ChooseUnitDialog;
import com.alvebex.hongtaistaff.eventbus.ChooseLjtEvent;
import com.alvebex.hongtaistaff.eventbus.ChooseUnitEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

/**
 * 清运
 */
public class CleanWorkActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.ll_community)
    LinearLayout llCommunity;
    @BindView(R.id.tv_community_ljt)
    TextView tvCommunityLjt;
    @BindView(R.id.ll_community_ljt)
    LinearLayout llCommunityLjt;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.et_person)
    EditText etPerson;
    @BindView(R.id.et_kind)
    TextView etKind;
    @BindView(R.id.rb_chuyu)
    CheckBox rbChuyu;
    @BindView(R.id.rb_suliao)
    CheckBox rbSuliao;
    @BindView(R.id.rb_zhizhang)
    CheckBox rbZhizhang;
    @BindView(R.id.rb_boli)
    CheckBox rbBoli;
    @BindView(R.id.rb_jinshu)
    CheckBox rbJinshu;
    @BindView(R.id.rb_qita)
    CheckBox rbQita;
    /**
     * Weight input for the rbSuliao type, read only when that box is checked; unlike the other
     * weight fields it carries no type suffix.
     */
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_address)
    EditText etAddress;
    /**
     * Each of these weight rows is shown or hidden by onCheckedChanged according to its checkbox.
     */
    @BindView(R.id.ll_suliao)
    LinearLayout llSuliao;
    @BindView(R.id.et_weight_zhizhang)
    EditText etWeightZhizhang;
    @BindView(R.id.ll_zhizhang)
    LinearLayout llZhizhang;
    @BindView(R.id.et_weight_boli)
    EditText etWeightBoli;
    @BindView(R.id.ll_boli)
    LinearLayout llBoli;
    @BindView(R.id.et_weight_jinshu)
    EditText etWeightJinshu;
    @BindView(R.id.ll_jinshu)
    LinearLayout llJinshu;

    /**
     * unit_id is set by chooseUnit and sys_id by chooseLjt; clearDone refuses to submit until both
     * are non-empty, and getLjt needs unit_id first.
     */
    private String unit_id,sys_id;
    private ChooseUnitDialog chooseUnitDialog;
    private ChooseLjtDialog chooseLjtDialog;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Binds ButterKnife to the freshly inflated view and hands that view back to the base class as
     * the screen's content.
     */
    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_clean_work, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // The bin row stays hidden until chooseUnit reveals it, so a bin cannot be picked before a
        // community.
        llCommunityLjt.setVisibility(View.GONE);

        // Only these four boxes get the listener, and they are also the only types clearDone
        // submits.
        rbSuliao.setOnCheckedChangeListener(this);
        rbZhizhang.setOnCheckedChangeListener(this);
        rbBoli.setOnCheckedChangeListener(this);
        rbJinshu.setOnCheckedChangeListener(this);
    }

    /**
     * Converts the numeric unit id to a string with +"", e.g. 12 becomes "12", which is the form
     * getLjt and clearDone send.
     */
    @Subscribe
    public void chooseUnit(ChooseUnitEvent unit) {
        tvCommunityName.setText(unit.unitBean.getUnit_name());
        unit_id=unit.unitBean.getUnit_id()+"";
        // A bin chosen for the previous community does not belong to this one.
        sys_id = null;
        tvCommunityLjt.setText("");
        // Reveals the bin row hidden in initData, now that clear_equ has a unit_id to query with.
        llCommunityLjt.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void chooseLjt(ChooseLjtEvent ljt) {
        sys_id=ljt.ljt.getSys_id();
        tvCommunityLjt.setText(ljt.ljt.getDevice_name());
    }

    /**
     * The view binding routes clicks on these four ids here through debouncing listeners.
     */
    @OnClick({R.id.ll_back, R.id.ll_community,R.id.ll_community_ljt, R.id.tv_clear_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_community:
                getUnit();
                break;
            case R.id.ll_community_ljt:
                getLjt();
                break;
            case R.id.tv_clear_done:
                clearDone();
                break;
        }
    }

    /**
     * Fetches the community list on every tap and builds a new dialog from the response each time.
     */
    private void getUnit() {
        getHttpService().clear_unit(App.get().getUid(), App.get().getOpen_id())
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel<List<UnitBean>>>(this) {
                    @Override
                    protected void onDoNext(BasicModel<List<UnitBean>> listBasicModel) {
                        chooseUnitDialog = new ChooseUnitDialog(CleanWorkActivity.this, listBasicModel.getData());
                        chooseUnitDialog.show();
                    }
                });
    }

    private void getLjt() {
        // Bins are listed per community, so the request is skipped with a prompt until a community
        // is chosen.
        if (!TextUtils.isEmpty(unit_id)) {
            getHttpService().clear_equ(App.get().getUid(), App.get().getOpen_id(),unit_id)
                    .compose(apply())
                    .subscribe(new BaseSubscriber<BasicModel<List<LjtBean>>>() {

                        @Override
                        protected void onDoNext(BasicModel<List<LjtBean>> listBasicModel) {
                            chooseLjtDialog=new ChooseLjtDialog(CleanWorkActivity.this,listBasicModel.getData());
                            chooseLjtDialog.show();
                        }
                    });
        } else {
            toast("请选择小区");
        }
    }

    /**
     * Checks run in a fixed order: community, bin, then each checked type in turn. The first
     * failure shows a toast and returns without sending anything. Each checked type adds a "1"
     * flag under type_N and its weight under weight_N.
     */
    private void clearDone() {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("uid", toRequestBody(App.get().getUid()));
        map.put("open_id", toRequestBody(App.get().getOpen_id()));

        if (TextUtils.isEmpty(unit_id)) {
            toast("请选择小区");
            return;
        } else {
            map.put("unit_id", toRequestBody(unit_id));
        }

        if (TextUtils.isEmpty(sys_id)) {
            toast("请选择垃圾桶");
            return;
        } else {
            map.put("sys_id", toRequestBody(sys_id));
        }

        if (rbSuliao.isChecked()) {
            map.put("type_9", toRequestBody("1"));
            // The weight is trimmed, so input of only spaces counts as empty; it is not checked to
            // be numeric.
            String weight = etWeight.getText().toString().trim();
            if (TextUtils.isEmpty(weight)) {
                toast("请输入塑料重量");
                return;
            } else {
                map.put("weight_9", toRequestBody(weight));
            }
        }

        if (rbZhizhang.isChecked()) {
            map.put("type_3", toRequestBody("1"));
            String weight = etWeightZhizhang.getText().toString().trim();
            if (TextUtils.isEmpty(weight)) {
                toast("请输入纸张重量");
                return;
            } else {
                map.put("weight_3", toRequestBody(weight));
            }
        }

        if (rbBoli.isChecked()) {
            map.put("type_10", toRequestBody("1"));
            String weight = etWeightBoli.getText().toString().trim();
            if (TextUtils.isEmpty(weight)) {
                toast("请输入玻璃重量");
                return;
            } else {
                map.put("weight_10", toRequestBody(weight));
            }
        }

        if (rbJinshu.isChecked()) {
            map.put("type_8", toRequestBody("1"));
            String weight = etWeightJinshu.getText().toString().trim();
            if (TextUtils.isEmpty(weight)) {
                toast("请输入金属重量");
                return;
            } else {
                map.put("weight_8", toRequestBody(weight));
            }
        }

        // Only uid, open_id, unit_id and sys_id present: no waste type selected
        if (map.size() <= 4) {
            // Returns without a toast, so tapping submit with nothing checked appears to do
            // nothing.
            return;
        } else {
            // With, say, plastic and glass checked the map holds 4 + 2×2 = 8 entries, so the size
            // test passes and the form is posted.
            getHttpService().clear_action(map)
                    .compose(apply())
                    .subscribe(new BaseSubscriber<BasicModel>() {
                        @Override
                        protected void onDoNext(BasicModel basicModel) {
                            // Only code "200" closes the screen; any other code leaves the form as
                            // entered so it can be resubmitted.
                            if(basicModel.getCode().equals("200")){
                                toast(basicModel.getMessage());
                                finish();
                            }
                        }
                    });
        }

    }

    /**
     * ButterKnife.bind(this) looks views up from the window's decor view, so it finds them only
     * once the content view is attached; it runs in addition to the bind in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * An unchecked type's row is hidden but its text is kept; clearDone ignores that text because
     * it reads weights only for checked boxes.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_suliao:
                if (isChecked)
                    llSuliao.setVisibility(View.VISIBLE);
                else
                    llSuliao.setVisibility(View.GONE);
                break;
            case R.id.rb_zhizhang:
                if (isChecked)
                    llZhizhang.setVisibility(View.VISIBLE);
                else
                    llZhizhang.setVisibility(View.GONE);
                break;
            case R.id.rb_boli:
                if (isChecked)
                    llBoli.setVisibility(View.VISIBLE);
                else
                    llBoli.setVisibility(View.GONE);
                break;
            case R.id.rb_jinshu:
                if (isChecked)
                    llJinshu.setVisibility(View.VISIBLE);
                else
                    llJinshu.setVisibility(View.GONE);
                break;
        }
    }
}
