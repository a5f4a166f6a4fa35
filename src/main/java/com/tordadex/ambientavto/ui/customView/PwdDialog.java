/*
 * Shows a password prompt that the user cannot dismiss except through its buttons, and reports the
 * outcome through a callback. onCreate inflates the layout and wires both buttons. Cancel closes
 * the dialog and reports false; confirm reports true and closes only when the trimmed entry equals
 * a fixed string, otherwise it reports false and stays open. The public listener must be set
 * before any button is clicked.
 */
package com.tordadex.ambientavto.ui.customView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.tordadex.ambientavto.R;

public class PwdDialog extends Dialog {

    public OnItemSelectListener onItemSelectListener; //添加公共的监听条目的接口
    public EditText editText_pwd;
    Button button_confirm;


    public PwdDialog(Context context) {
        super(context);
    }

    public PwdDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PwdDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pwd);
        initView();
    }

    private void initView() {
        // Back key and outside touches can't close the dialog, so the only ways out are the two
        // buttons, and each one notifies the listener.
        setCancelable(false);

        editText_pwd = findViewById(R.id.et_pwd);
        button_confirm = findViewById(R.id.btn_confirm);

        //取消按钮被点击了添加取消点击事件
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            //关闭dialog
            dismiss();
            onItemSelectListener.onConfirmClick(false); //使用下面定义的回掉接口
        });

        //确定按钮被点击了添加确定点击事件
        button_confirm.setOnClickListener(v -> {
            // Leading and trailing spaces are stripped first, so padded input still matches.
            if (editText_pwd.getText().toString().trim().equals("1689")) {
                //点击确定之后关闭dialog
                onItemSelectListener.onConfirmClick(true); //使用下面定义的回掉接口
                // Here the callback runs before dismiss, while cancel dismisses first.
                dismiss();
            } else {
                //密码错误时dialog保持打开
                onItemSelectListener.onConfirmClick(false); //使用下面定义的回掉接口
            }
        });
    }


    /**
     * accepted is true only for a matching confirm click.
     */
    public interface OnItemSelectListener {
        /**
         * 选择的条目点击了之后回调的方法
         */
        void onConfirmClick(boolean accepted);
    }
}
