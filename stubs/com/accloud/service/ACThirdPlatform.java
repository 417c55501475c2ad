// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.service;

/** Third-party sign-in platforms an account can be bound to. */
public enum ACThirdPlatform {
    QQ, WEIXIN
}
