/*
 * Tracks paging for a list that is loaded page by page from JSON responses. inItData resets to
 * page 1 before a fresh load. Each response goes through isComplete, which copies the page
 * counters from the result and advances pageNo while pages remain. isLoad() is then asked before
 * the next request; once no pages remain it returns false and shows one of three toasts in turn.
 */
package com.ralnedor.pms.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class LoadMore {
	private Context mContext;
	private int pageNo;
	private int totalPage;
	private int pageSize;
	private int totalRecord;
	private int listSize;
	/**
	 * Stays false until an isComplete call finds pageNo below totalPage, so isLoad() answers false
	 * before the first successful parse.
	 */
	private boolean isLoad = false;
	/**
	 * Chooses the next toast; it cycles 0, 1, 2, 0, and neither inItData nor isComplete resets it.
	 */
	private int index = 0;

	public int getListSize() {
		return listSize;
	}

	public void setListSize(int listSize) {
		this.listSize = listSize;
	}

	public Integer getPageNo() {
		return pageNo;
	}

	public void setPageNo(Integer pageNo) {
		this.pageNo = pageNo;
	}

	public Integer getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(Integer totalPage) {
		this.totalPage = totalPage;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Integer getTotalRecord() {
		return totalRecord;
	}

	public void setTotalRecord(Integer totalRecord) {
		this.totalRecord = totalRecord;
	}

	public LoadMore(Context context) {
		mContext = context;
	}

	public void inItData() {
		pageNo = 1;
		listSize = 0;
	}

	public void isComplete(String data) {
		// Any parse failure returns without moving pageNo on, including a missing key unboxed from null. Fields
		// already assigned keep their new values and the others keep their old ones.
		try {
			JSONObject JO = JSON.parseObject(data);
			JSON.parseObject(JO.getString("status"));
			JSONObject result = JSON.parseObject(JO.getString("result"));
			pageNo = result.getInteger("pageNo");
			totalPage = result.getInteger("totalPage");
			pageSize = result.getInteger("pageSize");
			totalRecord = result.getInteger("totalRecord");
		} catch (Exception e) {
			return;
		}

		// Example: pageNo 2 with totalPage 5 gives pageNo 3 and isLoad true, while pageNo 5 with
		// totalPage 5 keeps pageNo at 5 and sets isLoad false.
		if(pageNo >= totalPage){
			isLoad = false;
		}
		if (pageNo < totalPage) {
			pageNo++;
			isLoad = true;
		}
	}

	/**
	 * Same flow as the single-argument version, but the counters come from result.pageInfo under
	 * curPage and totalSize; mode is not read.
	 */
	public void isComplete(String data, int mode) {
		try {
			JSONObject JO = JSON.parseObject(data);
			JSON.parseObject(JO.getString("status"));
			JSONObject result = JSON.parseObject(JO.getString("result"));
			JSONObject pageInfo = result.getJSONObject("pageInfo");
			pageNo = pageInfo.getInteger("curPage");
			totalPage = pageInfo.getInteger("totalPage");
			pageSize = pageInfo.getInteger("pageSize");
			totalRecord = pageInfo.getInteger("totalSize");
		} catch (Exception e) {
			return;
		}
		if(pageNo >= totalPage){
			isLoad = false;
		}
		if (pageNo < totalPage) {
			pageNo++;
			isLoad = true;
		}
	}

	public boolean isLoad() {
		if (!isLoad) {
			if (index == 0) {
				Utils.showToast(mContext, "已加载全部!");
				index++;
				return false;
			} else if (index == 1) {
				Utils.showToast(mContext, "没有更多数据!");
				index++;
				return false;
			} else if (index == 2) {
				Utils.showToast(mContext, "真的没有啦!");
				index = 0;
				return false;
			}
		}
		// Reached only while isLoad is true, because index always holds 0, 1 or 2 and each of
		// those branches returns false.
		return true;
	}
}
