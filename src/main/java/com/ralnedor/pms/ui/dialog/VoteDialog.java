/*
 * Shows a vote dialog for a blue-versus-red contest described by a LeiTiBean, showing each side's
 * avatar and a display name. Tapping a side's avatar collects that side's ids, reports them
 * through the matching toVoteFor callback, and closes the dialog. The close icon closes it without
 * reporting. The constructor shows the dialog straight away.
 */
package com.ralnedor.pms.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.LeiTiBean;
import com.ralnedor.pms.interfaces.VoteShowListenerInterface;
import com.ralnedor.pms.utils.GlideUtils;
import com.ralnedor.pms.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class VoteDialog {
    private VoteShowListenerInterface voteShowListenerInterface;
    /**
     * Constructing the object is enough to display the dialog; the listener is stored first
     * because the click handlers set up in show() use it.
     */
    public VoteDialog(final LeiTiBean bean, final Context context, int flag, VoteShowListenerInterface voteShowListenerInterface){
        this.voteShowListenerInterface=voteShowListenerInterface;
        show(bean,context,flag);
    }
    public void show(final LeiTiBean bean, final Context context, int flag) {
        // AlertDialog.Builder.show() creates and shows the dialog, so the custom layout's views
        // exist for the findViewById calls that follow.
        final Dialog dialog = new AlertDialog.Builder(context,R.style.AlertDialog)
                .setView(R.layout.dialog_vote).show();
        CircleImageView lan_touxiang= (CircleImageView) dialog.findViewById(R.id.lan_touxiang);
        CircleImageView hong_touxiang= (CircleImageView) dialog.findViewById(R.id.hong_touxiang);
        TextView xingming_lan=(TextView)dialog.findViewById(R.id.xingming_lan);
        TextView xingming_hong=(TextView)dialog.findViewById(R.id.xingming_hong);
        // A pkType of "1" means individuals and falls back to user names; any other value falls
        // back to department names. In both cases a non-empty code takes precedence.
        if("1".equals(bean.getPkType())){//个人
            if(StringUtil.isNotEmpty(bean.getBlueCode())){
                xingming_lan.setText(bean.getBlueCode());
            }else {
                xingming_lan.setText(bean.getBlueUserName());
            }
            if(StringUtil.isNotEmpty(bean.getRedCode())){
                xingming_hong.setText(bean.getRedCode());
            }else {
                xingming_hong.setText(bean.getRedUserName());

            }
        }else{
            if(StringUtil.isNotEmpty(bean.getBlueCode())){
                xingming_lan.setText(bean.getBlueCode());
            }else {
                xingming_lan.setText(bean.getBlueDepartmentName());
            }
            if(StringUtil.isNotEmpty(bean.getRedCode())){
                xingming_hong.setText(bean.getRedCode());
            }else {
                xingming_hong.setText(bean.getRedDepartmentName());
            }
        }
        GlideUtils.setImageView(bean.getBlueImg(),lan_touxiang);
        GlideUtils.setImageView(bean.getRedImg(),hong_touxiang);
        dialog.setCanceledOnTouchOutside(false);//点击外面不取消弹框
        lan_touxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unused ids stay as empty strings, so the callback always receives four non-null
                // values. For example, an individual vote sends a user id and an empty department
                // id.
                String userId="";
                String pkType="";
                String departmentId="";
                String voteId="";
                if("1".equals(bean.getPkType())){//个人
                    pkType=bean.getPkType();
                     userId=bean.getBlueUserId();
                }else{
                    pkType=bean.getPkType();
                    departmentId=bean.getBlueDepartmentId();
                }
                // The vote id is passed only when the bean has one, and stays empty otherwise.
                if(StringUtil.isNotEmpty(bean.getId())){
                    voteId=bean.getId();
                }
                voteShowListenerInterface.toVoteForBule(pkType,userId,departmentId,voteId);
                dialog.dismiss();

            }
        });
        hong_touxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userId="";
                String pkType="";
                String departmentId="";
                String voteId="";
                if("1".equals(bean.getPkType())){//个人
                    pkType=bean.getPkType();
                    userId=bean.getRedUserId();
                }else{
                    pkType=bean.getPkType();
                    departmentId=bean.getRedDepartmentId();
                }
                if(StringUtil.isNotEmpty(bean.getId())){
                    voteId=bean.getId();
                }
                voteShowListenerInterface.toVoteForRed(pkType,userId,departmentId,voteId);
                dialog.dismiss();
            }
        });
        // Dismisses without invoking either vote callback.
        dialog.findViewById(R.id.iv_dtp_guanbi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    dialog.dismiss();
            }
        });
    }
}
