/*
 * Builds the profile screen that shows the signed-in user's details, opens the feature screens
 * behind each row, and handles QR codes read by the scanner. onCreateView inflates the layout,
 * then initView caches widgets, initData fills them from BaseApplication.getCurrentUser(), and
 * initOnclickListenter wires every row to onClick. The scan row starts CaptureActivity with
 * request 99; onActivityResult reads the "qr_scan_result" extra and picks an upload or login
 * screen from the text. Some URL scans first fetch a house list through getHouseList before
 * opening the upload screen. The houseNames list and houseName object are reused across scans.
 */
package com.ralnedor.pms.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.HouseName;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.User;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.google.zxing.activity.CaptureActivity;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.AboutRalneDorActivity;
import com.ralnedor.pms.ui.activity.AddressBookActivity;
import com.ralnedor.pms.ui.activity.AttendanceApprovalActivity;
import com.ralnedor.pms.ui.activity.MyTrackActivity;
import com.ralnedor.pms.ui.activity.OneselfDataActivity;
import com.ralnedor.pms.ui.activity.QuestionFeedBackActivity;
import com.ralnedor.pms.ui.activity.ScanLoginActivity;
import com.ralnedor.pms.ui.activity.SettingActivity;
import com.ralnedor.pms.ui.activity.TargetManagerActivity;
import com.ralnedor.pms.ui.activity.UploadHousingPhotoActivity;
import com.ralnedor.pms.ui.activity.UploadPhotoActivity;
import com.ralnedor.pms.ui.adapter.MineAdapter;
import com.ralnedor.pms.ui.widget.DoubleChuckWaveView;
import com.ralnedor.pms.ui.widget.RoundImageView;
import com.ralnedor.pms.ui.widget.RoundLayout;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;


public class MineFragment extends Fragment implements View.OnClickListener {
    private Context mContext;
    private View view;
    private ImageView iv_mine_photo;
    private TextView tv_mine_up_tishi;
    private LinearLayout myAbout;
    private LinearLayout myIssue;
    private LinearLayout myData;
    private LinearLayout mySet;
    private RoundImageView mIvMinePhoto;
    private TextView mTvMineName;
    private TextView mTvMyPhone;
    private TextView mTvMyDuty;
    private TextView mTvMyDizhi;
    private LinearLayout mLlMySm;
    private LinearLayout mLlMyDongxunlu;
    private LinearLayout mLlMyKaoqin;
    private LinearLayout mLlMyGuiji;
    /**
     * Photo count parsed from the last "qita_pic" scan; it is "1" when the code carries no count
     * parameter.
     */
    private String count;
    private LinearLayout mLlMyGuanli;
    /**
     * Shared list that is cleared and refilled by the "house_zhengzu_pic" and "yz_zy" branches
     * before it is put into the upload screen's bundle.
     */
    private ArrayList<HouseName> houseNames;
    /**
     * One instance created in initData and mutated on every such scan, so the list always holds
     * this same object with its id fields overwritten.
     */
    private HouseName houseName;
    private MineAdapter houseTableInfoAdapter;

