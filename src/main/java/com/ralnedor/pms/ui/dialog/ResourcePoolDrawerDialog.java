/*
 * Builds a filter panel that covers the lower right of the activity, with four option grids
 * (source, source type, demand type, importance) and four text rows (min rent, max rent, check-in
 * time, input time). Every value is read from and written to one TenantSelectBean. Callers create
 * it with builder() and then call setInter(), which takes the starting bean from the interface,
 * sizes the window, fills the grids and shows the dialog. The price and date rows hide this
 * dialog, open a picker, and show the dialog again from the picker's callbacks. Reset and confirm
 * both hand the bean back through inter.onReset.
 */
package com.ralnedor.pms.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.TenantSelectBean;
import com.ralnedor.pms.dao.bean.Dictionary;
import com.ralnedor.pms.enums.DictionaryEnum;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.interfaces.DictionaryInter;
import com.ralnedor.pms.interfaces.PriceRangeSelectInter;
import com.ralnedor.pms.interfaces.ResourcePoolDrawerInter;
import com.ralnedor.pms.interfaces.TimePickInter;
import com.ralnedor.pms.manager.DictionaryManager;
import com.ralnedor.pms.ui.adapter.TenantSelectAdapter;
import com.ralnedor.pms.utils.BaseUtil;
import com.ralnedor.pms.utils.SpacingItemDecorationUtil;
import com.ralnedor.pms.utils.TimePickerUtil;

import java.util.ArrayList;
import java.util.List;

public class ResourcePoolDrawerDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {
    /**
     * Kept as the activity so init() can read its decor view size and pass it to the pickers as
     * their context.
     */
    private AppCompatActivity context;
    /**
     * Starts empty so the source adapter has a list before the dictionary callback replaces it
     * with the loaded data.
     */
    private List<Dictionary> sourceList = new ArrayList<>();

    private RecyclerView sourceRecyclerView;//这是代表来源的数据
    private RecyclerView sourceTypeRecyclerView;
    private RecyclerView demandTypeRecyclerView;
    private RecyclerView importanceTypeRecyclerView;//这是代表重视程度

    private TextView tv_hp_minPrice;//这是最低租金
    private TextView tv_hp_maxPrice;//这是最高租金
    private TextView tv_hp_checkInTime;//这是时间
    private TextView tv_hp_inputTime;

    private TenantSelectAdapter sourceAdapter;
    private TenantSelectAdapter sourceTypeAdapter;
    private TenantSelectAdapter demandTypeAdapter;
    private TenantSelectAdapter importanceTypeAdapter;
    /**
     * Shared filter state that the grids, text rows and pickers all write into. Reset replaces the
     * whole object, so a reference obtained from getBean() before a reset no longer sees later
     * edits.
     */
    private TenantSelectBean bean;
    private ResourcePoolDrawerInter inter;
    /**
     * These are compile-time constants, which lets the click listener use them as switch case
     * labels. Each adapter is tagged with one of them so the shared listener knows which bean
     * field to set.
     */
    private final String SOURCE = "source";
    private final String SOURCE_TYPE = "source_type";
    private final String DEMAND_TYPE = "demand_type";
    private final String IMPORTANCE_TYPE = "importance_type";

    public ResourcePoolDrawerDialog(AppCompatActivity context) {
        super(context, R.style.ResourcePoolDrawerDialogStyle);
        this.context = context;
    }

    public static ResourcePoolDrawerDialog builder(AppCompatActivity context) {
        return new ResourcePoolDrawerDialog(context);
    }

    /**
     * Must be called after construction because it is what triggers init() and show(). If the
     * interface returns a null bean, initDrawer starts from an empty one.
     */
    public ResourcePoolDrawerDialog setInter(ResourcePoolDrawerInter inter) {
        this.inter = inter;
        bean = inter.getBean();
        init();
        return this;
    }

