/*
 * Builds one photo tile for an upload grid and uploads its image in the background. A constructor
 * inflates one of four tile layouts picked by the choose key and can resize it. toPhotoManage
 * wraps the picked file in an UploadImage. fromCamera then shows it, registers it in the shared
 * UploadArray (UploadUrl list, item list, photo count) and calls uploadImageRequest when a network
 * is connected. The request compresses large files and posts them as multipart to one of two
 * endpoints chosen by subType. Its callback writes the returned URL into the matching UploadUrl
 * and UploadImage on the UI thread and lowers the photo count raised by fromCamera.
 */
package com.ralnedor.pms.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.UploadArray;
import com.ralnedor.pms.bean.UploadImage;
import com.ralnedor.pms.bean.UploadUrl;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.global.OtherNetUrl;
import com.ralnedor.pms.ui.widget.RoundAngleImageView;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class ChoosePhoto {

	/**
	 * The inflated tile; fromCamera returns it to the caller and tags it with the photo path.
	 */
	private View view;
	private Context mContext;
	private TextView tv_new_img_text;
	private RoundAngleImageView iv_new_img_image;
	/**
	 * Shared with the caller: fromCamera appends to its lists, and uploads raise and lower its
	 * photo count.
	 */
	private UploadArray mUploadArray;
	/**
	 * Copied from toPhotoManage when non-empty; fromCamera passes it on to uploadImageRequest.
	 */
	private String subType = "";
	private String choose = "";
	/**
	 * Width and height apply only when both are non-zero; otherwise the layout's own sizes stay.
	 */
	private int width = 0;
	private int height = 0;

	/**
	 * The UploadUrl matched by path in uploadImageRequest; the response callback writes the server
	 * URL into it.
	 */
	private UploadUrl uploadUrl = null;
	/**
	 * Set only on the offline path in fromCamera, so uploadDefeat can mark that tile failed;
	 * getUploadImage prefers it over itemUploadImage.
	 */
	private UploadImage uploadImage = null;

	/**
	 * The array entry matched by path in uploadImageRequest; the callback loads the returned URL
	 * into its image view and sets its state.
	 */
	private UploadImage itemUploadImage = null;

	/**
	 * Inflates no tile and leaves mUploadArray null.
	 */
	public ChoosePhoto(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * Always uses the small tile layout.
	 */
	public ChoosePhoto(Context mContext, UploadArray uploadArray) {
		this.mContext = mContext;
		this.mUploadArray = uploadArray;
		initSmallView();
	}

	public ChoosePhoto(Context context, String choose, UploadArray mUploadArray) {
		this.mContext = context;
		this.choose = choose;
		this.mUploadArray = mUploadArray;
		// Only the keys SFZ_IMG, BIG_IMG, B_2_IMG and SMALL_IMG inflate a tile; any other value
		// leaves view null.
		if (StringUtil.isNotEmpty(choose) && choose.equals("SFZ_IMG")) {
			initSFZView();
		} else if (StringUtil.isNotEmpty(choose) && choose.equals("BIG_IMG")) {
			initBigView();
		} else if (StringUtil.isNotEmpty(choose) && choose.equals("B_2_IMG")) {
			initView();
		} else if (StringUtil.isNotEmpty(choose) && choose.equals("SMALL_IMG")) {
			initSmallView();
		}
	}

	public ChoosePhoto(Context context, String choose,
			UploadArray mUploadArray, int width, int height) {
		this.mContext = context;
		this.choose = choose;
		this.mUploadArray = mUploadArray;
		this.width = width;
		this.height = height;
		// Sizes are stored before the init call because the init methods read them; initSmallView
		// ignores them.
		if (StringUtil.isNotEmpty(choose) && choose.equals("SFZ_IMG")) {
			initSFZView();
		} else if (StringUtil.isNotEmpty(choose) && choose.equals("BIG_IMG")) {
			initBigView();
		} else if (StringUtil.isNotEmpty(choose) && choose.equals("B_2_IMG")) {
			initView();
		} else if (StringUtil.isNotEmpty(choose) && choose.equals("SMALL_IMG")) {
			initSmallView();
		}
	}

	private void initSFZView() {
		view = LayoutInflater.from(mContext).inflate(
				R.layout.item_uploadidentitycard, null);
		iv_new_img_image = (RoundAngleImageView) view
				.findViewById(R.id.iv_sfz_img_image);
		tv_new_img_text = (TextView) view.findViewById(R.id.tv_sfz_img_text);
		// Example: width 300, height 200 sizes the image to 300x200 and gives the caption width
		// 300 so it stays aligned under the image.
		if (!(width == 0) && !(height == 0)) {
			ViewGroup.LayoutParams lz = iv_new_img_image.getLayoutParams();
			lz.height = height;
			lz.width = width;
			iv_new_img_image.setLayoutParams(lz);
			ViewGroup.LayoutParams nimg = tv_new_img_text.getLayoutParams();
			nimg.width = width;
			tv_new_img_text.setLayoutParams(nimg);
		}

	}

	private void initBigView() {
		view = LayoutInflater.from(mContext).inflate(R.layout.item_bigimage,
				null);
		iv_new_img_image = (RoundAngleImageView) view
				.findViewById(R.id.iv_big_img_image);
		tv_new_img_text = (TextView) view.findViewById(R.id.tv_big_img_text);
		// Same resizing rule as the identity-card tile, applied to the big-image layout.
		if (!(width == 0) && !(height == 0)) {
			ViewGroup.LayoutParams lz = iv_new_img_image.getLayoutParams();
			lz.height = height;
			lz.width = width;
			iv_new_img_image.setLayoutParams(lz);
			ViewGroup.LayoutParams nimg = tv_new_img_text.getLayoutParams();
			nimg.width = width;
			tv_new_img_text.setLayoutParams(nimg);
		}

	}

	/**
	 * View的初始化
	 */
	public void initView() {
		// Unlike the other layouts, this one resizes the RelativeLayout parent instead of the
		// image view.
		view = LayoutInflater.from(mContext).inflate(R.layout.item_repairimage,
				null);
		RelativeLayout rl_img_parent = (RelativeLayout) view
				.findViewById(R.id.rl_img_parent);
		iv_new_img_image = (RoundAngleImageView) view
				.findViewById(R.id.iv_new_img_image);
		tv_new_img_text = (TextView) view.findViewById(R.id.tv_new_img_text);
		if (!(width == 0) && !(height == 0)) {
			ViewGroup.LayoutParams lz = rl_img_parent.getLayoutParams();
			lz.height = height;
			lz.width = width;
			rl_img_parent.setLayoutParams(lz);
			ViewGroup.LayoutParams nimg = tv_new_img_text.getLayoutParams();
			nimg.width = width;
			tv_new_img_text.setLayoutParams(nimg);
		}

	}

	/**
	 * The small layout is never resized, even when width and height are set.
	 */
	public void initSmallView() {
		view = LayoutInflater.from(mContext).inflate(R.layout.item_smallimage,
				null);
		iv_new_img_image = (RoundAngleImageView) view
				.findViewById(R.id.iv_new_img_image);
		tv_new_img_text = (TextView) view.findViewById(R.id.tv_new_img_text);
	}

	/**
	 * 图片拍照处理
	 */
	public View toPhotoManage(String path, String subType) {
		// The caption stays hidden until an upload starts; uploadImageRequest makes it visible
		// again.
		tv_new_img_text.setVisibility(View.GONE);
		File file = new File(path);
		if (file.exists()) {
			UploadImage uploadImage = new UploadImage();
			uploadImage.setImageView(iv_new_img_image);
			uploadImage.setTextView(tv_new_img_text);
			uploadImage.setUploadState("upload_ing");
			uploadImage.setView(view);
			uploadImage.setChoosePhoto(this);
			// subType is kept only when StringUtil.isNotEmpty(subType) returns true.
			// uploadImageRequest chooses its endpoint by the same test.
			if (StringUtil.isNotEmpty(subType)) {
				this.subType = subType;
				uploadImage.setSubType(subType);
			}

			return fromCamera(path, uploadImage);
		} else {
			// A missing file gives a toast and a null return; nothing is added to the array.
			Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
		}
		return null;
	}

	/**
	 * 板块拍照
	 */
	public View fromCamera(String path, UploadImage uploadImage) {
		// An empty path returns null and registers nothing.
		if (StringUtil.isNotEmpty(path)) {
			// A path already in the URL list is not added or uploaded again; the tile only gets
			// the existing-photo text.
			if (isPhotoExist(path, mUploadArray)) {
				tv_new_img_text.setText("msg_existing");
				iv_new_img_image.setTag(uploadImage);
				return view;
			} else {
				view.setTag(path);
				ImageLoaderUtil.setImageView(path, iv_new_img_image);
				uploadImage.setPath(path);
				UploadUrl uploadUrl = new UploadUrl();
				// The same UploadUrl object gets its path after being added, so the list entry
				// carries the path.
				mUploadArray.getUrlList().add(uploadUrl);
				uploadUrl.setPath(path);
				mUploadArray.getItemImageList().add(uploadImage);
				// The count goes up here and comes back down when the upload ends or cannot start.
				mUploadArray.photoCountAdd();
				iv_new_img_image.setTag(uploadImage);
				if (isNetworkAvailable(mContext)) {
					uploadImageRequest(mUploadArray, path, subType);
				} else {
					// Stored in the field so uploadDefeat can find this tile. The decrement then
					// undoes the increment above.
					this.uploadImage = uploadImage;
					uploadDefeat();
					mUploadArray.photoCountMinus();
				}
				return view;
			}
		} else {
			return null;
		}
	}

	public void uploadImageRequest(UploadArray uploadArray, String path,
			String subType) {
		// Replaces the stored array, so later callbacks work on the array passed here.
		this.mUploadArray = uploadArray;

		/**
		 * 根据路径获取itemImage
		 */
		List<UploadImage> itemImageList = uploadArray.getItemImageList();
		// Picks the array entry for this path and marks it uploading before the request is built.
		for (int ik = 0; ik < itemImageList.size(); ik++) {
			if (path == itemImageList.get(ik).getPath()) {
				itemUploadImage = itemImageList.get(ik);
				itemUploadImage.setUploadState("upload_ing");
				break;
			}
		}

		/**
		 * 根据路径获取UploadUrl
		 */

		if (tv_new_img_text == null) {
			// On an instance with no inflated tile, the caption comes from the UploadImage
			// instead.
			tv_new_img_text = getUploadImage().getTextView();
		}

		getUploadImage().setUploadState("upload_ing");
		getUploadImage().setTimeCount();
		for (int i = 0; i < uploadArray.getUrlList().size(); i++) {
			if (path == uploadArray.getUrlList().get(i).getPath()) {
				uploadUrl = uploadArray.getUrlList().get(i);
				break;
			}
		}

		// A new client per upload, with 60-second connect, write and read timeouts, logging full
		// request and response bodies under the tag OkhHttp.
		OkHttpClient client = new OkHttpClient.Builder()
				.addInterceptor(
						new HttpLoggingInterceptor(
								new HttpLoggingInterceptor.Logger() {
									@Override
									public void log(String message) {
										Log.d("OkhHttp", message);
									}
								})
								.setLevel(HttpLoggingInterceptor.Level.BODY))
				.connectTimeout(60, TimeUnit.SECONDS)
				.writeTimeout(60, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS).build();
		// Stays null if any step below throws; the check after the try then marks the upload
		// failed.
		Request request = null;
		final MediaType MEDIA_TYPE_MARKDOWN = MediaType
				.parse("text/x-markdown; charset=utf-8");

		try {
			String selctPath = getUploadImage().getPath();
			// Files over 200 KB are swapped for a compressed copy before they are read into the
			// request.
			selctPath = returnCompressPhotoPath(selctPath);
			final File file = new File(selctPath);

			MultipartBody.Builder formBody = new MultipartBody.Builder();
			String url = "";

			// A non-empty subType sends the file as a single form part named file to
			// NetUrl.PHOTO_SERVICE; the callback then reads the result field.
			if (StringUtil.isNotEmpty(subType)) {
				url = NetUrl.PHOTO_SERVICE;
				formBody.setType(MultipartBody.FORM);

				formBody.addFormDataPart("file", file.getName(),
						RequestBody.create(null, file));

			} else {
				// Without subType, fixed data1 and data2 fields are sent. The gcid field and the
				// file part are added only when a current user has a non-empty gcid.
				url = OtherNetUrl.PHOTO_SERVICE_THREE;
				formBody.addFormDataPart("data1",
						URLEncoder.encode("如果包含中文的处理方式", "UTF-8"));
				formBody.addFormDataPart("data2", "100");
				if (BaseApplication.getCurrentUser() != null
						&& StringUtil.isNotEmpty(BaseApplication.getCurrentUser()
								.getGcid())) {
					formBody.addFormDataPart("gcid", BaseApplication
							.getCurrentUser().getGcid().trim());
					formBody.addFormDataPart(file.getName(), file.getName(),
							RequestBody
									.create(MEDIA_TYPE_MARKDOWN, file));
				}
			}

			RequestBody body = formBody.build();
			Request.Builder requestBuilder = new Request.Builder().url(url);
			// The same gcid also goes in a request header when present.
			if (BaseApplication.getCurrentUser() != null
					&& StringUtil.isNotEmpty(BaseApplication.getCurrentUser()
							.getGcid())) {
				requestBuilder.addHeader("gcid",
						BaseApplication.getCurrentUser().getGcid());
			}
			request = requestBuilder
					.addHeader("app", "ios").post(body).build();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (request == null) {
			uploadDefeat();
			mUploadArray.photoCountMinus();
			return;
		}
		// The caption shows upload progress in white; uploadDefeat later turns it red.
		tv_new_img_text.setTextColor(mContext.getResources().getColor(
				R.color.white));
		tv_new_img_text.setVisibility(View.VISIBLE);
		tv_new_img_text.setText("上传中...");
		Call call = client.newCall(request);
		// The call runs asynchronously, and OkHttp invokes the callback on a worker thread.
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// UI changes are posted back to the main thread.
				HttpUtils.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						uploadDefeat();
						mUploadArray.photoCountMinus();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				// The body is read on the worker thread; only the resulting string is handed to
				// the UI thread.
				final String bodyString = response.body().string();
				HttpUtils.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							JSONObject json = JSON.parseObject(bodyString);
							if (bodyString != null && !bodyString.equals("")) {
								try {
									Boolean success = json.getBoolean("success");
									String resultUrl = json.getString("result");
									// The subType endpoint succeeds when result is non-empty. The
									// other endpoint succeeds when success is true, and then its
									// url and urlSmall are stored.
									if (StringUtil.isNotEmpty(subType)) {
										if (StringUtil.isNotEmpty(resultUrl)) {
											if (uploadUrl != null) {
												uploadUrl.setUrl(resultUrl);
											}
											if (itemUploadImage != null) {
												ImageLoaderUtil.setImageView(
														resultUrl,
														itemUploadImage
																.getImageView());
												itemUploadImage
														.setReturnUrl(resultUrl);
												itemUploadImage
														.getImageView()
														.setTag(itemUploadImage);
												itemUploadImage.getTextView()
														.setText("上传完成");
												itemUploadImage
														.setUploadState("upload_win");
											}
											// Created on the UI thread; the zero delay runs the
											// caption fade on the next pass of the main loop,
											// after the finished text is set.
											Handler handler = new Handler();
											handler.postDelayed(new Runnable() {
												@Override
												public void run() {
													Utils.setViewAlphaAnim(tv_new_img_text);
												}
											}, 0);
										} else {
											uploadDefeat();
										}

									} else {
										// A missing success field throws here and falls into the
										// inner catch, which marks the upload failed.
										if (success.equals(true)) {
											String url = json.getString("url");
											String urlSmall = json
													.getString("urlSmall");

											if (uploadUrl != null) {
												uploadUrl.setUrl(url);
												uploadUrl.setUrlSmall(urlSmall);
											}
											if (itemUploadImage != null) {
												ImageLoaderUtil.setImageView(
														url,
														itemUploadImage
																.getImageView());
												itemUploadImage
														.setReturnUrl(url);
												itemUploadImage
														.setReturnUrlSmall(urlSmall);
												itemUploadImage
														.getImageView()
														.setTag(itemUploadImage);
												itemUploadImage.getTextView()
														.setText("上传完成");
												itemUploadImage
														.setUploadState("upload_win");
											}
											Handler handler = new Handler();
											handler.postDelayed(new Runnable() {
												@Override
												public void run() {
													Utils.setViewAlphaAnim(tv_new_img_text);
												}
											}, 0);
										} else {
											uploadDefeat();
										}

									}
								} catch (Exception e) {
									uploadDefeat();
								}
							} else {
								uploadDefeat();
							}
							// Runs after success or failure alike, so the count drops once per
							// response.
							mUploadArray.photoCountMinus();
						} catch (Exception e) {
							uploadDefeat();
							mUploadArray.photoCountMinus();
						}
					}
				});
			}
		});
	}

	/**
	 * Marks both tracked tiles failed when both are set: red text and the upload_defeat state.
	 */
	private void uploadDefeat() {
		if (uploadImage != null) {
			uploadImage.setUploadState("upload_defeat");
			uploadImage.getTextView().setTextColor(
					mContext.getResources().getColor(R.color.red));
			uploadImage.getTextView().setText("上传失败!");
		}

		if (itemUploadImage != null) {
			itemUploadImage.setUploadState("upload_defeat");
			itemUploadImage.getTextView().setTextColor(
					mContext.getResources().getColor(R.color.red));
			itemUploadImage.getTextView().setText("上传失败!");
		}
	}

	public UploadImage getUploadImage() {
		// The field set on the offline path takes precedence; otherwise the entry matched by path
		// is returned.
		return uploadImage == null ? itemUploadImage : uploadImage;
	};

	/*****
	 * 判断照片路径是否已存在
	 */
	public boolean isPhotoExist(String path, UploadArray mUploadArray) {
		// Setting i to the list size ends the loop at the first match. Example: with paths a, b, c
		// and path b, it stops after index 1 and returns true.
		boolean bool = false;
		for (int i = 0; i < mUploadArray.getUrlList().size(); i++) {
			if (mUploadArray.getUrlList().get(i).getPath().equals(path)) {
				bool = true;
				i = mUploadArray.getUrlList().size();
			}
		}
		return bool;
	}

	/**
	 * True when any network reported by ConnectivityManager is CONNECTED; false when the service
	 * or its list is null.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/*******
	 * 压缩图片
	 * 
	 * @param selctPath
	 *            图片路径
	 */
	private String returnCompressPhotoPath(String selctPath) {
		// Example: a 300 KB file (over 204800 bytes) gets the compressed copy's path; a 150 KB
		// file keeps its own path. If the size cannot be read, it stays 0 and no compression
		// happens.
		File file = new File(selctPath);
		if (file.exists()) {
			GetFileSize getFileSize = new GetFileSize();
			long sizes = 0;
			File filetmp = new File(selctPath);
			try {
				sizes = getFileSize.getFileSizes(filetmp);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (sizes > 200 * 1024) {
				int w = 0;
				int h = 0;
				CompressPhoto compressPhoto = new CompressPhoto();
				selctPath = compressPhoto.returnCompressPhotoPath(selctPath, w,
						h);
			}
		}
		return selctPath;
	}

}
