/*
 * Forms a recursive tree: list holds child departments of the same type, while parent is only an
 * id string, so walking upward needs a lookup by id.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 部门（HOUSE_BUMEN）：parent 为上级部门 id，list 为下级部门。
 */
public class Department implements Serializable {
    private String id;
    private List<Department> list;
    private String name;
    private String parent;

    public Department() {
    }

    /**
     * Leaves list and parent null, so a node built this way has no children and no parent link.
     */
    public Department(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Department> getList() {
        return list;
    }

    public void setList(List<Department> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }
}
