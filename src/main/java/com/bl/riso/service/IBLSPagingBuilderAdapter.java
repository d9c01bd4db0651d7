/*
 * Declares an empty interface with no methods.
 */
package com.bl.riso.service;

public interface IBLSPagingBuilderAdapter{

}
