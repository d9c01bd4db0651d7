/*
 * Declares an output pipe, and so a promise result handler, that adds no methods of its own.
 */
package com.bl.riso.service;

public interface IBLSServiceAggregator extends IBLSServiceOutputPipe{

}
