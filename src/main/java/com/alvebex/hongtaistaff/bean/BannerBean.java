package com.alvebex.hongtaistaff.bean;

/**
 * type "1" opens url in a web page, type "2" opens the news item new_id. img is a path relative to
 * the image host.
 */
public class BannerBean {
    private String type;
    private String url;
    private String new_id;
    private String img;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getNew_id() {
        return new_id;
    }

    public String getImg() {
        return img;
    }
}
