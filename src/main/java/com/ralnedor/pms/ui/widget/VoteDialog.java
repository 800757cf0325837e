/*
 * Builds and at once shows a vote dialog with two avatars, one for the blue side and one for the
 * red side of a LeiTiBean, and passes the user's choice to a VoteShowListenerInterface. The bean's
 * pkType sets the kind of contest: "1" labels and votes by user, and any other value by
 * department. Tapping an avatar reports the matching ids through toVoteForBule or toVoteForRed and
 * closes the dialog. The close icon closes it without a vote.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.LeiTiBean;
import com.ralnedor.pms.interfaces.VoteShowListenerInterface;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.JsonUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class VoteDialog {
    private VoteShowListenerInterface voteShowListenerInterface;

    /**
     * Shows the dialog as part of construction, so creating an instance is enough to display it.
     */
    public VoteDialog(final LeiTiBean listbean, Context context, int type, VoteShowListenerInterface voteShowListenerInterface) {

        this.voteShowListenerInterface = voteShowListenerInterface;
        show(listbean, context, type);
    }

    public void show(final LeiTiBean listbean, Context context, int type) {
        // The views are looked up only after builder.show(). The layout given by resource id is
        // inflated when the dialog is shown, and before that findViewById would return null.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
        builder.setView(R.layout.dialog_vote);
        final AlertDialog dialog = builder.show();
        CircleImageView lan_touxiang = (CircleImageView) dialog.findViewById(R.id.lan_touxiang);
        CircleImageView hong_touxiang = (CircleImageView) dialog.findViewById(R.id.hong_touxiang);
        TextView xingming_lan = (TextView) dialog.findViewById(R.id.xingming_lan);
        TextView xingming_hong = (TextView) dialog.findViewById(R.id.xingming_hong);
        // Each label uses the side's code when it is not empty. Otherwise pkType "1" falls back to
        // the user name, and any other pkType falls back to the department name.
        if ("1".equals(listbean.getPkType())) {
            if (StringUtil.isNotEmpty(listbean.getBlueCode())) {
                xingming_lan.setText(listbean.getBlueCode());
            } else {
                xingming_lan.setText(listbean.getBlueUserName());
            }

            if (StringUtil.isNotEmpty(listbean.getRedCode())) {
                xingming_hong.setText(listbean.getRedCode());
            } else {
                xingming_hong.setText(listbean.getRedUserName());
            }
        } else {
            if (StringUtil.isNotEmpty(listbean.getBlueCode())) {
                xingming_lan.setText(listbean.getBlueCode());
            } else {
                xingming_lan.setText(listbean.getBlueDepartmentName());
            }

            if (StringUtil.isNotEmpty(listbean.getRedCode())) {
                xingming_hong.setText(listbean.getRedCode());
            } else {
                xingming_hong.setText(listbean.getRedDepartmentName());
            }
        }
        DisplayImageOptions options = JsonUtils.getOptions();
        //获取各自的头像
        ImageLoaderUtil.setImageView(listbean.getBlueImg(), lan_touxiang, options);
        ImageLoaderUtil.setImageView(listbean.getRedImg(), hong_touxiang, options);
        // Outside taps do not close the dialog, so it ends only through a vote or the close icon.
        dialog.setCanceledOnTouchOutside(false);

        //点击蓝方头像
        lan_touxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids not used by the chosen contest kind stay "". For pkType "1" the callback
                // gets the personal id with an empty department id, and the reverse for other
                // types. The record id is also "" when the bean's id is empty.
                String leixing_id = "";
                String lanfang_gr_id = "";
                String lanfang_bm_id = "";
                String id = "";
                if ("1".equals(listbean.getPkType())) {
                    leixing_id = listbean.getPkType();
                    lanfang_gr_id = listbean.getBlueUserId();//获取蓝方个人Id

                } else {
                    leixing_id = listbean.getPkType();
                    lanfang_bm_id = listbean.getBlueDepartmentId();//获取蓝方部门Id
                }

                if (StringUtil.isNotEmpty(listbean.getId())) {
                    id = listbean.getId(); //获取Id
                }
                voteShowListenerInterface.toVoteForBule(leixing_id, lanfang_gr_id, lanfang_bm_id, id);//调用投票方法,加入蓝方
                dialog.dismiss();
            }
        });

        //点击红方头像
        hong_touxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the blue handler, but reports the red side's user or department id.
                String leixing_id = "";
                String hongfang_gr_id = "";
                String hongfang_bm_id = "";
                String id = "";
                if ("1".equals(listbean.getPkType())) {
                    leixing_id = listbean.getPkType();
                    hongfang_gr_id = listbean.getRedUserId();//获取红方个人Id

                } else {
                    leixing_id = listbean.getPkType();
                    hongfang_bm_id = listbean.getRedDepartmentId();//获取红方部门Id
                }

                if (StringUtil.isNotEmpty(listbean.getId())) {
                    id = listbean.getId(); //获取Id
                }
                voteShowListenerInterface.toVoteForRed(leixing_id, hongfang_gr_id, hongfang_bm_id, id);//调用投票方法,加入红方
                dialog.dismiss();
            }
        });
        // The close icon only dismisses the dialog and never calls the listener.
        dialog.findViewById(R.id.iv_dtp_guanbi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
