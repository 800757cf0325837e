/*
 * Holds one shared map from permission mark to Permission; setPermission replaces the whole map,
 * and callers ask by mark whether a power is granted.
 */
package com.ralnedor.pms.manager;

import com.ralnedor.pms.bean.Permission;

import java.util.HashMap;
import java.util.Map;

public class PermissionManager {
	
	private static PermissionManager	inst					= null;
	private Map<String,Permission>	permissionMap						= new HashMap<>();


	public static PermissionManager instance() {
		if (inst == null) {
			inst = new PermissionManager();
		}
		return inst;
	}

	public void setPermission(Map<String,Permission> map) {
		// The caller's map object itself is kept, so a later clearList empties that same map.
		permissionMap = map;
	}

	public void clearList() {
		if(permissionMap!=null){
			permissionMap.clear();
		}
	}
	
	/**
	 * Returns true only when the mark maps to a non-null Permission, so an unknown mark gives
	 * false.
	 */
	public boolean judgeHouseTypePower(String mark){
		return permissionMap.get(mark)!=null;
	}
}
