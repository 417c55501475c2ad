// Stand-in for the Baidu map SDK's CoordType, written for this project.
package com.baidu.mapapi;

/** Coordinate system of map positions. */
public enum CoordType {
    BD09LL
}
