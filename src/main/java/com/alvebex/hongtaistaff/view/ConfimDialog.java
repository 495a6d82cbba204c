/*
 * Builds a confirm dialog in code: a centered title above a row of two equal-width buttons, each
 * wired to the listener the caller passes.
 */
package com.alvebex.hongtaistaff.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A question with a cancel and a confirm button; each button runs the listener given for it.
 */
public class ConfimDialog extends Dialog {

    public ConfimDialog(Context context, String title, String cancelText, String confirmText,
                        View.OnClickListener onCancel, View.OnClickListener onConfirm) {
        super(context);
        // Must run before setContentView, since Android refuses window features once content is
        // set; it drops the default title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 16dp to pixels and truncates; at density 1.5 this gives 24, at 2.0 it gives 32.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(17);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(0, 0, 0, padding);
        root.addView(tvTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button btnCancel = new Button(context);
        btnCancel.setText(cancelText);
        // The dialog adds no dismiss of its own, so closing after a tap is up to the listener; a
        // null listener leaves the button doing nothing.
        btnCancel.setOnClickListener(onCancel);
        // Width 0 with weight 1 on both buttons splits the row's width evenly between them.
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button btnConfirm = new Button(context);
        btnConfirm.setText(confirmText);
        btnConfirm.setOnClickListener(onConfirm);
        buttons.addView(btnConfirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }
}