    private int testIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept in the field so the private getView(int) helper can search it while
        // Fragment.getView() still returns null during this callback.
        view = inflater.inflate(R.layout.fragment_mine, container, false);
        mContext = getActivity();
        // Order matters: initData and initOnclickListenter dereference the fields that initView
        // assigns, so calling them first would throw a NullPointerException.
        initView();
        initData();
        initOnclickListenter();
        return view;

    }

    private void initView() {
        // iv_mine_photo and mIvMinePhoto below look up the same id, so both refer to one widget;
        // initData and setImagePath load images through this one.
        iv_mine_photo = (ImageView) getView(R.id.iv_mine_photo);
        tv_mine_up_tishi = (TextView) getView(R.id.tv_mine_up_tishi);
        myAbout = (LinearLayout) getView(R.id.ll_my_guanyu);
        myIssue = (LinearLayout) getView(R.id.ll_my_wenti);
        myData = (LinearLayout) getView(R.id.ll_my_data);
        mySet = (LinearLayout) getView(R.id.ll_my_shezhi);

        // This local named view shadows the root field, which is why the lookups below go through
        // this.view.
        RoundLayout view = (RoundLayout) getView(R.id.container);

        mIvMinePhoto = (RoundImageView) this.view.findViewById(R.id.iv_mine_photo);
        mTvMineName = (TextView) this.view.findViewById(R.id.tv_mine_name);
        mTvMyPhone = (TextView) this.view.findViewById(R.id.tv_my_phone);
        mTvMyDuty = (TextView) this.view.findViewById(R.id.tv_my_duty);
        mTvMyDizhi = (TextView) this.view.findViewById(R.id.tv_my_dizhi);
        mLlMySm = (LinearLayout) this.view.findViewById(R.id.ll_my_sm);

        mLlMyDongxunlu = (LinearLayout) this.view.findViewById(R.id.ll_my_dongxunlu);
        mLlMyKaoqin = (LinearLayout) this.view.findViewById(R.id.ll_my_kaoqin);
        mLlMyGuiji = (LinearLayout) this.view.findViewById(R.id.ll_my_guiji);
        mLlMyGuanli = (LinearLayout) this.view.findViewById(R.id.ll_my_guanli);

    }

    /**
     * Animates the view's "waveShiftRatio" property from 0 to 1 over 2000 ms at constant speed,
     * restarting forever; ObjectAnimator sets it through the view's setWaveShiftRatio setter. The
     * set holds just this one animator and starts at once, and the animation runs until something
     * cancels it.
     */
    private void loadWaveData(DoubleChuckWaveView view) {
        List<Animator> mAnimators = new ArrayList<>();
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(view, "waveShiftRatio", 0f, 1f);

        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);

        waveShiftAnim.setDuration(2000);

        waveShiftAnim.setInterpolator(new LinearInterpolator());
        mAnimators.add(waveShiftAnim);
        view.invalidate();

        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(mAnimators);


        mAnimatorSet.start();
    }

    private void initData() {
        Utils.setStatusBar(getView(R.id.v_mine_status_bar));
        houseName = new HouseName();
        houseNames = new ArrayList<>();
        // With no current user, all header widgets keep their layout defaults.
        if (BaseApplication.getCurrentUser() != null) {
            User user = BaseApplication.getCurrentUser();
            // The company name is shown only when the user also has a department, so a user with a
            // company but no department keeps the default brand text.
            if (user.getDptm() != null && StringUtil.isNotEmpty(user.getCompanyName())) {
                ((TextView) getView(R.id.tv_mine_brandName)).setText(user.getCompanyName());
            }
            if (StringUtil.isNotEmpty(user.getGcid())) {
                ((TextView) getView(R.id.tv_mine_gcid)).setText(user.getGcid());
            }
            if (StringUtil.isNotEmpty(user.getCompanyCityName())) {
                ((TextView) getView(R.id.tv_mine_cityName)).setText(user.getCompanyCityName());
            }
            // An empty or null picture path falls back to the bundled mine_pic drawable, so a
            // stale image is never left in place.
            if (user.getPic() != null && !user.getPic().equals("")) {
                ImageLoaderUtil.setImageView(user.getPic(), iv_mine_photo);
            } else {
                iv_mine_photo.setImageResource(R.drawable.mine_pic);
            }
            if (user.getNickName()!=null&&!user.getNickName().equals("")) {
                ((TextView) getView(R.id.tv_mine_name)).setText(user.getNickName());
            } else {
                ((TextView) getView(R.id.tv_mine_name)).setText(getResources().getString(R.string.appname));
            }

            // getPhone() and getRole() are dereferenced without a null check, so this code expects
            // the user object to carry a non-null phone and role.
            if (!user.getPhone().equals("")) {
                mTvMyPhone.setText(user.getPhone());
            } else {
                mTvMyPhone.setText("");
            }
            if (!user.getRole().getName().equals("")) {
                mTvMyDuty.setText(user.getRole().getName());
            } else {
                mTvMyDuty.setText("");
            }
            if (user.getDptm() != null && !user.getDptm().getName().equals("")) {
                mTvMyDizhi.setText(user.getDptm().getName());
            } else {
                mTvMyDizhi.setText("");
            }
        }
    }

    /**
     * Replaces the header photo only for a non-empty path, otherwise the current image stays; it
     * must run after onCreateView because iv_mine_photo is set there.
     */
    public void setImagePath(String pic) {
        if (pic != null && !pic.equals("")) {
            ImageLoaderUtil.setImageView(pic, iv_mine_photo);
        }
    }
    /**
     * Needs onCreateView to have run first; before that mTvMyPhone is null and this throws.
     */
    public void  setPhone(String phone){

        mTvMyPhone.setText(phone);
    }
    /**
     * Overloads Fragment.getView() with an id argument and searches the root stored in
     * onCreateView, so it works before the fragment's own view is attached.
     */
    private View getView(int view) {
        return this.view.findViewById(view);
    }

    private void initOnclickListenter() {
        getView(R.id.iv_mine_photo).setOnClickListener(this);
        myAbout.setOnClickListener(this);
        myIssue.setOnClickListener(this);
        myData.setOnClickListener(this);
        mySet.setOnClickListener(this);
        mLlMySm.setOnClickListener(this);
        mLlMyDongxunlu.setOnClickListener(this);
        mLlMyKaoqin.setOnClickListener(this);
        mLlMyGuiji.setOnClickListener(this);
        mLlMyGuanli.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mine_photo:
                testIndex++;
                // Started on the host activity, not the fragment, so the request-1 result goes to
                // the activity's onActivityResult and never reaches this fragment's handler.
                getActivity().startActivityForResult(new Intent(getActivity(), OneselfDataActivity.class), 1);
                break;
            case R.id.ll_my_sm:
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // Started through the fragment so request 99 comes back to this fragment's
                // onActivityResult, which parses the scan.
                startActivityForResult(intent, 99);
                break;
            case R.id.ll_my_dongxunlu:
                startActivity(new Intent(mContext, AddressBookActivity.class));
                break;
            case R.id.ll_my_kaoqin:
                startActivity(new Intent(mContext, AttendanceApprovalActivity.class));
                break;
            case R.id.ll_my_guiji:
                startActivity(new Intent(mContext, MyTrackActivity.class));
                break;
            case R.id.ll_my_guanli:
                // Opens the target screen with position 1 preselected.
                startActivity(new Intent(mContext, TargetManagerActivity.class).putExtra("position",1));
                break;
            case R.id.ll_my_guanyu:
                startActivity(new Intent(mContext, AboutRalneDorActivity.class));

                break;
            case R.id.ll_my_wenti:
                startActivity(new  Intent(mContext,QuestionFeedBackActivity.class));
                break;
            case R.id.ll_my_data:
                getActivity().startActivityForResult(new Intent(getActivity(), OneselfDataActivity.class), 1);
                break;
            case R.id.ll_my_shezhi:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only request 99 (the scanner) is handled here; other codes just pass through the super
        // call above.
        if (requestCode == 99) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // A result without extras shows the rescan toast instead of reaching the parsing
                // below.
                if(data.getExtras()==null){
                    Utils.showToast(getActivity(),"请重新扫码!");
                }else{
                    String scanResult = bundle.getString("qr_scan_result");
                    // An empty or missing scan text does nothing at all, with no toast.
                    if (StringUtil.isNotEmpty(scanResult)) {
                        // Any parsing failure, such as a substring range that runs past the text
                        // or a missing '&', lands in the catch and shows the rescan toast instead
                        // of crashing.
                        try {
                            if (StringUtil.isUrl(scanResult)) {
                                // URL scans are acted on only when they start with "http" and
                                // mention gcid; other URLs fall through silently. The branches are
                                // tested in order, so the first matching marker wins.
                                if (scanResult.substring(0, 4).equals("http") && scanResult.contains("gcid")) {
                                    if (scanResult.contains("house_hezu_pic")) {
                                        // indexOf("houseId") + 8 skips "houseId=" and the value
                                        // ends at the first '&'; for "...?houseId=42&gcid=7" this
                                        // yields "42", so houseId must be the first parameter.
                                        String houseHZId = scanResult.substring(scanResult.indexOf("houseId") + 8, scanResult.indexOf("&"));
                                        // Grouped-house codes need the child house list from the
                                        // server before an upload screen can open.
                                        getHouseList(houseHZId,"2");
                                    } else if (scanResult.contains("house_zhengzu_pic")) {
                                        houseNames.clear();
                                        Bundle bundle1 = new Bundle();
                                        String houseZZId = scanResult.substring(scanResult.indexOf("houseId") + 8, scanResult.indexOf("&"));
                                        // The parentId value ends at the second '&', so the order
                                        // must be houseId, then parentId, then another parameter;
                                        // "houseId=5&parentId=9&gcid=1" gives houseZZId "5" and
                                        // parentId "9".
                                        String parentId = scanResult.substring(scanResult.indexOf("parentId") + 9, scanResult.indexOf("&", scanResult.indexOf("&") + 1));
                                        houseName.setId(houseZZId);
                                        houseName.setParentId(parentId);
                                        houseNames.add(houseName);
                                        bundle1.putSerializable("names", houseNames);
                                        // Type "3" is passed straight to
                                        // UploadHousingPhotoActivity with the single parsed house,
                                        // not through getHouseList.
                                        bundle1.putString("type", "3");
                                        startActivity(new  Intent(mContext, UploadHousingPhotoActivity.class).putExtras(bundle1));
                                    } else if (scanResult.contains("qita_pic")) {
                                        // Each value runs from its key plus "=" to the next '&' in
                                        // order: id to the first, typeId to the second, and
                                        // subTypeId to the third. indexOf("id") matches the first
                                        // "id" anywhere in the text. For
                                        // "id=3&typeId=4&subTypeId=6&count=2" this yields 3, 4 and
                                        // 6.
                                        String id = scanResult.substring(scanResult.indexOf("id") + 3, scanResult.indexOf("&"));
                                        String typeId = scanResult.substring(scanResult.indexOf("typeId") + 7, scanResult.indexOf("&", scanResult.indexOf("&") + 1));
                                        String subTypeId = scanResult.substring(scanResult.indexOf("subTypeId") + 10, scanResult.indexOf("&", scanResult.indexOf("&", scanResult.indexOf("&") + 1) + 1));
                                        if (scanResult.contains("count")) {
                                            // count takes everything after "count=" to the end, so
                                            // it must be the last parameter; "...&count=5" gives
                                            // "5".
                                            count = scanResult.substring(scanResult.indexOf("count") + 6, scanResult.length());
                                        } else {
                                            count = "1";
                                        }
                                        startActivity(new  Intent(mContext, UploadPhotoActivity.class).putExtra("id", id).putExtra("typeId", typeId).putExtra("subTypeId", subTypeId).putExtra("count", count));
                                    } else if (scanResult.contains("yz_zy")) {
                                        houseNames.clear();
                                        Bundle bundle1 = new Bundle();
                                        // The one houseId value is used as both id and parentId,
                                        // and it is sent with type "0".
                                        String resourceId = scanResult.substring(scanResult.indexOf("houseId") + 8, scanResult.indexOf("&"));
                                        houseName.setId(resourceId);
                                        houseName.setParentId(resourceId);
                                        houseNames.add(houseName);
                                        bundle1.putSerializable("names", houseNames);
                                        bundle1.putString("type", "0");
                                        startActivity(new Intent(mContext, UploadHousingPhotoActivity.class).putExtras(bundle1));
                                    }
                                }
                            } else {
                                // A non-URL text containing "scanCode" is a login code: everything
                                // after the first ':' is passed on, so "scanCode:ab12" sends
                                // "ab12". Any other text gets the unsupported-code toast.
                                if (scanResult.contains("scanCode")) {
                                    String scanCode = scanResult.substring(scanResult.indexOf(":") + 1);
                                    startActivity(new Intent(mContext, ScanLoginActivity.class).putExtra("Code", scanCode));
                                } else {
                                    Toast.makeText(mContext, "不支持此二维码", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            Utils.showToast(getActivity(),"请重新扫码!");
                        }
                    }
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Posts {"parentId": houseHZId} to NetUrl.GETZIJIANHOUSELIST and, on a successful result code,
     * opens UploadHousingPhotoActivity with the returned houses under "names" and the given type.
     * Only types "2" and "3" open a screen. A null or empty list and any failure leave the user
     * where they are, with no message from this method.
     */
    private void getHouseList(String houseHZId, String type) {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("parentId", houseHZId);
        AbHttpManager.getInstance().post(mContext, NetUrl.GETZIJIANHOUSELIST, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                if (Utils.getResultCode(mContext, s)) {
                    Bundle bundle = new Bundle();
                    // fastjson does the parsing, but the generic target type
                    // ResultArray<HouseName> comes from a Gson TypeToken subclass, which keeps the
                    // type argument that plain class literals would lose.
                    ResultArray<HouseName> tResultArray = JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseName>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null && tResultArray.getResult().getList().size() > 0) {
                        List<HouseName> list = tResultArray.getResult().getList();
                        if (type.equals("2")) {
                            bundle.putSerializable("names", (Serializable) list);
                            bundle.putString("type", type);
                            startActivity(new Intent(mContext, UploadHousingPhotoActivity.class).putExtras(bundle));
                        } else if (type.equals("3")) {
                            bundle.putSerializable("names", (Serializable) list);
                            bundle.putString("type", type);
                            startActivity(new Intent(mContext, UploadHousingPhotoActivity.class).putExtras(bundle));
                        }
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }
}
