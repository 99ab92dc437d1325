package com.tallenex.digitoon.tv;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.tallenex.digitoon.atv";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "leanBackTruePlaystore";
    public static final String FLAVOR_APP = "playstore";
    public static final String FLAVOR_LB = "leanBackTrue";
    public static final int VERSION_CODE = 225;
    public static final String VERSION_NAME = "2.2.5-lbt-ps";
}
