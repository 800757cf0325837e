/*
 * Shows a horizontally scrolling strip of photo thumbnails with an add button, for photos already
 * online and for newly picked local photos being uploaded. Three collections move in step: the
 * child views of ll_phs_picLine, the PhotoModel list pictures used for full-size viewing, and the
 * UploadImage entries in uploadArray used for upload state and getPhotos. Removal by index assumes
 * an item sits at the same position in each. setPhotoView adds network photos directly, while
 * forAddPhotoCut adds local photos through ChoosePhoto, which is given the shared uploadArray.
 * Each thumbnail offers a delete that must be confirmed and a tap that opens ShowPhoto.
 */
package com.ralnedor.pms.ui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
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
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.ShowPhoto;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.photoselector.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

public class PhotoHorizontalScrollView extends LinearLayout {

    private HorizontalScrollView hsv_phs_scroll;
    private LinearLayout ll_phs_picLine;
    private ImageView iv_phs_addPic;
    //图片项处理
    private AddPhotoListener addPhotoListener;
	//当前页面数据
	private List<PhotoModel> pictures = new ArrayList<>();
	//数据组
    private UploadArray uploadArray = new UploadArray();

    public PhotoHorizontalScrollView(final Context context, AttributeSet attrs) {
        // 这里构造函数也很重要，不加这个很多属性不能再XML里面定义
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.photohorizontalscrollview, this);
        hsv_phs_scroll = (HorizontalScrollView) findViewById(R.id.hsv_phs_scroll);
        ll_phs_picLine = (LinearLayout) findViewById(R.id.ll_phs_picLine);
        iv_phs_addPic = (ImageView) findViewById(R.id.iv_phs_addPic);
        // The default add-button click forwards to the AddPhotoListener if one is set. The
        // OnClickListener overload of setAddPhotoListener replaces this handler, after which the
        // AddPhotoListener is no longer called.
        iv_phs_addPic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addPhotoListener!=null){
                    addPhotoListener.onClick(iv_phs_addPic);
                }
            }
        });
    }

	//添加加号的图片点击事件
	public void setAddPhotoListener(AddPhotoListener addPhotoListener) {
		this.addPhotoListener = addPhotoListener;
	}
	public void setAddPhotoListener(OnClickListener listener) {
	    //点击上传照片
        iv_phs_addPic.setOnClickListener(listener);
	}

    /**
     * Hides the add button with GONE, so it takes no space in the layout.
     */
    public void setIsCanAdd(boolean isCanAdd){
        if (isCanAdd){
            iv_phs_addPic.setVisibility(VISIBLE);
        }else{
            iv_phs_addPic.setVisibility(GONE);
        }
    }

	/**
	 * 检查所有图片是否上传完毕
	 */
    public boolean isUploadWin() {
    	// Only uploadArray's photo count is checked. Network photos added by setPhotoView never
    	// change it, and removeImgViewByIndex lowers it only for entries that have a local path.
    	if (uploadArray.getPhotoCount()==0) {
			return true;
		}
		return false;
    }

	/**
	 * 设置图片来自网络
	 */
    public void setPhotoView(List<PicUrl> picList){
		for (PicUrl picUrl:picList){
			setPhotoView(picUrl);
		}
	}
    /**
     * Overwrites each PicUrl's delete flag before adding it, so the caller's objects are changed
     * too.
     */
    public void setPhotoView(List<PicUrl> picList,boolean isDelete){
		for (PicUrl picUrl:picList){
			picUrl.setCanDelete(isDelete);
			setPhotoView(picUrl);
		}
	}

    /**
     * Both getPhotos overloads build new PicUrl objects from the return URLs of every UploadImage,
     * in uploadArray order. This overload also sets the given type and subType on each one.
     */
    public List<PicUrl> getPhotos(String type , String subType){
        List<PicUrl> picList = new ArrayList<>();
        for (UploadImage uploadImage:uploadArray.getItemImageList()){
            PicUrl picUrl = new PicUrl();
            picUrl.setBig(uploadImage.getReturnUrl());
            picUrl.setSmall(uploadImage.getReturnUrlSmall());
            picUrl.setType(type);
            picUrl.setSubType(subType);
            picList.add(picUrl);
        }
        return picList;
    }
    public List<PicUrl> getPhotos(){
        List<PicUrl> picList = new ArrayList<>();
        for (UploadImage uploadImage:uploadArray.getItemImageList()){
            PicUrl picUrl = new PicUrl();
            picUrl.setBig(uploadImage.getReturnUrl());
            picUrl.setSmall(uploadImage.getReturnUrlSmall());
            picList.add(picUrl);
        }
        return picList;
    }

	public void setPhotoView(PicUrl picUrl){
		if (StringUtil.isUrl(picUrl.getSmall()) || StringUtil.isUrl(picUrl.getBig())) {
			final LayoutInflater inflater = LayoutInflater.from(getContext());
			// Inflated without a parent; the view is added to the strip at the end of this method.
			final View view = inflater.inflate(R.layout.item_smallimage, null);

			// 新图片显示,图片绑定
			final ImageView iv_new_img_image = (ImageView) view.findViewById(R.id.iv_new_img_image);

			// 新图片显示,文字绑定，是进度文字
			TextView tv_new_img_text = (TextView) view.findViewById(R.id.tv_new_img_text);
			// Network photos need no upload progress, so the progress text stays hidden.
			tv_new_img_text.setVisibility(View.GONE);

			PhotoModel photo = new PhotoModel();

            if (StringUtil.isNotEmpty(picUrl.getId())){
                photo.setId(picUrl.getId());
            }
			if (StringUtil.isNotEmpty(picUrl.getSmall()) && StringUtil.isUrl(picUrl.getSmall())){
				photo.setThumbnailPath(picUrl.getSmall());
			}
			if (StringUtil.isNotEmpty(picUrl.getBig()) && StringUtil.isUrl(picUrl.getBig())){
				photo.setOriginalPath(picUrl.getBig());
			}

			// 设置图片
			ImageLoaderUtil.setSmallImageView(photo,iv_new_img_image);
			pictures.add(photo);

			// The entry gets return URLs but no local path, so removeImgViewByIndex keys it by
			// return URL and leaves the photo count alone.
			UploadImage uploadImage = new UploadImage();
			uploadImage.setReturnUrl(picUrl.getBig());
			uploadImage.setReturnUrlSmall(picUrl.getSmall());
			uploadArray.getItemImageList().add(uploadImage);

			// 图片删除按钮，绑定事件
			ImageView imageView = (ImageView) view.findViewById(R.id.iv_new_img_delete);

			if (picUrl.isCanDelete()){
				imageView.setVisibility(VISIBLE);
				imageView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// 删除这个
						Dialog alertDialog = new AlertDialog.Builder(getContext())
								.setTitle("提示")
								.setMessage("要删除这张照片吗?")
								.setPositiveButton("确定",new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// The view's current index is looked up at click time
										// because earlier removals shift positions. Once removed,
										// the view cannot match again later in the loop.
										for (int i = 0; i < ll_phs_picLine.getChildCount(); i++) {
											if (view==ll_phs_picLine.getChildAt(i)){
												removeImgViewByIndex(i);
											}
										}
									}
								}).setNegativeButton("取消",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												//点击取消按钮
											}
										}).create();
						alertDialog.show();
					}
				});
			}else{
				imageView.setVisibility(GONE);
			}
			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The tapped child's index is also used as the index into pictures. This holds
					// because both are appended together and removed at the same index.
					for (int i = 0; i < ll_phs_picLine.getChildCount(); i++) {
						if (v==ll_phs_picLine.getChildAt(i)){
							new ShowPhoto(getContext(), i,pictures);
							break;
						}
					}
				}
			});

			ll_phs_picLine.addView(view);

			// Posting with a 50 ms delay gives the layout pass for the new child a chance to run
			// before fullScroll moves to the right end.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					hsv_phs_scroll.fullScroll(View.FOCUS_RIGHT);
				}
			}, 50);
		}
	}

    /**
     * 清除所有图片
     */
    public void removeAllImgView() {
        // Walks from the last index down, so removing one item never shifts the indices still to
        // be visited: with three photos it removes 2, then 1, then 0.
        for (int i = pictures.size() - 1; i > -1; i--) {
            removeImgViewByIndex(i);
        }
    }
    private void removeAllImgViews() {
        // Resets everything at once rather than item by item, so no path lookups are made and the
        // photo count is set straight to zero.
        uploadArray.setPhotoCount(0);
        pictures.clear();
        uploadArray.getUrlList().clear();
        uploadArray.getItemImageList().clear();

        ll_phs_picLine.removeAllViews();
    }

    private void removeImgViewByIndex(int i) {

        // The key is chosen by priority: local path, then big return URL, then small return URL. A
        // network photo with no path but a big URL is keyed by that URL.
        String path;
        // path is the key for both lookups below. It is either the local path or a return URL of
        // the entry at i.
        if (StringUtil.isNotEmpty(uploadArray.getItemImageList().get(i).getPath())){
            path = uploadArray.getItemImageList().get(i).getPath();
        }else if (StringUtil.isNotEmpty(uploadArray.getItemImageList().get(i).getReturnUrl())){
            path = uploadArray.getItemImageList().get(i).getReturnUrl();
        }else{
            path = uploadArray.getItemImageList().get(i).getReturnUrlSmall();
        }
        // The URL list is searched by each entry's path only, and only the first match is removed.
        for (int ai = 0; ai < uploadArray.getUrlList().size(); ai++) {
            if (path.equals(uploadArray.getUrlList().get(ai).getPath())) {
                uploadArray.getUrlList().remove(ai);
                break;
            }
        }
        // Only the first matching item image is removed, by path or by return URL, and the photo
        // count drops by one for it if it has a local path.
        for (int n = 0; n < uploadArray.getItemImageList().size(); n++) {
            if (path.equals(uploadArray.getItemImageList().get(n).getPath())
                    || path.equals(uploadArray.getItemImageList().get(n).getReturnUrl())
                    || path.equals(uploadArray.getItemImageList().get(n).getReturnUrlSmall())) {
                if (StringUtil.isNotEmpty(uploadArray.getItemImageList().get(n).getPath())) {
                    uploadArray.photoCountMinus();
                }
                uploadArray.getItemImageList().remove(n);
                break;
            }
        }

        //数据
        pictures.remove(i);
        //移除视图
        ll_phs_picLine.removeViewAt(i);
    }

    /**
     * 添加图片
     */
	public void forAddPhotoCut(List<PhotoModel> photoList) {
		for (PhotoModel photoModel:photoList){
			forAddPhotoCut(photoModel.getOriginalPath(),photoModel);
		}
	}
    /**
     * 添加图片
     */
	public void forAddPhotoCut(String picture, final PhotoModel photoModel) {
		// ChoosePhoto works on the shared uploadArray and returns the thumbnail view, whose image
		// view is tagged with the UploadImage that holds its progress text.
		ChoosePhoto choosePhoto = new ChoosePhoto(getContext(), uploadArray);
        final View view = choosePhoto.toPhotoManage(picture, null);
        // A null view from toPhotoManage means the photo is skipped with no message.
        if (view != null) {

            ImageView imageView = view.findViewById(R.id.iv_new_img_image);
            UploadImage uploadImage = (UploadImage) imageView.getTag();
            TextView textView = uploadImage.getTextView();

            // A progress text reading msg_existing marks a duplicate pick. In that case only a
            // toast is shown, and the photo is added neither to pictures nor to the strip.
            if (textView.getText().equals("msg_existing")) {
                Utils.showToast(getContext(), "图片正在上传，或已经上传");
            } else {
                //添加成功
                pictures.add(photoModel);
                // 图片删除按钮，绑定事件
                ImageView iv_delete = view.findViewById(R.id.iv_new_img_delete);
                // Local photos always get a visible delete button, unlike network photos, whose
                // button follows isCanDelete.
                iv_delete.setVisibility(View.VISIBLE);
                iv_delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 删除这个
                        Dialog alertDialog = new AlertDialog.Builder(getContext())
                                .setTitle("提示")
                                .setMessage("要删除这张照片吗?")
                                .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        for (int i = 0; i < ll_phs_picLine.getChildCount(); i++) {
                                            if (view==ll_phs_picLine.getChildAt(i)){
                                                removeImgViewByIndex(i);
                                            }
                                        }
                                    }
                                }).setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                //点击取消按钮
                                            }
                                        }).create();
                        alertDialog.show();
                    }
                });

                // 上传失败的，绑定事件
                view.findViewById(R.id.iv_new_img_image).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UploadImage uploadImage = (UploadImage) v.getTag();
                        String path = uploadImage.getPath();
                        // Taps do nothing for an entry without a local path.
                        if (StringUtil.isNotEmpty(path)) {
                            // 如果之前上传失败了
                            if (StringUtil.isNotEmpty(uploadImage.getUploadState())
                                    && uploadImage.getUploadState().equals("upload_defeat")) {
                                // A failed upload is retried in place: the progress text is reset
                                // to white and the same path is sent again through the entry's
                                // ChoosePhoto.
                                TextView textView = uploadImage.getTextView();
                                textView.setText("上传中...");
                                textView.setTextColor(getContext().getResources().getColor(R.color.white));
                                uploadImage.getChoosePhoto().uploadImageRequest(uploadArray, uploadImage.getPath(),  null);
                            } else {
                                // 先查找这个path在这里面的序号
								for (int i = 0; i < uploadArray.getItemImageList().size(); i++) {
									// The index in uploadArray's item image list is reused as the
									// index into pictures, so the two must stay in the same order.
									if (path.equals(uploadArray.getItemImageList().get(i).getPath())) {
										new ShowPhoto(getContext(), i, pictures);
                                        break;
                                    }
                                }

                            }
                        }
                    }
                });
                ll_phs_picLine.addView(view);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hsv_phs_scroll.fullScroll(View.FOCUS_RIGHT);
                    }
                }, 50);
            }
        }
    }

    /**
     * Callback for the add button; it receives the add button's ImageView.
     */
    public interface AddPhotoListener{
        public void onClick(ImageView view);
    }
}
