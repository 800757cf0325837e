/*
 * Empty Serializable type with no fields or methods.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

public class StatusObj implements Serializable{
}