    /**
     * Sizes the window from the host activity's decor view, leaving a top gap and a left strip
     * uncovered. It then wires the views and shows the dialog.
     */
    public ResourcePoolDrawerDialog init() {
        Window window = getWindow();
        setContentView(R.layout.popup_resource_pool_drawer);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        // 获取当前Activity的根视图
        View dView = context.getWindow().getDecorView();
        // These are the decor view's measured sizes, so the activity must already be laid out for
        // the width and height to be meaningful.
        int activityWidth = dView.getWidth();
        int height = dView.getHeight();
        int statusBarHeight = Constants.STATUS_BAR_HEIGHT; // 获取系统状态栏高度
        int gap = BaseUtil.dip2px(85);
        // The top gap is the dialog's offset from the top: the converted 85 value plus the status
        // bar height.
        int topGap = gap + statusBarHeight;
        // One fifth of the activity width. With right gravity, that strip on the left stays
        // uncovered.
        int uncoveredWidth = activityWidth / 5;
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // Example: with a decor height of 1920, a converted gap of 255 and a status bar of 63,
        // topGap is 318 and the dialog is 1602 tall. With a width of 1080 the uncovered strip is
        // 216 and the dialog is 864 wide.
        p.height = height - topGap;
        p.width = activityWidth - uncoveredWidth;
        window.setAttributes(p);     //设置生效
        setCancelable(true);
        // initView must come first because initDrawer and initListener dereference the views it
        // looks up.
        initView();
        initDrawer();
        initListener();
        show();
        setCanceledOnTouchOutside(true);
        return this;
    }

    private void initView() {
        sourceRecyclerView = findViewById(R.id.rv_hp_source);
        sourceTypeRecyclerView = findViewById(R.id.rv_hp_sourceType);
        demandTypeRecyclerView = findViewById(R.id.rv_hp_demandType);
        importanceTypeRecyclerView = findViewById(R.id.rv_hp_importance_type);
        tv_hp_minPrice = findViewById(R.id.tv_hp_minPrice);
        tv_hp_maxPrice = findViewById(R.id.tv_hp_maxPrice);
        tv_hp_checkInTime = findViewById(R.id.tv_hp_checkInTime);
        tv_hp_inputTime = findViewById(R.id.tv_hp_inputTime);
    }

