/*
 * Constant settings: a network base address, a relative mock path, a project name, and the
 * agreement and privacy page addresses.
 */
package com.bravetor.qzmwh.app;

public class AppConfig {

    public static final String NET_BASE = "https://mockapi.eolink.com/";

    public static final String Mock_Url = "MOCK_PROJECT_ID/app?responseId=1252638";

    public static final String Project_Name = "bravetor";

    public static final String Agreement_Url = "http://203.0.113.10/avest/bravetor/agreement.html";
    public static final String Pravicy_Url = "http://203.0.113.10/avest/bravetor/privacy.html";


}
