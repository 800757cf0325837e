/*
 * Shows a horizontally scrolling row of image thumbnails with an add button. It keeps the row's
 * child views, the pictures list given to the album viewer and the uploadArray item image list in
 * step. Images that already have URLs come in through setPhotoView, which records their returned
 * URLs. New local files come in through forAddPhotoCut, where ChoosePhoto builds the thumbnail and
 * works on the same uploadArray. removeImgViewByIndex uses one index for pictures and for the
 * row's child views, so both must be appended in the same order.
 */
package com.ralnedor.pms.work_sheet.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.UploadArray;
import com.ralnedor.pms.bean.UploadImage;
import com.ralnedor.pms.utils.ChoosePhoto;
import com.ralnedor.pms.utils.GlideUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.ToastUtil;
import com.ralnedor.pms.utils.uploadPhotoUtils.AlbumUtils;

import java.util.ArrayList;
import java.util.List;

public class FileHorizontalScrollView extends LinearLayout{

	/**
	 * Scrolled to its right end 50 ms after each thumbnail is added.
	 */
	private HorizontalScrollView hsv_phs_scroll;

	/**
	 * Holds one child view per thumbnail; a child's position is the index passed to
	 * removeImgViewByIndex and, for shown images, to the album viewer.
	 */
	private LinearLayout ll_phs_picLine;

