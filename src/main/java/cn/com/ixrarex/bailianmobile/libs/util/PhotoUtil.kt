/*
 * Declares PhotoUtil as a class with no properties, methods or body.
 */
package cn.com.ixrarex.bailianmobile.libs.util

class PhotoUtil