    private void initDrawer() {
        // Guarantees a bean for the selection loops and the click listener. Without it, the
        // setters in onItemClick would have nothing to write to.
        if (bean == null) {
            bean = new TenantSelectBean();
        }

        // Source type uses a fixed two-entry list; the id, not the label, is what is matched and
        // stored.
        List<Dictionary> customerlist = new ArrayList<>();
        customerlist.add(new Dictionary("个人", "2"));
        customerlist.add(new Dictionary("公司", "1"));
        GridLayoutManager sourceTypeLayoutManager = new GridLayoutManager(context, 3);
        sourceTypeRecyclerView.setLayoutManager(sourceTypeLayoutManager);
        sourceTypeAdapter = new TenantSelectAdapter(SOURCE_TYPE, customerlist);
        if (bean != null) {
            for (Dictionary dictionary : customerlist) {
                // Restores a saved choice by matching its id. Example: a bean source type of "1"
                // matches the second entry, so index 1 is marked selected.
                if (bean.getSourceType().equals(dictionary.getId())) {
                    sourceTypeAdapter.setSelectedPosition(customerlist.indexOf(dictionary));
                }
            }
        }
        sourceTypeRecyclerView.setAdapter(sourceTypeAdapter);
        SpacingItemDecorationUtil sourceTypeDorationUtil = new SpacingItemDecorationUtil(3, 30, false);
        sourceTypeRecyclerView.addItemDecoration(sourceTypeDorationUtil);
        sourceTypeAdapter.setOnItemClickListener(itemClickListener);

        List<Dictionary> typeList = new ArrayList<>();
        typeList.add(new Dictionary("整租", "1"));
        typeList.add(new Dictionary("合租", "2"));
        typeList.add(new Dictionary("床位", "3"));
        GridLayoutManager demandTypeLayoutManager = new GridLayoutManager(context, 3);
        demandTypeRecyclerView.setLayoutManager(demandTypeLayoutManager);
        demandTypeAdapter = new TenantSelectAdapter(DEMAND_TYPE, typeList);
        if (bean != null) {
            for (Dictionary dictionary : typeList) {
                if (bean.getDemandType().equals(dictionary.getId())) {
                    demandTypeAdapter.setSelectedPosition(typeList.indexOf(dictionary));
                }
            }
        }
        demandTypeRecyclerView.setAdapter(demandTypeAdapter);
        SpacingItemDecorationUtil demandTypeDorationUtil = new SpacingItemDecorationUtil(3, 30, false);
        demandTypeRecyclerView.addItemDecoration(demandTypeDorationUtil);
        demandTypeAdapter.setOnItemClickListener(itemClickListener);

        GridLayoutManager importanceTypeLayoutManager = new GridLayoutManager(context, 3);
        importanceTypeRecyclerView.setLayoutManager(importanceTypeLayoutManager);
        // Created with no data; the degree-of-attention dictionary callback fills it in below.
        importanceTypeAdapter = new TenantSelectAdapter(IMPORTANCE_TYPE, null);
        importanceTypeRecyclerView.setAdapter(importanceTypeAdapter);
        SpacingItemDecorationUtil importanceTypeDorationUtil = new SpacingItemDecorationUtil(3, 30, false);
        importanceTypeRecyclerView.addItemDecoration(importanceTypeDorationUtil);
        importanceTypeAdapter.setOnItemClickListener(itemClickListener);

        DictionaryManager.instance().getDictionary(DictionaryEnum.DEGREE_OF_ATTENTION, new DictionaryInter() {
            @Override
            public void onSuccess(List<Dictionary> data) {
                // The selected position is set before setNewData so that the refresh triggered by
                // new data draws the restored highlight.
                if (bean != null) {
                    for (Dictionary dictionary : data) {
                        if (bean.getZhongShiId().equals(dictionary.getId())) {
                            importanceTypeAdapter.setSelectedPosition(data.indexOf(dictionary));
                        }
                    }
                }
                importanceTypeAdapter.setNewData(data);
            }
        });

        GridLayoutManager sourceLayoutManager = new GridLayoutManager(context, 3);
        sourceRecyclerView.setLayoutManager(sourceLayoutManager);
        sourceAdapter = new TenantSelectAdapter(SOURCE, sourceList);
        sourceRecyclerView.setAdapter(sourceAdapter);
        SpacingItemDecorationUtil sourceDorationUtil = new SpacingItemDecorationUtil(3, 30, false);
        sourceRecyclerView.addItemDecoration(sourceDorationUtil);
        sourceAdapter.setOnItemClickListener(itemClickListener);
        DictionaryManager.instance().getDictionary(DictionaryEnum.CUSTOMER_SOURCE, new DictionaryInter() {
            @Override
            public void onSuccess(List<Dictionary> data) {
                // The field is replaced so sourceList and the adapter's data are the same list the
                // loop indexes into.
                sourceList = data;
                if (bean != null) {
                    for (Dictionary dictionary : sourceList) {
                        if (bean.getSource().equals(dictionary.getId())) {
                            sourceAdapter.setSelectedPosition(sourceList.indexOf(dictionary));
                        }
                    }
                }
                sourceAdapter.setNewData(sourceList);
            }
        });
        // The text rows show whatever the bean holds, so a reopened panel displays the previous
        // price and date choices.
        if (bean != null) {
            tv_hp_minPrice.setText(bean.getMinPrice());
            tv_hp_maxPrice.setText(bean.getMaxPrice());
        }
        if (bean != null) {
            tv_hp_checkInTime.setText(bean.getCheckInTime());
            tv_hp_inputTime.setText(bean.getInputTime());
        }
    }

    private void initListener() {
        // Dismissal is reported to the interface from here, including dismissals caused by
        // cancel() when a picker opens.
        setOnDismissListener(this);
        findViewById(R.id.ll_hp_price).setOnClickListener(this);
        findViewById(R.id.ll_hp_checkInTime).setOnClickListener(this);
        findViewById(R.id.ll_hp_inputTime).setOnClickListener(this);
        findViewById(R.id.tv_hp_reset).setOnClickListener(this);//重置筛选
        findViewById(R.id.tv_hp_screen).setOnClickListener(this);//确定筛选
    }

    //重置筛选
    private void resourceScreeningReset() {
        // Starts from a fresh bean rather than clearing fields. Each adapter gets -1 as its
        // selected position and a full refresh so no grid item stays highlighted.
        bean = new TenantSelectBean();
        sourceAdapter.setSelectedPosition(-1);
        sourceAdapter.notifyDataSetChanged();
        sourceTypeAdapter.setSelectedPosition(-1);
        sourceTypeAdapter.notifyDataSetChanged();
        demandTypeAdapter.setSelectedPosition(-1);
        demandTypeAdapter.notifyDataSetChanged();
        importanceTypeAdapter.setSelectedPosition(-1);
        importanceTypeAdapter.notifyDataSetChanged();
        tv_hp_minPrice.setText("");
        tv_hp_maxPrice.setText("");
        tv_hp_checkInTime.setText("");
        tv_hp_inputTime.setText("");
    }

