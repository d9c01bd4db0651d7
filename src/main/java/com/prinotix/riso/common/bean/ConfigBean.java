/*
 * Holds app configuration values as strings: a service phone, URL prefixes for pictures and H5
 * pages, display switches, and bucket, endpoint, role and access key id strings. Several getters
 * replace a null or empty value with a default and write it back into the field. After that, the
 * default stays for that instance until a setter changes it. The remaining getters return their
 * fields exactly as stored.
 */
package com.prinotix.riso.common.bean;

import com.bl.riso.utils.StringUtils;

public class ConfigBean extends RisoBean {

    private String service_phone;
    private String url_before_pic;

    private String url_before_h5;

    private String points_deduction_opt;

    private String add_cart_btn;

    private String OneKeyLogin;

    private String ballon_show;

    private String mario_show;

    private String lack_goods_show;

    private String ar_show;

    private String bucketName;

    private String endpoint;

    private String roleArn;

    private String accessKeyId;

    /**
     * The "N" default holds only until the setter runs. Unlike the flag getters, a null or "" set
     * later is returned unchanged, because getEnable_evaluation does no check.
     */
    private String enable_evaluation = "N";


    public String getEnable_evaluation(){
        return enable_evaluation;
    }

    public void setEnable_evaluation(String enable_evaluation){
        this.enable_evaluation = enable_evaluation;
    }

    public String getUrl_before_pic() {
        return url_before_pic;
    }

    public String getUrl_before_h5() {
        return url_before_h5;
    }


    public String getService_phone() {
        return service_phone;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getRoleArn() {
        return roleArn;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getBallon_show() {
        // This getter changes state: an empty value is replaced with "N" in the field itself. For
        // example, after setBallon_show("") the next get returns "N", and the field keeps that
        // value.
        if (StringUtils.isEmpty((Object) ballon_show)) ballon_show = "N";//汪仔没有时默认为隐藏
        return ballon_show;
    }
    /**
     * Getter for Mario.
     *
     */
    public String getMario_show() {
        if (StringUtils.isEmpty((Object) mario_show)) mario_show = "N";//Mario没有时默认为隐藏
        return mario_show;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getAdd_cart_btn() {
        // Uses the same defaulting as the display flags, so an empty value reads as "N".
        if (StringUtils.isEmpty((Object) add_cart_btn)) add_cart_btn = "N";
        return add_cart_btn;
    }


    public String getAr_show() {
        if (StringUtils.isEmpty((Object) ar_show)) ar_show = "N";//ar功能没有时默认为隐藏
        return ar_show;
    }

    public String getPoints_deduction_opt(){
        // The points deduction option defaults to "N" when empty, with the same write-back.
        if(StringUtils.isEmpty((Object) points_deduction_opt)) points_deduction_opt = "N";
        return points_deduction_opt;
    }

    public void setPoints_deduction_opt(String points_deduction_opt){
        this.points_deduction_opt = points_deduction_opt;
    }

    public String getLack_goods_show() {
        if (StringUtils.isEmpty((Object) lack_goods_show)) lack_goods_show = "N";//没有时默认为隐藏
        return lack_goods_show;
    }

    public void setLack_goods_show(String lack_goods_show) {
        this.lack_goods_show = lack_goods_show;
    }
    public void setUrl_before_pic(String url_before_pic) {
        this.url_before_pic = url_before_pic;
    }

    public void setUrl_before_h5(String url_before_h5) {
        this.url_before_h5 = url_before_h5;
    }



    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }


    public void setRoleArn(String roleArn) {
        this.roleArn = roleArn;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setBallon_show(String ballon_show) {
        this.ballon_show = ballon_show;
    }
    /**
     * Setter for Mario.
     *
     * */
    public void setMario_show(String mario_show) {
        this.mario_show = mario_show;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setAr_show(String ar_show) {
        this.ar_show = ar_show;
    }


    public String getOneKeyLogin() {
        // Defaults to "0" rather than "N", so code checking this value must expect a different
        // default than the display flags use.
        if (StringUtils.isEmpty((Object) OneKeyLogin)) OneKeyLogin = "0";
        return OneKeyLogin;
    }

    public void setOneKeyLogin(String oneKeyLogin) {
        OneKeyLogin = oneKeyLogin;
    }

    public void setAdd_cart_btn(String add_cart_btn) {
        this.add_cart_btn = add_cart_btn;
    }
}
