/*
 * Callbacks that let a pending request resume after user registration completes.
 */
package com.pririvik.androidapp.backgroundservices.registeruser.interfaces;

public interface IRegisterUser {
    void userRegistered();
    void onTokenRenew();
}
