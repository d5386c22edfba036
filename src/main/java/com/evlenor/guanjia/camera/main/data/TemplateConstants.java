/*
 * Four shared integer constants, numbered one to four.
 */
package com.evlenor.guanjia.camera.main.data;

public interface TemplateConstants {
    int TYPE_ONE = 1;
    int TYPE_TWO = 2;
    int TYPE_THREE = 3;
    int TYPE_FOUR = 4;
}
