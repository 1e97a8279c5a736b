/*
 * Plain holder of one role's data, all as strings; YZXSDK.submitInfo turns it into JSON with Gson,
 * whose keys are the field names, so renaming a field changes the logged key.
 */
package com.lanlevio.platfrom.core.plugin.analytics;

/**
 * The role data the game submits; type is "2" to "5" for the moment it is sent.
 */
public class YZXAnalyticsParams {

    /**
     * Unset fields stay null and drop out of the logged JSON, so a role with only type and roleid
     * logs just those two keys.
     */
    private String type;
    /**
     * Level, like vip below, is text, so a numeric level must be turned into a string before it is
     * set.
     */
    private String rolelevel;
    private String roleid;
    private String rolename;
    private String serverid;
    private String servername;
    private String vip;
    private String partyName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRolelevel() {
        return rolelevel;
    }

    public void setRolelevel(String rolelevel) {
        this.rolelevel = rolelevel;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getServername() {
        return servername;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }
}
