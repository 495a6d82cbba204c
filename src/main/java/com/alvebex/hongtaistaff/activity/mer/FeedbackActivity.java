/*
 * The trimmed text must not be empty; it is then posted with the stored uid and open_id. onDoNext
 * is the only path that closes the screen, so after any other outcome the typed text is still
 * there to send again.
 */
package com.alvebex.hongtaistaff.activity.mer;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.base.BaseActivity;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;

/**
 * 我要吐槽: sends a complaint text to the server; the screen closes once it is accepted.
 */
public class FeedbackActivity extends BaseActivity {

    EditText etContent;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_feedback, null);
        etContent = view.findViewById(R.id.et_content);
        view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback();
            }
        });
        return view;
    }

    @Override
    public void initData() {

    }

    private void feedback() {
        // Trimming makes text that is only whitespace count as empty, and the trimmed text is what
        // gets sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast("请输入吐槽内容");
            return;
        }
        getHttpService().feedback(App.get().getUid(), App.get().getOpen_id(), content)
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel>(this) {
                    @Override
                    protected void onDoNext(BasicModel basicModel) {
                        // The message shown is the server's own text, not a fixed string.
                        toast(basicModel.getMessage());
                        // Closes only after the toast is queued; a toast is not tied to the
                        // activity, so it still shows after finish.
                        finish();
                    }
                });
    }

    @Override
    public String setTopTitle() {
        return "我要吐槽";
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }
}
