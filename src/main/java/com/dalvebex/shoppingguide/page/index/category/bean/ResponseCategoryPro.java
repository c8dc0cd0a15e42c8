/*
 * Read-only model of the category response: a status plus a list of top-level categories, each
 * with a banner, its own jump target and its sub-classes. There are no setters, so values arrive
 * only through reflective deserialization.
 */
package com.dalvebex.shoppingguide.page.index.category.bean;

import java.util.List;

/**
 * 分类接口 home/agg-class 的返回
 */
public class ResponseCategoryPro {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One top-level category, with a name, a banner, a jump target and its list of sub-classes.
     */
    public static class DataBean {

        private String cid;
        private String name;
        private String banner;
        private int jump_type;
        private String jump_value;
        private List<SubClassBean> sub_class;

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getBanner() {
            return banner;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        /**
         * One sub-class entry, with its own name, icon and jump target that are independent of its
         * parent's.
         */
        public static class SubClassBean {

            private String name;
            private String icon;
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }
        }
    }
}
