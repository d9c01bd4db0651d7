/*
 * Empty holder class in the app package that declares no members.
 */
package com.bl.riso;

public class BR {
}
