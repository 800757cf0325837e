/*
 * Pairs a list of Department items with the index of the selected one; the list starts as an empty
 * ArrayList and the index at -1, which matches no element.
 */
package com.ralnedor.pms.bean;

import java.util.ArrayList;
import java.util.List;

public class DepartmentPageData {

    /** 列表 */
    private List<Department> list=new ArrayList<>();
    /** 已选中当前对象的index */
    private int selectedPosition=-1;
    
    public DepartmentPageData(){}
    /**
     * Stores the given list reference itself, so later edits to that list show through getList;
     * selectedPosition stays -1.
     */
    public DepartmentPageData(List<Department> list){
        this.list=list;
    }
    public DepartmentPageData(List<Department> list,int selectedPosition){
        this.list=list;
        this.selectedPosition=selectedPosition;
    }
        
    public void setList(List<Department> list) {
        this.list = list;
    }
    public List<Department> getList() {
        return list;
    }
    public int getSelectedPosition() {
        return selectedPosition;
    }
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
