package com.torlarex.market.net.bean.home;

/**
 * A propaganda image of a home module group.
 */
public class ModulePropaganda {

    private String propagandaImage;

    public String getPropagandaImage() {
        return propagandaImage;
    }

    public void setPropagandaImage(String propagandaImage) {
        this.propagandaImage = propagandaImage;
    }
}
