/*
 * Keeps a horizontal strip of photo thumbnails in a LinearLayout in step with two lists: the
 * PhotoModel list used by the full-size viewer and the item image list inside an UploadArray.
 * setPhotoView adds photos that already have URLs, and forAddPhotoCut adds local photos through
 * ChoosePhoto, which builds their views. Each thumbnail's delete button asks for confirmation,
 * then removes the entry from both lists and from the layout by its current child index. getPhotos
 * reads the returned URLs back out, and isUploadWin reports whether the photo count is zero.
 */
package com.ralnedor.pms.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.UploadArray;
import com.ralnedor.pms.bean.UploadImage;
import com.ralnedor.pms.bean.UploadUrl;
import com.photoselector.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

public class PhotoHandl {
	private LinearLayout linearLayout;
	/**
	 * Models for the full-size viewer; positions here must match the layout's children, because
	 * the viewer and deletion both use the child index.
	 */
	private List<PhotoModel> pictures = new ArrayList<PhotoModel>();
	private Context mContext;
	/**
	 * Holds the item image list that lines up with the thumbnails, plus the URL list and photo
	 * count that deleteAllImgValue keeps in step.
	 */
	private UploadArray uploadArray = new UploadArray();
	private HorizontalScrollView scrollView;

	public PhotoHandl(Context context, HorizontalScrollView scrollView, LinearLayout linearLayout) {
		mContext = context;
		this.scrollView = scrollView;
		this.linearLayout = linearLayout;
	}
	
	public PhotoHandl(Context context, LinearLayout linearLayout) {
		mContext = context;
		this.linearLayout = linearLayout;
	}

	/**
	 * True when the photo count is zero; deletions lower it only for items with a local path, so
	 * thumbnails added from URLs do not change it.
	 */
	public boolean isUploadWin() {
		if(uploadArray.getPhotoCount() == 0){
			return true;
		}else {
			return false;
		}
	}

	public void setPhotoView(List<PicUrl> picurl){
		for(PicUrl item : picurl){
			setPhotoView(item);
		}
	}
	
	/**
	 * One PicUrl per item image, in strip order, built from the big and small return URLs; every
	 * entry gets the same type and subType.
	 */
	public List<PicUrl> getPhotos(String type,String subType) {
		List<PicUrl> list = new ArrayList<PicUrl>();
		for(UploadImage image : uploadArray.getItemImageList()){
			PicUrl urls = new PicUrl();
			urls.setBig(image.getReturnUrl());
			urls.setSmall(image.getReturnUrlSmall());
			urls.setType(type);
			urls.setSubType(subType);
			list.add(urls);
		}
		return list;
	}
	
	public List<PicUrl> getPhotos() {
		List<PicUrl> list = new ArrayList<PicUrl>();
		for(UploadImage image : uploadArray.getItemImageList()){
			PicUrl urls = new PicUrl();
			urls.setBig(image.getReturnUrl());
			urls.setSmall(image.getReturnUrlSmall());
			list.add(urls);
		}
		return list;
	}

