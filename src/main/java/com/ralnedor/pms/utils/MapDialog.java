/*
 * Shows a dialog naming a place and, on confirm, passes its coordinates to an installed app that
 * handles geo: URIs. builder() must be called before show(), because show() uses the dialog that
 * builder() creates. The constructor keeps an Activity so the dialog has a window to attach to.
 */
package com.ralnedor.pms.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralnedor.pms.manager.MyActivityManager;

/**
 * 导航弹框：用手机上的地图应用打开该位置
 */
public class MapDialog {

    private Context mContext;
    private double lat;
    private double lng;
    private String name;
    private AlertDialog dialog;

    public MapDialog(Context context, double lat, double lng, String name) {
        // 传入的不是Activity时（应用上下文）显示在当前Activity上
        this.mContext = context instanceof Activity ? context : MyActivityManager.getInstance().getCurrentActivity();
        this.lat = lat;
        this.lng = lng;
        this.name = name;
    }

    public MapDialog builder() {
        dialog = new AlertDialog.Builder(mContext)
                .setTitle("导航")
                .setMessage(name)
                .setPositiveButton("打开地图", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        openMap();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        return this;
    }

    public void show() {
        dialog.show();
    }

    private void openMap() {
        // Builds geo:lat,lng?q=lat,lng(label) with the name percent-encoded so spaces or brackets
        // in it stay inside the label. For example, 31.2, 121.5 and "A B" give
        // geo:31.2,121.5?q=31.2,121.5(A%20B).
        Uri uri = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(name) + ")");
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Utils.showToast(mContext, "您还没有安装地图应用");
        }
    }
}
