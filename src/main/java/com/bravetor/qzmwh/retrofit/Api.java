/*
 * Relative endpoint paths without a leading slash, which Retrofit resolves against the base URL.
 */
package com.bravetor.qzmwh.retrofit;

public interface Api {

    String user_login="index.php/api/login/login";
    String user_register="index.php/api/login/register";
    String user_resetpwd="index.php/api/login/resetpwd";
    String user_del="index.php/api/login/del";
}
