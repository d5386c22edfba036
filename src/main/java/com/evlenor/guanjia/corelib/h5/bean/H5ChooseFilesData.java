/*
 * Holds the request and reply data for a file-choosing exchange. The request carries the accepted
 * types, upload settings, selection limits and watermark settings, and Result carries an overall
 * code plus one Item per file. Callers can run the three checkAndInit methods to replace missing
 * parts with defaults, so later reads of acceptTypes, chooseConfig and waterMarkConfig need no
 * null checks. cancelResult and errorResult build Results that set only a code and, for errors, a
 * message.
 */
package com.evlenor.guanjia.corelib.h5.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class H5ChooseFilesData implements Serializable {

    private List<String> acceptTypes;

    private OSSConfig ossConfig;

    private ChooseConfig chooseConfig;

    private WaterMarkConfig waterMarkConfig;


    @Data
    public static class OSSConfig implements Serializable {

        /**
         * Public and not final, so assigning it changes the default expires value only for
         * OSSConfig objects created afterwards.
         */
        public static long DEFAULT_EXPIRES = 1827387392L;

        private String endPoint;

        private String accessKeyId;

        private String accessKeySecret;

        private String bucket;

        /**
         * 上传文件所在的目录名
         */
        private String directory;


        // 签名有效期
        private long expires = DEFAULT_EXPIRES;
    }

    @Data
    public static class ChooseConfig implements Serializable {

        /** 单位 bytes 超过多大尺寸的图片则进行压缩 */
        private int imgCompressLimitSize = 1024 * 1024;

        /**
         * Video compression threshold in bytes: 120 * 1024 * 1024 = 125829120 fits in int, but
         * these int byte fields cannot hold sizes above about 2 GiB.
         */
        private int videoCompressLimitSize = 120 * 1024 * 1024;

        /** 单位 bytes 图片大小限制[最大] 默认 120M */
        private int imgMaxSize = 120 * 1024 * 1024;
        /** 单位 bytes 图片大小限制[最小] 默认0k */
        private int imgMinSize = 0;

        /** 单位 bytes 视频大小限制[最大] 默认 120M */
        private int videoMaxSize = 120 * 1024 * 1024;
        /** 单位 bytes 视频大小限制[最小] 默认0k */
        private int videoMinSize = 0;

        /** 单位 秒,视频时长限制[最大] 默认60s */
        private int videoMaxTime = 60;

        /** 单位 秒,录制时间[最长] 默认60s */
        private int recordDuration = 60;

        /** 是否允许多选 默认false */
        private boolean allowPickingMultiple = false;
        /** 选取的最大数量,默认为5 */
        private int allowPickMaxNum = 5;
        /** 选取的最小数量,默认为1 */
        private int allowPickMinNum = 1;

        /** 是否只允许选择 带水印的图片 默认false*/
        private boolean onlyWaterMarkImg;

        /** 文件的最小创建时间 */
        private String minCreateTime;

        /** 文件的最大创建时间 */
        private String maxCreateTime;
        /** 文件的水印信息 */
        private String waterMarkText;

        /**
         * Divides as a double, then truncates toward zero, so the default 1048576 bytes gives
         * 1024, 1500 bytes gives 1, and anything under 1024 gives 0.
         */
        public int getImgCompressLimitSizeForKB() {
            return (int) (imgCompressLimitSize / 1024d);
        }
    }

    @Data
    public static class WaterMarkConfig implements Serializable {
        private String scene;
        private long projectId;
        private long houseId;
    }

    @Data
    public static class Result implements Serializable {

        /**
         * Overall codes are 1 success, -1 error and 0 cancel; they are static but not final, so
         * any code can reassign them.
         */
        public static int CODE_SUCCESS = 1;
        public static int CODE_ERROR = -1;

        public static int CODE_CANCEL = 0;

        private int code;

        private ArrayList<Item> infos;

        private WaterMark waterMark;

        private ArrayList<Integer> errorCode;

        private String errorMsg;

        @Data
        public static class Item implements Serializable {

            public static int CODE_UNKNOW = -1;
            public static int CODE_SUCCESS = 1;

            /** 非带水印文件 */
            public static int CODE_NOT_WATERMARK_IMAGE = 1000;
            /** 文件创建时间非法 */
            public static int CODE_INVALID_CREATE_TIME = 2000;
            /** 文件大小非法 */
            public static int CODE_INVALID_SIZE = 3000;

            /** 上传失败 */
            public static int CODE_UPLOAD_FAIL = 4000;

            /** object key */
            private String objectKey;

            private String path;

            private String signedPath;

            /**
             * CODE_SUCCESS 成功 其他 失败
             */
            private int errorCode = CODE_SUCCESS;

            private String errorMsg;


            public Item() {
            }

            /**
             * Success constructor: errorCode keeps its initial value, CODE_SUCCESS.
             */
            public Item(String objectKey, String path, String signedPath) {
                this.objectKey = objectKey;
                this.path = path;
                this.signedPath = signedPath;
            }

            /**
             * Failure constructor: objectKey, path and signedPath stay null.
             */
            public Item(int errorCode, String errorMsg) {
                this.errorCode = errorCode;
                this.errorMsg = errorMsg;
            }
        }

        @Data
        public static class WaterMark implements Serializable {
            private long projectId;
            private long houseId;
        }
    }

    /**
     * Sets only the code, so infos, waterMark, the errorCode list and errorMsg stay null.
     */
    public static Result cancelResult() {
        Result result = new Result();
        result.setCode(Result.CODE_CANCEL);
        return result;
    }

    public static Result errorResult(String errorMsg) {
        Result result = new Result();
        result.setCode(Result.CODE_ERROR);
        result.setErrorMsg(errorMsg);
        return result;
    }

    /**
     * 文件选择类型(默认只有图片)
     */
    public void checkAndInitDefaultAcceptTypes() {
        if (acceptTypes == null) {
            acceptTypes = new ArrayList<>();
        }
        if (acceptTypes.isEmpty()) {
            acceptTypes.add("image/*");
        }
    }

    public void checkAndInitDefaultChooseConfig() {
        // Replaces only a null config; a fresh ChooseConfig carries the defaults above, such as a
        // 1 MiB compression threshold, 120 MiB caps, 60 seconds and single pick.
        if (chooseConfig == null) {
            chooseConfig = new ChooseConfig();
        }
    }

    public void checkAndInitDefaultWaterMarkConfig() {
        // A default WaterMarkConfig has a null scene and zero projectId and houseId.
        if (waterMarkConfig == null) {
            waterMarkConfig = new WaterMarkConfig();
        }
    }
}
