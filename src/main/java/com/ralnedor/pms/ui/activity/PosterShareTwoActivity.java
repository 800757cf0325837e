/*
 * Builds a rental-house poster screen from a house object passed in the intent and the current
 * user's name and phone. It then fetches the house photos from the server and shows up to four of
 * them. The user can save a capture of the whole scroll view to external storage, or share it to
 * WeChat friends, Moments or QQ through ShareUtils. houseBean and photoUrlList are shared between
 * initData, the network callback and the photo slots. isShow hides the overlay images before each
 * capture and shows them again afterwards. A public static instance is kept while the activity
 * lives, and setListData lets a caller replace one of the four photo slots.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.HouseName;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.ShareUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PosterShareTwoActivity extends BaseActivity {
	/**
	 * Last photo handed to setImgpath; it is only written here.
	 */
	private PhotoModel imgpath;
	/**
	 * House type code read from the extras and forwarded to HouseImgActivity on photo clicks.
	 */
	private String type;
	/**
	 * Set by foViewPager to -1 for an empty list, otherwise to the index of the last photo
	 * processed; for six photos it ends at 5.
	 */
	private int isData;
	//房屋详情
	private HouseType houseBean;
	/**
	 * Assigned in initView and cleared in onDestroy only while it still points at this activity,
	 * so a newer instance's reference is not wiped.
	 */
	public static PosterShareTwoActivity instance = null;

	/**
	 * The four mIvMore slots show photos; each "H" view is an overlay on its slot that isShow
	 * hides during capture.
	 */
	private ImageView mIvMoreOne;
	private ImageView mIvMoreOneH;
	private View mVMoreOne;
	private TextView mTvMoreChaoxiang;
	private ImageView mIvMoreTwoH;
	private ImageView mIvMoreThreeH;
	private ImageView mIvMoreFourH;
	private TextView mTvMoreRent;
	private TextView mTvMoreType;
	private TextView mTvMoreTitle;
	private TextView mTvMoreWeizhi;
	private TextView mTvMoreMianji;
	private TextView mTvMoreGeju;
	private TextView mTvMoreLouceng;
	private TextView mTvMoreName;
	private TextView mTvMorePhone;
	private TextView mTvMoreIntroduce;
	private ImageView mIvMoreTwo;
	private View mVMoreTwo;
	private ImageView mIvMoreThree;
	private View mVMoreThree;
	private ImageView mIvMoreFour;
	private View mVMoreFour;
	private TagFlowLayout mTfObjGroup;
	/**
	 * Filled from the photo response; the same list object is also attached to houseBean.
	 */
	private ArrayList<PicUrl> photoUrlList = new ArrayList<>();
	/**
	 * Read from the extras and only forwarded to HouseImgActivity.
	 */
	private ArrayList<HouseName> names;


	@Override
	protected void initView(Bundle savedInstanceState) {
		mContext = this;
		instance = this;
		// Inflated without a parent and added by the base class, so the activity-level
		// findViewById calls below only work after addViewToParentLayout.
		View view = View.inflate(mContext, R.layout.activity_poster_share_two, null);
		addViewToParentLayout(view);
		//图片
		mIvMoreOne = (ImageView) findViewById(R.id.iv_more_one);
		mIvMoreOneH = (ImageView) findViewById(R.id.iv_more_one_h);
		mIvMoreTwoH = (ImageView) findViewById(R.id.iv_more_two_h);
		mIvMoreThreeH = (ImageView) findViewById(R.id.iv_more_three_h);
		mIvMoreFourH = (ImageView) findViewById(R.id.iv_more_four_h);
		//租金租付方式
		mTvMoreRent = (TextView) findViewById(R.id.tv_more_rent);
		mTvMoreType = (TextView) findViewById(R.id.tv_more_type);
		mTvMoreTitle = (TextView) findViewById(R.id.tv_more_title);
		mTvMoreWeizhi = (TextView) findViewById(R.id.tv_more_weizhi);
		//面积户型
		mVMoreOne = findViewById(R.id.v_more_one);
		mTvMoreMianji = (TextView) findViewById(R.id.tv_more_mianji);
		mVMoreTwo = findViewById(R.id.v_more_two);
		mTvMoreGeju = (TextView) findViewById(R.id.tv_more_geju);
		mVMoreThree = findViewById(R.id.v_more_three);
		mTvMoreLouceng = (TextView) findViewById(R.id.tv_more_louceng);
		mVMoreFour = findViewById(R.id.v_more_four);
		mTvMoreChaoxiang = (TextView) findViewById(R.id.tv_more_chaoxiang);
		//房屋特色
		mTfObjGroup = (TagFlowLayout) findViewById(R.id.tf_obj_group);
		//经纪人信息
		mTvMoreName = (TextView) findViewById(R.id.tv_more_name);
		mTvMorePhone = (TextView) findViewById(R.id.tv_more_phone);
		//房屋描述
		mTvMoreIntroduce = (TextView) findViewById(R.id.tv_more_introduce);
		//图片
		mIvMoreTwo = (ImageView) findViewById(R.id.iv_more_two);
		mIvMoreThree = (ImageView) findViewById(R.id.iv_more_three);
		mIvMoreFour = (ImageView) findViewById(R.id.iv_more_four);

		// This scroll view is what both the save path and the share paths capture.
		sv_all = (ScrollView) findViewById(R.id.sv_all);
		weixin = (LinearLayout) view.findViewById(R.id.ll_weixin);//微信好友
		pengyou = (LinearLayout) view.findViewById(R.id.ll_pengyou);//微信朋友圈
		qq = (LinearLayout) view.findViewById(R.id.ll_qq);//qq
		ll_baocun = (LinearLayout) findViewById(R.id.ll_baocun);
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	protected void initTitleBar() {
		addStatusBar(findViewById(R.id.v_tfour_status_bar));
		rl_tfour_background.setBackground(getResources().getDrawable(R.color.white));
		iv_tfour_back.setImageResource(R.drawable.huiblack);
		// setPadding takes raw pixels, so the back icon gets 40 px on every side regardless of
		// screen density.
		iv_tfour_back.setPadding(40, 40, 40, 40);
		tv_tfour_name.setText("房源海报分享");
		tv_tfour_name.setTextColor(getResources().getColor(R.color.color_424242));
	}

	@Override
	protected void initData() {
		// houseBean must be read before getPhotoUrl, which builds its request from this object's
		// ids and dereferences it without a null check.
		houseBean = (HouseType) getIntent().getSerializableExtra("housingItem");
		// getExtras() returns null when the intent carries no extras, and the cast is unchecked.
		names = (ArrayList<HouseName>) getIntent().getExtras().getSerializable("names");
		type = getIntent().getExtras().getString("houseTypecode");
		getPhotoUrl();

		// houseName stays empty unless a room name exists, so the location can read "A - " when
		// only the layout key is present.
		String houseName = "";
		String tingShiWei = "";
		if (houseBean != null) {
			if (houseBean.getQuyuCName() != null) {
				mTvMoreTitle.setText(houseBean.getQuyuCName());
			}
			if (StringUtil.isNotEmpty(houseBean.getFangjianName())) {
				houseName = houseBean.getFangjianName();
			}
			//房屋位置
			if (houseBean.getHuxing() != null) {
				// With key "A" and room name "301" the location reads "A - 301"; with an empty key
				// only the room name is shown, and with neither the view keeps its layout text.
				if (StringUtil.isNotEmpty(houseBean.getHuxing().getKey())) {
					mTvMoreWeizhi.setText(houseBean.getHuxing().getKey() + " - " + houseName);
				} else {
					if (StringUtil.isNotEmpty(houseName)) {
						mTvMoreWeizhi.setText(houseName);
					}
				}
			}
			//房屋面积
			if (StringUtil.isNotEmpty(houseBean.getMianji())) {
				// Area is parsed with Float.parseFloat, so a non-numeric value throws
				// NumberFormatException before the text is set.
				mTvMoreMianji.setText(StringUtil.oneFormateInteager(1,
						Float.parseFloat(houseBean.getMianji())) + "平米");
			}
			//房屋朝向
			if (houseBean.getChaoxiang() != null) {
				if (StringUtil.isNotEmpty(houseBean.getChaoxiang().getKey())) {
					mTvMoreChaoxiang.setText("向" + houseBean.getChaoxiang().getKey());
				}
			}
			// Floor text needs both parts, for example "5" and "18" give "5/18层"; if either is
			// empty the view is left unchanged.
			if (StringUtil.isNotEmpty(houseBean.getLoucengA()) &&
					StringUtil.isNotEmpty(houseBean.getLoucengB())) {
				mTvMoreLouceng.setText(houseBean.getLoucengA() + "/" + houseBean.getLoucengB() + "层");
			}
			// Room counts are parsed with Integer.parseInt and zero counts are dropped: shi "2",
			// ting "1", wei "0" give "2室1厅".
			if (StringUtil.isNotEmpty(houseBean.getShi())) {
				int shi = Integer.parseInt(houseBean.getShi());
				if (shi > 0) {
					tingShiWei = tingShiWei + shi + "室";
				}
			}
			if (StringUtil.isNotEmpty(houseBean.getTing())) {
				int ting = Integer.parseInt(houseBean.getTing());
				if (ting > 0) {
					tingShiWei = tingShiWei + ting + "厅";
				}
			}
			if (StringUtil.isNotEmpty(houseBean.getWei())) {
				int wei = Integer.parseInt(houseBean.getWei());
				if (wei > 0) {
					tingShiWei = tingShiWei + wei + "卫";
				}
			}
			// Set even when empty, which clears the view when all three counts are missing or
			// zero.
			mTvMoreGeju.setText(tingShiWei);
		}

		if (houseBean.getTese() != null) {
			// The adapter reads houseBean's feature list by position on each getView call, so it
			// reflects that list at bind time.
			mTfObjGroup.setAdapter(new TagAdapter(houseBean.getTese()) {

				@Override
				public View getView(FlowLayout parent, int position, Object o) {
					TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_notice_group,
							mTfObjGroup, false);
					if (houseBean.getTese() != null) {
						if (houseBean.getTese().size() > 0) {
							tv.setText(houseBean.getTese().get(position).getKey());
						}
					}
					return tv;
				}
			});
		}
		//描述
		if (StringUtil.isNotEmpty(houseBean.getDesc())) {
			mTvMoreIntroduce.setVisibility(View.VISIBLE);
			mTvMoreIntroduce.setText(houseBean.getDesc());
		} else {
			mTvMoreIntroduce.setVisibility(View.GONE);
		}
		//租金
		if (StringUtil.isNotEmpty(houseBean.getZujin())) {
			mTvMoreRent.setText(houseBean.getZujin() + "/月");
		} else {
			mTvMoreRent.setText("");
		}
		//经纪人
		if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
			mTvMoreName.setText("经纪人：" + BaseApplication.getCurrentUser().getNickName());
		} else {
			mTvMoreName.setText("经纪人：" + "暂无");
		}
		//电话
		if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getPhone())) {
			mTvMorePhone.setText("联系电话：" + BaseApplication.getCurrentUser().getPhone());
		} else {
			mTvMorePhone.setText("联系电话：" + "暂无电话");
		}
		//付款方式 1.押一付一 2.押一付三 3.半年付 4.年付 5.押一付二
		if (StringUtil.isNotEmpty(houseBean.getPayMethod())) {
			switch (houseBean.getPayMethod()) {
				case "1":
					mTvMoreType.setText("押一付一");
					break;
				case "2":
					mTvMoreType.setText("押一付三");
					break;
				case "3":
					mTvMoreType.setText("半年付");
					break;
				case "4":
					mTvMoreType.setText("年付");
					break;
				case "5":
					mTvMoreType.setText("押一付二");
					break;
			}
		}
	}

	/**
	 * Entry point for callers holding the instance reference; mPosition "1" to "4" selects the
	 * slot.
	 */
	public void setListData(PhotoModel photoModel, String mPosition) {
		setImgpath(photoModel, mPosition);
	}


	@Override
	protected void initOnclickListenter() {
		mIvMoreOne.setOnClickListener(this);
		mIvMoreOneH.setOnClickListener(this);
		mIvMoreTwo.setOnClickListener(this);
		mIvMoreThree.setOnClickListener(this);
		mIvMoreFour.setOnClickListener(this);
		mIvMoreTwoH.setOnClickListener(this);
		mIvMoreThreeH.setOnClickListener(this);
		mIvMoreFourH.setOnClickListener(this);
		weixin.setOnClickListener(this);
		pengyou.setOnClickListener(this);
		qq.setOnClickListener(this);
		ll_baocun.setOnClickListener(this);
	}

	/**
	 * Any key routed here closes the activity.
	 */
	@Override
	protected void OnKeyDown(int keyCode, KeyEvent event) {
		finish();
	}

	@Override
	public void onClick(View v) {
		// A fresh bundle per click; only the photo cases fill it.
		Bundle bundle = new Bundle();
		switch (v.getId()) {
			// The overlays are restored in screenshot's finally block, so the save path does not
			// call isShow(true) here.
			case R.id.ll_baocun://保存本地
				isShow(false);
				screenshot(sv_all);
				break;
			case R.id.ll_weixin:
				// For sharing, the overlays are hidden for the capture and shown again after it.
				isShow(false);
				ShareUtils.getInstance(this).saveScrollViewBitmap(sv_all,"12");//截屏保存本地;
				isShow(true);
				// WeChat friends and Moments go through upLoadFile, while QQ below goes through
				// shareHous.
				ShareUtils.getInstance(this).upLoadFile(Wechat.NAME);
				break;
			case R.id.ll_pengyou:
				isShow(false);
				ShareUtils.getInstance(this).saveScrollViewBitmap(sv_all,"12");//截屏保存本地
				isShow(true);
				ShareUtils.getInstance(this).upLoadFile(WechatMoments.NAME);
				break;
			case R.id.ll_qq:
				isShow(false);
				ShareUtils.getInstance(this).saveScrollViewBitmap(sv_all,"12");//截屏保存本地
				isShow(true);
				ShareUtils.getInstance(this).shareHous(QQ.NAME);
				break;
			// Each slot and its overlay open HouseImgActivity with the same names and type, and
			// differ only in the position string "1" to "4".
			case R.id.iv_more_one:
			case R.id.iv_more_one_h:
				bundle.putSerializable("names", names);
				bundle.putSerializable("houseTypecode", type);
				bundle.putSerializable("Position", "1");
				startActivity(new Intent(this, HouseImgActivity.class).putExtras(bundle));
				break;
			case R.id.iv_more_two:
			case R.id.iv_more_two_h:
				bundle.putSerializable("names", names);
				bundle.putSerializable("houseTypecode", type);
				bundle.putSerializable("Position", "2");
				startActivity(new Intent(this, HouseImgActivity.class).putExtras(bundle));
				break;
			case R.id.iv_more_three:
			case R.id.iv_more_three_h:
				bundle.putSerializable("names", names);
				bundle.putSerializable("houseTypecode", type);
				bundle.putSerializable("Position", "3");
				startActivity(new Intent(this, HouseImgActivity.class).putExtras(bundle));
				break;
			case R.id.iv_more_four:
			case R.id.iv_more_four_h:
				bundle.putSerializable("names", names);
				bundle.putSerializable("houseTypecode", type);
				bundle.putSerializable("Position", "4");
				startActivity(new Intent(this, HouseImgActivity.class).putExtras(bundle));
				break;

		}
	}


	/**
	 * The height is summed over all children, so the bitmap covers the full scrollable content
	 * rather than the visible part. For example, a width of 1080 and child heights of 3000 give a
	 * 1080x3000 RGB_565 bitmap of 6,480,000 bytes. A zero width or total height makes createBitmap
	 * throw IllegalArgumentException.
	 */
	public static Bitmap getBitmapByView(ScrollView scrollView) {
		int h = 0;
		Bitmap bitmap = null;
		// 获取ScrollView实际高度
		for (int i = 0; i < scrollView.getChildCount(); i++) {
			h += scrollView.getChildAt(i).getHeight();
			// Children are painted white before drawing, which fixes the background of the
			// captured image; RGB_565 has no alpha channel.
			scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
		}

		bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
				Bitmap.Config.RGB_565);
		final Canvas canvas = new Canvas(bitmap);
		scrollView.draw(canvas);
		return bitmap;
	}


	private Bitmap mBitmap;
	private ScrollView sv_all;
	private LinearLayout weixin;
	private LinearLayout pengyou;
	private LinearLayout qq;


	private LinearLayout ll_baocun;

	/**
	 * mkdir creates only the last directory level, so external storage's root must already exist.
	 */
	public final String IMAGE_DIR = Environment.getExternalStorageDirectory() + File.separator + "Android截屏";
	public final String SCREEN_SHOT = "screenshot.png";


	/**
	 * Captures the scroll view, writes it as a PNG under IMAGE_DIR, registers it with the gallery
	 * and triggers a media scan. Each call overwrites the same file name.
	 */
	private void screenshot(ScrollView v) {

		mBitmap = getBitmapByView(v);
		Canvas canvas = new Canvas(mBitmap);
		v.draw(canvas);
		File imageDir = new File(IMAGE_DIR);
		if (!imageDir.exists()) {
			imageDir.mkdir();
		}
		File f = new File(imageDir, SCREEN_SHOT);


		try {
			// The old file is deleted and recreated so each save replaces the previous capture
			// under the same name.
			if (f.exists()) {
				f.delete();
			}
			f.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}

		FileOutputStream out = null;
		try {
			out = new FileOutputStream(f);
			// PNG is lossless, so Bitmap.compress ignores the quality value of 90 for this format.
			mBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
			out.close();
			// insertImage copies the file into the system image store and can throw
			// FileNotFoundException, which the first catch handles.
			MediaStore.Images.Media.insertImage(getContentResolver(),
					f.getAbsolutePath(), SCREEN_SHOT, null);
			Intent intent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f));

			sendBroadcast(intent);

			// This is reached only when every write step succeeds. On a FileNotFoundException or
			// IOException a failure toast is shown; either way the overlays are shown again.
			Toast.makeText(instance,"保存成功",Toast.LENGTH_SHORT).show();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(instance,"保存失败",Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(instance,"保存失败",Toast.LENGTH_SHORT).show();
		} finally {
			// The overlays are shown again even when writing fails, so a failed save does not
			// leave the slots without their overlays.
			isShow(true);
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}


	/**
	 * Hides or shows the four overlays together. A slot's background changes only when its tag
	 * equals its plain digit: a gray color when hiding, the backgroud_more_h drawable when
	 * showing. Each slot's tag must be non-null before this runs, or getTag().equals throws
	 * NullPointerException.
	 */
	private void isShow(boolean show) {
		if (show) {
			mIvMoreOneH.setVisibility(View.VISIBLE);
			mIvMoreTwoH.setVisibility(View.VISIBLE);
			mIvMoreThreeH.setVisibility(View.VISIBLE);
			mIvMoreFourH.setVisibility(View.VISIBLE);
			if (mIvMoreOne.getTag().equals("1")) {
				mIvMoreOne.setBackground(getResources().getDrawable(R.drawable.backgroud_more_h));
			}
			if (mIvMoreTwo.getTag().equals("2")) {
				mIvMoreTwo.setBackground(getResources().getDrawable(R.drawable.backgroud_more_h));
			}
			if (mIvMoreThree.getTag().equals("3")) {
				mIvMoreThree.setBackground(getResources().getDrawable(R.drawable.backgroud_more_h));
			}
			if (mIvMoreFour.getTag().equals("4")) {
				mIvMoreFour.setBackground(getResources().getDrawable(R.drawable.backgroud_more_h));
			}
		} else {
			mIvMoreOneH.setVisibility(View.GONE);
			mIvMoreTwoH.setVisibility(View.GONE);
			mIvMoreThreeH.setVisibility(View.GONE);
			mIvMoreFourH.setVisibility(View.GONE);
			if (mIvMoreOne.getTag().equals("1")) {//黑白
				mIvMoreOne.setBackgroundColor(getResources().getColor(R.color.hui9f9f9f));
			}
			if (mIvMoreTwo.getTag().equals("2")) {
				mIvMoreTwo.setBackgroundColor(getResources().getColor(R.color.hui9f9f9f));
			}
			if (mIvMoreThree.getTag().equals("3")) {
				mIvMoreThree.setBackgroundColor(getResources().getColor(R.color.hui9f9f9f));
			}
			if (mIvMoreFour.getTag().equals("4")) {
				mIvMoreFour.setBackgroundColor(getResources().getColor(R.color.hui9f9f9f));
			}
		}
	}


	/**
	 * 获取图片url
	 * 房源图片获取
	 */

	public void getPhotoUrl() {
		// Request parameters: tblId from the parent id and tblSubId from the house id, each
		// omitted when empty, plus a fixed type of 1.
		JSONObject paramsJSON = new JSONObject();
		try {
			if (StringUtil.isNotEmpty(houseBean.getParentId())) {
				paramsJSON.put("tblId", houseBean.getParentId());
			}
			if (StringUtil.isNotEmpty(houseBean.getId())) {
				paramsJSON.put("tblSubId", houseBean.getId());
			}
			paramsJSON.put("type", 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, NetUrl.HOUSE_TUPIAN, paramsJSON, true,
				new AbHttpResponseListenerInterface() {
					@Override
					public void onSuccess(String s) {
						// The body is parsed into ResultArray<PicUrl> using the generic type
						// captured by the TypeToken subclass.
						ResultArray<PicUrl> tResultArray = JSON.parseObject(s.toString(),
								new TypeToken<ResultArray<PicUrl>>() {
								}.getType());

						// Only a non-empty list replaces the photos; an empty list or a failure
						// leaves the current slots as they are.
						if (tResultArray != null && tResultArray.getResult().getList() != null
								&& tResultArray.getResult().getList().size() > 0) {
							// Clearing before addAll replaces the previous photos instead of
							// appending to them, and houseBean then shares this same list.
							photoUrlList.clear();
							photoUrlList.addAll(tResultArray.getResult().getList());
							houseBean.setPicList(photoUrlList);
							foViewPager(photoUrlList);
						}
					}

					@Override
					public void onFailure() {

					}
				});
	}

	/**
	 * Positions "1" to "4" load the photo into the matching slot and tag it; any other string does
	 * nothing, and a null position throws NullPointerException in the string switch.
	 */
	public void setImgpath(PhotoModel imgpath, String mPosition) {
		this.imgpath = imgpath;
		switch (mPosition) {
			case "1":
				ImageLoaderUtil.setBigImageView(imgpath, mIvMoreOne);
				mIvMoreOne.setTag("1.");
				break;
			case "2":
				ImageLoaderUtil.setBigImageView(imgpath, mIvMoreTwo);
				mIvMoreTwo.setTag("2.");
				break;
			case "3":
				ImageLoaderUtil.setBigImageView(imgpath, mIvMoreThree);
				mIvMoreThree.setTag("3.");
				break;
			case "4":
				ImageLoaderUtil.setBigImageView(imgpath, mIvMoreFour);
				mIvMoreFour.setTag("4.");
				break;
		}
	}

	/**
	 * Builds a PhotoModel per entry, using the big URL as the original path and the small URL as
	 * the thumbnail, each only if it is a URL. Only indexes 0 to 3 reach a slot: with six photos
	 * the first four are shown and the last two are ignored.
	 */
	private void foViewPager(List<PicUrl> picList) {
		if (picList == null || picList.size() == 0) {
			isData = -1;
		} else {
			for (int i = 0; i < picList.size(); i++) {
				isData = i;
				PhotoModel photo = new PhotoModel();
				if (picList.get(i) != null && StringUtil.isNotEmpty(picList.get(i).getBig())) {
					if (StringUtil.isUrl(picList.get(i).getBig())) {
						photo.setOriginalPath(picList.get(i).getBig());
					}
				}
				if (picList.get(i) != null && StringUtil.isNotEmpty(picList.get(i).getSmall())) {
					if (StringUtil.isUrl(picList.get(i).getSmall())) {//获取缩略图
						photo.setThumbnailPath(picList.get(i).getSmall());
					}
				}

				switch (i) {
					case 0:
						ImageLoaderUtil.setBigImageView(photo, mIvMoreOne);
						mIvMoreOne.setTag("1.");
						break;
					case 1:
						ImageLoaderUtil.setBigImageView(photo, mIvMoreTwo);
						mIvMoreTwo.setTag("2.");
						break;
					case 2:
						ImageLoaderUtil.setBigImageView(photo, mIvMoreThree);
						mIvMoreThree.setTag("3.");
						break;
					case 3:
						ImageLoaderUtil.setBigImageView(photo, mIvMoreFour);
						mIvMoreFour.setTag("4.");
						break;
				}
			}
		}
	}
}
