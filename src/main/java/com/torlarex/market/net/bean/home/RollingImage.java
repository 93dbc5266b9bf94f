/*
 * One banner: an image, a jump type, its target and a description, all strings stored as given.
 */
package com.torlarex.market.net.bean.home;

/**
 * Home banner. jumpType "h5" opens jumpUrl, "category" opens the category id in jumpUrl.
 */
public class RollingImage {

    private String imageUrl;
    /**
     * Compare with "h5".equals(jumpType) so that a null type does not throw.
     */
    private String jumpType;
    /**
     * Its meaning depends on jumpType; for category it holds an id as text, so parse it if a
     * numeric id is needed.
     */
    private String jumpUrl;
    private String description;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
