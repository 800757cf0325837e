/*
 * Lets the user write a note of at most 100 characters, attach photos, and submit both together
 * with the "relevanceId" extra to NetUrl.JINDUBEIZHUBAOCUN. Photos picked in PhotoSelectorActivity
 * come back through onActivityResult into PhotoHorizontalScrollView, which also reports whether
 * uploads have finished and supplies the PicUrl list. Saving requires network, a non-empty note
 * and finished uploads. On success the screen returns result code 112 and closes.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import java.util.List;

//租后工单添加进度的提交Activity
public class RentAfterProgressRemarkActivity extends BaseActivity {

    private TextView tv_arapr_save;
    private EditText et_arapr_note;
    private ImageView iv_arapr_yuyin;//语音图标
    private PhotoHorizontalScrollView hsv_arapr_scroll;

    /**
     * Read in initData as a Serializable extra cast to String, and sent unchanged as
     * "relevanceId".
     */
    private String relevanceId;//租后单ID

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_rent_after_progress_remark, null);
        addViewToParentLayout(view);
        tv_arapr_save= (TextView) view.findViewById(R.id.tv_arapr_save);
        et_arapr_note= (EditText) view.findViewById(R.id.et_arapr_note);
        iv_arapr_yuyin= (ImageView) view.findViewById(R.id.iv_arapr_yuyin);
        hsv_arapr_scroll= (PhotoHorizontalScrollView) findViewById(R.id.hsv_arapr_scroll);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("工单跟进");
    }

    @Override
    protected void initData() {
        relevanceId= (String) getIntent().getSerializableExtra("relevanceId");
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        iv_arapr_yuyin.setOnClickListener(this);
        tv_arapr_save.setOnClickListener(this);
        //添加图片的监听
        hsv_arapr_scroll.setAddPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires network. It passes 20 as "size" and uses request code 0, which
                // onActivityResult checks to recognise the selector's reply.
                if (isNetworkAvailable(mContext)) {
                    Intent intent = new Intent(RentAfterProgressRemarkActivity.this, PhotoSelectorActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("size", 20);
                    startActivityForResult(intent, 0);
                }
            }
        });

        //监听描述的键盘事件
        et_arapr_note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is measured on the trimmed text, but the cut uses raw positions from
                // index 100 to the cursor. Typing a 101st character at the end, with the cursor at
                // 101, deletes just that character.
                String editStr = s.toString().trim();
                if (StringUtil.isNotEmpty(editStr)) {
                    if (editStr.length() > 100) {
                        s.delete(100, et_arapr_note.getSelectionEnd());
                        Utils.showToast(RentAfterProgressRemarkActivity.this, "超出最大字数限制");
                    }
                }
            }
        });
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_arapr_yuyin:
                //科大讯飞
                XunFeiSoundDialog mXunFeiSoundDialog = new XunFeiSoundDialog(mContext,et_arapr_note);
                break;
            case R.id.tv_arapr_save:
                // Checks run in order: network, non-empty note, then uploads finished via
                // isUploadWin. The first failing check stops the save, and the note and upload
                // checks show a toast.
                if (isNetworkAvailable(mContext)) {
                    if (!StringUtil.isNotEmpty(et_arapr_note.getText().toString())) {
                        Utils.showToast(RentAfterProgressRemarkActivity.this, "进度备注不能为空");
                        return;
                    } else if (!hsv_arapr_scroll.isUploadWin()) {
                        showToast("图片正在上传");
                        return;
                    } else if (isNetworkAvailable(mContext)) {
                        List<PicUrl> photoUrl = hsv_arapr_scroll.getPhotos();
                        setHouseBeiZu(photoUrl);
                    }
                }
                break;
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }

    //添加进度备注
    private void setHouseBeiZu(List<PicUrl> picUrl) {
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("remark", et_arapr_note.getText().toString());
            paramsJSON.put("relevanceId", relevanceId);
            paramsJSON.put("picList", picUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply body is not inspected: reaching onSuccess is enough to show the toast, return
        // result code 112 with no data, and finish.
        AbHttpManager.getInstance().post(mContext, NetUrl.JINDUBEIZHUBAOCUN, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String jsonStr) {
                Utils.showToast(RentAfterProgressRemarkActivity.this, "提交成功");
                setResult(112, null);
                finish();
            }

            @Override
            public void onFailure() {
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the photo selector. A non-empty "photos" list goes to forAddPhotoCut,
        // while a pick that returns no data or no photos changes nothing.
        if (requestCode == 0) {
            if (data != null) {
                if (data.getExtras() != null) {
                    List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    if (photos != null && !photos.isEmpty()) {
                        hsv_arapr_scroll.forAddPhotoCut(photos);
                    }
                }
            }
        }
    }
}
