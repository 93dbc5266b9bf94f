/*
 * Describes one group of home page modules for a shop: display texts, style, background image,
 * sort data, audit fields, and the goods and promotional entries shown in it. Every field is a
 * nullable reference that is set and read through plain getters and setters with no checks.
 * Whoever fills the object therefore decides which fields are present, and readers must expect
 * null anywhere.
 */
package com.torlarex.market.net.bean.home;

import java.util.List;

// 模块组
public class HomepageModuleGroup {
    private Long homepageModuleGroupId;
    /**
     * Boxed Long, so a group with no shop id set reads back as null rather than 0.
     */
    private Long shopId;
    private String moduleGroupName;
    /**
     * Kept as an opaque String; nothing in this class parses or validates it.
     */
    private String moduleCode;
    private String moduleName;
    private String moduleSubTitle;
    private String moduleNameEn;
    /**
     * A String, the same type MainModel.getHomePageInfo sends as its filter to homePageInit, where
     * a null filter is replaced by an empty string.
     */
    private String moduleType;
    private String moduleStyle;
    private String backgroundImage;
    /**
     * Boxed Integer, so it may be null; a comparator that unboxes it would throw
     * NullPointerException for groups without a value.
     */
    private Integer sort;
    /**
     * Nullable Integer like sort; the class attaches no meaning to its values.
     */
    private Integer moduleEdition;
    /**
     * Stored as a String rather than a boolean, so any check on it is a text comparison, and
     * nothing here filters groups by it.
     */
    private String delFlag;
    /**
     * Both timestamps are unparsed Strings, so their format is whatever the data supplied and no
     * date arithmetic happens here.
     */
    private String createTime;
    private String createUser;
    private String updateTime;
    private String updateUser;
    /**
     * Both lists are held by reference and may be null when absent, so check them before
     * iterating.
     */
    private List<ModuleGoods> moduleGoodsList;
    private List<ModulePropaganda> modulePropagandaList;

    public Long getHomepageModuleGroupId() {
        return homepageModuleGroupId;
    }

    public void setHomepageModuleGroupId(Long homepageModuleGroupId) {
        this.homepageModuleGroupId = homepageModuleGroupId;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getModuleGroupName() {
        return moduleGroupName;
    }

    public void setModuleGroupName(String moduleGroupName) {
        this.moduleGroupName = moduleGroupName;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleSubTitle() {
        return moduleSubTitle;
    }

    public void setModuleSubTitle(String moduleSubTitle) {
        this.moduleSubTitle = moduleSubTitle;
    }

    public String getModuleNameEn() {
        return moduleNameEn;
    }

    public void setModuleNameEn(String moduleNameEn) {
        this.moduleNameEn = moduleNameEn;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getModuleStyle() {
        return moduleStyle;
    }

    public void setModuleStyle(String moduleStyle) {
        this.moduleStyle = moduleStyle;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getModuleEdition() {
        return moduleEdition;
    }

    public void setModuleEdition(Integer moduleEdition) {
        this.moduleEdition = moduleEdition;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public List<ModuleGoods> getModuleGoodsList() {
        return moduleGoodsList;
    }

    public void setModuleGoodsList(List<ModuleGoods> moduleGoodsList) {
        this.moduleGoodsList = moduleGoodsList;
    }

    public List<ModulePropaganda> getModulePropagandaList() {
        return modulePropagandaList;
    }

    public void setModulePropagandaList(List<ModulePropaganda> modulePropagandaList) {
        this.modulePropagandaList = modulePropagandaList;
    }
}
