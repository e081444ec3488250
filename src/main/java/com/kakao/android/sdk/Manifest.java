/*
 * Defines a compile-time constant holding a custom C2D_MESSAGE permission name.
 */
package com.kakao.android.sdk;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "com.prilevik.baseballslugger.permission.C2D_MESSAGE";
    }
}
