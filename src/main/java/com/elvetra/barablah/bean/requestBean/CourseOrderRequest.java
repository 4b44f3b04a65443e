package com.elvetra.barablah.bean.requestBean;

/**
 * Order for one course: the amount to pay and the coupon used, 0 when none.
 */
public class CourseOrderRequest {

    /**
     * courseId : 1
     * pay : 0.01
     * couponId : 0
     * courseType : playcourse
     */

    private long courseId;
    private double pay;
    private long couponId;
    private String courseType;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public double getPay() {
        return pay;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }
}
