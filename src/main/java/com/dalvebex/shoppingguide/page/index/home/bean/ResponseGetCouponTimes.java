/*
 * Models a paged response: status, size, total, page, cac_id and server_time at the top level,
 * plus a nested DataBean. Its total_saving list holds TotalSavingBean entries, each a coupon_num
 * and a time stored as longs. No method checks or derives a value. Object fields stay null and
 * numbers stay 0 until their setters run, so an absent part of the response reads as null or 0
 * rather than failing.
 */
package com.dalvebex.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {

    private int status;
    private int size;
    private int total;
    private int page;
    private String cac_id;
    private DataBean data;
    /**
     * server_time is a long, unlike the int paging fields, so values above 2147483647 fit without
     * overflow.
     */
    private long server_time;

    public String getCac_id() {
        return cac_id;
    }

    public DataBean getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * This class is static nested, so it can be created as new ResponseGetCouponTimes.DataBean()
     * without an outer instance. getTotal_saving returns null until a list is set.
     */
    public static class DataBean {
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {

            /**
             * Both longs start at 0, so an entry with no stored count or time reads as 0, which
             * cannot be told apart from a real zero.
             */
            private long coupon_num;
            private long time;

            public long getCoupon_num() {
                return coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
