/*
 * Turns JSON reply strings into LeiTiBean and LeiTaiTpLb objects, page numbers and a status code
 * or message, and builds two image-loader display option sets. Every parser reads a top-level
 * "result" or "status" object, catches any failure and returns a default or partly filled value,
 * so none of them throws. gaPkStartlist takes a list already produced by getLeiTailist and returns
 * one bucket of it, chosen by isStop and pkType. All methods are static and share no state, so
 * they can be called in any order.
 */
package com.ralnedor.pms.utils;

import android.graphics.Bitmap;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.LeiTaiTpLb;
import com.ralnedor.pms.bean.LeiTiBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {
	// 类对象
	public static ArrayList<LeiTiBean> getLeiTailist(String jsonstr) {
		ArrayList<LeiTiBean> pklist = null;

		if (pklist == null) {
			pklist = new ArrayList<LeiTiBean>();
		}
		// Any failure, such as non-JSON input or a missing key, ends the loop early; beans added
		// before it stay in the list, so a missing key in the third element returns a two-element
		// list rather than an empty one.
		try {
			JSONObject jObject = new JSONObject(jsonstr);

			// Expects the shape {"result":{"list":[{...},...]}}; a missing "result" or "list"
			// leaves the list empty.
			JSONObject obj = jObject.getJSONObject("result");
			JSONArray msg = obj.getJSONArray("list");
			for (int i = 0; i < msg.length(); i++) {
				LeiTiBean leiTiBean = new LeiTiBean();
				JSONObject mang = msg.getJSONObject(i);

				// getString throws when a key is absent, so every one of these keys must be
				// present in each element for the bean to be added.
				leiTiBean.setBeginTime(mang.getString("beginTime"));
				leiTiBean.setBlueCode(mang.getString("blueCode"));
				leiTiBean.setBlueDepartmentId(mang.getString("blueDepartmentId"));
				leiTiBean.setBlueDepartmentName(mang.getString("blueDepartmentName"));
				leiTiBean.setBlueImg(mang.getString("blueImg"));
				leiTiBean.setBlueInCount(mang.getString("blueInCount"));
				leiTiBean.setBlueOutCount(mang.getString("blueOutCount"));
				leiTiBean.setBlueRate(mang.getString("blueRate"));
				leiTiBean.setBlueUserId(mang.getString("blueUserId"));
				leiTiBean.setBlueUserName(mang.getString("blueUserName"));
				leiTiBean.setBlueVotes(mang.getString("blueVotes"));
				leiTiBean.setCt(mang.getString("ct"));
				leiTiBean.setCtId(mang.getString("ctId"));
				leiTiBean.setEndTime(mang.getString("endTime"));
				leiTiBean.setEt(mang.getString("et"));
				leiTiBean.setEtId(mang.getString("etId"));
				leiTiBean.setGcid(mang.getString("gcid"));
				leiTiBean.setId(mang.getString("id"));
				leiTiBean.setIsStop(mang.getString("isStop"));
				leiTiBean.setPkModel(mang.getString("pkModel"));
				leiTiBean.setPkType(mang.getString("pkType"));
				leiTiBean.setPunishment(mang.getString("punishment"));
				leiTiBean.setRedCode(mang.getString("redCode"));
				leiTiBean.setRedDepartmentId(mang.getString("redDepartmentId"));
				leiTiBean.setRedDepartmentName(mang.getString("redDepartmentName"));
				leiTiBean.setRedImg(mang.getString("redImg"));
				leiTiBean.setRedInCount(mang.getString("redInCount"));
				leiTiBean.setRedOutCount(mang.getString("redOutCount"));
				leiTiBean.setRedRate(mang.getString("redRate"));
				leiTiBean.setRedUserId(mang.getString("redUserId"));
				leiTiBean.setRedUserName(mang.getString("redUserName"));
				leiTiBean.setRedVotes(mang.getString("redVotes"));
				leiTiBean.setRemark(mang.getString("remark"));
				leiTiBean.setReward(mang.getString("reward"));
				leiTiBean.setTargetInCount(mang.getString("targetInCount"));
				leiTiBean.setTargetOutCount(mang.getString("targetOutCount"));
				leiTiBean.setVotes(mang.getString("votes"));
				leiTiBean.setWinner(mang.getString("winner"));

				// A bean is added only after all its fields are set, so the list never holds a
				// half-filled bean.
				pklist.add(leiTiBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pklist;
	}

	/**
	 * Splits the parsed beans into four buckets and returns the one picked by pktype; a null or
	 * empty input yields an empty list for pktype 0 to 3.
	 */
	public static ArrayList<LeiTiBean> gaPkStartlist(final ArrayList<LeiTiBean> pklist_all, int pktype) {

		ArrayList<LeiTiBean> pklist_jingxingzhong = new ArrayList<LeiTiBean>();

		ArrayList<LeiTiBean> gerenpklist_jingxingzhong = new ArrayList<LeiTiBean>();
		ArrayList<LeiTiBean> tuanduipklist_jingxingzhong = new ArrayList<LeiTiBean>();
		ArrayList<LeiTiBean> pklist_jieshu = new ArrayList<LeiTiBean>();
		ArrayList<LeiTiBean> gerenpklist_jieshu = new ArrayList<LeiTiBean>();

		ArrayList<LeiTiBean> tuanduipklist_jieshu = new ArrayList<LeiTiBean>();
		if (pklist_all != null && pklist_all.size() > 0) {
			for (int i = 0; i < pklist_all.size(); i++) {
				LeiTiBean leiTiBean = pklist_all.get(i);
				// Not guarded by a try, so a null or non-numeric isStop throws
				// NumberFormatException to the caller; status 1 goes to the jingxingzhong buckets,
				// any other number to the jieshu buckets.
				int status = Integer.parseInt(leiTiBean.getIsStop());
				if (status == 1) {

					// A bean reaches the per-type lists only when StringUtil.isNotEmpty returns true
					// for its pkType.
					if (StringUtil.isNotEmpty(leiTiBean.getPkType())) {
						// pkType 1 selects the geren bucket and any other number the tuandui
						// bucket; a non-numeric pkType throws here.
						if (Integer.parseInt(leiTiBean.getPkType()) == 1) {
							gerenpklist_jingxingzhong.add(leiTiBean);
						} else {
							tuanduipklist_jingxingzhong.add(leiTiBean);
						}
					}
					// Added whatever pkType holds, whereas the jieshu branch below adds to
					// pklist_jieshu only when pkType is not empty.
					pklist_jingxingzhong.add(leiTiBean);
				} else {
					if (StringUtil.isNotEmpty(leiTiBean.getPkType())) {
						if (Integer.parseInt(leiTiBean.getPkType()) == 1) {
							gerenpklist_jieshu.add(leiTiBean);
						} else {
							tuanduipklist_jieshu.add(leiTiBean);
						}
						pklist_jieshu.add(leiTiBean);
					}
				}
			}
		}

		ArrayList<LeiTiBean> pklist = null;
		// Maps 0 to geren running, 1 to geren ended, 2 to tuandui running and 3 to tuandui ended;
		// any other pktype returns null.
		switch (pktype) {
		case 0:
			pklist = gerenpklist_jingxingzhong;
			break;
		case 1:
			pklist = gerenpklist_jieshu;
			break;
		case 2:
			pklist = tuanduipklist_jingxingzhong;
			break;
		case 3:
			pklist = tuanduipklist_jieshu;
			break;
		}
		return pklist;
	}

	/**
	 * Same "result"."list" shape as getLeiTailist, but the catch prints nothing, so a failure
	 * silently returns whatever was parsed before it.
	 */
	public static ArrayList<LeiTaiTpLb> getLeiTaiTplist(String jsonstr) {
		ArrayList<LeiTaiTpLb> tplist = null;

		if (tplist == null) {
			tplist = new ArrayList<LeiTaiTpLb>();
		}
		try {
			JSONObject jObject = new JSONObject(jsonstr);

			JSONObject obj = jObject.getJSONObject("result");
			JSONArray msg = obj.getJSONArray("list");

			for (int i = 0; i < msg.length(); i++) {
				LeiTaiTpLb leiTaiTpLb = new LeiTaiTpLb();
				JSONObject mang = msg.getJSONObject(i);

				// Each of these twelve keys must exist in an element, or parsing stops at that
				// element.
				leiTaiTpLb.setCt(mang.getString("ct"));
				leiTaiTpLb.setCtId(mang.getString("ctId"));
				leiTaiTpLb.setDepartmentId(mang.getString("departmentId"));
				leiTaiTpLb.setEt(mang.getString("et"));
				leiTaiTpLb.setEtId(mang.getString("etId"));
				leiTaiTpLb.setId(mang.getString("id"));
				leiTaiTpLb.setPkId(mang.getString("pkId"));
				leiTaiTpLb.setPkType(mang.getString("pkType"));
				leiTaiTpLb.setUserId(mang.getString("userId"));
				leiTaiTpLb.setVoteDepartmentId(mang.getString("voteDepartmentId"));
				leiTaiTpLb.setVoteUserId(mang.getString("voteUserId"));
				leiTaiTpLb.setVoteUserName(mang.getString("voteUserName"));

				tplist.add(leiTaiTpLb);
			}
		} catch (Exception e) {
		}
		return tplist;
	}

	public static DisplayImageOptions getOptions() {
		DisplayImageOptions options = null;
		if (options == null) {
			// Uses the same drawable for loading, empty URI and failure, so the view shows one
			// placeholder in all three cases.
			options = new DisplayImageOptions.Builder()
					// 设置图片在加载期间显示的图片
					.showImageOnLoading(R.drawable.mine_pic)
					// 设置图片Uri为空或是错误的时候显示的图片
					.showImageForEmptyUri(R.drawable.mine_pic)
					// 设置图片加载或解码过程中发生错误显示的图片
					.showImageOnFail(R.drawable.mine_pic)
					.build(); // 创建配置过得DisplayImageOption对象
		}
		return options;
	}

	public static DisplayImageOptions getOptions2() {
		DisplayImageOptions options = null;
		if (options == null) {
			// Caches in memory and on disk, honours EXIF orientation, skips scaling and decodes to
			// ARGB_8888, so images keep full size and colour at a higher memory cost.
			options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
					.imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.ARGB_8888).build();
		}
		return options;
	}

	/**
	 * Reads "result"."totalPage" as a string and parses it, so "5" gives 5; any failure returns 1,
	 * which makes a broken reply look like a single page.
	 */
	public static int getpageno(String jsonstr) {
		int totalpage = 1;
		try {
			JSONObject jObject = new JSONObject(jsonstr);

			JSONObject obj = jObject.getJSONObject("result");

			String totalpages = obj.getString("totalPage");
			totalpage = Integer.parseInt(totalpages);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return totalpage;
	}

	/**
	 * Reads "result"."pageNo" the same way and also falls back to 1 on any failure.
	 */
	public static int getpageone(String jsonstr) {
		int nowpage = 1;
		try {
			JSONObject jObject = new JSONObject(jsonstr);

			JSONObject obj = jObject.getJSONObject("result");

			String pageNo = obj.getString("pageNo");
			nowpage = Integer.parseInt(pageNo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return nowpage;
	}

	// 类对象
	public static LeiTiBean getLeiTaiBean(String jsonstr) {
		// Unlike getLeiTailist, "result" is the bean itself, not a list; the method never returns
		// null, and on failure fields after the first missing key are left unset by this method.
		LeiTiBean leiTiBean = new LeiTiBean();
		try {
			JSONObject jObject = new JSONObject(jsonstr);

			JSONObject obj = jObject.getJSONObject("result");

			leiTiBean.setBeginTime(obj.getString("beginTime"));
			leiTiBean.setBlueCode(obj.getString("blueCode"));
			leiTiBean.setBlueDepartmentId(obj.getString("blueDepartmentId"));
			leiTiBean.setBlueDepartmentName(obj.getString("blueDepartmentName"));
			leiTiBean.setBlueImg(obj.getString("blueImg"));
			leiTiBean.setBlueInCount(obj.getString("blueInCount"));
			leiTiBean.setBlueOutCount(obj.getString("blueOutCount"));
			leiTiBean.setBlueRate(obj.getString("blueRate"));
			leiTiBean.setBlueUserId(obj.getString("blueUserId"));
			leiTiBean.setBlueUserName(obj.getString("blueUserName"));
			leiTiBean.setBlueVotes(obj.getString("blueVotes"));
			leiTiBean.setCt(obj.getString("ct"));
			leiTiBean.setCtId(obj.getString("ctId"));
			leiTiBean.setEndTime(obj.getString("endTime"));
			leiTiBean.setEt(obj.getString("et"));
			leiTiBean.setEtId(obj.getString("etId"));
			leiTiBean.setGcid(obj.getString("gcid"));
			leiTiBean.setId(obj.getString("id"));
			leiTiBean.setIsStop(obj.getString("isStop"));
			leiTiBean.setPkModel(obj.getString("pkModel"));
			leiTiBean.setPkType(obj.getString("pkType"));
			leiTiBean.setPunishment(obj.getString("punishment"));
			leiTiBean.setRedCode(obj.getString("redCode"));
			leiTiBean.setRedDepartmentId(obj.getString("redDepartmentId"));
			leiTiBean.setRedDepartmentName(obj.getString("redDepartmentName"));
			leiTiBean.setRedImg(obj.getString("redImg"));
			leiTiBean.setRedInCount(obj.getString("redInCount"));
			leiTiBean.setRedOutCount(obj.getString("redOutCount"));
			leiTiBean.setRedRate(obj.getString("redRate"));
			leiTiBean.setRedUserId(obj.getString("redUserId"));
			leiTiBean.setRedUserName(obj.getString("redUserName"));
			leiTiBean.setRedVotes(obj.getString("redVotes"));
			leiTiBean.setRemark(obj.getString("remark"));
			leiTiBean.setReward(obj.getString("reward"));
			leiTiBean.setTargetInCount(obj.getString("targetInCount"));
			leiTiBean.setTargetOutCount(obj.getString("targetOutCount"));
			leiTiBean.setVotes(obj.getString("votes"));
			leiTiBean.setWinner(obj.getString("winner"));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return leiTiBean;
	}

	/**
	 * Returns "status"."msg", or an empty string when the input or that key cannot be read.
	 */
	public static String getString(String jsonstr) {
		String message = "";
		try {
			JSONObject jObject = new JSONObject(jsonstr);
			JSONObject obj = jObject.getJSONObject("status");
			message = obj.getString("msg");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return message;
	}

	/**
	 * Returns "status"."code" parsed as an int; failures return 0, so a caller cannot tell a
	 * failed parse from a real code of 0.
	 */
	public static int getCode(String jsonstr) {
		int code = 0;
		try {
			JSONObject jObject = new JSONObject(jsonstr);
			JSONObject obj = jObject.getJSONObject("status");
			code = Integer.parseInt(obj.getString("code"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}

}
