/*
 * Shows a dialog that shares one instance and collects a note for a tenant contract, then reports
 * it through OnClickHTDialog. The dialog starts in note-entry mode. Its left button first requires
 * a note and then switches to reject-path mode, where it acts as cancel. In reject-path mode the
 * user picks either the submitter or an assigned person (the flag isCheckedImage records which).
 * OK sends the note with "1" in reject-path mode or "0" otherwise, and then dismisses. Each
 * showDialog call inflates a new view and rebinds all view fields, and setAssign and setView act
 * on the latest one.
 */
package com.ralnedor.pms.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.interfaces.OnClickHTDialog;
import com.ralnedor.pms.ui.activity.SelectPersonActivity;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

public class TenantContractDialog {
    private TextView mTitle;
    private EditText mText;
    private TextView mOK;
    private TextView mTVBH;
    private TextView mTVSub;
    private LinearLayout mBH;
    private LinearLayout mTiJiao;
    private LinearLayout mAssign;
    private LinearLayout mAssigns;
    private TextView mTvAssign;
    private ImageView mIVSub;
    private ImageView mIVAssign;
    /**
     * Buttons change meaning with this flag: "0" is note entry, "1" is choosing the reject path.
     * It is reset at each showDialog call and by close, cancel-in-reject or
     * confirm-in-reject. isCheckedImage is reset at each showDialog call.
     */
    private String isBHType = "0";//0默认，1驳回

    /**
     * True while the submitter path is chosen, false while the assign-person path is chosen. OK
     * checks for an assignee only when this is false.
     */
    private boolean isCheckedImage = true;

    /**
     * The view from the latest showDialog call; setView uses its window token to close the
     * keyboard.
     */
    private View view;

    private static TenantContractDialog mPromptDialog = null;

    /**
     * Lazily creates the single shared instance, checking null again inside the class lock.
     */
    public static TenantContractDialog getInstance(){
        if(mPromptDialog == null){
            synchronized (TenantContractDialog.class) {
                if (mPromptDialog == null) {
                    mPromptDialog = new TenantContractDialog();
                }
            }
        }
        return mPromptDialog;
    }

    public TenantContractDialog showDialog(Context context,Boolean isCancel,String name,String text,
                                      final OnClickHTDialog onClickHTDialog) {
        isBHType = "0";
        isCheckedImage = true;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_hetong, null);

        LinearLayout ll_dyny_quxiaobuju = (LinearLayout)view.findViewById(R.id.ll_dyny_quxiaobuju);

        mTitle = (TextView)view.findViewById(R.id.tv_title);
        mText = (EditText)view.findViewById(R.id.lv_dyny_text);
        mBH = (LinearLayout)view.findViewById(R.id.ll_bh);
        mTiJiao = (LinearLayout)view.findViewById(R.id.ll_aarc_gc);
        mIVSub = (ImageView) view.findViewById(R.id.iv_aarc_gc);
        mTVSub = (TextView)view.findViewById(R.id.tv_tijiaoren);
        mAssign = (LinearLayout)view.findViewById(R.id.ll_aarc_zk);
        mIVAssign = (ImageView) view.findViewById(R.id.iv_aarc_zk);
        mAssigns = (LinearLayout)view.findViewById(R.id.ll_zhidingren);
        mTvAssign = (TextView)view.findViewById(R.id.tv_zhidingren);
        mTVBH = (TextView)view.findViewById(R.id.tv_dyny_quxiao);
        mOK = (TextView)view.findViewById(R.id.tv_dyny_ok);
        final Dialog dialog = new Dialog(context, R.style.ShareDialog);

        mTitle.setText(text);
        mTVSub.setText("提交人："+name);

        //点击对话框外部是否可关闭
        dialog.setCanceledOnTouchOutside(isCancel);

        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) ll_dyny_quxiaobuju.getLayoutParams();
        try{
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            // Example: a screen 1080 px wide gives a box 980 px wide, with margins of 20 on each
            // side. If reading the metrics throws, the layout's own width stays.
            linearParams.width = dm.widthPixels - 100;
        }catch(Exception e){

        }
        linearParams.setMargins(20,0,20,0);
        ll_dyny_quxiaobuju.setLayoutParams(linearParams);

        dialog.setContentView(view);
        dialog.show();

        view.findViewById(R.id.iv_dyny_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    isBHType = "0";
                    setView(context);
                    dialog.dismiss();
                }
            }
        });
        mTVBH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty note blocks both cancelling and switching, so the reject-path mode can
                // only be reached with a note entered.
                if(mText.getText().toString().equals("")){
                    Utils.showToast(context,"请输入备注!");
                }else if(isBHType.equals("1")) {
                    isBHType = "0";
                    if (dialog != null) {
                        setView(context);
                        dialog.dismiss();
                    }
                }else{
                    // Switches to reject-path mode: hides the note field, shows the path choices
                    // and relabels both buttons.
                    mText.setVisibility(View.GONE);
                    mBH.setVisibility(View.VISIBLE);
                    mTitle.setText("请选择驳回路径");
                    mTVBH.setText("取消");
                    mOK.setText("确认");
                    isBHType = "1";
                    setView(context);
                }
            }
        });
        mOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickHTDialog != null){
                    if(isBHType.equals("1")){
                        // Blocks confirming only when the assign path is chosen and the assignee
                        // text is empty.
                        if(!StringUtil.isNotEmpty(mTvAssign.getText().toString()) && !isCheckedImage){
                            Utils.showToast(context,"请选择指定人！");
                            return;
                        }
                        isBHType = "0";
                        onClickHTDialog.setHTData(mText.getText().toString() , "1");
                    }else {
                        // In note-entry mode the note is sent even if it is empty, since only the
                        // left button checks for text.
                        onClickHTDialog.setHTData(mText.getText().toString() , "0");
                    }
                }
                if(dialog != null){
                    dialog.dismiss();
                }
            }
        });

        mTiJiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIVSub.setImageDrawable(context.getResources().getDrawable(R.drawable.xuanzhong));
                mIVAssign.setImageDrawable(context.getResources().getDrawable(R.drawable.noxuanzhong));
                // Choosing the submitter hides the assignee row, so no assignee is needed.
                isCheckedImage = true;
                mAssigns.setVisibility(View.GONE);
            }
        });

        mAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIVAssign.setImageDrawable(context.getResources().getDrawable(R.drawable.xuanzhong));
                mIVSub.setImageDrawable(context.getResources().getDrawable(R.drawable.noxuanzhong));
                isCheckedImage = false;
                mAssigns.setVisibility(View.VISIBLE);
            }
        });

        mAssigns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the person picker. The chosen name reaches mTvAssign only through
                // setAssign.
                context.startActivity(new Intent(context, SelectPersonActivity.class));
            }
        });

        return this;
    }

    /**
     * Hides the soft keyboard for the latest inflated view.
     */
    public void setView(Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Does nothing before the first showDialog call, while mTvAssign is still null.
     */
    public void setAssign(String name){
        if(mTvAssign != null){
            mTvAssign.setText(name);
        }
    }

}
