/*
 * Lets staff record a recycling pickup: they choose an order or scan a code into the account
 * field, tick waste categories, give each ticked category a weight and one photo, add up to three
 * general photos in a grid, and send everything as one multipart request. A location request
 * starts when the screen starts, and its place name is shown. Every photo pick takes the same
 * route: a tap sets the requestCode field, choosePicture asks for permissions, the picker opens
 * with that code, and onActivityResult puts the compressed file either into the grid (list and
 * parts) or into one of the four image_ fields. submit reads all of this shared state, checks each
 * ticked category and closes the screen when the server answers with code 200.
 */
package com.alvebex.hongtaistaff.activity.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.activity.FindScanActivity;
import com.alvebex.hongtaistaff.activity.mine.OrderDoneActivity;
import com.alvebex.hongtaistaff.base.BaseActivity;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.bean.SortBean;
import com.alvebex.hongtaistaff.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The activity is its own listener for location updates, checkbox changes and category thumbnail
 * clicks, so all three kinds of callback land in this class.
 */
public class DoorRecoveryActivity extends BaseActivity implements AMapLocationListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_account)
    TextView etAccount;
    @BindView(R.id.ll_order_id)
    LinearLayout llOrderId;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.textView)
    TextView textView;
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
    @BindView(R.id.rv)
    RecyclerView rv;
    BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Paths shown in the photo grid. An empty string marks the add cell, which initData places
     * first and onActivityResult appends after a pick while there are fewer than three entries.
     */
    List<String> list;
    /**
     * Upload parts for the grid photos, sent as image[] entries and kept at the same index as
     * their path in list; submit copies this list and appends the category parts to the copy.
     */
    List<MultipartBody.Part> parts;
    /**
     * Grid index of the add cell tapped last; the picked file and later its compressed copy are
     * both written at this index.
     */
    int curPicPosition;
    @BindView(R.id.et_weight)
    EditText etWeight;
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
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    /**
     * Set only from the order picker result; submit refuses to send while it is still null.
     */
    String order_id;
    String order_sn;
    Map<String, String> sortMap;
    @BindView(R.id.iv_suliao)
    ImageView ivSuliao;
    @BindView(R.id.iv_zhizhang)
    ImageView ivZhizhang;
    @BindView(R.id.iv_boli)
    ImageView ivBoli;
    @BindView(R.id.iv_jinshu)
    ImageView ivJinshu;
    List<SortBean> sortBeanList;
    /**
     * Category photo parts, each assigned only when its compressed file is ready; while one is
     * null, submit stops with a toast if that category is ticked.
     */
    MultipartBody.Part image_9;
    MultipartBody.Part image_3;
    MultipartBody.Part image_10;
    MultipartBody.Part image_8;
    @BindView(R.id.et_integral)
    EditText etIntegral;
    /**
     * Created in initMap and released in onDestroy; a tap on ll_location asks it for a new fix.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_door_recovery, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected boolean isCheckLocation() {
        return true;
    }

    /**
     * Builds the location client with this activity as listener, asks for address data so
     * onLocationChanged can read a place name, and uses the sign-in purpose preset.
     */
    public void initMap() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //声明定位回调监听器
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            //开始定位
            mLocationClient.startLocation();
        }
    }

    /**
     * Order matters here: the lists and the map must exist before the adapter and listeners that
     * use them. getData runs last and fetches categories in the background.
     */
    @Override
    public void initData() {
        initMap();
        parts = new ArrayList<>();
        sortBeanList = new ArrayList<>();
        sortMap = new HashMap<>();
        sortMap.put("厨余", "1");
        sortMap.put("塑料", "9");
        sortMap.put("纸张", "3");
        sortMap.put("玻璃", "10");
        sortMap.put("金属", "8");
        // Registers Glide as the picker's image loader, which chooseFile needs in place before the
        // picker is opened.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        rbSuliao.setOnCheckedChangeListener(this);
        rbZhizhang.setOnCheckedChangeListener(this);
        rbBoli.setOnCheckedChangeListener(this);
        rbJinshu.setOnCheckedChangeListener(this);
        ivSuliao.setOnClickListener(this);
        ivZhizhang.setOnClickListener(this);
        ivBoli.setOnClickListener(this);
        ivJinshu.setOnClickListener(this);
        list = new ArrayList<>();
        // The grid starts with one empty entry, the add cell.
        list.add("");
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_add_picture, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // An empty path is the add cell: it hides the delete icon, and a tap records its
                // index and opens the picker with request code 1, which leads to the grid branch
                // of onActivityResult.
                if (item.equals("")) {
                    helper.getView(R.id.imageView3).setVisibility(View.GONE);
                    helper.getView(R.id.ll_pic_2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            curPicPosition = helper.getPosition();
                            DoorRecoveryActivity.this.requestCode = 1;
                            choosePicture();
                        }
                    });
                } else {
                    // Filled cells drop the picker click, so a recycled view that showed an add
                    // cell before does not keep that listener.
                    helper.getView(R.id.ll_pic_2).setOnClickListener(null);
                    helper.getView(R.id.imageView3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.imageView3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // After the removal, an add cell comes back only when the grid was
                            // full. For example, [a, b, c] minus a gives [b, c], whose second
                            // entry is filled, so an empty entry is appended. [a, b, ""] minus a
                            // gives [b, ""], which already has one.
                            list.remove(helper.getPosition());
                            if (list.size() == 2 && !list.get(1).equals("")) {
                                list.add("");
                            }
                            // The part at the same index goes too, so parts keeps following the
                            // filled cells of list.
                            parts.remove(helper.getPosition());
                            Log.e("长度", "list:" + list.size() + ",parts:" + parts.size());
                            for (String s1 : list) {
                                Log.e("长度", s1);
                            }
                            for (MultipartBody.Part s1 : parts) {
                                Log.e("长度parts", s1.body().toString());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }

                // An empty path gives Glide nothing to load, so the add cell shows the gray add
                // placeholder.
                Glide.with(DoorRecoveryActivity.this).load(item).placeholder(R.mipmap.ic_add_gray).into((ImageView) helper.getView(R.id.iv_pic_2));
            }
        });
        getData();
    }

    /**
     * 提交
     */
    private void submit() {
        // Checks run in a fixed order: the order first, then for each ticked category its weight
        // and then its photo. The first failure shows a toast and returns without sending.
        Map<String, RequestBody> args = new HashMap<>();
        // Each attempt adds the category photos to a copy of the grid photos, so a repeated tap
        // does not add duplicates and the grid keeps one part per photo.
        List<MultipartBody.Part> parts = new ArrayList<>(this.parts);
        args.put("uid", toRequestBody(App.get().getUid()));
        args.put("open_id", toRequestBody(App.get().getOpen_id()));
        if (order_id == null) {
            toast("请选择订单");
            return;
        }
        args.put("id", toRequestBody(order_id));
        args.put("order_sn", toRequestBody(order_sn));
        args.put("remark", toRequestBody(etRemark.getText().toString().trim()));
        // All four category blocks follow one pattern. For example, with this box ticked and 2.5
        // typed, type_9 is "1", weight_9 is "2.5" and image_9 is appended to the copied parts.
        if (rbSuliao.isChecked()) {
            args.put("type_9", toRequestBody("1"));
            String weight_9 = etWeight.getText().toString().trim();
            if (TextUtils.isEmpty(weight_9)) {
                toast("请输入塑料重量");
                return;
            }
            args.put("weight_9", toRequestBody(weight_9));
            if (image_9 == null) {
                toast("请上传塑料垃圾照片");
                return;
            }
            parts.add(image_9);
        }
        if (rbZhizhang.isChecked()) {
            args.put("type_3", toRequestBody("1"));
            String weight_3 = etWeightZhizhang.getText().toString().trim();
            if (TextUtils.isEmpty(weight_3)) {
                toast("请输入纸张重量");
                return;
            }
            args.put("weight_3", toRequestBody(weight_3));
            if (image_3 == null) {
                toast("请上传纸张垃圾照片");
                return;
            }
            parts.add(image_3);
        }
        if (rbBoli.isChecked()) {
            args.put("type_10", toRequestBody("1"));
            String weight_10 = etWeightBoli.getText().toString().trim();
            if (TextUtils.isEmpty(weight_10)) {
                toast("请输入玻璃重量");
                return;
            }
            args.put("weight_10", toRequestBody(weight_10));
            if (image_10 == null) {
                toast("请上传玻璃垃圾照片");
                return;
            }
            parts.add(image_10);
        }
        if (rbJinshu.isChecked()) {
            args.put("type_8", toRequestBody("1"));
            String weight_8 = etWeightJinshu.getText().toString().trim();
            if (TextUtils.isEmpty(weight_8)) {
                toast("请输入金属重量");
                return;
            }
            args.put("weight_8", toRequestBody(weight_8));
            if (image_8 == null) {
                toast("请上传金属垃圾照片");
                return;
            }
            parts.add(image_8);
        }
        // When no category is ticked no category part was added, and the method returns without a
        // toast.
        if (parts.size() <= this.parts.size()) {
            return;
        }
        // Fields and parts go out in one call. onDoNext acts only on code "200", where it shows
        // the server message and closes the screen, and does nothing for any other code.
        getHttpService().receive(args, parts)
                .compose(this.apply())
                .subscribe(new BaseSubscriber<BasicModel>(this) {
                    @Override
                    protected void onDoNext(BasicModel model) {
                        if (model.getCode().equals("200")) {
                            toast(model.getMessage());
                            finish();
                        }
                    }
                });
    }

    /**
     * Replaces sortBeanList with the server's category list when the reply arrives; until then it
     * stays the empty list from initData.
     */
    private void getData() {
        getHttpService().showcat()
                .compose(this.apply())
                .subscribe(new BaseSubscriber<BasicModel<List<SortBean>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<SortBean>> model) {
                        sortBeanList = model.getData();
                    }
                });
    }

    /**
     * Opens the picker for a single image with a camera entry and no cropping. The picker returns
     * under the given requestCode, which onActivityResult uses to decide where the file goes.
     */
    public void chooseFile( int requestCode) {
        //配置
        ISListConfig config = new ISListConfig.Builder()
                // 第一个是否显示相机
                .needCamera(true)
                // 是否多选
                .multiSelect(false)
                .rememberSelected(false)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLUE)
                .statusBarColor(Color.parseColor("#3F51B5"))
                .backResId(R.mipmap.to_left_arrow_white)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#3F51B5"))
                .needCrop(false)
                // 最大选择图片数量
                .maxNum(1)
                .build();
        ISNav.getInstance().toListActivity(this, config, requestCode);
    }

    @OnClick({R.id.ll_back, R.id.ll_order_id, R.id.ll_location, R.id.iv_scan, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //提交
            case R.id.tv_submit:
                submit();
                break;
            case R.id.iv_scan:
                // The scanner and the order picker share request code 2, and onActivityResult
                // tells them apart by result code: 1 for a scan and 101 for a chosen order.
                startActivityForResult(new Intent(DoorRecoveryActivity.this, FindScanActivity.class), 2);
                break;
            case R.id.ll_location:
                // Asks for a new fix; the result arrives in onLocationChanged.
                mLocationClient.startLocation();
                break;
            case R.id.ll_order_id:
                startActivityForResult(new Intent(DoorRecoveryActivity.this, OrderDoneActivity.class).putExtra("type", 1), 2);
                //选择回收订单
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Asks for camera, audio and storage permissions under code 200. The outcome arrives in
     * permissionListener, which opens the picker with whatever requestCode the tap has set.
     */
    private void choosePicture() {
        AndPermission.with(this)
                .requestCode(200)
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(DoorRecoveryActivity.this, rationale).show();
                    }
                }).start();
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            // 权限申请成功回调。
            if (requestCode == 200) {
                // The picker opens only if all four permissions are now held; otherwise the
                // settings dialog is offered.
                if (AndPermission.hasPermission(DoorRecoveryActivity.this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                    chooseFile(DoorRecoveryActivity.this.requestCode);
                } else {
                    AndPermission.defaultSettingDialog(DoorRecoveryActivity.this, 200).show();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 200) {

                // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                if (AndPermission.hasPermission(DoorRecoveryActivity.this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                } else {
                    // Permissions refused for good can only be granted in system settings, so the
                    // settings dialog is shown; a refusal that can still be asked again only gets
                    // a toast.
                    if (AndPermission.hasAlwaysDeniedPermission(DoorRecoveryActivity.this, deniedPermissions)) {
                        AndPermission.defaultSettingDialog(DoorRecoveryActivity.this, 200).show();
                    } else {
                        ToastUtils.showToast(getString(R.string.reject_permissions));
                    }
                }
            }
        }
    };

    // 选择图片时使用的请求码，决定结果对应哪一类垃圾照片
    int requestCode = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == 1) {
                // A scan result fills the account field.
                etAccount.setText(data.getStringExtra("scan_result"));
            } else if (resultCode == 101) {
                order_id = data.getStringExtra("order_id");
                order_sn = data.getStringExtra("order_sn");
                tvOrderId.setText(data.getStringExtra("address"));
            }
        } else if (requestCode == 1) {
            // A grid pick fills the cell that was tapped. A new add cell is appended only while
            // there are fewer than three entries, so the grid holds at most three items. The
            // compressed photo then takes the place of the original in that same cell and part.
            if (resultCode == RESULT_OK && data != null) {
                // The picker returns paths in the result extra; with maxNum 1, only the first one
                // is used.
                List<String> images = data.getStringArrayListExtra("result");
                if (images.size() > 0) {
                    File file = new File(images.get(0));
                    RequestBody requestBodyFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    // The uncompressed file goes into parts and the tapped cell right away, so the
                    // grid shows the photo before compression finishes.
                    parts.add(parts.size(), MultipartBody.Part.createFormData("image[]", file.getName(), requestBodyFile));
                    list.set(curPicPosition, file.getPath());
                    // For example, a pick into the add cell of [""] gives [path, ""], and a third
                    // pick gives [a, b, c] with no add cell.
                    if (list.size() < 3) {
                        list.add("");
                    }
                    adapter.notifyDataSetChanged();
                    // ignoreBy(100) leaves files up to 100 KB uncompressed, and the filter skips
                    // empty paths and GIFs. Compressed output is written to the external storage
                    // root.
                    Luban.with(this)
                            .load(images)
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setTargetDir(Environment.getExternalStorageDirectory().getAbsolutePath())
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    Log.v("图片压缩", file.getAbsolutePath());
                                    RequestBody requestBodyFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                                    // Replaces the entry at curPicPosition in both lists with the
                                    // compressed file and redraws the grid.
                                    parts.set(curPicPosition, MultipartBody.Part.createFormData("image[]", file.getName(), requestBodyFile));
                                    list.set(curPicPosition, file.getPath());
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure, the uncompressed part and path added earlier
                                    // stay in place.
                                    Log.v("图片压缩", "失败" + e.getMessage());
                                }
                            }).launch();
                }
            }
        } else {
            // Category photos, codes 101 to 104, are stored only after compression succeeds; on
            // error the matching image field keeps its previous value.
            if (resultCode == RESULT_OK && data != null) {
                List<String> images = data.getStringArrayListExtra("result");
                if (images.size() > 0) {
                    Luban.with(this)
                            .load(images)
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setTargetDir(Environment.getExternalStorageDirectory().getAbsolutePath())
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    Log.v("图片压缩", file.getAbsolutePath());
                                    RequestBody requestBodyFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                                    // The onActivityResult parameter shadows the field here, so
                                    // this switch reads the code of the pick that finished.
                                    switch (requestCode) {
                                        case 101:
                                            // Each case shows the file in its category thumbnail
                                            // and stores a part named with the form key that
                                            // submit sends for that category.
                                            image_9 = MultipartBody.Part.createFormData("image_9", file.getName(), requestBodyFile);
                                            Glide.with(DoorRecoveryActivity.this).load(file).into(ivSuliao);
                                            break;
                                        case 102:
                                            Glide.with(DoorRecoveryActivity.this).load(file).into(ivZhizhang);
                                            image_3 = MultipartBody.Part.createFormData("image_3", file.getName(), requestBodyFile);
                                            break;
                                        case 103:
                                            Glide.with(DoorRecoveryActivity.this).load(file).into(ivBoli);
                                            image_10 = MultipartBody.Part.createFormData("image_10", file.getName(), requestBodyFile);
                                            break;
                                        case 104:
                                            Glide.with(DoorRecoveryActivity.this).load(file).into(ivJinshu);
                                            image_8 = MultipartBody.Part.createFormData("image_8", file.getName(), requestBodyFile);
                                            break;
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.v("图片压缩", "失败" + e.getMessage());
                                }
                            }).launch();
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the location client before the base teardown; it exists only because initData
        // called initMap.
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        Log.e("位置", location.toStr());
        // Only a non-empty place name replaces the label, so a fix without one keeps the text
        // already shown.
        if (!TextUtils.isEmpty(location.getPoiName())) {
            tvLocation.setText(location.getPoiName());
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Shows or hides each category's weight and photo row. Hiding a row does not clear the
        // typed weight or the chosen photo, but submit reads them only for ticked boxes.
        switch (compoundButton.getId()) {
            case R.id.rb_suliao:
                if (isChecked) {
                    llSuliao.setVisibility(View.VISIBLE);
                } else {
                    llSuliao.setVisibility(View.GONE);
                }
                break;
            case R.id.rb_zhizhang:
                if (isChecked) {
                    llZhizhang.setVisibility(View.VISIBLE);
                } else {
                    llZhizhang.setVisibility(View.GONE);
                }
                break;
            case R.id.rb_boli:
                if (isChecked) {
                    llBoli.setVisibility(View.VISIBLE);
                } else {
                    llBoli.setVisibility(View.GONE);
                }
                break;
            case R.id.rb_jinshu:
                if (isChecked) {
                    llJinshu.setVisibility(View.VISIBLE);
                } else {
                    llJinshu.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Each category thumbnail puts its own code in the requestCode field before permissions
        // are requested, so its result reaches the category branch of onActivityResult.
        switch (view.getId()) {
            case R.id.iv_suliao:
                requestCode = 101;
                choosePicture();
                break;
            case R.id.iv_zhizhang:
                requestCode = 102;
                choosePicture();
                break;
            case R.id.iv_boli:
                requestCode = 103;
                choosePicture();
                break;
            case R.id.iv_jinshu:
                requestCode = 104;
                choosePicture();
                break;
        }
    }
}
