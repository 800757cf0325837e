package com.ralnedor.pms.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.photoselector.model.PhotoModel;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ImageLoaderUtil {
	public static int REQUEST_CODE_GETIMAGE_DELETE = 123456;

	/*****
	 * 判断是否是url
	 */
	public static boolean isUrl(String url) {

		// Opens a real connection and reads the stream, so this blocks on network I/O. Any
		// exception, such as a malformed URL or an unreachable host, returns false.
		boolean returnUrl = false;
		URL myU = null;
		URLConnection uc = null;
		InputStream is = null;
		try {
			myU = new URL(url);
			uc = myU.openConnection();
			is = uc.getInputStream();
			if (url.equalsIgnoreCase(uc.getURL().toString())) {
				is.close();
			}
			returnUrl = true;
		} catch (Exception e) {
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
			if (uc instanceof HttpURLConnection) {
				((HttpURLConnection) uc).disconnect();
			}
		}
		return returnUrl;
	}

	/****
	 * 图片小图显示 缩略图优先
	 */
	public static void setSmallImageView(PhotoModel photoModel,ImageView imageView){
		// Prefers the thumbnail and falls back to the original; if both are empty, nothing is
		// displayed.
		if (StringUtil.isNotEmpty(photoModel.getThumbnailPath())){
			setImageView(photoModel.getThumbnailPath(), imageView);
		}else if (StringUtil.isNotEmpty(photoModel.getOriginalPath())){
			setImageView(photoModel.getOriginalPath(), imageView);
		}
	}

	/**
	 * 图片大图显示 原图优先
	 */
	public static void setBigImageView(PhotoModel photoModel,ImageView imageView){
		if (StringUtil.isNotEmpty(photoModel.getOriginalPath())){
			setImageView(photoModel.getOriginalPath(), imageView);
		}else if (StringUtil.isNotEmpty(photoModel.getThumbnailPath())){
			setImageView(photoModel.getThumbnailPath(), imageView);
		}
	}

	/*****
	 * 加载图片
	 */
	public static void setImageView(String path,ImageView imageView){
		if (StringUtil.isNotEmpty(path) && path.indexOf("http://") == -1 && path.indexOf("https://") == -1 && path.indexOf("file://") == -1){
			path = "file://" + path;
		}
		ImageLoader.getInstance().displayImage(path, imageView);
	}

	/*****
	 * 加载drawable资源图片
	 */
	public static void setDrawableImageView(int path,ImageView imageView){
		// The resource id is passed as a drawable URI, with display options from
		// JsonUtils.getOptions2.
		ImageLoader.getInstance().displayImage("drawable://"+path,imageView,JsonUtils.getOptions2());
	}

	/********
	 * 加载图片 带显示选项
	 */
	public static void setImageView(String path,ImageView imageView,DisplayImageOptions options){
		if (StringUtil.isNotEmpty(path) && path.indexOf("http://") == -1 && path.indexOf("https://") == -1 && path.indexOf("file://") == -1){
			path = "file://" + path;
		}
		ImageLoader.getInstance().displayImage(path, imageView,options);
	}
}
