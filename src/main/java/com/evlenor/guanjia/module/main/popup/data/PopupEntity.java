/*
 * Serializable data holder for one popup: a title, an optional body with its own title, image and
 * text, and a list of buttons; Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString.
 */
package com.evlenor.guanjia.module.main.popup.data;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PopupEntity implements Serializable {

    private long id;
    private String popupTitle;
    private PopupBodyEntity popupBody;
    private String popupAfter;
    private String createTime;
    /**
     * MainPopupDialog displays only the first entry of this list.
     */
    private List<BtnInfoEntity> btnInfo;

    @Data
    public static class PopupBodyEntity implements Serializable {

        private String title;
        private String image;
        private String content;
    }

    @Data
    public static class BtnInfoEntity implements Serializable {

        private String btnText;
        private String btnIcon;
        private String btnAction;
    }
}
