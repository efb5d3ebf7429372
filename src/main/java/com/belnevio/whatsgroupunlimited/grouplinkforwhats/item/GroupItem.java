/*
 * Changeable holder for one list row; GroupListAdapter reads its name, link and category. Every
 * field starts as an empty string, so the getters return "" rather than null until a setter runs.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats.item;

public class GroupItem {
    private String categoryName = "";
    private String groupType = "";
    private String groupId = "";
    private String groupName = "";
    private String groupLink = "";

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * GroupListAdapter cuts the text after the last slash of this link and passes it on as the
     * group key.
     */
    public String getGroupLink() {
        return this.groupLink;
    }

    public void setGroupLink(String groupLink) {
        this.groupLink = groupLink;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
