/*
 * Supplies a ViewPager with a fixed list of page views, either handed in ready-made or built from
 * picture URLs with one inflated image page per URL. All pages are created up front and kept in
 * pages. instantiateItem attaches the stored view at a position and returns that view as the key,
 * destroyItem detaches it again, and isViewFromObject matches the two by identity. The same view
 * objects are reused whenever the pager revisits a position.
 */
package com.ralnedor.pms.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.interfaces.PhotoViewPagerOnClickInter;
import com.ralnedor.pms.utils.BaseUtil;
import com.ralnedor.pms.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewPagerAdapter extends PagerAdapter {

    private List<View> pages;
    private List<PicUrl> picList;
    private PhotoViewPagerOnClickInter inter;
    /**
     * With this constructor no click callback is set, so instantiateItem adds no listeners.
     */
    public PhotoViewPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    public PhotoViewPagerAdapter(List<PicUrl> pic,boolean isBig,PhotoViewPagerOnClickInter inter) {
        this.picList = pic;
        this.inter = inter;
        pages = new ArrayList<>();
        // A null list leaves pages empty, so getCount returns 0; isBig picks the large or small
        // Glide loading for every page alike.
        if(pic != null){
            for(PicUrl url : picList){
                View view = LayoutInflater.from(BaseUtil.getContext()).inflate(R.layout.item_viewpager, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_view_pager_img);
               if(isBig){
                   GlideUtils.setBigImageView(url, imageView);
               }else{
                   GlideUtils.setSmallImageView(url, imageView);
               }
                pages.add(view);
            }
        }
    }

    /**
     * 销毁一个页卡
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(pages.get(position));
    }

    /**
     * 实例化一个页卡
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Each page's listener captures its own position, so a tap on page 2 reports 2 to the
        // callback.
        if(inter != null){
            pages.get(position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inter.pagerOnClick(v,position);
                }
            });
        }
        ((ViewPager) container).addView(pages.get(position));
        return pages.get(position);
    }

    /**
     * 获取页面滑动集合的数量
     */
    @Override
    public int getCount() {
        return pages.size();
    }

    /**
     * 判断页卡的布局对象是否由实例化方法产生
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
