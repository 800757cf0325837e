/*
 * Single callback fired after a meter reading record is deleted successfully.
 */
package com.ralnedor.pms.interfaces;

/**
 * 删除抄表记录成功回调
 */
public interface MeterDeleteRecordInterface {

    void onDeleteMeterRecordSuccess();
}
