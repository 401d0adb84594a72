/*
 * A LitePal row holding one wheel option's text; save from LitePalSupport stores it as a row.
 */
package belvodex.pai.dui.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One option of the prize wheel, stored as a row.
 */
public class ZhuanpanEntity extends LitePalSupport {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
