/*
 * Binds meter-reading records to list rows and wires their actions. convert fills in the reading,
 * balance, reader and time, and shows the bill, edit and delete buttons only for records with an
 * id. Tapping the time area opens a detail screen, while the bill and edit buttons start
 * activities for a result through the hosting TranscribeMeterActivity, and delete asks for
 * confirmation first. The row chosen for deletion is kept in meterDataBean until the dialog's
 * listener calls deleteMeterRecord. That method posts the request and reports a "200" result
 * through the MeterDeleteRecordInterface given to the constructor.
 */
package com.ralnedor.pms.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.MeterListBean;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.MeterDeleteRecordInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.AddMeterReadingActivity;
import com.ralnedor.pms.ui.activity.MeterReadingGenerateBillActivity;
import com.ralnedor.pms.ui.activity.ShowMeterReadingInfoActivity;
import com.ralnedor.pms.ui.activity.TranscribeMeterActivity;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.List;

/*
   抄水电表记录适配器
*/
public class TranscribeMeterAdapter extends BaseQuickAdapter<MeterListBean, BaseViewHolder> {
    private Context mContext;
    private MeterDeleteRecordInterface meterDeleteRecordInterface;
    private MeterListBean meterDataBean;

    /**
     * The callback receives onDeleteMeterRecordSuccess after a successful delete. The context must
     * be a TranscribeMeterActivity for the bill and edit buttons to work, since their handlers
     * cast it.
     */
    public TranscribeMeterAdapter(Context context, MeterDeleteRecordInterface meterDeleteRecordInterface, @LayoutRes int layoutResId, @Nullable List<MeterListBean> data) {
        super(layoutResId, data);
        this.mContext = context;
        this.meterDeleteRecordInterface = meterDeleteRecordInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterListBean item) {
        // Each of these four text fields falls back to an empty string, so a reused row never
        // shows a previous record's value.
        if (StringUtil.isNotEmpty(item.getThisRead())) {
            //本次抄数
            helper.setText(R.id.tv_it_meter_num, item.getThisRead());
        } else {
            //本次抄数
            helper.setText(R.id.tv_it_meter_num, "");
        }
        if (StringUtil.isNotEmpty(item.getThisMoney())) {
            //本次余额
            helper.setText(R.id.tv_it_meter_balance, item.getThisMoney());
        } else {
            //本次余额
            helper.setText(R.id.tv_it_meter_balance, "");
        }
        if (StringUtil.isNotEmpty(item.getCtPeople())) {
            //抄表人
            helper.setText(R.id.tv_it_meter_name, item.getCtPeople());
        } else {
            //抄表人
            helper.setText(R.id.tv_it_meter_name, "");
        }
        if (StringUtil.isNotEmpty(item.getCtSimple())) {
            //抄表时间
            helper.setText(R.id.tv_it_meter_time, item.getCtSimple());
        } else {
            //抄表时间
            helper.setText(R.id.tv_it_meter_time, "");
        }
        // Within this block the bill button is hidden for any numeric balance, including zero, and
        // shown only when parsing fails. Either outcome is then replaced by the id check that
        // follows.
        if (StringUtil.isNotEmpty(item.getBalanceMoney())) {
            try {
                double money = Double.parseDouble(item.getBalanceMoney());
                if (0 == money) {
                    helper.getView(R.id.but_it_sczd).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.but_it_sczd).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                helper.getView(R.id.but_it_sczd).setVisibility(View.VISIBLE);
            }
        } else {
            helper.getView(R.id.but_it_sczd).setVisibility(View.GONE);
        }
        // The buttons show exactly when StringUtil.isNotEmpty(id) is true, the same condition under
        // which the click handlers below put the id into the intent.
        if (!StringUtil.isNotEmpty(item.getId())) {
            helper.getView(R.id.but_it_sczd).setVisibility(View.GONE);
            helper.getView(R.id.but_it_editmeter).setVisibility(View.GONE);
            helper.getView(R.id.but_it_deletemeter).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.but_it_sczd).setVisibility(View.VISIBLE);
            helper.getView(R.id.but_it_editmeter).setVisibility(View.VISIBLE);
            helper.getView(R.id.but_it_deletemeter).setVisibility(View.VISIBLE);
        }
        //查看抄表记录
        helper.getView(R.id.ll_itl_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole record travels as a Serializable inside a Bundle under "meterBundle",
                // so MeterListBean must implement Serializable.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("meterItemData", item);
                intent.putExtra("meterBundle", bundle);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
                // Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(mContext, ShowMeterReadingInfoActivity.class);
                mContext.startActivity(intent);
            }
        });
        //生成账单
        helper.getView(R.id.but_it_sczd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras are added only when present. meterType is sent twice, under "moneyType"
                // and "type", and the price is sent only when the record has a meter with a
                // non-empty price.
                Intent intent = new Intent();
                if (StringUtil.isNotEmpty(item.getId())) {
                    intent.putExtra("meterId", item.getId());
                }
                if (StringUtil.isNotEmpty(item.getMeterType())) {
                    intent.putExtra("moneyType", item.getMeterType());
                }
                if (item.getMeter() != null && StringUtil.isNotEmpty(item.getMeter().getPrice())) {
                    intent.putExtra("meterPrice", item.getMeter().getPrice());
                }
                if (StringUtil.isNotEmpty(item.getMeterType())) {
                    intent.putExtra("type", item.getMeterType());
                }
                // Launching through the cast activity with request code 3 delivers the bill
                // screen's result to TranscribeMeterActivity; a context of any other type throws
                // ClassCastException.
                intent.setClass(mContext, MeterReadingGenerateBillActivity.class);
                ((TranscribeMeterActivity) mContext).startActivityForResult(intent, 3);
            }
        });
        //编辑抄表
        helper.getView(R.id.but_it_editmeter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (StringUtil.isNotEmpty(item.getId())) {
                    intent.putExtra("meterId", item.getId());
                }
                if (StringUtil.isNotEmpty(item.getParentHouseId())) {
                    intent.putExtra("parentHouseId", item.getParentHouseId());
                }
                if (StringUtil.isNotEmpty(item.getMeterType())) {
                    intent.putExtra("type", item.getMeterType());
                }
                // stateType "1" is always sent along with the full record in the bundle, and the
                // result comes back under request code 2.
                intent.putExtra("stateType", "1");
                Bundle bundle = new Bundle();
                bundle.putSerializable("meterItemData", item);
                intent.putExtra("meterBundle", bundle);
                intent.setClass(mContext, AddMeterReadingActivity.class);
                ((TranscribeMeterActivity) mContext).startActivityForResult(intent, 2);
            }
        });
        //删除抄表
        helper.getView(R.id.but_it_deletemeter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one pending record is kept, so the dialog acts on the row most recently
                // clicked before confirmation.
                meterDataBean = item;
                toDeleteMeter();
            }
        });

    }

    private void toDeleteMeter() {
        // setButton and setButton2 register the positive and negative buttons, which the listener
        // below tells apart by its which argument.
        AlertDialog isExit = new AlertDialog.Builder(mContext).create();
        isExit.setMessage("〒_〒确定要删除吗");

        // 添加选择按钮并注册监听
        isExit.setButton("确定", listener);
        isExit.setButton2("取消", listener);

        // 显示对话框
        isExit.show();
    }

    /**
     * 监听对话框里面的button点击事件
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        // Only the positive button starts the delete; the negative button and any other value just
        // let the dialog close.
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:// "确定"按钮删除记录
                    deleteMeterRecord();
                    break;
                case AlertDialog.BUTTON_NEGATIVE:// "取消"第二个按钮取消对话框
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The request sends isDelete "0" in every case. It adds the id only when a pending record with
     * a non-empty id exists, and without one the request goes out with no id.
     */
    private void deleteMeterRecord() {
        String url = NetUrl.SET_EDIT_METER_BIND;
        JSONObject params = new JSONObject();
        try {
            if (meterDataBean != null && StringUtil.isNotEmpty(meterDataBean.getId())) {
                params.put("id", meterDataBean.getId());
            }
            params.put("isDelete", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, params, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String data) {
                try {
                    // Utils.jsonResult supplies the result code, and only "200" triggers the
                    // success callback. Any exception on this path is caught and dropped, and the
                    // callback is then not invoked.
                    if ("200".equals(Utils.jsonResult(mContext, data))) {
                        meterDeleteRecordInterface.onDeleteMeterRecordSuccess();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String error) {
                // A failure shows the error text as a toast and does not call the delete callback.
                Utils.showToast(mContext, error);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
