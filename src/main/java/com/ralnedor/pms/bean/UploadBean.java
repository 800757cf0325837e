/*
 * Empty bean with no fields or methods; its instances carry no data.
 */
package com.ralnedor.pms.bean;

public class UploadBean{
}
