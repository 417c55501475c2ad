/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils;

public class TouristUtil {
}
