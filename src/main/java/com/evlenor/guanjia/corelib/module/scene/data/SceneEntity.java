/*
 * Serializable scene record. getContentUrls collects the url of each attached train file in list
 * order, and getContentUrl picks the first of those.
 */
package com.evlenor.guanjia.corelib.module.scene.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 描述：场景实体
 */
@Data
public class SceneEntity implements Serializable {
    private long id;
    private String knowledgeName;
    private int knowledgeType;
    private int contentType;
    private String remark;
    private int showScene;
    private int choosePage;
    private int showType;
    private List<KnowlegeSceneTrainFileVosEntity> knowlegeSceneTrainFileVos;
    private String content;
    private String command;

    /**
     * Values for the contentType field: image 0, video 1, image with text 2.
     */
    public static int CONTENT_TYPE_IMAGE = 0;
    public static int CONTENT_TYPE_VIDEO = 1;
    public static int CONTENT_TYPE_IMAGE_TEXT = 2;

    /**
     * Values for the showType field: full-screen 0, dialog 1.
     */
    public static int SHOW_TYPE_FULL = 0;
    public static int SHOW_TYPE_DIALOG = 1;

    /**
     * With files whose urls are ["a", "b"], this returns "a". With no files, it returns null, and
     * a null url at index 0 also comes back as null.
     */
    public String getContentUrl() {
        ArrayList<String> urls = getContentUrls();
        if (urls != null && !urls.isEmpty()) {
            return urls.get(0);
        }
        return null;
    }

    /**
     * Returns null rather than an empty list when the file list is null or empty, so callers must
     * null-check the result.
     */
    public ArrayList<String> getContentUrls() {
        if (knowlegeSceneTrainFileVos != null && !knowlegeSceneTrainFileVos.isEmpty()) {
            ArrayList<String> urls = new ArrayList<>();
            int size = knowlegeSceneTrainFileVos.size();
            for (int i = 0; i < size; i++) {
                urls.add(knowlegeSceneTrainFileVos.get(i).getUrl());
            }
            return urls;
        }
        return null;
    }

    @Data
    public static class KnowlegeSceneTrainFileVosEntity implements Serializable {
        private String url;
        private String sort;
    }
}
