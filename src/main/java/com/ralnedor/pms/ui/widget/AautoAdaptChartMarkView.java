/*
 * A chart marker that shows up to four text rows about the highlighted entry in a white box with a
 * light outline and a pointed arrow. setBarChartType picks which bean class the entry's data is
 * cast to and which rows get filled. refreshContent fills the rows through setInitData, then hands
 * off to the base class. getOffsetForDrawingAtPoint places the box below or above the touched
 * point and aligns it left, centre or right. draw reuses that offset and the same tests to trace
 * the outline with its arrow on the matching side, then paints the inflated layout inside it.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DataCountAchievementRankBean;
import com.ralnedor.pms.bean.DataCountBusineContrBean;
import com.ralnedor.pms.bean.DataCountFinanceBillBean;
import com.ralnedor.pms.bean.DataCountSignRenewRepentBean;
import com.ralnedor.pms.bean.DataCountVacantLossBean;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class AautoAdaptChartMarkView extends MarkerView {

    //这里根据需要自行调整
    public static final int ARROW_SIZE = 40;
    /**
     * Width of the outline stroke. It is also subtracted when the box sits above the point, so the
     * stroke along its bottom edge does not cover the point.
     */
    private static final float STOKE_WIDTH = 5f;
    /**
     * Shortens the downward arrow so its tip ends 30 px below the box (height + 40 - 10). This
     * matches the upward arrow, whose tip is 30 px above the box.
     */
    private static final float CIRCLE_OFFSET = 10f;
    /**
     * Data set index of the latest highlight, kept between calls to refreshContent.
     */
    private int index;
    /**
     * Starts at -1, which no data set index equals, so the first refresh always invalidates the
     * chart.
     */
    private int oldIndex = -1;
    private final TextView tv_head_one;
    private final TextView tv_head_two;
    private final TextView tv_head_three;
    private final TextView tv_head_four;
    /**
     * A code from "1" to "8" that chooses the setInitData branch. Null or any other value leaves
     * all four rows as they were.
     */
    private String barChartType;

    /**
     * Inflates the marker layout and looks up the four row views once. Every later call reuses
     * these same TextView objects.
     */
    public AautoAdaptChartMarkView(Context context) {
        super(context, R.layout.bar_chart_mark_view_layout);
        tv_head_one = (TextView) findViewById(R.id.tv_head_one);
        tv_head_two = (TextView) findViewById(R.id.tv_head_two);
        tv_head_three = (TextView) findViewById(R.id.tv_head_three);
        tv_head_four = (TextView) findViewById(R.id.tv_head_four);
    }

    /**
     * The redraw happens only when the highlighted data set changes. Row texts are refilled on
     * every call, before the marker is measured for them.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // e.getData() must be of the bean class that the current barChartType casts to. Otherwise
        // the cast inside setInitData throws ClassCastException.
        setInitData(e);
        super.refreshContent(e, highlight);
        index = highlight.getDataSetIndex();
        if (oldIndex != index) {
            // Redraws the whole chart, not just the marker.
            getChartView().invalidate();
            oldIndex = index;

        }
    }

    /**
     * The point from getOffset() is written in place and returned, so each call overwrites the
     * previous result.
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF mOffset = getOffset();
        final Chart chart = getChartView();

        final float width = getWidth();
        final float height = getHeight();

        //控制显示在上方还是下方
        if (posY <= height + ARROW_SIZE) {
            mOffset.y = ARROW_SIZE;
        } else {
            mOffset.y = -height - ARROW_SIZE - STOKE_WIDTH;
        }

        //控制显示在左边还是右边
        if (posX > chart.getWidth() - width) {
            mOffset.x = -width;
        } else {
            mOffset.x = 0;
            if (posX > width / 2) {
                mOffset.x = -(width / 2);
            }
        }

        return mOffset;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // New Paint objects are built on every draw call.
        Paint strokePaint = new Paint();
        strokePaint.setStrokeWidth(STOKE_WIDTH);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(getResources().getColor(R.color.f1f1f1));

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);

        final Chart chart = getChartView();
        final float width = getWidth();
        final float height = getHeight();
        // The offset is recomputed from the same posX and posY. The branch tests below repeat the
        // ones in getOffsetForDrawingAtPoint and must stay in step with them, or the arrow ends up
        // on the wrong side of the box.
        final MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);

        // The save count is restored at the end, so the translate below does not carry over into
        // the chart's later drawing.
        int checkPoint = canvas.save();
        // Both outlines are built in marker-local coordinates, with (0,0) at the box's top-left
        // corner, and then moved by offset plus the touched point.
        Path mPath = new Path();
        if (posY <= height + ARROW_SIZE) {
            //标记显示在点的下方，箭头朝上
            Path arrowPathRightUp = new Path();
            //左上角
            arrowPathRightUp.moveTo(0, 0);
            // Arrow above the box, with its tip at y = -30. After the y offset of 40, the tip
            // lands at posY + 10. Right-aligned case: the tip is at x = width, which the -width
            // offset puts exactly at posX.
            if (posX > chart.getWidth() - width) {
                //控制箭头位置
                arrowPathRightUp.lineTo(width - ARROW_SIZE, 0);
                arrowPathRightUp.lineTo(width, -30);
                arrowPathRightUp.lineTo(width, 0);
            } else if (posX > width / 2) {
                // ARROW_SIZE / 2 is integer division, giving 20. The tip at width / 2 lands on
                // posX after the -width / 2 offset.
                arrowPathRightUp.lineTo(width / 2 - ARROW_SIZE / 2, 0);
                arrowPathRightUp.lineTo(width / 2, -30);
                arrowPathRightUp.lineTo(width / 2 + ARROW_SIZE / 2, 0);
            } else {
                // Left-aligned case: the tip is at x = 0, which lands on posX because the x offset
                // is 0.
                arrowPathRightUp.lineTo(0, -30);
                arrowPathRightUp.lineTo(ARROW_SIZE, 0);
            }
            //右上角
            arrowPathRightUp.lineTo(0 + width, 0);
            //右下角
            arrowPathRightUp.lineTo(0 + width, 0 + height);
            //左下角
            arrowPathRightUp.lineTo(0, 0 + height);
            //左上角
            arrowPathRightUp.lineTo(0, 0);
            //控制最终的位置
            arrowPathRightUp.offset(offset.x + posX, offset.y + posY);
            mPath = arrowPathRightUp;

        } else {
            //标记显示在点的上方，箭头朝下
            Path arrowPathRightDown = new Path();
            //左上角
            arrowPathRightDown.moveTo(0, 0);
            //右上角
            arrowPathRightDown.lineTo(0 + width, 0);
            //右下角
            arrowPathRightDown.lineTo(0 + width, 0 + height);
            // Arrow below the box, with its tip at y = height + 30. With the offset of -height -
            // 45, the tip lands at posY - 15. The horizontal tip positions follow the same three
            // alignments as the upward arrow.
            if (posX > chart.getWidth() - width) {
                //控制箭头的位置
                arrowPathRightDown.lineTo(width, 0 + height + ARROW_SIZE - CIRCLE_OFFSET);
                arrowPathRightDown.lineTo(width - ARROW_SIZE, 0 + height);
                arrowPathRightDown.lineTo(0, 0 + height);
            } else if (posX > width / 2) {
                arrowPathRightDown.lineTo(width / 2 + ARROW_SIZE / 2, 0 + height);
                arrowPathRightDown.lineTo(width / 2, 0 + height + ARROW_SIZE - CIRCLE_OFFSET);
                arrowPathRightDown.lineTo(width / 2 - ARROW_SIZE / 2, 0 + height);
                arrowPathRightDown.lineTo(0, 0 + height);
            } else {
                arrowPathRightDown.lineTo(ARROW_SIZE, 0 + height);
                arrowPathRightDown.lineTo(0, 0 + height + ARROW_SIZE - CIRCLE_OFFSET);
                arrowPathRightDown.lineTo(0, 0 + height);
            }
            //左上角
            arrowPathRightDown.lineTo(0, 0);
            //最终的位置
            arrowPathRightDown.offset(offset.x + posX, offset.y + posY);
            mPath = arrowPathRightDown;
        }
        // Fill first, then stroke, so the outline is painted on top of the white fill.
        canvas.drawPath(mPath, paint);
        canvas.drawPath(mPath, strokePaint);
        // Moves the origin to the box's top-left corner, so the View's own draw paints the text
        // rows inside the outline.
        canvas.translate(offset.x + posX, offset.y + posY);
        draw(canvas);
        canvas.restoreToCount(checkPoint);
    }

    /**
     * Only affects the next refreshContent call. Rows that are already filled are not redrawn.
     */
    public void setBarChartType(String barChartType) {
        this.barChartType = barChartType;
    }

    /**
     * Visibility set by one branch carries over into later calls. Only type 1 with chart type "2"
     * ever sets rows back to VISIBLE. Rows whose value is empty get a label followed by the
     * placeholder text.
     */
    public void setInitData(Entry e) {
        // A null bean leaves every row unchanged.
        if ("1".equals(barChartType)) {
            DataCountAchievementRankBean yjObkect = (DataCountAchievementRankBean) e.getData();
            if (yjObkect != null) {
                // chartTypeValue "1" hides the goal and rate rows, leaving the name and the
                // completed count. "2" shows all four. Any other value keeps the previous
                // visibility.
                if ("1".equals(yjObkect.getChartTypeValue())) {
                    tv_head_two.setVisibility(View.GONE);
                    tv_head_four.setVisibility(View.GONE);
                } else if ("2".equals(yjObkect.getChartTypeValue())) {
                    tv_head_two.setVisibility(View.VISIBLE);
                    tv_head_four.setVisibility(View.VISIBLE);
                }
                if (StringUtil.isNotEmpty(yjObkect.getName())) {
                    tv_head_one.setText(yjObkect.getName());
                } else {
                    tv_head_one.setText("暂无");
                }
                // Each row is built as label, two spaces, then the value.
                if (StringUtil.isNotEmpty(yjObkect.getGoalNum())) {
                    tv_head_two.setText("目标" + "  " + yjObkect.getGoalNum());
                } else {
                    tv_head_two.setText("目标" + "  " + "暂无");
                }
                if (StringUtil.isNotEmpty(yjObkect.getCount())) {
                    tv_head_three.setText("完成" + "  " + yjObkect.getCount());
                } else {
                    tv_head_three.setText("完成" + "  " + "暂无");
                }
                if (StringUtil.isNotEmpty(yjObkect.getFinishedRate())) {
                    tv_head_four.setText("完成率" + "  " + yjObkect.getFinishedRate());
                } else {
                    tv_head_four.setText("完成率" + "  " + "暂无");
                }
            }
        } else if ("2".equals(barChartType)) {
            // Types 2 and 3 share this bean class but read different fields. Type 2 shows expired
            // contracts, renewals and renewal rate; type 3 shows active contracts, breaches and
            // breach rate.
            DataCountSignRenewRepentBean xqObkect = (DataCountSignRenewRepentBean) e.getData();
            if (xqObkect != null) {
                if (StringUtil.isNotEmpty(xqObkect.getTime())) {
                    tv_head_one.setText(xqObkect.getTime());
                } else {
                    tv_head_one.setText("暂无");
                }
                if (StringUtil.isNotEmpty(xqObkect.getExpireNum())) {
                    tv_head_two.setText("已到期合同" + "  " + xqObkect.getExpireNum());
                } else {
                    tv_head_two.setText("已到期合同" + "  " + "暂无");
                }
                if (StringUtil.isNotEmpty(xqObkect.getCount())) {
                    tv_head_three.setText("续签数量" + "  " + xqObkect.getCount());
                } else {
                    tv_head_three.setText("续签数量" + "  " + "暂无");
                }
                if (StringUtil.isNotEmpty(xqObkect.getRenewRate())) {
                    tv_head_four.setText("续签率" + "  " + xqObkect.getRenewRate());
                } else {
                    tv_head_four.setText("续签率" + "  " + "暂无");
                }
            }
        } else if ("3".equals(barChartType)) {
            DataCountSignRenewRepentBean wyObkect = (DataCountSignRenewRepentBean) e.getData();
            if (wyObkect != null) {
                if (StringUtil.isNotEmpty(wyObkect.getTime())) {
                    tv_head_one.setText(wyObkect.getTime());
                } else {
                    tv_head_one.setText("暂无");
                }
                if (StringUtil.isNotEmpty(wyObkect.getCount())) {
                    tv_head_two.setText("当期在租中合同" + "  " + wyObkect.getCount());
                } else {
                    tv_head_two.setText("当期在租中合同" + "  " + "暂无");
                }
                if (StringUtil.isNotEmpty(wyObkect.getViolateNum())) {
                    tv_head_three.setText("违约数量" + "  " + wyObkect.getViolateNum());
                } else {
                    tv_head_three.setText("违约数量" + "  " + "暂无");
                }
                if (StringUtil.isNotEmpty(wyObkect.getViolateRate())) {
                    tv_head_four.setText("违约率" + "  " + wyObkect.getViolateRate());
                } else {
                    tv_head_four.setText("违约率" + "  " + "暂无");
                }
            }
        } else if ("4".equals(barChartType)) {
            // jyDuiBi selects one of six metrics. Row one gets the metric title; row two gets the
            // project name plus that metric's value. The value is appended without an empty check,
            // so a null value appears as "null" through string concatenation.
            DataCountBusineContrBean jyObkect = (DataCountBusineContrBean) e.getData();
            if (jyObkect != null) {
                if (StringUtil.isNotEmpty(jyObkect.getJyDuiBi())) {
                    switch (jyObkect.getJyDuiBi()) {
                        case "1":
                            //空置率
                            tv_head_one.setText("空置率");
                            tv_head_two.setText(jyObkect.getCompanyProjectName() + "  " + jyObkect.getVacancyRate());
                            break;
                        case "2":
                            //空置时长
                            tv_head_one.setText("空置时长");
                            tv_head_two.setText(jyObkect.getCompanyProjectName() + "  " + jyObkect.getVacantNum());
                            break;
                        case "3":
                            //续签率
                            tv_head_one.setText("续签率");
                            tv_head_two.setText(jyObkect.getCompanyProjectName() + "  " + jyObkect.getRenewSignRate());
                            break;
                        case "4":
                            //退租率
                            tv_head_one.setText("退租率");
                            tv_head_two.setText(jyObkect.getCompanyProjectName() + "  " + jyObkect.getWithdrawalRate());
                            break;
                        case "5":
                            //违约率
                            tv_head_one.setText("违约率");
                            tv_head_two.setText(jyObkect.getCompanyProjectName() + "  " + jyObkect.getAbnormalRetreatRate());
                            break;
                        case "6":
                            //完成率
                            tv_head_one.setText("完成率");
                            tv_head_two.setText(jyObkect.getCompanyProjectName() + "  " + jyObkect.getFinishedRate());
                            break;
                    }
                    tv_head_three.setVisibility(View.GONE);
                    tv_head_four.setVisibility(View.GONE);
                } else {
                    // When jyDuiBi is empty, only row one is set to the placeholder, and the other
                    // rows keep their previous state.
                    tv_head_one.setText("暂无");
                }
            }
        } else if ("5".equals(barChartType)) {
            // jiaGeType "1", "2" or "3" picks which loss amount row two shows, with a 元 suffix.
            // Rows three and four are hidden only when jiaGeType is non-empty.
            DataCountVacantLossBean kzLossObject = (DataCountVacantLossBean) e.getData();
            if (kzLossObject != null) {
                if (StringUtil.isNotEmpty(kzLossObject.getTime())) {
                    tv_head_one.setText(kzLossObject.getTime());
                } else {
                    tv_head_one.setText("暂无");
                }
                if (StringUtil.isNotEmpty(kzLossObject.getJiaGeType())) {
                    if ("1".equals(kzLossObject.getJiaGeType())) {
                        //底价
                        if (StringUtil.isNotEmpty(kzLossObject.getReservePriceLoss())) {
                            tv_head_two.setText("损失金额" + "  " + kzLossObject.getReservePriceLoss() + "元");
                        } else {
                            tv_head_two.setText("损失金额" + "  " + "暂无");
                        }
                    } else if ("2".equals(kzLossObject.getJiaGeType())) {
                        //租金
                        if (StringUtil.isNotEmpty(kzLossObject.getRentalPriceLoss())) {
                            tv_head_two.setText("损失金额" + "  " + kzLossObject.getRentalPriceLoss() + "元");
                        } else {
                            tv_head_two.setText("损失金额" + "  " + "暂无");
                        }
                    } else if ("3".equals(kzLossObject.getJiaGeType())) {
                        //租价
                        if (StringUtil.isNotEmpty(kzLossObject.getRentPriceLoss())) {
                            tv_head_two.setText("损失金额" + "  " + kzLossObject.getRentPriceLoss() + "元");
                        } else {
                            tv_head_two.setText("损失金额" + "  " + "暂无");
                        }
                    }
                    tv_head_three.setVisibility(View.GONE);
                    tv_head_four.setVisibility(View.GONE);
                }
            }
        } else if ("6".equals(barChartType) || "7".equals(barChartType)) {
            // Types 6 and 7 show row two only. Type 6 shows a fixed label plus the count; type 7
            // shows the bean's name plus the count. Both use a single space and no empty check.
            DataCountSignRenewRepentBean qyObkect = (DataCountSignRenewRepentBean) e.getData();
            if (qyObkect != null) {
                if ("6".equals(barChartType)) {
                    tv_head_two.setText("签约数量" + " " + qyObkect.getCount());
                } else if ("7".equals(barChartType)) {
                    tv_head_two.setText(qyObkect.getName() + " " + qyObkect.getCount());
                }
                tv_head_one.setVisibility(View.GONE);
                tv_head_three.setVisibility(View.GONE);
                tv_head_four.setVisibility(View.GONE);
            }
        } else if ("8".equals(barChartType)) {
            // Unlike the other branches, this one reads the bean without a null check, so the
            // entry must carry data.
            DataCountFinanceBillBean dataCountFinanceBillBean = (DataCountFinanceBillBean) e.getData();
            if (StringUtil.isNotEmpty(dataCountFinanceBillBean.getZhiFuTypeName())) {
                tv_head_one.setText(dataCountFinanceBillBean.getZhiFuTypeName());
            } else {
                // Empty fields in this branch show "0" rather than the placeholder text used by
                // the other branches.
                tv_head_one.setText("0");
            }
            if (StringUtil.isNotEmpty(dataCountFinanceBillBean.getTime())) {
                // The time string is converted for display through DateUtils using the MM_CN
                // style.
                tv_head_two.setText(DateUtils.getString(dataCountFinanceBillBean.getTime(), DateStyleUtils.MM_CN));
            } else {
                tv_head_two.setText("0");
            }
            if (StringUtil.isNotEmpty(dataCountFinanceBillBean.getMoney())) {
                tv_head_three.setText(dataCountFinanceBillBean.getMoney());
            } else {
                tv_head_three.setText("0");
            }
            tv_head_four.setVisibility(View.GONE);
        }
    }
}
