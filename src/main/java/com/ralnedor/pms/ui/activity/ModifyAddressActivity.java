/*
 * Lets the user pick a location through HousingLocationActivity and add a door number, then
 * returns "name", "lng" and "lat" to the caller with result code 101. onActivityResult stores the
 * picked name and coordinates in fields, and the confirm button appends the trimmed door number to
 * the name. Leaving by back asks for confirmation when either the address or the door number has
 * text.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.utils.StringUtil;

public class ModifyAddressActivity extends BaseActivity {

    private TextView tv_modify_address_address, tv_tfour_size11;
    private EditText et_modify_address_door_num;

    /**
     * All start empty, so confirming without picking a location returns only the door number and
     * empty coordinates.
     */
    private String name = "", lng = "", lat = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mContext is the application context here; the exit dialog in forBack is built on the
        // activity itself, because an AlertDialog needs an activity window.
        mContext = getApplicationContext();
        View view = View.inflate(mContext, R.layout.activity_modifyaddress, null);
        addViewToParentLayout(view);
        tv_modify_address_address = findViewById(R.id.tv_modify_address_address);
        et_modify_address_door_num = findViewById(R.id.et_modify_address_door_num);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(v_tfour_status_bar);
        tv_tfour_size11 = findViewById(R.id.tv_tfour_size11);
        tv_tfour_size11.setText("确定");
        tv_tfour_size11.setTextColor(getResources().getColor(R.color.black));
        tv_tfour_name.setText("修改地址");
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        tv_tfour_size11.setOnClickListener(this);
        tv_modify_address_address.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_modify_address_address:
                intent.setClass(mContext, HousingLocationActivity.class);
                Bundle bundle = new Bundle();
                // Request code 101; onActivityResult checks only this code and that data is
                // non-null, not the result code.
                bundle.putInt("chooseMap", 101);
                intent.putExtras(bundle);
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_tfour_size11:
                // The door number is appended with no separator: name "A Road" and door "3-201"
                // give "A Road3-201".
                intent.putExtra("name", name + et_modify_address_door_num.getText().toString().trim());
                intent.putExtra("lng", lng);
                intent.putExtra("lat", lat);
                // The result code is 101 rather than RESULT_OK, so the caller must check for 101.
                setResult(101, intent);
                finish();
                break;
            case R.id.iv_tfour_back:
                forBack();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && data != null) {
            try {
                // Coordinates change only when both are present, so a result without them keeps
                // the earlier pair. The name is overwritten every time, even when the extra is
                // missing.
                if (StringUtil.isNotEmpty(data.getStringExtra("lng")) && StringUtil.isNotEmpty(data.getStringExtra("lat"))) {
                    lng = data.getStringExtra("lng");
                    lat = data.getStringExtra("lat");
                }
                tv_modify_address_address.setText(data.getStringExtra("name"));
                name = data.getStringExtra("name");
            } catch (Exception e) {
                showToast("搜索异常,请重新输入!");
            }
        }
    }

    /**
     * The positive button closes the screen without setting a result; the negative button only
     * dismisses the dialog.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int whichButton) {
            switch (whichButton) {
                case DialogInterface.BUTTON_POSITIVE:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    public void forBack() {


        String address = tv_modify_address_address.getText().toString().trim();
        String doorNum = et_modify_address_door_num.getText().toString().trim();
        // Both values are trimmed, so text made only of spaces counts as empty and the screen
        // closes without asking.
        if (address.equals("") && doorNum.equals("")) {
            finish();
        } else {
            AlertDialog isExit = new AlertDialog.Builder(this).create();
            isExit.setMessage("信息未保存，确定要退出吗");
            isExit.setButton("确定", listener);
            // setButton2 sets the negative button, which shares the same listener.
            isExit.setButton2("取消", listener);
            isExit.show();
        }
    }

}
