/*
 * Shows picked photos in a four-column grid, with an add-photo tile kept as the last item. The
 * adapter is built over the shared pictures and photoList lists. setPhotoView inserts each
 * accepted PicUrl just before the add tile and records a matching PhotoModel. The adapter reports
 * the current photo count through a callback, and getListSize returns that value.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.ui.adapter.PhotoGridAdapter;
import com.ralnedor.pms.utils.GridSpacingItemDecoration;
import com.ralnedor.pms.utils.StringUtil;
import com.photoselector.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择照片的
 */

public class PhotoGridView extends LinearLayout {

    private PhotoGridAdapter photoGridAdapter;
    //照片地址
    private List<PicUrl> photoList = new ArrayList<>();
    private RecyclerView recyclerView;
    //当前页面数据
    private List<PhotoModel> pictures = new ArrayList<>();
    private Context mContext;
    /**
     * Marker value given to the placeholder PicUrl that stands for the add tile.
     */
    public final String ADD_PHOTO = "add_photo";
    //监听
    private OnClickListener listener;

    public PhotoGridView(Context context, AttributeSet attrs) {
        // 这里构造函数也很重要，不加这个很多属性不能再XML里面定义
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.photo_recyclerview, this);
        recyclerView = findViewById(R.id.rv_prv_recycler);

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 40, false));
        //创建一个 grid样式
        GridLayoutManager mgr = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(mgr);
        photoGridAdapter = new PhotoGridAdapter(mContext, this, pictures, R.layout.item_photogridview, photoList);
        recyclerView.setAdapter(photoGridAdapter);

        photoGridAdapter.setOnPhotoCountListener(new PhotoGridAdapter.OnPhotoCountListener() {
            @Override
            public void onPhotoCount(int count) {
                // The adapter reports the photo count on every bind and after each delete.
                // getListSize returns this value.
                size = count;
            }
        });
        //添加加入的图片
        photoGridAdapter.addData(photoGridAdapter.getData().size(),new PicUrl(ADD_PHOTO));
    }

    private int size;
    //添加图片点击事件
    public void setAddPhotoListener(OnClickListener listener) {
        // The listener is handed to the adapter, and the refresh rebinds the add tile with it.
        this.listener = listener;
        photoGridAdapter.setAddListener(listener);
        photoGridAdapter.notifyDataSetChanged();
    }

    /**
     * 获列表长度(选中的那个)
     */
    public int getListSize(){
        // Stays 0 until the adapter first reports a count.
        return size;
    }

    /**
     * 清空数据
     */
    public void clear(){
        photoList.clear();
        pictures.clear();
        // Both lists are emptied in place, then a new add tile is appended at the end of the
        // adapter's data.
        photoGridAdapter.addData(photoGridAdapter.getData().size(),new PicUrl(ADD_PHOTO));
    }
    public void setPhotoView(List<PicUrl> picList){
        for (PicUrl picUrl:picList){
            setPhotoView(picUrl);
        }
    }
    public void setPhotoView(PicUrl picUrl){
        // A PicUrl is accepted only if its small or big address is a URL; otherwise it is dropped
        // without notice.
        if (StringUtil.isUrl(picUrl.getSmall()) || StringUtil.isUrl(picUrl.getBig())) {
            PhotoModel photo = new PhotoModel();

            if (StringUtil.isNotEmpty(picUrl.getSmall()) && StringUtil.isUrl(picUrl.getSmall())){
                photo.setThumbnailPath(picUrl.getSmall());
            }
            if (StringUtil.isNotEmpty(picUrl.getBig()) && StringUtil.isUrl(picUrl.getBig())){
                photo.setOriginalPath(picUrl.getBig());
            }

            pictures.add(photo);
            // Inserting at size minus one keeps the add tile last: with data [add], the photo goes
            // to index 0, giving [photo, add].
            photoGridAdapter.addData(photoGridAdapter.getData().size()-1,picUrl);
        }
    }

}
