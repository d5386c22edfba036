/*
 * Declares a FileProvider subclass that adds no members and inherits all of its behavior
 * unchanged.
 */
package com.evlenor.guanjia.module.bugly;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
