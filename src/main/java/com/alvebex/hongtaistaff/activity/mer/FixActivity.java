/*
 * Lets a user file a repair report with one photo and an optional remark. Tapping the picture
 * first asks for camera, audio and storage permissions, then opens a single-image picker under
 * request code 1. onActivityResult compresses the chosen image with Luban, previews it in ivPic
 * and stores it as the multipart "img" part. The fix button sends uid, open_id and the trimmed
 * remark together with that part. The part field is the only state shared between the picker flow
 * and the upload, so a submit only goes out after a compression has succeeded.
 */
package com.alvebex.hongtaistaff.activity.mer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.base.BaseActivity;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FixActivity extends BaseActivity {

    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.btn_fix)
    Button btnFix;
    /**
     * Null until a compressed image arrives in onSuccess. A later pick replaces it, and fix
     * refuses to send while it is still null.
     */
    MultipartBody.Part part;

    @Override
    public View initView() {
        // Binds the annotated fields and click handlers to the freshly inflated tree before it is
        // returned, so they are set as soon as the layout exists.
        View inflate = View.inflate(App.getContext(), R.layout.activity_fix, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void initData() {
        // The picker draws its thumbnails through this loader, so it has to be registered before
        // chooseFile opens the list. Each path is loaded by Glide straight into the view the
        // picker supplies.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
    }


    public void fix() {
        // Each text field is wrapped as a request body keyed by its form name. Together they
        // become the non-file parts of the multipart upload.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("uid", toRequestBody(App.get().getUid()));
        map.put("open_id", toRequestBody(App.get().getOpen_id()));
        map.put("content", toRequestBody(etRemark.getText().toString().trim()));
        // The image check comes after the map is built, so a missing image discards the map and
        // sends nothing.
        if (part == null) {
            toast("请上传图片");
            return;
        }
        // A successful response shows a toast and closes the screen.
        getHttpService().fix(part, map)
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel>(this) {
                    @Override
                    protected void onDoNext(BasicModel basicModel) {
                        toast("报修成功");
                        finish();
                    }
                });
    }


    /**
     * 选择图片
     */
    public void chooseFile(int requestCode) {
        // This one color is used for both the status bar and the title background, so they always
        // match.
        int color = Color.parseColor("#3F51B5");
        // Allows a single selection with a camera entry and no cropping. Because rememberSelected
        // is false, every opening starts with nothing selected.
        ISListConfig config = new ISListConfig.Builder()
                .needCamera(true)
                .multiSelect(false)
                .rememberSelected(false)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLUE)
                .statusBarColor(color)
                .backResId(R.mipmap.to_left_arrow_white)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(color)
                .needCrop(false)
                .maxNum(1)
                .build();
        // requestCode must equal the 1 checked in onActivityResult, or the selection is ignored.
        ISNav.getInstance().toListActivity(this, config, requestCode);
    }

    /**
     * Asks for all four permissions under request code 200 and shows the library's rationale
     * dialog when the system wants one. The outcome reaches permissionListener, which decides
     * whether the picker opens.
     */
    private void choosePicture() {
        // 申请权限。
        AndPermission.with(this)
                .requestCode(200)
                .permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(FixActivity.this, rationale).show();
                    }
                })
                .callback(permissionListener)
                .start();

    }

    /**
     * Both callbacks check all four permissions again instead of trusting the list they are given,
     * because a grant can be partial.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Only request code 200 is handled here, and any other code is ignored.
            if (requestCode == 200) {
                // When all four permissions are held, this empty branch falls through to
                // chooseFile(1). If any one is missing, the settings dialog opens and the picker
                // does not.
                if (AndPermission.hasPermission(FixActivity.this,
                        "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")) {

                } else {
                    AndPermission.defaultSettingDialog(FixActivity.this, 200).show();
                    return;
                }
                chooseFile(1);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 200) {
                // Even on failure all four can turn out to be held, and then the method returns
                // without opening the picker. The user has to tap again.
                if (AndPermission.hasPermission(FixActivity.this,
                        "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")) {
                    return;
                }
                // If a permission was denied permanently, only the system settings can change it,
                // so the settings dialog opens. Otherwise a toast with the rejection text is
                // shown.
                if (AndPermission.hasAlwaysDeniedPermission(FixActivity.this, deniedPermissions)) {
                    AndPermission.defaultSettingDialog(FixActivity.this, 200)
                            .show();
                } else {
                    ToastUtils.showToast(getString(R.string.reject_permissions));
                }
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 请求图片路径的集合
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> pathList = data.getStringArrayListExtra("result");
                if (pathList.size() > 0) {
                    // Files smaller than 100 KB are passed through without compression. The filter
                    // also passes through empty paths and GIFs, compared without regard to case,
                    // so "Photo.GIF" gives false and is not compressed. Output goes to the root of
                    // external storage.
                    Luban.with(this)
                            .load(pathList)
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
                                    RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                                    Glide.with(FixActivity.this).load(file.getPath())
                                            .into(ivPic);
                                    part = MultipartBody.Part.createFormData("img", file.getName(), requestFile);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public String setTopTitle() {
        return "报修";
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

    /**
     * Each bound click is routed by view id: back closes the screen, the picture starts the
     * permission-then-pick flow and the button submits.
     */
    @OnClick({R.id.ll_go_back, R.id.iv_pic, R.id.btn_fix})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_go_back:
                finish();
                break;
            case R.id.iv_pic:
                choosePicture();
                break;
            case R.id.btn_fix:
                fix();
                break;
        }
    }
}
