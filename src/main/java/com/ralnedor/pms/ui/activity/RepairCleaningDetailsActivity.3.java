package com.ralnedor.pms.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.RepairCleaningList;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;

// Fills the views of the repair, dispatch, completion, acceptance and cost sections
// from a RepairCleaningList.
public class RepairCleaningDetailsActivity extends BaseActivity {
    private EditText et_ddm_pdbeizu;
    private EditText et_ddm_pdcdje;
    private ImageView iv_ddm_yesnojj;
    private PhotoHorizontalScrollView rv_arc_dPhotos;
    private PhotoHorizontalScrollView rv_arc_wgPhotos;
    private TextView tv_arc_dcladdress;
    private TextView tv_arc_dclfankui;
    private TextView tv_arc_dclname;
    private TextView tv_arc_dclphone;
    private TextView tv_arc_dclsqtime;
    private TextView tv_arc_dclurgency;
    private TextView tv_arc_dclyytime;
    private TextView tv_arc_pdcdfname;
    private TextView tv_arc_pdcdfqian;
    private TextView tv_arc_pdfankui;
    private TextView tv_arc_pdname;
    private TextView tv_arc_pdphone;
    private TextView tv_arc_pdsmtime;
    private TextView tv_arc_pdtime;
    private TextView tv_arc_wgfankui;
    private TextView tv_arc_wgname;
    private TextView tv_arc_wgphone;
    private TextView tv_arc_wgtime;
    private TextView tv_arc_wgyytime;
    private TextView tv_arc_yscdfname;
    private TextView tv_arc_yscdfqian;
    private TextView tv_arc_ysfankui;
    private TextView tv_arc_ysname;
    private TextView tv_arc_ysphone;
    private TextView tv_arc_ystime;
    private TextView tv_arc_ysyytime;
    private TextView tv_ddm_cltime;
    private TextView tv_ddm_isjjtext;
    private TextView tv_ddm_pdcengdanf;
    private TextView tv_ddm_pdclrenyuan;
    private String isBjWxBj = "";

