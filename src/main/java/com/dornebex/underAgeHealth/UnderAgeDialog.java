/*
 * Full-screen, non-cancelable dialog for the under-age limit, showing a message and two buttons,
 * exit game and fill in real name. Each button first dismisses the dialog and then forwards to the
 * optional OnMyDialogClickListener. The views are found in the constructor, so setMessage and
 * setRealDialogView work before show. setRealDialogView restyles the dialog for users who are
 * already certified and makes the real-name button inert.
 */
package com.dornebex.underAgeHealth;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dornebex.util.ResourceUtil;

public class UnderAgeDialog extends Dialog {


    private Activity activity;
    private TextView tv_exit_game;
    private TextView tv_fill_real_name;
    private TextView tv_msg;

    private OnMyDialogClickListener onMyDialogClickListener;
    public UnderAgeDialog setOnMyDialogClickListener(OnMyDialogClickListener onMyDialogClickListener) {
        this.onMyDialogClickListener = onMyDialogClickListener;
        return this;
    }

    public interface OnMyDialogClickListener{
        void onConfirmClick(Dialog dialog);
        void onCancelClick(Dialog dialog);
    }

    public UnderAgeDialog(Activity activty) {
        // The theme is looked up by the name "sh_notice" at runtime instead of through a generated
        // resource constant.
        super(activty, ResourceUtil.getStyleId(activty,"sh_notice"));

        this.activity = activty;
        // 得到当前窗体
        final Window window = this.getWindow();
        window.setGravity(Gravity.TOP);// 设置dialog在屏幕顶部

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.TOP);

        // Changes to lp take effect only once setAttributes applies them below.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Display d = activty.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用

        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度设置全屏宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度设置全屏高度
        lp.x = WindowManager.LayoutParams.MATCH_PARENT;
        // The vertical offset is 20% of the screen height measured from the top: a 1920-pixel-high
        // screen gives 384.
        lp.y = (int)( d.getHeight()*0.2); // 纵向偏移为屏幕高度的0.2
        lp.alpha = 0.9f; // 透明度

        window.setAttributes(lp);

        // The content must be set before initView, or findViewById would return null and the
        // listener setup would throw.
        this.setContentView(ResourceUtil.getLayoutId(activty,"sh_underage_dialog"));
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        tv_exit_game = (TextView) findViewById(ResourceUtil.getId(activity,"sh_tv_exit_game"));
        tv_fill_real_name = (TextView) findViewById(ResourceUtil.getId(activity,"sh_tv_fill_real_name"));
        tv_msg = (TextView) findViewById(ResourceUtil.getId(activity,"sh_tv_content"));

        tv_exit_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first lets the listener open other UI, such as the certification
                // view, without this dialog on top.
                dismiss();
                // Without a listener, a click only closes the dialog.
                if (onMyDialogClickListener != null) {
                    onMyDialogClickListener.onCancelClick(UnderAgeDialog.this);
                }
            }
        });
        tv_fill_real_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (onMyDialogClickListener != null) {
                    onMyDialogClickListener.onConfirmClick(UnderAgeDialog.this);
                }
            }
        });
        // With both set false, neither outside touches nor Back close the dialog; only the two
        // buttons do.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }



    public void setMessage(String message) {
        tv_msg.setText(message);
    }

    public void setRealDialogView(Activity activty) {
        tv_exit_game.setTextColor(ContextCompat.getColor(activty,ResourceUtil.getColorId(activty,"sh_white")));
        tv_exit_game.setBackground(ContextCompat.getDrawable(activty,ResourceUtil.getDrawableId(activty,"sh_notice_agree")));
        tv_fill_real_name.setBackground(ContextCompat.getDrawable(activty,ResourceUtil.getDrawableId(activty,"sh_notice_diagree")));
        // This uses the string resource id, so the label follows the device locale.
        tv_fill_real_name.setText(ResourceUtil.getStringId(activty,"sh_have_real_name"));
        // setOnClickListener in initView made this view clickable, and this turns that off, so
        // only the exit button still responds.
        tv_fill_real_name.setClickable(false);
        tv_fill_real_name.setTextColor(ContextCompat.getColor(activty,ResourceUtil.getColorId(activty,"sh_black3")));
    }
}