	/**
	 * Add button; setIsCanAdd switches it between VISIBLE and GONE.
	 */
	private ImageView iv_phs_addPic;
	/**图片集合*/
	private List<PicUrl> pictures=new ArrayList<>();
	/**图片上传返回地址集合*/
	private UploadArray uploadArray=new UploadArray();
	/**继承 点击上传图片 的点击事件*/
	private AddPhotoListener addPhotoListener;
	/**
	 * Inflates photohorizontalscrollview into this layout, so that layout must contain all three
	 * ids looked up below.
	 */
	public FileHorizontalScrollView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.photohorizontalscrollview, this);
		hsv_phs_scroll = (HorizontalScrollView) findViewById(R.id.hsv_phs_scroll);
		ll_phs_picLine = (LinearLayout) findViewById(R.id.ll_phs_picLine);
		iv_phs_addPic = (ImageView) findViewById(R.id.iv_phs_addPic);
		iv_phs_addPic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without a listener the button click does nothing.
				if (addPhotoListener!=null){
					addPhotoListener.onClick(iv_phs_addPic);
				}
			}
		});
	}

	/**
	 * 继承添加图片点击事件
	 * @param photoListener
	 */
	public void setAddPhotoListener(AddPhotoListener photoListener){
		this.addPhotoListener=photoListener;
	}

	/**
	 * 继承添加图片点击事件
	 * @param onClickListener
	 */
	public void setAddPhotoListener(OnClickListener onClickListener){
		// Replaces the constructor's click listener, so an AddPhotoListener set earlier is no
		// longer called.
		iv_phs_addPic.setOnClickListener(onClickListener);
	}

	/**
	 * 设置按钮可见性
	 * @param isCanAdd
	 */
	public void setIsCanAdd(boolean isCanAdd){
		if(isCanAdd){
			iv_phs_addPic.setVisibility(VISIBLE);
		}else{
			iv_phs_addPic.setVisibility(GONE);
		}
	}
	/**
	 * 获取上传状态
	 * @return  true 表示没有待上传的图片
	 */
	public boolean isUploadWin(){
		// photoCount is lowered in removeImgViewByIndex only for entries that have a local path;
		// setPhotoView never changes it.
		return uploadArray.getPhotoCount()==0?true:false;
	}
	/**
	 * 显示附件
	 * @param photoUrlList 用于显示的附件集合
	 */
	public void setPhotoView(List<PicUrl> photoUrlList){
		for (PicUrl url : photoUrlList) {
			setPhotoView(url);
		}
	}

	/**
	 * 显示附件
	 * @param photoUrlList 用于显示的附件集合
	 * @param isDelete 是否可删除
	 */
	public void setPhotoView(List<PicUrl> photoUrlList, boolean isDelete){
		for (PicUrl url : photoUrlList) {
			// The flag is written into each PicUrl, and setPhotoView(PicUrl) reads it to show or
			// hide the delete icon.
			url.setCanDelete(isDelete);
			setPhotoView(url);
		}
	}

	/**
	 *获取该关联上图片集合
	 * @param tableName 图片类型
	 * @param getEmId 图片子类型
	 * @return pictures
	 */
	public List<PicUrl> getPhotos(String tableName,String getEmId){
		List<PicUrl> pictures=new ArrayList<>();
	 	// Built from uploadArray rather than the pictures field, so only returned URLs are
	 	// reported; for example, two shown images give two PicUrls, both with type tableName and
	 	// subtype getEmId.
	 	for (UploadImage uploadImage : uploadArray.getItemImageList()) {
			PicUrl picUrl=new PicUrl();
			picUrl.setBig(uploadImage.getReturnUrl());
			picUrl.setSmall(uploadImage.getReturnUrlSmall());
			picUrl.setType(tableName);
			picUrl.setSubType(getEmId);
			pictures.add(picUrl);
		}
		return pictures;
	}

	/*
	* 获取无关联图片
	* */
	public List<PicUrl> getPhotos(){
		List<PicUrl> pictures=new ArrayList<>();
		for (UploadImage uploadImage : uploadArray.getItemImageList()) {
			PicUrl picUrl=new PicUrl();
			picUrl.setBig(uploadImage.getReturnUrl());
			picUrl.setSmall(uploadImage.getReturnUrlSmall());
			pictures.add(picUrl);
		}
		return pictures;
	}
	/**
	 * 添加图片
	 */

	public void setPhotoView(final PicUrl picUrl) {
		// When neither URL passes isUrl, nothing is added to any list or to the row, so the
		// indexes stay aligned.
		if (StringUtil.isUrl(picUrl.getSmall())||StringUtil.isUrl(picUrl.getBig())) {

			final View itemView=LayoutInflater.from(getContext()).inflate(R.layout.item_smallimage, null);;
			final ImageView ivImage=(ImageView) itemView.findViewById(R.id.iv_new_img_image);
			final TextView tvState=(TextView) itemView.findViewById(R.id.tv_new_img_text);
			// The state label is hidden because these images already have URLs.
			tvState.setVisibility(View.GONE);
			GlideUtils.setSmallImageView(picUrl,ivImage);
			pictures.add(picUrl);
			UploadImage uploadImage=new UploadImage();
			uploadImage.setReturnUrl(picUrl.getBig());
			uploadImage.setReturnUrlSmall(picUrl.getSmall());
			// Recorded without a local path, so deleting it later does not lower photoCount.
			uploadArray.getItemImageList().add(uploadImage);
			ImageView ivDelete=(ImageView)itemView.findViewById(R.id.iv_new_img_delete);
			if (picUrl.isCanDelete()){
				ivDelete.setVisibility(VISIBLE);
				ivDelete.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("要删除这张照片吗?").setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// The position is looked up when the user confirms,
										// because earlier deletions may have shifted this view.
										for (int m = 0; m < ll_phs_picLine.getChildCount(); m++) {
											if (itemView == ll_phs_picLine.getChildAt(m)) {
												removeImgViewByIndex(m);
											}
										}
										// Once the row is empty, the add button is shown again.
										if (ll_phs_picLine.getChildCount() == 0) {
											setIsCanAdd(true);
										}
									}
								}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						}).create().show();
					}
				});
			}else {
				ivDelete.setVisibility(GONE);
			}
			itemView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The child position n is also used as the index into pictures for the album.
					for (int n = 0; n < ll_phs_picLine.getChildCount(); n++) {
						if (v == ll_phs_picLine.getChildAt(n)) {
							AlbumUtils.builder().show(getContext(),n,pictures);
							break;
						}
					}
				}
			});
			ll_phs_picLine.addView(itemView);

			// The scroll is posted 50 ms later so it runs after the new child has been added to
			// the row.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					hsv_phs_scroll.fullScroll(FOCUS_RIGHT);
				}
			}, 50);
		}
	}
	public void removeAllImgView() {
		// Goes backwards so each removal leaves the indexes still to be removed unchanged.
		for (int i = pictures.size()-1; i >-1 ; i--) {
			removeImgViewByIndex(i);
		}
	}
	private void removeAllImgViews() {
		// Clears every collection and the row in one step, without the per-item lookups.
		uploadArray.setPhotoCount(0);
		pictures.clear();
		uploadArray.getUrlList().clear();
		uploadArray.getItemImageList().clear();
		ll_phs_picLine.removeAllViews();
	}
	// 删除ItemImg
	private void removeImgViewByIndex(int index) {

		// The key is the local path if there is one, else the returned URL, else the small
		// returned URL.
		String path="";
		if(StringUtil.isNotEmpty(uploadArray.getItemImageList().get(index).getPath())){
			path=uploadArray.getItemImageList().get(index).getPath();
		}else if(StringUtil.isNotEmpty(uploadArray.getItemImageList().get(index).getReturnUrl())){
			path=uploadArray.getItemImageList().get(index).getReturnUrl();
		}else{
			path=uploadArray.getItemImageList().get(index).getReturnUrlSmall();
		}

		for (int i = 0; i < uploadArray.getUrlList().size(); i++) {
			// Only the first URL entry with a matching path is removed.
			if (path.equals(uploadArray.getUrlList().get(i).getPath())) {
				uploadArray.getUrlList().remove(i);
				break;
			}
		}
		for (int i = 0; i < uploadArray.getItemImageList().size(); i++) {
			// An entry matches on any of its three fields; only the first match is removed.
			if (path.equals(uploadArray.getItemImageList().get(i).getPath())||path.equals(uploadArray.getItemImageList().get(i).getReturnUrl())||path.equals(uploadArray.getItemImageList().get(i).getReturnUrlSmall())) {
				if(StringUtil.isNotEmpty(uploadArray.getItemImageList().get(i).getPath())){
					// Only entries with a local path count as pending uploads.
					uploadArray.photoCountMinus();
				}
				uploadArray.getItemImageList().remove(i);
				break;
			}
		}
		// The index refers to the same item in pictures and in the row.
		pictures.remove(index);
		ll_phs_picLine.removeViewAt(index);
	}
	/**
	 * 添加新图片
	 *
	 * @param paths 完成剪切后的图片集合
	 */

	public void forAddPhotoCut(List<PicUrl> paths){
		for (PicUrl url :
				paths) {
			forAddPhotoCut(url.getBig(),url,false);
		}
	}

	/**
	 * 添加新图片
	 *
	 * @param path 完成剪切后的照片路径
	 */
	public void forAddPhotoCut(String path,final PicUrl picUrl,boolean isDelete) {
		// ChoosePhoto gets the shared uploadArray; when it returns no view, nothing is added.
		ChoosePhoto choosePhoto = new ChoosePhoto(getContext(), uploadArray);
		final View v = choosePhoto.toPhotoManage(path, null);

		if (v != null) {
			ImageView ivPic = (ImageView) v.findViewById(R.id.iv_new_img_image);
			// The thumbnail's tag holds the UploadImage, and its label text reports duplicates.
			UploadImage uploadImage = (UploadImage) ivPic.getTag();
			CharSequence state= uploadImage.getTextView().getText();
			// Returns before pictures is touched, so a duplicate file adds nothing.
			if (state.equals("msg_existing")) {
				ToastUtil.showToast("文件正在上传，或已经上传");
				return;
			}
			// Added here and the view is added at the end, so pictures and the row grow together.
			pictures.add(picUrl);

			// 设置Delete图标点击事件
			ImageView ivDel = (ImageView) v.findViewById(R.id.iv_new_img_delete);
			ivDel.setVisibility(View.VISIBLE);
			ivDel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("要删除该文件吗?").setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									for (int i = 0; i < ll_phs_picLine.getChildCount(); i++) {
										if (v == ll_phs_picLine.getChildAt(i)) {
											removeImgViewByIndex(i);
										}
									}
									if (ll_phs_picLine.getChildCount() == 0) {
										setIsCanAdd(true);
									}
								}
							}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					}).create().show();
				}
			});
			v.findViewById(R.id.iv_new_img_image).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					UploadImage uploadImage =(UploadImage)view.getTag();
					String path=uploadImage.getPath();
					// Clicks on images without a local path are ignored.
					if (StringUtil.isNotEmpty(path)){
						//上传失败时候重新上传
						if(StringUtil.isNotEmpty(uploadImage.getUploadState())&&uploadImage.getUploadState().equals("upload_defeat")){
							TextView tv = uploadImage.getTextView();
							tv.setText("上传中...");
							tv.setTextColor(getContext().getResources().getColor(R.color.white));
							uploadImage.getChoosePhoto().uploadImageRequest(uploadArray, uploadImage.getPath(), null);

						}else {
							//查看大图
							for(int i=0; i<uploadArray.getItemImageList().size(); i++){
								// The album index is found by matching the path in the item image
								// list, not from the child position.
								if(path.equals(uploadArray.getItemImageList().get(i).getPath())){

									AlbumUtils.builder().show(getContext(),i,pictures);
									break;
								}
							}
						}
					}
				}
			});

			ll_phs_picLine.addView(v);
			// Same delayed scroll to the end as for shown images.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					hsv_phs_scroll.fullScroll(FOCUS_RIGHT);
				}
			}, 50);
		}
	}


	/**
	 * Gets the add button's ImageView when it is clicked.
	 */
	public interface AddPhotoListener{
		void onClick(ImageView view);
	}

}
