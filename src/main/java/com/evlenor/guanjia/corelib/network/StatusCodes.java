/*
 * Holds response status codes as string constants in the nested Codes interface, so callers
 * compare them with codes kept as strings; interface fields are implicitly public static final.
 */
package com.evlenor.guanjia.corelib.network;

public interface StatusCodes {
    interface Codes {
        String CODE_0 = "0";
        String CODE_103 = "103";
        String CODE_105 = "105";
        String CODE_666 = "666";
        String CODE_160 = "160";
        String CODE_161 = "161";
        String CODE_162 = "162";
        String CODE_163 = "163";
        String CODE_164 = "164";
        String CODE_165 = "165";
        String CODE_166 = "166";
        String CODE_167 = "167";
        String CODE_168 = "168";
        String CODE_169 = "169";
        String CODE_601 = "601";
        String CODE_602 = "602";
        String CODE_608 = "608";
        String CODE_614 = "614";
    }
}
