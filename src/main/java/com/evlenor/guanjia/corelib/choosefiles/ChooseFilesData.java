/*
 * Holds the settings for a file-choosing request (accepted MIME types, object storage upload
 * settings, selection limits and watermark context) and the result sent back afterwards, all
 * Serializable so each can travel as one object. The checkAndInitDefault methods fill in null or
 * empty parts; call them before reading those parts, or the Lombok getters return null. Result
 * carries an overall code plus per-file Items, and errorResult and cancelResult build results that
 * have no items.
 */
package com.evlenor.guanjia.corelib.choosefiles;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ChooseFilesData implements Serializable {
    private List<String> acceptTypes;
    private OSSConfig ossConfig;
    private ChooseConfig chooseConfig;
    private WaterMarkConfig waterMarkConfig;

    public void checkAndInitDefaultAcceptTypes(){
        if(acceptTypes == null){
            acceptTypes = new ArrayList<>();
        }

        if(acceptTypes.isEmpty()){
            acceptTypes.add("image/*");
        }
    }

    /**
     * Replaces only a null config, so values set by the caller are kept.
     */
    public void checkAndInitDefaultChooseConfig(){
        if(chooseConfig == null){
            chooseConfig = new ChooseConfig();
        }
    }

    /**
     * Same rule as the choose config: a new WaterMarkConfig with default field values is created
     * only when none was set.
     */
    public void checkAndInitDefaultWaterMarkConfig(){
        if(waterMarkConfig == null){
            waterMarkConfig = new WaterMarkConfig();
        }
    }

    @Data
    public static class OSSConfig implements Serializable {
        public static long DEFAULT_EXPIRES = 1827387392L;
        private String endPoint;
        private String accessKeyId;
        private String accessKeySecret;
        private String bucket;
        private String directory;
        private String signatureUrl;
        /**
         * Starts at DEFAULT_EXPIRES unless the setter changes it.
         */
        private long expires = DEFAULT_EXPIRES;
    }

    @Data
    public static class ChooseConfig implements Serializable {
        /**
         * Sizes in this group are in bytes. 1 * 1024 * 1024 = 1048576, and 120 * 1024 * 1024 =
         * 125829120, which still fits in an int.
         */
        private int imgCompressLimitSize = 1 * 1024 * 1024;//字节
        private int videoCompressLimitSize = 120 * 1024 * 1024;//字节

        private int imgMaxSize = 120 * 1024 * 1024;
        private int imgMinSize = 0;
        private int videoMaxSize = 120 * 1024 * 1024;
        private int videoMinSize = 0;
        private int videoMaxTime = 60;
        private int recordDuration = 60;

        private boolean allowPickingMultiple = false;
        private int allowPickMaxNum = 5;
        private int allowPickMinNum = 1;

        private boolean onlyWaterMarkImg;
        private String minCreateTime;
        private String maxCreateTime;
        private String waterMarkText;

        private boolean cutImg = false;
        private float cutImgRatioX;
        private float cutImgRatioY;
        private int cutImgMaxWidth;
        private int cutImgMaxHeight;

        /**
         * Converts the byte limit to whole kilobytes, dropping any fraction: the default 1048576 /
         * 1024 gives 1024, and 1500 bytes gives 1.46, cast down to 1.
         */
        public int getImgCompressLimitSizeForKB(){
            return (int) (imgCompressLimitSize / 1024D);
        }
    }

    @Data
    public static class WaterMarkConfig implements Serializable {
        private String scene;
        private long projectId;
        private long houseId;
    }

    @Data
    public static class Result implements Serializable{
        /**
         * Overall status of the choose call: error is -1, cancel is 0 and success is 1.
         */
        public static int CODE_ERROR = -1;
        public static int CODE_CANCEL = 0;
        public static int CODE_SUCCESS = 1;

        private int code;
        private ArrayList<Item> infos;
        private WaterMark waterMark;
        private ArrayList<Integer> errorCode;
        private String errorMsg;

        @Data
        public static class Item implements Serializable{
            public static int CODE_SUCCESS = 1;
            public static int CODE_UNKNOW = -1;

            public static int CODE_NOT_WATERMARK_IMAGE = 1000;
            public static int CODE_INVALID_CREATE_TIME = 2000;
            public static int CODE_INVALID_SIZE = 3000;
            public static int CODE_UPLOAD_FAIL = 4000;
            public static int CODE_IMGCUT_FAIL = 5000;

            private String objectKey;
            private String path;
            private String signedPath;
            /**
             * Each item counts as a success unless the (errorCode, errorMsg) constructor or the
             * setter gives it another code.
             */
            private int errorCode = CODE_SUCCESS;
            private String errorMsg;

            public Item() {
            }

            public Item(String objectKey, String path, String signedPath) {
                this.objectKey = objectKey;
                this.path = path;
                this.signedPath = signedPath;
            }

            public Item(int errorCode, String errorMsg) {
                this.errorCode = errorCode;
                this.errorMsg = errorMsg;
            }

        }

        @Data
        public static class WaterMark implements Serializable{
            private String projectId;
            private String houseId;
        }
    }

    /**
     * Only code and errorMsg are set, so infos, waterMark and errorCode stay null.
     */
    public static Result errorResult(String errMsg){
        Result result = new Result();
        result.setCode(Result.CODE_ERROR);
        result.setErrorMsg(errMsg);
        return result;
    }

    /**
     * Sets only the cancel code, so errorMsg and infos stay null.
     */
    public static Result cancelResult(){
        Result result = new Result();
        result.setCode(Result.CODE_CANCEL);
        return result;
    }
}
