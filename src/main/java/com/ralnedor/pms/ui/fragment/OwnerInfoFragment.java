/*
 * Fills a read-only owner details panel from the OwnerPact held by OwnerContractDetailsActivity.
 * onCreateView inflates the layout, stores this fragment in the static instance field and binds
 * every view in initView. setData then reads the pact through
 * OwnerContractDetailsActivity.instance and writes each house-user field, using a placeholder
 * where a value is empty. setData relies on the bound views, so it has to run after onCreateView.
 * setOpenEntry should be called before setData, because it decides where the phone and ID numbers
 * come from.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseUser;
import com.ralnedor.pms.bean.OwnerPact;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.ui.activity.OwnerContractDetailsActivity;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class OwnerInfoFragment extends Fragment implements View.OnClickListener {

    /**
     * Set to the fragment in onCreateView and cleared by setInstanceNull, so getInstance returns
     * null until a view has been created or after it has been cleared.
     */
    public static OwnerInfoFragment instance = null;
	private View view;

	private Context mContext;


	private View item_data;

	private LinearLayout ll_sk_name;
	private LinearLayout ll_icbc;
	private LinearLayout ll_this_icbc;
	private LinearLayout ll_this_zicbc;

	private LinearLayout ll_urgency;
	private LinearLayout ll_urgency_phone;

	private LinearLayout ll_mpi_hzr;

	private TextView tv_mpi_zName;
	private TextView tv_mpi_zSex;
	private TextView tv_mpi_phone_num;
	private TextView tv_mpi_sfz_num;
	private TextView tv_mpi_bank_num;
	private TextView tv_mpi_bank_name;
	private TextView tv_mpi_branch_name;
	private TextView tv_mpi_jjlxr_name;
	private TextView tv_mpi_jjlxr_phone;
	private TextView tv_foi_yzsftype;
	private TextView tv_fof_occupation;
	private TextView tv_fof_interest;
	private TextView tv_fof_skr_name;

	/**
	 * When this equals "2", setData takes the phone and ID numbers from the pact's real fields.
	 * Any other value, including null, uses the house user's own fields.
	 */
	private String openEntry;

	private PhotoHorizontalScrollView dhs_mpi_photo;
	/**
	 * Reused across setData calls and cleared before each refill, so calling setData again does
	 * not duplicate photos.
	 */
	private List<PicUrl> photoList = new ArrayList<>();


	public static OwnerInfoFragment getInstance() {
		return instance;
	}

    public static void setInstanceNull(){
        instance = null;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_ownerinfo, container, false);

		// Published before the views are bound, so code that calls getInstance sees this fragment
		// from here on.
		OwnerInfoFragment.instance = this;

		mContext = getActivity();

		initView();
		initData();

		return view;
	}

	/**
	 * Caches every view that setData writes to. The views must be bound here before any setData
	 * call.
	 */
	private void initView() {

		ll_mpi_hzr = (LinearLayout) view.findViewById(R.id.ll_mpi_hzr);

		tv_mpi_zName = (TextView) view.findViewById(R.id.tv_mpi_zName);
		tv_mpi_zSex = (TextView) view.findViewById(R.id.tv_mpi_zSex);
		tv_mpi_phone_num = (TextView) view.findViewById(R.id.tv_mpi_phone_num);
		tv_mpi_sfz_num = (TextView) view.findViewById(R.id.tv_mpi_sfz_num);
		tv_mpi_bank_num = (TextView) view.findViewById(R.id.tv_mpi_bank_num);
		tv_mpi_bank_name = (TextView) view.findViewById(R.id.tv_mpi_bank_name);

		tv_mpi_branch_name = (TextView) view.findViewById(R.id.tv_mpi_branch_name);

		tv_mpi_jjlxr_name = (TextView) view.findViewById(R.id.tv_mpi_jjlxr_name);
		tv_mpi_jjlxr_phone = (TextView) view.findViewById(R.id.tv_mpi_jjlxr_phone);
		tv_foi_yzsftype = (TextView) view.findViewById(R.id.tv_foi_yzsftype);
		tv_fof_occupation = (TextView) view.findViewById(R.id.tv_fof_occupation);
		tv_fof_interest = (TextView) view.findViewById(R.id.tv_fof_interest);
		tv_fof_skr_name = (TextView) view.findViewById(R.id.tv_fof_skr_name);

		item_data=view.findViewById(R.id.item_data);
		ll_sk_name = (LinearLayout) view.findViewById(R.id.ll_sk_name);
		ll_icbc = (LinearLayout) view.findViewById(R.id.ll_icbc);
		ll_this_icbc = (LinearLayout) view.findViewById(R.id.ll_this_icbc);
		ll_this_zicbc = (LinearLayout) view.findViewById(R.id.ll_this_zicbc);
		ll_urgency = (LinearLayout) view.findViewById(R.id.ll_urgency);
		ll_urgency_phone = (LinearLayout) view.findViewById(R.id.ll_urgency_phone);

		dhs_mpi_photo = (PhotoHorizontalScrollView) view
				.findViewById(R.id.dhs_mpi_photo);

	}

	private void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

	/**
	 * Everything under the house-user branch is skipped when getHouseUser is null, leaving the
	 * texts and visibilities from the layout or from an earlier call.
	 */
	public void setData() {

		OwnerPact bean = OwnerContractDetailsActivity.instance.getBean();

		if (bean.getHouseUser() != null) {

			HouseUser houseUser = bean.getHouseUser();

			// In every field below, the branch taken when StringUtil.isNotEmpty returns true shows
			// the value. The other branch shows the 暂无 placeholder.
			if (StringUtil.isNotEmpty(houseUser.getNickname())) {
				tv_mpi_zName.setText(houseUser.getNickname());
			} else {
				tv_mpi_zName.setText("暂无");
			}

			// Only "1" and "0" map to a label. Any other non-empty gender leaves the view's
			// current text unchanged instead of showing the placeholder.
			if (StringUtil.isNotEmpty(houseUser.getGender())) {
				if ("1".equals(houseUser.getGender())) {
					tv_mpi_zSex.setText("男");
				} else if ("0".equals(houseUser.getGender())) {
					tv_mpi_zSex.setText("女");
				}
			} else {
				tv_mpi_zSex.setText("暂无");
			}

			if (StringUtil.isNotEmpty(houseUser.getJob())) {
				tv_fof_occupation.setText(houseUser.getJob());
			} else {
				tv_fof_occupation.setText("暂无");
			}

			if (StringUtil.isNotEmpty(houseUser.getHobby())) {
				tv_fof_interest.setText(houseUser.getHobby());
			} else {
				tv_fof_interest.setText("暂无");
			}

			// With openEntry "2" and an empty real phone, the phone row shows the placeholder,
			// even if the house user has a phone of its own.
			if (StringUtil.isNotEmpty(openEntry) && openEntry.equals("2")) {

				if (StringUtil.isNotEmpty(bean.getRealPhone())) {
                    tv_mpi_phone_num.setText(bean.getRealPhone());
                } else {
                    tv_mpi_phone_num.setText("暂无");
                }

				if (StringUtil.isNotEmpty(bean.getRealShenfenzheng())) {
                    tv_mpi_sfz_num.setText(bean.getRealShenfenzheng());
                } else {
                    tv_mpi_sfz_num.setText("暂无");
                }

			} else {

				if (StringUtil.isNotEmpty(houseUser.getPhone())) {
					tv_mpi_phone_num.setText(houseUser.getPhone());
				} else {
					tv_mpi_phone_num.setText("暂无");
				}

				if (StringUtil.isNotEmpty(houseUser.getSfzNo())) {
					tv_mpi_sfz_num.setText(houseUser.getSfzNo());
				} else {
					tv_mpi_sfz_num.setText("暂无");
				}

			}


			// Codes "1" to "4" set a document-type label. Any other non-empty code keeps the
			// current label.
			if (StringUtil.isNotEmpty(houseUser.getCertificateType())) {
				switch (houseUser.getCertificateType()) {
				case "1":
					tv_foi_yzsftype.setText("身份证:");
					break;
				case "2":
					tv_foi_yzsftype.setText("护照:");
					break;
				case "3":
					tv_foi_yzsftype.setText("港澳通行证:");
					break;
				case "4":
					tv_foi_yzsftype.setText("台湾同胞证:");
					break;
				default:
					break;
				}
			} else {
				tv_foi_yzsftype.setText("暂无");
			}
			if (StringUtil.isNotEmpty(houseUser.getCardName())) {
				tv_fof_skr_name.setText(houseUser.getCardName());
			} else {
				tv_fof_skr_name.setText("暂无");
			}
			if (StringUtil.isNotEmpty(houseUser.getCardNo())) {
				tv_mpi_bank_num.setText(houseUser.getCardNo());
			} else {
				tv_mpi_bank_num.setText("暂无");
			}
			if (StringUtil.isNotEmpty(houseUser.getCardType())) {
				tv_mpi_bank_name.setText(houseUser.getCardType());
			} else {
				tv_mpi_bank_name.setText("暂无");
			}
			if (StringUtil.isNotEmpty(houseUser.getCardTypeZhihang())) {
				tv_mpi_branch_name.setText(houseUser.getCardTypeZhihang());
			} else {
				tv_mpi_branch_name.setText("暂无");
			}


			// The four bank rows are hidden only when all four card checks pass together. Otherwise
			// they are shown.
			if (!StringUtil.isNotEmpty(houseUser.getCardName())
					&& !StringUtil.isNotEmpty(houseUser.getCardNo())
					&& !StringUtil.isNotEmpty(houseUser.getCardType())
					&& !StringUtil.isNotEmpty(houseUser.getCardTypeZhihang())
					) {
				ll_sk_name.setVisibility(View.GONE);
				ll_icbc.setVisibility(View.GONE);
				ll_this_icbc.setVisibility(View.GONE);
				ll_this_zicbc.setVisibility(View.GONE);
			} else {
				ll_sk_name.setVisibility(View.VISIBLE);
				ll_icbc.setVisibility(View.VISIBLE);
				ll_this_icbc.setVisibility(View.VISIBLE);
				ll_this_zicbc.setVisibility(View.VISIBLE);
			}

			if (StringUtil
					.isNotEmpty(houseUser.getEmergencyPeo())) {
				tv_mpi_jjlxr_name.setText(houseUser
						.getEmergencyPeo());
			} else {
				tv_mpi_jjlxr_name.setText("暂无");
			}
			if (StringUtil.isNotEmpty(houseUser
					.getEmergencyPeoPhone())) {
				tv_mpi_jjlxr_phone.setText(houseUser
						.getEmergencyPeoPhone());
			} else {
				tv_mpi_jjlxr_phone.setText("暂无");
			}

			// Both emergency fields must be empty for the block to hide. This branch has no else,
			// so once hidden, the rows stay hidden for later setData calls on the same view.
			if (!StringUtil.isNotEmpty(houseUser.getEmergencyPeo())
					&& !StringUtil.isNotEmpty(houseUser.getEmergencyPeoPhone())
					) {
				item_data.setVisibility(View.GONE);
				ll_urgency.setVisibility(View.GONE);
				ll_urgency_phone.setVisibility(View.GONE);
			}

		}
		// Keeps only non-null pictures whose type is "120". For example, types "120", "4", "120"
		// give two photos.
		if (bean != null && bean.getPicList() != null) {

			List<PicUrl> list = bean
					.getPicList();

			photoList.clear();
			for (int i = 0; i < list.size(); i++) {

				if (list.get(i) != null
						&& list.get(i).getType().equals("120")) {
					photoList.add(list.get(i));
				}
			}

			// The scroller is shown only when at least one picture matched. It gets
			// setIsCanAdd(false) before the filtered list is passed to setPhotoView.
			if (photoList != null && photoList.size() > 0) {
				dhs_mpi_photo.setVisibility(View.VISIBLE);
				dhs_mpi_photo.setIsCanAdd(false);
				dhs_mpi_photo.setPhotoView(photoList,
						false);
			} else {
				dhs_mpi_photo.setVisibility(View.GONE);
			}

		} else {
			dhs_mpi_photo.setVisibility(View.GONE);
		}

	}

	/**
	 * Stores the value read by the next setData call. It does not refresh what is already shown.
	 */
	public void setOpenEntry(String openEntry) {
		this.openEntry=openEntry;
	}
}
