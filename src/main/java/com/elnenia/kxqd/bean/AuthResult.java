/*
 * Single-field holder: res has no setter or constructor, so it stays null unless it is filled
 * reflectively.
 */
package com.elnenia.kxqd.bean;

public class AuthResult {
    private String res;

    public String getRes() {
        return res;
    }
}