    public TenantSelectBean getBean() {
        return bean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_hp_price://租金范围
                screeningPrice();
                // Hides this dialog while the price picker is up. cancel() also dismisses, so
                // onDismiss fires here too; the picker callbacks call show() to bring the panel
                // back.
                cancel();
                break;
            case R.id.ll_hp_checkInTime://选入住时间
                // The picker is seeded with the bean's current check-in time. Both confirm and
                // cancel reopen this dialog, and only confirm changes the bean and the text row.
                TimePickerUtil.chooseYearMonthDay(context, bean.getCheckInTime(), new TimePickInter() {
                    @Override
                    public void onConfirm(String time) {
                        tv_hp_checkInTime.setText(time);
                        bean.setCheckInTime(time);
                        show();
                    }

                    @Override
                    public void onCancel() {
                        show();
                    }
                });
                cancel();
                break;
            case R.id.ll_hp_inputTime://选录入时间
                TimePickerUtil.chooseYearMonthDay(context, bean.getInputTime(), new TimePickInter() {
                    @Override
                    public void onConfirm(String time) {
                        tv_hp_inputTime.setText(time);
                        bean.setInputTime(time);
                        show();
                    }

                    @Override
                    public void onCancel() {
                        show();
                    }
                });
                cancel();
                break;
            case R.id.tv_hp_reset://重置筛选数据
                resourceScreeningReset();
                // The freshly reset bean is reported, so the caller sees empty criteria.
                inter.onReset(bean);
                break;
            case R.id.tv_hp_screen://确定筛选
                // Confirm uses the same onReset callback to deliver the current bean, then
                // dismiss() also triggers onDismiss.
                inter.onReset(bean);
                dismiss();
                break;
            default:
                break;
        }
    }

    //租金的选择
    private void screeningPrice() {
        // Seeds the picker from the text rows. The minimum is raised to 500 when it is lower or
        // cannot be parsed. The maximum keeps its default of 10000 unless it parses to a value
        // between 500 and 10000. Example: "300" and "12000" give 500 and 10000; an empty min gives
        // 500.
        int min = 0;
        try {
            min = Integer.parseInt(tv_hp_minPrice.getText().toString().trim());
            if (500 > min) {
                min = 500;
            }
        } catch (Exception e) {
            min = 500;
        }
        int max = 10000;
        try {
            int max2 = Integer.parseInt(tv_hp_maxPrice.getText().toString().trim());
            if (10000 >= max2 && 500 <= max2) {
                max = max2;
            }
        } catch (Exception e) {

        }
        // The picker's full range is fixed at 500 to 10000, and the values chosen there are stored
        // as strings in the bean.
        PriceRangeSelectDialog.builder(context).onCreateDialog(500, 10000, min, max, new PriceRangeSelectInter() {
            @Override
            public void onSelect(String min, String max) {
                bean.setMinPrice(min);
                bean.setMaxPrice(max);
                tv_hp_minPrice.setText(bean.getMinPrice());
                tv_hp_maxPrice.setText(bean.getMaxPrice());
                show();
            }

            @Override
            public void onCancel() {
                show();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs on every dismissal, whether the panel is closing for good or only hiding for a
        // picker.
        inter.onDismiss();
    }

    /**
     * This is a field initializer, so it runs before the constructor body and is already set when
     * initDrawer attaches it to all four adapters.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            TenantSelectAdapter tenantSelectAdapter = (TenantSelectAdapter) adapter;
            tenantSelectAdapter.setSelectedPosition(position);
            tenantSelectAdapter.notifyDataSetChanged();
            // The tapped entry is read from the adapter's current data, so for the
            // dictionary-backed grids this is the loaded list.
            Dictionary dictionary = tenantSelectAdapter.getData().get(position);
            // The adapter's type tag picks which bean field receives the id. Source and importance
            // also keep the display key as a name.
            switch (tenantSelectAdapter.getType()) {
                case SOURCE_TYPE:
                    bean.setSourceType(dictionary.getId());
                    break;
                case SOURCE:
                    bean.setSource(dictionary.getId());
                    bean.setSourceName(dictionary.getKey());
                    break;
                case DEMAND_TYPE:
                    bean.setDemandType(dictionary.getId());
                    break;
                case IMPORTANCE_TYPE:
                    bean.setZhongShiId(dictionary.getId());
                    bean.setZhongShiName(dictionary.getKey());
                    break;
            }
        }
    };
}
