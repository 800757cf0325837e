package com.ralnedor.pms.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.BHBean;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.bean.ProgressRemarksBean;
import com.ralnedor.pms.bean.RepairCleaningList;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.MaintainProgressAdapter;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;
import java.util.ArrayList;
import java.util.List;

// This file shows one part of the RepairCleaningDetailsActivity class. This part covers
// submitting a service evaluation, handling results returned to the activity, loading the
// reject state and reason and loading the progress remarks list.
// Members used here but declared in other parts of the class:
//   private void forBack()
//   private void closeAllChooseAnim()
public class RepairCleaningDetailsActivity extends BaseActivity {
	
	/**
	 * Only "1", "2" and "4" are recognised: they select the WX, BJ and KD endpoints and the
	 * matching rent broadcast. Any other value leaves the request url empty.
	 */
	private String isBjWxBj="";
	
	/**
	 * Zero means no score has been picked, and submitting is refused until it changes.
	 */
	private int pjFen=0;
	private EditText et_dwp_pjbeizu;
	private PhotoHorizontalScrollView hsv_ddm_zjclshowphoto;
	private PhotoHorizontalScrollView hsv_dwrw_grwcshowphoto;
	private String ishouseInfo="";
	private TextView tv_ddm_choice_personnel;
	private TextView tv_arc_pdtype;
	private TextView tv_arc_bhyy;
	private Personnel user=null;
	private RepairCleaningList repairCleaningList;
	private MaintainProgressAdapter maintainProgressAdapter; //进度备注适配器
	private RecyclerView rv_arc_progress;

