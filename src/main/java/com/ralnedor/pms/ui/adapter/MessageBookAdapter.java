/*
 * Binds a Personnel record to one contact row: avatar, nickname, phone, department and role, each
 * with fallback text when missing. The phone branch decides both which number is shown and whether
 * Utils.callPhone is handed the call icon, using the mContext inherited from BaseQuickAdapter.
 */
package com.ralnedor.pms.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.List;

public class MessageBookAdapter extends BaseQuickAdapter<Personnel, BaseViewHolder> {


    public MessageBookAdapter(@LayoutRes int layoutResId,
                              @Nullable List<Personnel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Personnel personnel) {

        ImageView iv_item_msgBook_pic = (ImageView) helper.getView(R.id.iv_item_msgBook_pic);
        // Only a value accepted by StringUtil.isUrl is loaded remotely. Otherwise one of three
        // bundled heads is picked by adapter position modulo 3: position 4 gives 4 % 3 = 1 and
        // big_head_two. At RecyclerView.NO_POSITION (-1), Java gives -1 % 3 = -1, no branch
        // matches and no image is set.
        if (StringUtil.isUrl(personnel.getPic())) {
            ImageLoaderUtil.setImageView(personnel.getPic(),iv_item_msgBook_pic);
        } else {
            if (helper.getAdapterPosition() % 3 == 0) {
                iv_item_msgBook_pic.setImageResource(R.drawable.big_head_one);
            } else if (helper.getAdapterPosition() % 3 == 1) {
                iv_item_msgBook_pic.setImageResource(R.drawable.big_head_two);
            } else if (helper.getAdapterPosition() % 3 == 2) {
                iv_item_msgBook_pic.setImageResource(R.drawable.big_head_three);
            }
        }

        if (StringUtil.isNotEmpty(personnel.getNickName())){
            helper.setText(R.id.tv_item_msgBook_name,personnel.getNickName());
        }else{
            helper.setText(R.id.tv_item_msgBook_name,"【匿名】");
        }

        // The listener is cleared first because rows are recycled. After that, only the branches
        // below that call Utils.callPhone hand the icon on.
        helper.getView(R.id.iv_item_msgBook_callPhone).setOnClickListener(null);
        if (StringUtil.isNotEmpty(personnel.getPhone())){
            if (11 == personnel.getPhone().length()) {
                if (StringUtil.isNotEmpty(personnel.getPhoneType())) {
                    // Only an 11-character number with phoneType "0" is masked, keeping the first
                    // three and last four characters: "12345678901" becomes "123****8901", and
                    // Utils.callPhone is not called. Every other non-empty number is shown in full
                    // and passed to Utils.callPhone.
                    if ("0".equals(personnel.getPhoneType())) {
                        String phone = personnel.getPhone().substring(0, 3) + "****" + personnel.getPhone().substring(7, personnel.getPhone().length());
                        helper.setText(R.id.tv_item_msgBook_phoneNum, phone);
                    } else {
                        helper.setText(R.id.tv_item_msgBook_phoneNum, personnel.getPhone());
                        //拨打客户电话
                        Utils.callPhone(helper.getView(R.id.iv_item_msgBook_callPhone), personnel.getPhone(), "暂无用户的电话！", mContext);
                    }
                } else {
                    helper.setText(R.id.tv_item_msgBook_phoneNum, personnel.getPhone());
                    //拨打客户电话
                    Utils.callPhone(helper.getView(R.id.iv_item_msgBook_callPhone), personnel.getPhone(), "暂无用户的电话！", mContext);
                }
            } else {
                helper.setText(R.id.tv_item_msgBook_phoneNum, personnel.getPhone());
                //拨打客户电话
                Utils.callPhone(helper.getView(R.id.iv_item_msgBook_callPhone), personnel.getPhone(), "暂无用户的电话！", mContext);
            }
        }else{
            // With no phone, Utils.callPhone is not called and the icon keeps the null listener
            // set above.
            helper.setText(R.id.tv_item_msgBook_phoneNum,"暂未录入");
        }

        // Department and role each fall back to "暂未录入" when the nested object is null or its name
        // is empty.
        if (personnel.getDptm() != null&&StringUtil.isNotEmpty(personnel.getDptm().getName())) {
            helper.setText(R.id.tv_item_msgBook_department,personnel.getDptm().getName());
        } else {
            helper.setText(R.id.tv_item_msgBook_department,"暂未录入");
        }

        if (personnel.getRole() != null&&StringUtil.isNotEmpty(personnel.getRole().getName())) {
            helper.setText(R.id.tv_item_msgBook_role,personnel.getRole().getName());
        } else {
            helper.setText(R.id.tv_item_msgBook_role,"暂未录入");
        }


    }
}
