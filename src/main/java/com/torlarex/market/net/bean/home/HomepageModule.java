/*
 * A home module: a group name and the list of groups shown under it, each held as given.
 */
package com.torlarex.market.net.bean.home;

import java.util.List;

/**
 * A home module with its groups.
 */
public class HomepageModule {

    private String moduleGroupName;
    /**
     * Stored by reference and may be null, so callers that iterate it should check first.
     */
    private List<HomepageModuleGroup> homepageModuleGroupList;

    public String getModuleGroupName() {
        return moduleGroupName;
    }

    public void setModuleGroupName(String moduleGroupName) {
        this.moduleGroupName = moduleGroupName;
    }

    public List<HomepageModuleGroup> getHomepageModuleGroupList() {
        return homepageModuleGroupList;
    }

    public void setHomepageModuleGroupList(List<HomepageModuleGroup> homepageModuleGroupList) {
        this.homepageModuleGroupList = homepageModuleGroupList;
    }
}