	//提交评价
	private void setSubmitEvaluate() {
		String url="";
		JSONObject paramsJSON = new JSONObject();
		try {
			if(StringUtil.isEmpty(isBjWxBj)) {
				if(isBjWxBj.equals("1")) {
					url = NetUrl.WX_TIJIAOPINGJIA;
				}else
					if(isBjWxBj.equals("2")) {
						url =NetUrl.BJ_TIJIAOPINGJIA;
					}else
						if(isBjWxBj.equals("4")) {
							url =NetUrl.KD_TIJIAOPINGJIA;
						}
			}
			if(null!=repairCleaningList) {
				if(StringUtil.isEmpty(repairCleaningList.getId())) {
					paramsJSON.put("id", repairCleaningList.getId());
				}
				// Returning here means no request is sent, so the user can pick a score and submit
				// again.
				if(pjFen==0) {
					showToast("请您为服务人员评分!");
					return;
				}else {
					// The score is sent as a string, e.g. 4 becomes "4".
					paramsJSON.put("grade", String.valueOf(pjFen));
				}
				if(null!=et_dwp_pjbeizu) {
					if (StringUtil.isEmpty(et_dwp_pjbeizu.getText().toString())) {
						paramsJSON.put("gradeContent", et_dwp_pjbeizu.getText().toString());
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This post is made even when url is still empty or paramsJSON has no fields.
		AbHttpManager.getInstance().post(mContext, url,paramsJSON, true, new AbHttpResponseListenerInterface() {

			@Override
			public void onSuccess(String jsonStr) {
				// The "status" field is read as a string and parsed again as an object. Only code
				// "200" counts as success; any other code shows the server's msg.
				JSONObject kandeJSONObj1 = JSON.parseObject(JSON.parseObject(jsonStr).getString("status"));
				String code1 = kandeJSONObj1.getString("code");
				if (StringUtil.isEmpty(code1)) {
					if (code1.equals("200")) {
						showToast("提交成功!");
						closeAllChooseAnim();
						// When ishouseInfo is not "3", one house-detail broadcast goes out;
						// otherwise the broadcast depends on isBjWxBj. The broadcast is sent
						// before forBack() so that listeners refresh.
						if (StringUtil.isEmpty(ishouseInfo)) {
							if(!"3".equals(ishouseInfo)) {
								Intent intent = new Intent("houseRepaicCleaningDetailsInfo");
								RepairCleaningDetailsActivity.this.mContext.sendBroadcast(intent);
							}
						}else {
							if(StringUtil.isEmpty(isBjWxBj)) {
								if(isBjWxBj.equals("1")) {
									Intent intent=new Intent("rentRepaiInfo");
									mContext.sendBroadcast(intent);
								}else
									if(isBjWxBj.equals("2")) {
										Intent intent=new Intent("rentCleaningInfo");
										mContext.sendBroadcast(intent);
									}else
										if(isBjWxBj.equals("4")) {
											Intent intent=new Intent("rentbroadbandInfo");
											mContext.sendBroadcast(intent);
										}
							}
						}
						forBack();
					} else {
						Utils.showToast(RepairCleaningDetailsActivity.this, kandeJSONObj1.getString("msg"));
					}
				}
			}

			@Override
			public void onFailure() {

			}
		});
	}

	/**
	 * 处理选择照片、选择指派人和修改进度备注后的返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 feeds the first photo strip, 1 the second, 5 the assignee and 112 reloads
		// progress remarks. Other codes are ignored.
		if (requestCode == 0) {
			if (null != data){
				if (null!= data.getExtras()){
					List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
					// A null or empty photo list leaves the strip unchanged.
					if (null != photos && !photos.isEmpty()) {
						hsv_ddm_zjclshowphoto.forAddPhotoCut(photos);
					}
				}
			}
		}else
			if (requestCode == 1) {
				if (null != data){
					if (null!= data.getExtras()){
						List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
						if (null != photos && !photos.isEmpty()) {
							hsv_dwrw_grwcshowphoto.forAddPhotoCut(photos);
						}
					}
				}
			}else
				if (requestCode == 5) {
					// A staffInfo value that is not a Personnel throws, and the exception is
					// caught here and turned into a toast.
					try {
						if(null!=data&&null!=data.getBundleExtra("bundle")&&null!=data.getBundleExtra("bundle").get("staffInfo")) {
							user = (Personnel) data.getBundleExtra("bundle").get("staffInfo");
							if (StringUtil.isEmpty(user.getNickName())) {
								tv_ddm_choice_personnel.setText(user.getNickName());
							}
						}
					} catch (Exception e) {
						showToast("未获取到指派人信息");
					}
				}else
					if (requestCode == 112) {
						// This reuses the assignee toast text for a failed progress reload.
						try {
							getProgressRemarksList();
						} catch (Exception e) {
							showToast("未获取到指派人信息");
						}
					}

	}
	/**
	 * 获取驳回和原因
	 */
	public void getBHData() {
		String url="";
		JSONObject paramsJSON = new JSONObject();
		try {
			if(StringUtil.isEmpty(isBjWxBj)) {
				if(isBjWxBj.equals("1")) {
					url = NetUrl.WX_GETBH;
				}else
					if(isBjWxBj.equals("2")) {
						url =NetUrl.BJ_GETBH;
					}else
						if(isBjWxBj.equals("4")) {
							url =NetUrl.KD_GETBH;
						}
			}
			if(null!=repairCleaningList) {
				if(StringUtil.isEmpty(repairCleaningList.getId())){
					paramsJSON.put("id", repairCleaningList.getId());
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url,paramsJSON, true, new AbHttpResponseListenerInterface() {
			@SuppressLint("ResourceType")
			@Override
			public void onSuccess(String jsonStr) {
				BHBean bhBean = JSON.parseObject(jsonStr, BHBean.class);
				if(null!=bhBean) {
					BHBean.ResultBean result = bhBean.getResult();
					if (StringUtil.isEmpty(bhBean.getStatus().getCode())) {
						if (bhBean.getStatus().getCode().equals("200")) {
							if (null != result) {
								if (null != result.getList()) {
									List<BHBean.ResultBean.ListBeanX.ListBean> list = result.getList().getList();
									if(null!=list&&list.size()>0){
										String rejectMsg = list.get(0).getRejectMsg();
										// The reject state is shown only for status "2". Only the
										// first entry's reject message is used.
										if(repairCleaningList.getStatus().equals("2")){
											if(StringUtil.isEmpty(rejectMsg)){
												tv_arc_pdtype.setText("驳回");
												tv_arc_pdtype.setTextColor(getResources().getColor(R.color.red));
												tv_arc_bhyy.setVisibility(View.VISIBLE);
												tv_arc_bhyy.setText("原因 ：" + rejectMsg);
											}else{
												tv_arc_pdtype.setText("派单");
												tv_arc_pdtype.setTextColor(getResources().getColor(R.color.green_style));
												tv_arc_bhyy.setVisibility(View.GONE);
											}
										}
									}
								}
							}
						} else {
							Utils.showToast(RepairCleaningDetailsActivity.this, bhBean.getStatus().getMsg());
						}
					}

				}
			}

			@Override
			public void onFailure() {

			}
		});
	}

	private List<ProgressRemarksBean> progressRemarksList=new ArrayList<>();
	private void getProgressRemarksList(){
		String url="";
		JSONObject paramsJSON = new JSONObject();
		try {
			// The remarks list has a single endpoint whatever isBjWxBj is.
			url = NetUrl.JINDUBEIZHULIST;
			if(null!=repairCleaningList){
				if(StringUtil.isEmpty(repairCleaningList.getId())) {
					paramsJSON.put("relevanceId", repairCleaningList.getId());
				}
				// Descending order asks for the newest remarks first.
				paramsJSON.put("sortType","desc");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url,paramsJSON, true, new AbHttpResponseListenerInterface() {
			@SuppressLint("ResourceType")
			@Override
			public void onSuccess(String jsonStr) {
				// The anonymous TypeToken subclass keeps the generic element type, so the list
				// holds ProgressRemarksBean objects.
				ResultArray<ProgressRemarksBean> tResultObj = JSON.parseObject(jsonStr.toString(), new TypeToken<ResultArray<ProgressRemarksBean>>() {}.getType());
				if(null!=tResultObj.getResult()&&null!=tResultObj.getResult().getList()){
					if(tResultObj.getResult().getList().size()>0){
						// The old list is cleared, then the field is pointed at the server's list,
						// which is handed to the adapter.
						progressRemarksList.clear();
						gRV(R.id.rv_arc_progress).setVisibility(View.VISIBLE);
						progressRemarksList=tResultObj.getResult().getList();
						maintainProgressAdapter.setNewData(progressRemarksList);
					}else{
						// An empty or missing result hides the list instead of keeping stale
						// entries visible.
						gRV(R.id.rv_arc_progress).setVisibility(View.GONE);
					}
				}else{
					gRV(R.id.rv_arc_progress).setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure() {

			}
		});
	}
}
