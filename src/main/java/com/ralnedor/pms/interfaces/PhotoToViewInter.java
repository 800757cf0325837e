package com.ralnedor.pms.interfaces;

import android.view.View;

import com.ralnedor.pms.bean.PicUrl;

/**
 * Callbacks from the photo grid. photoCountAdd and photoCountMinus let the host keep its own
 * picture count in step with the grid.
 */
public interface PhotoToViewInter {

    /**
     * 初始化完成 即图片已经添加进去
     * @param view 添加进grid的view
     */
    void initSuccess(View view);

    /**
    * 点击图片，预览图片
    * @param picurl 需要预览的图片
    */
    void onClickPicture(PicUrl picurl);

    /**
    * 点击删除图片要实现的操作
    * @param parent grid布局
    */
    void onClickDelete(View parent);

    /**
     * 图片数量加一（这个根据实际情况写）
     */
    void photoCountAdd();

    /**
     * 图片数量减一 （这个根据实际情况写）
     */
    void photoCountMinus();

    /**
     * 当点击添加图片是已存在的图片占位数
     */
    void pictureAlreadyExists();
    /**
     * 以前的数据是否存在
     * */
    void pictureNonExists();
}
