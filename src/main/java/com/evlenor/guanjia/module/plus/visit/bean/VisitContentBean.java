package com.evlenor.guanjia.module.plus.visit.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * One topic of a customer visit (公共卫生, 绿化养护 ...): satisfied or not (selected), the chosen
 * complaint tags and a free-text opinion (otherTag).
 */
@Data
public class VisitContentBean implements Serializable {
    private String name;
    /** Satisfied; a topic starts satisfied until the user marks it otherwise. */
    private boolean selected = true;
    private String otherTag;
    private List<TagBean> tags = new ArrayList<>();

    public VisitContentBean() {
    }

    public VisitContentBean(String name) {
        this.name = name;
    }

    /** A complaint tag of a topic. The forms read it as name2/selected2. */
    @Data
    public static class TagBean implements Serializable {
        private String name;
        private boolean selected;

        public TagBean() {
        }

        public TagBean(String name) {
            this.name = name;
        }

        public String getName2() {
            return name;
        }

        public boolean isSelected2() {
            return selected;
        }

        public void setSelected2(boolean selected) {
            this.selected = selected;
        }
    }
}
