/*
 * Declares an empty public class with no fields or methods.
 */
package com.bl.riso.service.marketing;

public class BLSMarketingService {
}
