/*
 * Fills contact-picker rows from Personnel items, showing name, phone, department and role, plus a
 * check icon driven by a status string kept on each Personnel. Status "1" is the default, "2"
 * marks an id in chooseIds, and "3" marks an id in addIds in add mode, or the current user.
 * setData must supply a non-null chooseIds before any row binds, because convert iterates it
 * directly. Because the status is written back into the Personnel objects, it stays in the data
 * list and is read again on later binds.
 */
package com.ralnedor.pms.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.SmallUtil;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class GroupChatContactAdapter extends BaseQuickAdapter<Personnel, BaseViewHolder> {
    private List<String> chooseIds, addIds;
    private String checkType;

    public GroupChatContactAdapter(@LayoutRes int layoutResId, @Nullable List<Personnel> data) {
        super(layoutResId, data);
    }


    /**
     * Only stores the references; rows already on screen keep their icons until the adapter binds
     * them again.
     */
    public void setData(List<String> chooseIds, List<String> addIds, String checkType) {
        this.chooseIds = chooseIds;
        this.addIds = addIds;
        this.checkType = checkType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Personnel personnel) {

        if (StringUtil.isNotEmpty(personnel.getNickName())) {
            helper.setText(R.id.tv_item_msgBook_name, personnel.getNickName());
        } else {
            helper.setText(R.id.tv_item_msgBook_name, "【匿名】");
        }
        // In remove mode the phone and department containers are hidden, and no phone, department
        // or role text is set.
        if ("check_type_remove".equals(checkType)) {
            helper.getView(R.id.ll_mb_phone).setVisibility(View.GONE);
            helper.getView(R.id.ll_mb_department).setVisibility(View.GONE);
        } else {
            if (StringUtil.isNotEmpty(personnel.getPhone())) {
                helper.setText(R.id.tv_item_msgBook_phoneNum, personnel.getPhone());
            } else {
                helper.setText(R.id.tv_item_msgBook_phoneNum, "暂未录入");
            }

            SmallUtil.callPhone(helper.getView(R.id.iv_item_msgBook_callPhone), personnel.getPhone(), "暂无用户的电话！", mContext);

            if (personnel.getDptm() != null && StringUtil.isNotEmpty(personnel.getDptm().getName())) {
                helper.setText(R.id.tv_item_msgBook_department, personnel.getDptm().getName());
            } else {
                helper.setText(R.id.tv_item_msgBook_department, "暂未录入");
            }

            if (personnel.getRole() != null && StringUtil.isNotEmpty(personnel.getRole().getName())) {
                helper.setText(R.id.tv_item_msgBook_role, personnel.getRole().getName());
            } else {
                helper.setText(R.id.tv_item_msgBook_role, "暂未录入");
            }
        }


        ImageView iv_item_msgBook_check = helper.getView(R.id.iv_item_msgBook_check);
        iv_item_msgBook_check.setVisibility(View.VISIBLE);

        // Only a missing or empty status is reset to "1", so a status stored during an earlier
        // bind carries into this one.
        if (!StringUtil.isNotEmpty(personnel.getCheckStatus())) {
            personnel.setCheckStatus("1");
            iv_item_msgBook_check.setImageResource(R.drawable.book_select_one);
        }

        // Later steps overwrite earlier ones: chooseIds sets "2", then addIds in add mode sets
        // "3", then the current-user check sets "3". For example, the current user listed in
        // chooseIds ends as "3".
        for (String id : chooseIds) {
            if (personnel.getId().equals(id)) {
                personnel.setCheckStatus("2");
                iv_item_msgBook_check.setImageResource(R.drawable.book_select_two);
            }
        }

        if ("check_type_add".equals(checkType)) {
            if (addIds != null && addIds.size() != 0) {
                for (String id : addIds) {
                    if (personnel.getId().equals(id)) {
                        personnel.setCheckStatus("3");
                        iv_item_msgBook_check.setImageResource(R.drawable.book_select_three);
                    }
                }
            }
        }

        // The current user always ends as "3", whatever the two id lists hold.
        if (personnel.getId().equals(BaseApplication.getCurrentUser().getId())) {
            personnel.setCheckStatus("3");
            iv_item_msgBook_check.setImageResource(R.drawable.book_select_three);
        }

        // The icon is chosen again from the final status, so the images set in the steps above
        // only matter if the status is some other value.
        if (personnel.getCheckStatus().equals("1")) {
            iv_item_msgBook_check.setImageResource(R.drawable.book_select_one);
        } else if (personnel.getCheckStatus().equals("2")) {
            iv_item_msgBook_check.setImageResource(R.drawable.book_select_two);
        } else if (personnel.getCheckStatus().equals("3")) {
            iv_item_msgBook_check.setImageResource(R.drawable.book_select_three);
        }

        ImageView iv_item_msgBook_pic = helper.getView(R.id.iv_item_msgBook_pic);
        if (StringUtil.isUrl(personnel.getPic())) {
            ImageLoaderUtil.setImageView(personnel.getPic(), iv_item_msgBook_pic);
        } else {
            // Without a picture URL, the default head cycles by position: 0, 3, 6 get one; 1, 4
            // get two; 2, 5 get three. A position of -1 gives -1 % 3 == -1, so no branch matches
            // and the view keeps its previous image.
            if (helper.getAdapterPosition() % 3 == 0) {
                iv_item_msgBook_pic.setImageResource(R.drawable.big_head_one);
            } else if (helper.getAdapterPosition() % 3 == 1) {
                iv_item_msgBook_pic.setImageResource(R.drawable.big_head_two);
            } else if (helper.getAdapterPosition() % 3 == 2) {
                iv_item_msgBook_pic.setImageResource(R.drawable.big_head_three);
            }
        }


    }
}