	/**
	 * Adds nothing unless the small or big URL passes StringUtil.isUrl, and sets the thumbnail and
	 * original paths only from URLs that pass. The item image gets no local path, so deletion
	 * finds it by its return URL and leaves the photo count alone.
	 */
	public void setPhotoView(PicUrl picurl) {
		if(StringUtil.isUrl(picurl.getSmall()) || StringUtil.isUrl(picurl.getBig())){
			View view = LayoutInflater.from(mContext).inflate(R.layout.item_smallimage, null);
			ImageView iv_new_img_image = (ImageView) view.findViewById(R.id.iv_new_img_image);
			TextView tv_new_img_text = (TextView) view.findViewById(R.id.tv_new_img_text);
			tv_new_img_text.setVisibility(View.GONE);
	
			PhotoModel photoModel = new PhotoModel();
			
			if (StringUtil.isNotEmpty(picurl.getId()))
				photoModel.setId(picurl.getId());
			
			if (StringUtil.isNotEmpty(picurl.getSmall()) && StringUtil.isUrl(picurl.getSmall()))
				photoModel.setThumbnailPath(picurl.getSmall());
			
			if (StringUtil.isNotEmpty(picurl.getBig()) && StringUtil.isUrl(picurl.getBig()))
				photoModel.setOriginalPath(picurl.getBig());
			
			ImageLoaderUtil.setSmallImageView(photoModel, iv_new_img_image);
			pictures.add(photoModel);
	
			UploadImage uploadItem = new UploadImage();
			uploadItem.setReturnUrl(picurl.getBig());
			uploadItem.setReturnUrlSmall(picurl.getSmall());
			uploadArray.getItemImageList().add(uploadItem);
	
			ImageView iv_new_img_delete = (ImageView) view.findViewById(R.id.iv_new_img_delete);
			iv_new_img_delete.setVisibility(View.VISIBLE);
			iv_new_img_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Dialog alertDialog = new AlertDialog.Builder(mContext)
							.setTitle("提示")
							.setMessage("要删除这张照片吗?")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int arg1) {
									// The index is looked up at click time because earlier
									// deletions shift the later children; that one index is then
									// used for all three collections.
									for (int i = 0; i < linearLayout.getChildCount(); i++) {
										if (view == linearLayout.getChildAt(i)) {
											deleteAllImgValue(i);
										}
									}
								}
							})
							.setNegativeButton("取消", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
								}
							}).create();
					alertDialog.show();
				}
			});
	
			view.setOnClickListener(new View.OnClickListener() {//查看图片大图
				@Override
				public void onClick(View view) {
					for (int i = 0; i < linearLayout.getChildCount(); i++) {
						if (view == linearLayout.getChildAt(i)) {
							// Opens the viewer at the child's index, which points at the right
							// model only while pictures and the children stay aligned.
							new ShowPhoto(mContext, i, pictures);
							break;
						}
					}
				}
			});
	
			// Inserting at childCount - 1 keeps the layout's last child at the end; with no
			// children the index is -1, which appends.
			linearLayout.addView(view, linearLayout.getChildCount() - 1);
			// The 50 ms delay runs the scroll to the right end after this call returns, once the
			// layout can take in the new child.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					scrollView.fullScroll(ScrollView.FOCUS_RIGHT);
				}
			}, 50);
		}
	}

	
	/**
	 * 删除指定位置的图片
	 */
	private void deleteAllImgValue(int index) {
		// The key is the item's path when StringUtil.isNotEmpty passes for it, else its return URL;
		// with no key, the item at index is removed from the item image list.
		// Only the first match in each list is removed, while pictures and the child view are
		// removed by index.
		String id = "";
		// index must be valid for the item image list, pictures and the layout's children alike.
		if(StringUtil.isNotEmpty(uploadArray.getItemImageList().get(index).getPath())){
			id = uploadArray.getItemImageList().get(index).getPath();
		}else {
			id = uploadArray.getItemImageList().get(index).getReturnUrl();
		}
		for (int i = 0; i < uploadArray.getUrlList().size(); i++) {
			if (id != null && id.equals(uploadArray.getUrlList().get(i).getPath())) {
				uploadArray.getUrlList().remove(i);
				break;
			}
		}

		for (int i = 0; i < uploadArray.getItemImageList().size(); i++) {
			UploadImage image = uploadArray.getItemImageList().get(i);
			if (id == null ? i == index : (id.equals(image.getPath()) || id.equals(image.getReturnUrl()))) {
				uploadArray.getItemImageList().remove(i);
				if (StringUtil.isNotEmpty(image.getPath())) {
					uploadArray.photoCountMinus();
				}
				break;
			}
		}

		// These two removals happen whatever the loops found, so pictures and the children always
		// shrink together.
		pictures.remove(index);
		linearLayout.removeViewAt(index);

	}
	

	/**
	 * Each model is added by its original path, one at a time, so the duplicate check in the next
	 * method runs for each photo.
	 */
	public void forAddPhotoCut(List<PhotoModel> list) {
		for( PhotoModel photo : list ){
			forAddPhotoCut(photo.getOriginalPath(), photo);
		}
	}

	
	/**
	 * 添加图片并开始上传
	 */
	public void forAddPhotoCut(String path, PhotoModel mPhotoModel) {
		// ChoosePhoto builds the thumbnail view against the shared uploadArray; a null view adds
		// nothing.
		ChoosePhoto choosephoto = new ChoosePhoto(mContext, uploadArray);
		View view = choosephoto.toPhotoManage(path, null); //建立上传界面
		if (view != null) {
			UploadImage uploadItem = (UploadImage) view.findViewById(R.id.iv_new_img_image).getTag();
			CharSequence str = uploadItem.getTextView().getText();
			// This marker text on the item's status view triggers a toast and skips adding the
			// photo to pictures and to the layout.
			if (str.equals("msg_existing")) {
				Utils.showToast(mContext, "图片正在上传，或已经上传");
			} else {
				pictures.add(mPhotoModel);
	
				ImageView iv_new_img_delete = (ImageView) view.findViewById(R.id.iv_new_img_delete);
				iv_new_img_delete.setVisibility(View.VISIBLE);
				iv_new_img_delete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Dialog alertDialog = new AlertDialog.Builder(mContext)
								.setTitle("提示")
								.setMessage("要删除这张照片吗?")
								.setPositiveButton("确定", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int arg1) {
										for (int i = 0; i < linearLayout.getChildCount(); i++) {
											if (view == linearLayout.getChildAt(i)) {
												deleteAllImgValue(i);
											}
										}
									}
								})
								.setNegativeButton("取消", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
									}
								}).create();
						alertDialog.show();
					}
				});
	
				ImageView iv_job_content_item_image = (ImageView) view.findViewById(R.id.iv_new_img_image);
				iv_job_content_item_image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						UploadImage uploadItem = (UploadImage) view.getTag();
						String path = uploadItem.getPath();
						if (StringUtil.isNotEmpty(path)) {
							// A failed upload is retried by resetting the status text and sending
							// the path again through the item's ChoosePhoto; otherwise the viewer
							// opens at the first item image with the same path.
							if (StringUtil.isNotEmpty(uploadItem.getUploadState()) && uploadItem.getUploadState().equals("upload_defeat")) {// 上传失败
								TextView textView = uploadItem.getTextView();
								textView.setText("上传中...");
								textView.setTextColor(mContext.getResources().getColor(R.color.white));
								uploadItem.getChoosePhoto().uploadImageRequest(uploadArray, uploadItem.getPath(), null);
							} else {
								for (int i = 0; i < uploadArray.getItemImageList().size(); i++) {
									String imgPath = uploadArray.getItemImageList().get(i).getPath();
									if (path.equals(imgPath)) {
										new ShowPhoto(mContext, i, pictures);
										break;
									}
								}
							}
						}
					}
				});
	
				linearLayout.addView(view, linearLayout.getChildCount() - 1);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						scrollView.fullScroll(ScrollView.FOCUS_RIGHT);
					}
				}, 50);
			}
		}
	}

}
