package com.bl.sdk.service;

/** Turns a service's raw result into its model. */
public interface DataParser {
}
