/*
 * Response data of user/center: entry links keyed by name, plus the newest version name and
 * download URL of each of two app builds.
 */
package com.dalvebex.shoppingguide.page.index.personal.bean;

import java.util.Map;

/**
 * 个人中心接口 user/center：各入口链接与自用版、pro 版的最新版本
 */
public class PersonalCenterBean {

    /**
     * The personal presenter reads the keys cart, order, suggestion, service, about and help.
     */
    private Map<String, String> links;
    private VersionBean version_old;
    private VersionBean version_pro;

    public Map<String, String> getLinks() {
        return links;
    }

    public VersionBean getVersion_old() {
        return version_old;
    }

    public VersionBean getVersion_pro() {
        return version_pro;
    }

    public static class VersionBean {

        private String version_name;
        private String url;

        public String getVersion_name() {
            return version_name;
        }

        public String getUrl() {
            return url;
        }
    }
}
