/*
 * Promotion service class that declares no members of its own.
 */
package com.bl.riso.service.promotion;

public class BLPPromotionService {
}
