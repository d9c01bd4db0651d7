package com.ixrarex.riso.ar.model;

/** Response model read by ParseJson. */
public class SaveImage {
}
