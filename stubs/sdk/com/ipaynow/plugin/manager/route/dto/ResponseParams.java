/*
 * Stand-in for the ipaynow plugin's payment result (a payment service that cannot be had here).
 */
package com.ipaynow.plugin.manager.route.dto;

public class ResponseParams {
    public String respCode;
    public String errorCode;
    public String respMsg;
}
