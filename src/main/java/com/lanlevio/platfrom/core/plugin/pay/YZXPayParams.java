/*
 * Carries one order from the game to the platform: the game fills product, price and role fields,
 * then YZXSDK.onPayOrder adds the extension and a generated order id before handing this same
 * object to the order callback.
 */
package com.lanlevio.platfrom.core.plugin.pay;

import java.util.Map;

/**
 * An order the game asks for; the price is in fen. YZXSDK.onPayOrder gives it its order id and extension.
 */
public class YZXPayParams {

    /**
     * Null until onPayOrder sets it; read back through onPayOrderID.
     */
    private String orderID;
    private String productName;
    /**
     * Whole fen, so 600 stands for 6.00 yuan.
     */
    private int price;
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;
    /**
     * Stored by reference, so the map passed to onPayOrder and this field are one object; in the
     * tests it carries the user id under "cuserid".
     */
    private Map<String, Object> extension;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    public String onPayOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }
}