    /**
     * Fills the applicant views, address, urgency tag, description and application photos from the
     * record. Every field follows one pattern: the true branch of StringUtil.isEmpty shows the
     * value, and the false branch shows the placeholder.
     */
    private void initDclValue(RepairCleaningList repairCleaningList) {
        String louDongName;
        if (StringUtil.isEmpty(repairCleaningList.getExpectCompletionTime())) {
            // Both the "申请" label and the appointment view take the same getExpectCompletionTime
            // value, so they always show the same time or both show "暂无".
            this.tv_arc_dclsqtime.setText("申请: " + DateUtils.getString(repairCleaningList.getExpectCompletionTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
            this.tv_arc_dclyytime.setText(DateUtils.getString(repairCleaningList.getExpectCompletionTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
        } else {
            this.tv_arc_dclsqtime.setText("申请: 暂无");
            this.tv_arc_dclyytime.setText("暂无");
        }
        if (StringUtil.isEmpty(repairCleaningList.getCustomer())) {
            this.tv_arc_dclname.setText(repairCleaningList.getCustomer());
        } else {
            this.tv_arc_dclname.setText("暂无");
        }
        if (StringUtil.isEmpty(repairCleaningList.getCustomerCalls())) {
            this.tv_arc_dclphone.setText(repairCleaningList.getCustomerCalls());
        } else {
            this.tv_arc_dclphone.setText("暂无");
        }
        if (repairCleaningList.getHouse() != null) {
            String xiaoQuName = "";
            if (StringUtil.isEmpty(repairCleaningList.getHouse().getQuyuCName())) {
                xiaoQuName = repairCleaningList.getHouse().getQuyuCName();
            }
            if (StringUtil.isEmpty(repairCleaningList.getHouse().getLouNo())) {
                louDongName = repairCleaningList.getHouse().getLouNo();
            } else {
                louDongName = "";
            }
            String danYuan = "";
            if (StringUtil.isEmpty(repairCleaningList.getHouse().getMen())) {
                danYuan = repairCleaningList.getHouse().getMen();
            }
            String fnagNum = "";
            if (StringUtil.isEmpty(repairCleaningList.getHouse().getFangNo())) {
                fnagNum = repairCleaningList.getHouse().getFangNo();
            }
            String fnagJianName = "";
            if (StringUtil.isEmpty(repairCleaningList.getHouse().getFangjianName())) {
                fnagJianName = repairCleaningList.getHouse().getFangjianName();
            }
            // The labels are always added, even when a part is missing. For example, "A" + "3" +
            // "栋" + "2" + "单元" + "501" + "-" + "B" gives "A3栋2单元501-B". With every part blank the
            // text is "栋单元-". A null house leaves the address view unchanged.
            this.tv_arc_dcladdress.setText(xiaoQuName + louDongName + "栋" + danYuan + "单元" + fnagNum + "-" + fnagJianName);
        }
        if (StringUtil.isEmpty(this.isBjWxBj)) {
            // For isBjWxBj "2" or "4" the urgency tag is hidden entirely. Any other value shows a
            // tag, red only for degree "1".
            if ("2".equals(this.isBjWxBj) || "4".equals(this.isBjWxBj)) {
                this.tv_arc_dclurgency.setVisibility(View.GONE);
            } else if (StringUtil.isEmpty(repairCleaningList.getDegree())) {
                if (repairCleaningList.getDegree().equals("1")) {
                    this.tv_arc_dclurgency.setText("紧急");
                    this.tv_arc_dclurgency.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_red1));
                } else if (repairCleaningList.getDegree().equals("2")) {
                    this.tv_arc_dclurgency.setText("一般");
                    this.tv_arc_dclurgency.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_button_submitup));
                } else {
                    this.tv_arc_dclurgency.setText("一般");
                    this.tv_arc_dclurgency.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_button_submitup));
                }
            } else {
                this.tv_arc_dclurgency.setText("一般");
                this.tv_arc_dclurgency.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_button_submitup));
            }
        }
        if (StringUtil.isEmpty(repairCleaningList.getRepairServiceContent())) {
            this.tv_arc_dclfankui.setText(repairCleaningList.getRepairServiceContent());
        } else {
            this.tv_arc_dclfankui.setText("没有任何描述哦!");
        }
        // A null or empty list hides the strip. The early return is safe only because the photo
        // step is the last one in the method.
        if (repairCleaningList.getApplyPicList() == null || repairCleaningList.getApplyPicList().size() <= 0) {
            this.rv_arc_dPhotos.setVisibility(View.GONE);
            return;
        }
        this.rv_arc_dPhotos.setVisibility(View.VISIBLE);
        this.rv_arc_dPhotos.setPhotoView(repairCleaningList.getApplyPicList(), false);
    }

    /**
     * Fills the dispatch views from the record. Which fields are read depends on processType and
     * isBjWxBj.
     */
    private void initPdValue(RepairCleaningList repairCleaningList) {
        // processType "2" reads personsInvolvedId and repairDetail, while "1" reads workerId and
        // repairContentJjr. Any other value leaves the name, phone and remark views untouched.
        if (repairCleaningList != null && StringUtil.isEmpty(repairCleaningList.getProcessType())) {
            if (repairCleaningList.getProcessType().equals("2")) {
                // This block runs only when personsInvolvedId is non-null and StringUtil.isEmpty
                // is true for all three of nickName, phone and id.
                if (!(repairCleaningList.getPersonsInvolvedId() == null || !StringUtil.isEmpty(repairCleaningList.getPersonsInvolvedId().getNickName()) || !StringUtil.isEmpty(repairCleaningList.getPersonsInvolvedId().getPhone()) || !StringUtil.isEmpty(repairCleaningList.getPersonsInvolvedId().getId()))) {
                    if (StringUtil.isEmpty(repairCleaningList.getPersonsInvolvedId().getNickName())) {
                        this.tv_arc_pdname.setText(repairCleaningList.getPersonsInvolvedId().getNickName());
                    } else {
                        this.tv_arc_pdname.setText("暂无");
                    }
                    if (StringUtil.isEmpty(repairCleaningList.getPersonsInvolvedId().getPhone())) {
                        this.tv_arc_pdphone.setText(repairCleaningList.getPersonsInvolvedId().getPhone());
                    } else {
                        this.tv_arc_pdphone.setText("暂无");
                    }
                }
                if (StringUtil.isEmpty(repairCleaningList.getRepairDetail())) {
                    this.tv_arc_pdfankui.setText("备注：" + repairCleaningList.getRepairDetail());
                } else {
                    this.tv_arc_pdfankui.setText("备注：没有任何描述哦!");
                }
            } else if (repairCleaningList.getProcessType().equals("1")) {
                if (StringUtil.isEmpty(repairCleaningList.getWorkerId().getCustomer())) {
                    this.tv_arc_pdname.setText(repairCleaningList.getWorkerId().getCustomer());
                } else {
                    this.tv_arc_pdname.setText("暂无");
                }
                if (StringUtil.isEmpty(repairCleaningList.getWorkerId().getCustomerCalls())) {
                    this.tv_arc_pdphone.setText(repairCleaningList.getWorkerId().getCustomerCalls());
                } else {
                    this.tv_arc_pdphone.setText("暂无");
                }
                if (StringUtil.isEmpty(repairCleaningList.getRepairContentJjr())) {
                    this.tv_arc_pdfankui.setText("备注：" + repairCleaningList.getRepairContentJjr());
                } else {
                    this.tv_arc_pdfankui.setText("备注：没有任何描述哦!");
                }
            }
        }
        // The dispatch time comes from a different field per isBjWxBj: "1" uses weixiuTime, "2"
        // uses baojieTime and "4" uses planTime. Other values leave both time views as they are.
        if (StringUtil.isEmpty(this.isBjWxBj)) {
            if (this.isBjWxBj.equals("1")) {
                if (StringUtil.isEmpty(repairCleaningList.getWeixiuTime())) {
                    this.tv_arc_pdtime.setText("派单: " + DateUtils.getString(repairCleaningList.getWeixiuTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
                    this.tv_arc_pdsmtime.setText(DateUtils.getString(repairCleaningList.getWeixiuTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
                } else {
                    this.tv_arc_pdtime.setText("派单: 暂无");
                    this.tv_arc_pdsmtime.setText("暂无");
                }
            } else if (this.isBjWxBj.equals("2")) {
                if (StringUtil.isEmpty(repairCleaningList.getBaojieTime())) {
                    this.tv_arc_pdtime.setText("派单: " + DateUtils.getString(repairCleaningList.getBaojieTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
                    this.tv_arc_pdsmtime.setText(DateUtils.getString(repairCleaningList.getBaojieTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
                } else {
                    this.tv_arc_pdtime.setText("派单: 暂无");
                    this.tv_arc_pdsmtime.setText("暂无");
                }
            } else if (this.isBjWxBj.equals("4")) {
                if (StringUtil.isEmpty(repairCleaningList.getPlanTime())) {
                    this.tv_arc_pdtime.setText("派单: " + DateUtils.getString(repairCleaningList.getPlanTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
                    this.tv_arc_pdsmtime.setText(DateUtils.getString(repairCleaningList.getPlanTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
                } else {
                    this.tv_arc_pdtime.setText("派单: 暂无");
                    this.tv_arc_pdsmtime.setText("暂无");
                }
            }
        }
        // The same chengdanType mapping appears three times in this file: "1" to 公司, "2" to 租户 and
        // "3" to 业主. Any other value leaves the view's previous text, so a change to the mapping
        // must be made in all three places.
        if (StringUtil.isEmpty(repairCleaningList.getChengdanType())) {
            if (repairCleaningList.getChengdanType().equals("1")) {
                this.tv_arc_pdcdfname.setText("公司");
            } else if (repairCleaningList.getChengdanType().equals("2")) {
                this.tv_arc_pdcdfname.setText("租户");
            } else if (repairCleaningList.getChengdanType().equals("3")) {
                this.tv_arc_pdcdfname.setText("业主");
            }
        }
        // The price string is shown as stored with "元" appended, for example "120" becomes "120元".
        // No number formatting is applied.
        if (StringUtil.isEmpty(repairCleaningList.getTotalPrice())) {
            this.tv_arc_pdcdfqian.setText(repairCleaningList.getTotalPrice() + "元");
        }
        // Degree "1" shows the checked icon and "2" the unchecked one, and other values keep
        // whatever icon the layout set. When the false branch is taken, the icon and its label are
        // both hidden.
        if (StringUtil.isEmpty(repairCleaningList.getDegree())) {
            if (repairCleaningList.getDegree().equals("1")) {
                this.iv_ddm_yesnojj.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
            } else if (repairCleaningList.getDegree().equals("2")) {
                this.iv_ddm_yesnojj.setImageDrawable(getResources().getDrawable(R.drawable.noxuanzhong));
            }
        } else {
            this.iv_ddm_yesnojj.setVisibility(View.GONE);
            this.tv_ddm_isjjtext.setVisibility(View.GONE);
        }
        // Only the hint is set here, and a hint is visible only while the view has no text.
        if (StringUtil.isEmpty(repairCleaningList.getWeixiuTime())) {
            this.tv_ddm_cltime.setHint("选择时间");
        }
        if (StringUtil.isEmpty(repairCleaningList.getWorkerId().getCustomer())) {
            this.tv_ddm_pdclrenyuan.setHint("选择工人");
        }
        if (StringUtil.isEmpty(repairCleaningList.getChengdanType())) {
            if (repairCleaningList.getChengdanType().equals("1")) {
                this.tv_ddm_pdcengdanf.setText("公司");
            } else if (repairCleaningList.getChengdanType().equals("2")) {
                this.tv_ddm_pdcengdanf.setText("租户");
            } else if (repairCleaningList.getChengdanType().equals("3")) {
                this.tv_ddm_pdcengdanf.setText("业主");
            }
        }
        // The editable amount gets the raw price without "元", unlike the display view above.
        if (StringUtil.isEmpty(repairCleaningList.getTotalPrice())) {
            this.et_ddm_pdcdje.setText(repairCleaningList.getTotalPrice());
        }
        if (StringUtil.isEmpty(repairCleaningList.getRepairContentJjr())) {
            this.et_ddm_pdbeizu.setText(repairCleaningList.getRepairContentJjr());
        }
    }

    /**
     * Fills the completion views, worker contact, result text, completion time and finish photos.
     */
    private void initWgValue(RepairCleaningList repairCleaningList) {
        if (StringUtil.isEmpty(repairCleaningList.getEt())) {
            this.tv_arc_wgtime.setText("完成: " + DateUtils.getString(repairCleaningList.getEt().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
        } else {
            this.tv_arc_wgtime.setText("完成: 暂无");
        }
        // This uses the same guard shape as the personsInvolvedId block. The inner block runs only
        // when workerId is non-null and StringUtil.isEmpty is true for both customer and
        // customerCalls.
        if (!(repairCleaningList.getWorkerId() == null || !StringUtil.isEmpty(repairCleaningList.getWorkerId().getCustomer()) || !StringUtil.isEmpty(repairCleaningList.getWorkerId().getCustomerCalls()))) {
            if (StringUtil.isEmpty(repairCleaningList.getWorkerId().getCustomer())) {
                this.tv_arc_wgname.setText(repairCleaningList.getWorkerId().getCustomer());
            } else {
                this.tv_arc_wgname.setText("暂无");
            }
            if (StringUtil.isEmpty(repairCleaningList.getWorkerId().getCustomerCalls())) {
                this.tv_arc_wgphone.setText(repairCleaningList.getWorkerId().getCustomerCalls());
            } else {
                this.tv_arc_wgphone.setText("暂无");
            }
        }
        if (StringUtil.isEmpty(repairCleaningList.getRepairDetail())) {
            this.tv_arc_wgfankui.setText("处理结果：" + repairCleaningList.getRepairDetail());
        } else {
            this.tv_arc_wgfankui.setText("处理结果：没有任何留言哦!");
        }
        // Here "1" and "4" both read wancheng and "2" reads baojieTime. These values are passed to
        // DateUtils.getString directly, without the toString call used elsewhere.
        if (StringUtil.isEmpty(this.isBjWxBj)) {
            if (this.isBjWxBj.equals("1")) {
                if (StringUtil.isEmpty(repairCleaningList.getWancheng())) {
                    this.tv_arc_wgyytime.setText(DateUtils.getString(repairCleaningList.getWancheng(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
                } else {
                    this.tv_arc_wgyytime.setText("暂无");
                }
            } else if (this.isBjWxBj.equals("2")) {
                if (StringUtil.isEmpty(repairCleaningList.getBaojieTime())) {
                    this.tv_arc_wgyytime.setText(DateUtils.getString(repairCleaningList.getBaojieTime(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
                } else {
                    this.tv_arc_wgyytime.setText("暂无");
                }
            } else if (this.isBjWxBj.equals("4")) {
                if (StringUtil.isEmpty(repairCleaningList.getWancheng())) {
                    this.tv_arc_wgyytime.setText(DateUtils.getString(repairCleaningList.getWancheng(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
                } else {
                    this.tv_arc_wgyytime.setText("暂无");
                }
            }
        }
        // A null or empty finish list hides the strip. As in the application photos, the return is
        // the last step.
        if (repairCleaningList.getFinishPicList() == null || repairCleaningList.getFinishPicList().size() <= 0) {
            this.rv_arc_wgPhotos.setVisibility(View.GONE);
            return;
        }
        this.rv_arc_wgPhotos.setVisibility(View.VISIBLE);
        this.rv_arc_wgPhotos.setPhotoView(repairCleaningList.getFinishPicList(), false);
    }

    /**
     * Fills the acceptance views from checkDate, checkUser, chengdanType, totalPrice and
     * checkRemark.
     */
    private void initYsValue(RepairCleaningList repairCleaningList) {
        if (StringUtil.isEmpty(repairCleaningList.getCheckDate())) {
            this.tv_arc_ystime.setText("验收: " + DateUtils.getString(repairCleaningList.getCheckDate().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
        } else {
            this.tv_arc_ystime.setText("验收: 暂无");
        }
        // A null checkUser leaves the name and phone views at their layout text rather than "暂无".
        if (repairCleaningList.getCheckUser() != null) {
            if (StringUtil.isEmpty(repairCleaningList.getCheckUser().getNickName())) {
                this.tv_arc_ysname.setText(repairCleaningList.getCheckUser().getNickName());
            } else {
                this.tv_arc_ysname.setText("暂无");
            }
            if (StringUtil.isEmpty(repairCleaningList.getCheckUser().getPhone())) {
                this.tv_arc_ysphone.setText(repairCleaningList.getCheckUser().getPhone());
            } else {
                this.tv_arc_ysphone.setText("暂无");
            }
        }
        if (StringUtil.isEmpty(repairCleaningList.getChengdanType())) {
            if (repairCleaningList.getChengdanType().equals("1")) {
                this.tv_arc_yscdfname.setText("公司");
            } else if (repairCleaningList.getChengdanType().equals("2")) {
                this.tv_arc_yscdfname.setText("租户");
            } else if (repairCleaningList.getChengdanType().equals("3")) {
                this.tv_arc_yscdfname.setText("业主");
            }
        }
        if (StringUtil.isEmpty(repairCleaningList.getTotalPrice())) {
            this.tv_arc_yscdfqian.setText(repairCleaningList.getTotalPrice() + "元");
        }
        // This repeats the checkDate test from the header, so the acceptance label and the detail
        // time are always filled or left blank together.
        if (StringUtil.isEmpty(repairCleaningList.getCheckDate())) {
            this.tv_arc_ysyytime.setText(DateUtils.getString(repairCleaningList.getCheckDate().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
        } else {
            this.tv_arc_ysyytime.setText("暂无");
        }
        if (StringUtil.isEmpty(repairCleaningList.getCheckRemark())) {
            this.tv_arc_ysfankui.setText("备注：" + repairCleaningList.getCheckRemark());
        } else {
            // Unlike the other remark views, this fallback has no "备注：" prefix.
            this.tv_arc_ysfankui.setText("没有任何备注哦!");
        }
    }
}
