/*
 * Binds one card per meter and opens the reading-entry screen from it. setDataValue picks which
 * panel is visible, then fills the icon, unit price, name, reading/balance line and last reading
 * time from the MeterBean and its record. convert then wires the copy-meter text to start
 * AddMeterReadingActivity for a result with request code 2. The host context must be a
 * TranscribeMeterActivity, because the click handler casts it to start the activity.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.MeterBean;
import com.ralnedor.pms.ui.activity.AddMeterReadingActivity;
import com.ralnedor.pms.ui.activity.TranscribeMeterActivity;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

/**
 * 抄表录入（水，电，气，热）
 */
public class HorizontalTranscribeMeterAdapter extends BaseQuickAdapter<MeterBean, BaseViewHolder> {
    private Context mContext;

    public HorizontalTranscribeMeterAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MeterBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MeterBean item) {
        setDataValue(helper, item);

        TextView tv_iht_copyMeter = helper.getView(R.id.tv_iht_copyMeter);
        // Only non-empty fields are put into the intent, so the receiving screen sees missing
        // extras rather than empty strings. stateType is fixed at "0" for every entry started from
        // this card.
        tv_iht_copyMeter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (StringUtil.isNotEmpty(item.getId())) {
                    intent.putExtra("meterId", item.getId());
                }
                if (StringUtil.isNotEmpty(item.getParentHouseId())) {
                    intent.putExtra("parentHouseId", item.getParentHouseId());
                }
                if (StringUtil.isNotEmpty(item.getType())) {
                    intent.putExtra("type", item.getType());
                }
                intent.putExtra("stateType", "0");
                // The start call below casts mContext, so an adapter built with a context that is
                // not a TranscribeMeterActivity throws ClassCastException on click.
                intent.setClass(mContext, AddMeterReadingActivity.class);
                ((TranscribeMeterActivity) mContext).startActivityForResult(intent, 2);
            }
        });
    }

    /**
     * 设置数据
     */
    private void setDataValue(BaseViewHolder helper, final MeterBean item) {
        // A null item shows only the no-meter panel. Otherwise the two panels are toggled as a
        // pair, so a recycled view never keeps both visible.
        if (item != null) {
            // An item whose id equals this fixed string is drawn with the no-meter panel instead
            // of meter details.
            if (item.getId().equals("12342234")) {
                helper.setVisible(R.id.rl_iht_no_meter, true);
                helper.setVisible(R.id.rl_iht_meter_info, false);
            } else {
                helper.setVisible(R.id.rl_iht_meter_info, true);
                helper.setVisible(R.id.rl_iht_no_meter, false);
            }

            // The type code chooses the icon and the price unit. Codes 10, 20, 30 and 50 append
            // 元/吨 and code 40 appends 元/度, so type "40" with price "0.52" shows "0.52元/度". An
            // empty price clears the text. An unknown or empty code leaves icon and price as the
            // recycled view had them.
            if (StringUtil.isNotEmpty(item.getType())) {
                switch (item.getType()) {
                    case "10"://水表
                        ((ImageView) helper.getView(R.id.iv_iht_icon)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.water_meter));

                        if (StringUtil.isNotEmpty(item.getPrice())) {
                            helper.setText(R.id.tv_iht_price_number, item.getPrice() + "元/吨");
                        } else {
                            helper.setText(R.id.tv_iht_price_number, "");
                        }
                        break;
                    case "20"://热水水表
                        ((ImageView) helper.getView(R.id.iv_iht_icon)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.h_water_meter));

                        if (StringUtil.isNotEmpty(item.getPrice())) {
                            helper.setText(R.id.tv_iht_price_number, item.getPrice() + "元/吨");
                        } else {
                            helper.setText(R.id.tv_iht_price_number, "");
                        }
                        break;
                    case "30"://燃气
                        ((ImageView) helper.getView(R.id.iv_iht_icon)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.gas_meter));

                        if (StringUtil.isNotEmpty(item.getPrice())) {
                            helper.setText(R.id.tv_iht_price_number, item.getPrice() + "元/吨");
                        } else {
                            helper.setText(R.id.tv_iht_price_number, "");
                        }
                        break;
                    case "40"://电表
                        ((ImageView) helper.getView(R.id.iv_iht_icon)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.electric_meter));

                        if (StringUtil.isNotEmpty(item.getPrice())) {
                            helper.setText(R.id.tv_iht_price_number, item.getPrice() + "元/度");
                        } else {
                            helper.setText(R.id.tv_iht_price_number, "");
                        }
                        break;
                    case "50"://中水
                        ((ImageView) helper.getView(R.id.iv_iht_icon)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.c_water_meter));

                        if (StringUtil.isNotEmpty(item.getPrice())) {
                            helper.setText(R.id.tv_iht_price_number, item.getPrice() + "元/吨");
                        } else {
                            helper.setText(R.id.tv_iht_price_number, "");
                        }
                        break;
                    default:
                        break;
                }
            }

            // A blank name is written as "" so that text from a reused view does not show.
            if (StringUtil.isNotEmpty(item.getName())) {
                helper.setText(R.id.tv_iht_brand, item.getName());
            } else {
                helper.setText(R.id.tv_iht_brand, "");
            }

            // The reading/balance line is written only when a record exists. When the record's
            // first reading and the item's money are both set, it reads "表数/余额  " followed by
            // reading "/" money, e.g. "表数/余额  120/35.6".
            if (item.getRecord() != null && StringUtil.isNotEmpty(item.getRecord().getFirstRead()) && StringUtil.isNotEmpty(item.getFirstMoney())) {
                helper.setText(R.id.tv_iht_price_number_ye, "表数/余额  " + item.getRecord().getFirstRead() + "/" + item.getFirstMoney());
            } else if (item.getRecord() != null && !StringUtil.isNotEmpty(item.getFirstRead()) && StringUtil.isNotEmpty(item.getFirstMoney())) {
                helper.setText(R.id.tv_iht_price_number_ye, "表数/余额  " + item.getFirstRead() + "/-");
            } else if (item.getRecord() != null && StringUtil.isNotEmpty(item.getFirstRead()) && !StringUtil.isNotEmpty(item.getFirstMoney())) {
                helper.setText(R.id.tv_iht_price_number_ye, "表数/余额  -/" + item.getFirstMoney());
            } else if (item.getRecord() != null && !StringUtil.isNotEmpty(item.getFirstRead()) && !StringUtil.isNotEmpty(item.getFirstMoney())) {
                // With a record but neither item value present, both halves show a dash.
                helper.setText(R.id.tv_iht_price_number_ye, "表数/余额  -/-");
            }

            // The last reading time comes only from the record; without a record or a time the
            // field is cleared.
            if (item.getRecord() != null && StringUtil.isNotEmpty(item.getRecord().getCtRecordTime())) {
                helper.setText(R.id.tv_iht_boundMeter, "上次抄表时间:" + item.getRecord().getCtRecordTime());
            } else {
                helper.setText(R.id.tv_iht_boundMeter, "");
            }
        } else {
            helper.setVisible(R.id.rl_iht_no_meter, true);
            helper.setVisible(R.id.rl_iht_meter_info, false);
        }
    }

}
