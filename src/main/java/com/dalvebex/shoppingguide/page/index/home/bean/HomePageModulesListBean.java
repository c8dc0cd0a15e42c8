/*
 * Groups one home-page module: its name and type strings, its display settings as a
 * HomePageModulesInfoBean and its list of HomePageModulesDataBean entries. No field has a start
 * value, so each getter returns null until its setter runs, and callers must check module_info and
 * module_data before use.
 */
package com.dalvebex.shoppingguide.page.index.home.bean;

import java.util.List;

public class HomePageModulesListBean {

    private String module_name;
    private String module_type;
    private HomePageModulesInfoBean module_info;
    private List<HomePageModulesDataBean> module_data;

    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getModule_data.
     */
    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }
}
