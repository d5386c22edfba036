package com.evlenor.guanjia.common.utils;

/**
 * common.util.AppInstallChecker under this package's name.
 */
public class AppInstallChecker extends com.evlenor.guanjia.common.util.AppInstallChecker {
}
