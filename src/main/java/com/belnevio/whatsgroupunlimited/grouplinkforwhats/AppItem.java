/*
 * Plain holder for one listed app: a name, a thumbnail URL, a description and a link, each stored
 * through its setter; the list adapters read the name and thumbnail URL to draw a row.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

public class AppItem {
    String name;
    String imageUrl;
    String description;
    String link;


    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public void setLink(String link) {
        this.link = link;
    }
}
