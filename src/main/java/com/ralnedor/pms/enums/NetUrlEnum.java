/*
 * Maps each endpoint name to its address. Constants with their own body override getUrl to return
 * a NetUrl field, and the rest carry a path that the shared getUrl appends to
 * NetUrl.SERVICE_RALNEDOR_NEW.
 */
package com.ralnedor.pms.enums;

import com.ralnedor.pms.global.NetUrl;

/**
 * HttpManager使用的接口地址。与NetUrl同名的取NetUrl中的地址（调用时读取，随NetUrl.modifyUrl切换服务器），
 * 其余按当前服务器地址拼接路径
 */
public enum NetUrlEnum {

    GETMORECTIYLIST {
        @Override
        public String getUrl() {
            return NetUrl.GETMORECTIYLIST; //获取可查看城市列表
        }
    },
    GET_AREA_LIST {
        @Override
        public String getUrl() {
            return NetUrl.GET_AREA_LIST; //区域列表
        }
    },
    HOUSE_SHANGQUAN {
        @Override
        public String getUrl() {
            return NetUrl.HOUSE_SHANGQUAN; //商圈列表
        }
    },
    HOUSE_BUMEN {
        @Override
        public String getUrl() {
            return NetUrl.HOUSE_BUMEN; //部门列表
        }
    },
    GET_DEPARTMENT_USER {
        @Override
        public String getUrl() {
            return NetUrl.GET_DEPARTMENT_USER; //部门用户
        }
    },
    GET_ZI_DIAN {
        @Override
        public String getUrl() {
            return NetUrl.GET_ZI_DIAN; //数据字典
        }
    },
    GET_ALL_HOUSE_INFO {
        @Override
        public String getUrl() {
            return NetUrl.GET_ALL_HOUSE_INFO; //所有绑定锁的房源
        }
    },
    GET_WORKERS_LIST {
        @Override
        public String getUrl() {
            return NetUrl.GET_WORKERS_LIST; //工人列表
        }
    },

    GET_DOOR_PASSWORD_LIST("/v2/lockmanage/lock_password/get_list"), //房源门锁密码列表
    MODIFY_HOUSE_LOCK_PASSWORD("/v2/lockmanage/lock_password/update"), //修改房源门锁密码

    WORK_SHEET_LIST("/v2/workform/work_form/get_list"), //工单列表
    WORK_SHEET_DETAIL("/v2/workform/work_form/get_by_id"), //工单详情
    WORK_SHEET_APPLY_CONFIG("/v2/workform/work_config/get_by_id"), //工单申请配置
    WORK_SHEET_APPLY("/v2/workform/work_form/insert"), //申请工单
    WORK_SHEET_ASSIGN_EMPLOYEE("/v2/workform/work_form/assign_employee"), //指派员工
    WORK_SHEET_ASSIGN_WORKER("/v2/workform/work_form/assign_worker"), //指派工人
    WORK_SHEET_CANCEL("/v2/workform/work_form/abolish_orders"), //取消工单
    WORK_SHEET_COMPLETE("/v2/workform/work_form/finish_orders"); //完成工单

    private String path;

    /**
     * Used only by the constants that override getUrl; their path stays null, so without the
     * override the base method would append the text "null".
     */
    NetUrlEnum() {
    }

    NetUrlEnum(String path) {
        this.path = path;
    }

    /**
     * 完整地址
     */
    public String getUrl() {
        // The prefix is read on every call; for example, WORK_SHEET_LIST returns that prefix
        // followed by "/v2/workform/work_form/get_list".
        return NetUrl.SERVICE_RALNEDOR_NEW + path;
    }
}
