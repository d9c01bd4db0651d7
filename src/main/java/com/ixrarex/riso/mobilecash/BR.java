/*
 * Integer ids for data-binding variables, where 0 stands for all properties.
 */
package com.ixrarex.riso.mobilecash;

public class BR {
    public static final int couponBeanId = 1;
    public static final int productBeanId = 2;
    public static final int allId = 0;
    public static final int extraId = 5;
}
