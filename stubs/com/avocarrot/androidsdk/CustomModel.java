// Stand-in for the Avocarrot SDK's CustomModel: one native ad's texts and images (no images here).
package com.avocarrot.androidsdk;

public class CustomModel {

    private final String title;
    private final String description;
    private final String ctaText;

    public CustomModel(String title, String description, String ctaText) {
        this.title = title;
        this.description = description;
        this.ctaText = ctaText;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getImageUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }
}
