/*
 * Reads and writes session and settings values in one private preferences file, which is opened
 * through KxApp on every call. Setters use apply, so the in-memory value changes at once and the
 * disk write follows in the background. Missing string keys read as an empty string and missing
 * int keys as 0.
 */
package com.elnenia.kxqd.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnenia.kxqd.KxApp;

/**
 * The app's stored values, in one SharedPreferences file; each key is the name of its getter and
 * setter. Balance and product limit read "0" until the profile has been loaded.
 */
public class SPreferencesUtil {
    /**
     * Renaming the file would hide every value stored so far, the login token included.
     */
    private static final String FILE_NAME = "kxqd_sp";
    /**
     * Created on first use; it holds no state of its own, since each call looks the preferences up
     * again.
     */
    private static SPreferencesUtil instance;

    public static SPreferencesUtil getInstance() {
        if (instance == null) {
            instance = new SPreferencesUtil();
        }
        return instance;
    }

    private SharedPreferences sp() {
        // Fetched on every call rather than cached; Android returns the same SharedPreferences
        // object for the same name, so this costs only a lookup.
        return KxApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Clears everything stored, the login first of all.
     */
    public void logout() {
        // Removes every key in the file, not only the token and uid, so every getter afterwards
        // returns its default; for example getBalance gives "0".
        sp().edit().clear().apply();
    }

    public String getToken() {
        // Empty until a login has stored a token; LoginActivity writes it after a successful
        // login.
        return sp().getString("Token", "");
    }

    public void setToken(String value) {
        sp().edit().putString("Token", value).apply();
    }

    public String getTelephone() {
        return sp().getString("Telephone", "");
    }

    public void setTelephone(String value) {
        sp().edit().putString("Telephone", value).apply();
    }

    public String getBalance() {
        return sp().getString("Balance", "0");
    }

    public void setBalance(String value) {
        sp().edit().putString("Balance", value).apply();
    }

    public String getBudget() {
        return sp().getString("Budget", "");
    }

    public void setBudget(String value) {
        sp().edit().putString("Budget", value).apply();
    }

    public String getChargeBack() {
        return sp().getString("ChargeBack", "");
    }

    public void setChargeBack(String value) {
        sp().edit().putString("ChargeBack", value).apply();
    }

    public String getCommonProblem() {
        return sp().getString("CommonProblem", "");
    }

    public void setCommonProblem(String value) {
        sp().edit().putString("CommonProblem", value).apply();
    }

    public String getFlowBuy() {
        return sp().getString("FlowBuy", "");
    }

    public void setFlowBuy(String value) {
        sp().edit().putString("FlowBuy", value).apply();
    }

    public String getFlowCity() {
        return sp().getString("FlowCity", "");
    }

    public void setFlowCity(String value) {
        sp().edit().putString("FlowCity", value).apply();
    }

    public String getMemberBuy() {
        return sp().getString("MemberBuy", "");
    }

    public void setMemberBuy(String value) {
        sp().edit().putString("MemberBuy", value).apply();
    }

    public String getProductLimitMoney() {
        return sp().getString("ProductLimitMoney", "0");
    }

    public void setProductLimitMoney(String value) {
        sp().edit().putString("ProductLimitMoney", value).apply();
    }

    public String getRechargeSm() {
        return sp().getString("RechargeSm", "");
    }

    public void setRechargeSm(String value) {
        sp().edit().putString("RechargeSm", value).apply();
    }

    public String getUserType() {
        return sp().getString("UserType", "");
    }

    public void setUserType(String value) {
        sp().edit().putString("UserType", value).apply();
    }

    public String getVerifyCity() {
        return sp().getString("VerifyCity", "");
    }

    public void setVerifyCity(String value) {
        sp().edit().putString("VerifyCity", value).apply();
    }

    public void setManagers(String value) {
        sp().edit().putString("Managers", value).apply();
    }

    public void setPrivacyAgreement(String value) {
        // LoginActivity stores the agreement paths it receives here and through setUserService.
        sp().edit().putString("PrivacyAgreement", value).apply();
    }

    public void setUserService(String value) {
        sp().edit().putString("UserService", value).apply();
    }

    public int getUid() {
        // Reads 0 before LoginActivity stores the loaded user's id, and again after logout.
        return sp().getInt("Uid", 0);
    }

    public void setUid(int value) {
        sp().edit().putInt("Uid", value).apply();
    }

    public int getAllCity() {
        return sp().getInt("AllCity", 0);
    }

    public void setAllCity(int value) {
        sp().edit().putInt("AllCity", value).apply();
    }

    public int getClassRefresh() {
        return sp().getInt("ClassRefresh", 0);
    }

    public void setClassRefresh(int value) {
        sp().edit().putInt("ClassRefresh", value).apply();
    }

    public int getVerifyStatus() {
        return sp().getInt("VerifyStatus", 0);
    }

    public void setVerifyStatus(int value) {
        sp().edit().putInt("VerifyStatus", value).apply();
    }

    public int getVipStatus() {
        // Written by LoginActivity from the loaded user, like the verify status; reads 0 when
        // absent.
        return sp().getInt("VipStatus", 0);
    }

    public void setVipStatus(int value) {
        sp().edit().putInt("VipStatus", value).apply();
    }

    public void setSelectIdentity(int value) {
        // LoginActivity stores the user's customer_type here; 0 is the value that sends the user
        // to IdentitySelectActivity.
        sp().edit().putInt("SelectIdentity", value).apply();
    }
}
