package com.ralnedor.pms.global;

public class IpPath {
	/**
	 * SERVICE_RALNEDOR_NEW starts as this value.
	 */
	public static final String RALNEDOR_NEW = "http://pms.example";
	public static final String RALNEDOR_NEW_TEST = "http://test.pms.example";
	/**
	 * This is not final, so it can be reassigned at runtime, for example to RALNEDOR_NEW_TEST.
	 */
	public static String SERVICE_RALNEDOR_NEW =RALNEDOR_NEW;
}
