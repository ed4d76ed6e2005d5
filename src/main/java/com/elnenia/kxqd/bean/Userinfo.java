/*
 * Holds a response made of an int status code, a text message and one nested DataBean record of
 * per-user fields. The class adds no logic of its own: each field is read and written only through
 * a plain getter and setter, with no checks, conversion or defaults beyond Java's own. Amounts and
 * timestamps arrive as Strings and status flags as ints, so any parsing, arithmetic or meaning
 * given to those values happens in the callers. Both the outer and nested class implement
 * Serializable, so a whole Userinfo, record included, can go through Java object serialization.
 */
package com.elnenia.kxqd.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-arg one leaves code at 0 and data and message
 * null until a setter or a field-filling mapper assigns them.
 */
public class Userinfo implements Serializable {
    /**
     * Java's default of 0 applies when nothing sets this, so a caller cannot tell an unset code
     * from an explicit 0.
     */
    private int code;
    /**
     * Stays null until setData is called; callers must check it before reading any user field, or
     * they get a NullPointerException.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored reference itself, so setters called on the result change this Userinfo's
     * record too.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared static so it can be created without an enclosing Userinfo instance. It must also be
     * Serializable, because serializing a Userinfo writes this field, and Java would throw
     * NotSerializableException for a non-serializable nested object.
     */
    public static class DataBean implements Serializable {
        /**
         * Every int field in this record defaults to 0 and every String field to null when the
         * source omits it, and nothing below replaces those defaults.
         */
        private int id;
        private String uuid;
        private String register_code;
        private String invite_code;
        private String mobile;
        private String password;
        private int customer_type;
        private String app_id;
        private int status;
        private String fullname;
        private String avatar;
        private String surname;
        private String personal_name;
        /**
         * Balance, budget and the other money-like values are kept as text. A caller doing
         * arithmetic must parse them and handle null or non-numeric content itself.
         */
        private String balance;
        private String budget;
        private String card_num;
        /**
         * Status codes such as this one are bare ints. No constant or check here limits their
         * range, so any int is accepted and their meaning is decided elsewhere.
         */
        private int card_status;
        private String card_one_verify_at;
        private String card_one_apply_at;
        private String card_photo1;
        private String card_photo2;
        private String card_photo3;
        private int advanced_kyc_status;
        private String kyc_advanced_verify_at;
        private String kyc_advanced_apply_at;
        private String kyc_city;
        private String kyc_organization;
        private String kyc_address;
        private String card_photo4;
        private String card_photo5;
        private String card_photo6;
        private String card_photo7;
        private String fail_reason;
        private String last_login_at;
        private String last_login_ip;
        private String last_login_client;
        private String device_token;
        private String umeng_channel;
        private String register_channel;
        private int all_city;
        private int login_error_count;
        private String account_id;
        private int is_face_recognition;
        private int is_verify_idcard;
        private int is_sign;
        /**
         * Unlike every other field, this one is named CreatedAt, while its accessors are
         * getCreated_at and setCreated_at. Code that maps fields directly sees the name CreatedAt,
         * and code that goes through the accessors sees created_at. Keep both in mind before
         * renaming either.
         */
        private String CreatedAt;
        private String updated_at;
        private String cash_balance;
        private String give_balance;
        private String coupon_num;
        private String product_limit_money;
        private String org_id_card;
        private int role;
        private int vip_status;
        private int deposit_status;

        /**
         * These accessors sit above the ones for fields declared earlier. Member order has no
         * effect in Java, so new accessors can be placed anywhere in the class.
         */
        public int getDeposit_status() {
            return deposit_status;
        }

        public void setDeposit_status(int deposit_status) {
            this.deposit_status = deposit_status;
        }

        public int getVip_status() {
            return vip_status;
        }

        public void setVip_status(int vip_status) {
            this.vip_status = vip_status;
        }

        /**
         * Returns the stored text unchanged, null included; no formatting or rounding is applied.
         */
        public String getCash_balance() {
            return cash_balance;
        }

        public void setCash_balance(String cash_balance) {
            this.cash_balance = cash_balance;
        }

        public String getGive_balance() {
            return give_balance;
        }

        public void setGive_balance(String give_balance) {
            this.give_balance = give_balance;
        }

        public String getCoupon_num() {
            return coupon_num;
        }

        public void setCoupon_num(String coupon_num) {
            this.coupon_num = coupon_num;
        }

        public String getProduct_limit_money() {
            return product_limit_money;
        }

        public void setProduct_limit_money(String product_limit_money) {
            this.product_limit_money = product_limit_money;
        }

        public String getOrg_id_card() {
            return org_id_card;
        }

        public void setOrg_id_card(String org_id_card) {
            this.org_id_card = org_id_card;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        /**
         * Returns 0 when no id was ever set, which is indistinguishable from a real id of 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getRegister_code() {
            return register_code;
        }

        public void setRegister_code(String register_code) {
            this.register_code = register_code;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Returns the stored String as is, without any transformation.
         */
        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public int getCustomer_type() {
            return customer_type;
        }

        public void setCustomer_type(int customer_type) {
            this.customer_type = customer_type;
        }

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public String getPersonal_name() {
            return personal_name;
        }

        public void setPersonal_name(String personal_name) {
            this.personal_name = personal_name;
        }

        /**
         * Returns null, not "0", when the balance was never supplied.
         */
        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getBudget() {
            return budget;
        }

        public void setBudget(String budget) {
            this.budget = budget;
        }

        public String getCard_num() {
            return card_num;
        }

        public void setCard_num(String card_num) {
            this.card_num = card_num;
        }

        public int getCard_status() {
            return card_status;
        }

        public void setCard_status(int card_status) {
            this.card_status = card_status;
        }

        public String getCard_one_verify_at() {
            return card_one_verify_at;
        }

        public void setCard_one_verify_at(String card_one_verify_at) {
            this.card_one_verify_at = card_one_verify_at;
        }

        public String getCard_one_apply_at() {
            return card_one_apply_at;
        }

        public void setCard_one_apply_at(String card_one_apply_at) {
            this.card_one_apply_at = card_one_apply_at;
        }

        /**
         * The numbered photo fields are independent Strings. Nothing ties them together or
         * requires any of them to be set before another.
         */
        public String getCard_photo1() {
            return card_photo1;
        }

        public void setCard_photo1(String card_photo1) {
            this.card_photo1 = card_photo1;
        }

        public String getCard_photo2() {
            return card_photo2;
        }

        public void setCard_photo2(String card_photo2) {
            this.card_photo2 = card_photo2;
        }

        public String getCard_photo3() {
            return card_photo3;
        }

        public void setCard_photo3(String card_photo3) {
            this.card_photo3 = card_photo3;
        }

        public int getAdvanced_kyc_status() {
            return advanced_kyc_status;
        }

        public void setAdvanced_kyc_status(int advanced_kyc_status) {
            this.advanced_kyc_status = advanced_kyc_status;
        }

        public String getKyc_advanced_verify_at() {
            return kyc_advanced_verify_at;
        }

        public void setKyc_advanced_verify_at(String kyc_advanced_verify_at) {
            this.kyc_advanced_verify_at = kyc_advanced_verify_at;
        }

        public String getKyc_advanced_apply_at() {
            return kyc_advanced_apply_at;
        }

        public void setKyc_advanced_apply_at(String kyc_advanced_apply_at) {
            this.kyc_advanced_apply_at = kyc_advanced_apply_at;
        }

        public String getKyc_city() {
            return kyc_city;
        }

        public void setKyc_city(String kyc_city) {
            this.kyc_city = kyc_city;
        }

        public String getKyc_organization() {
            return kyc_organization;
        }

        public void setKyc_organization(String kyc_organization) {
            this.kyc_organization = kyc_organization;
        }

        public String getKyc_address() {
            return kyc_address;
        }

        public void setKyc_address(String kyc_address) {
            this.kyc_address = kyc_address;
        }

        public String getCard_photo4() {
            return card_photo4;
        }

        public void setCard_photo4(String card_photo4) {
            this.card_photo4 = card_photo4;
        }

        public String getCard_photo5() {
            return card_photo5;
        }

        public void setCard_photo5(String card_photo5) {
            this.card_photo5 = card_photo5;
        }

        public String getCard_photo6() {
            return card_photo6;
        }

        public void setCard_photo6(String card_photo6) {
            this.card_photo6 = card_photo6;
        }

        public String getCard_photo7() {
            return card_photo7;
        }

        public void setCard_photo7(String card_photo7) {
            this.card_photo7 = card_photo7;
        }

        public String getFail_reason() {
            return fail_reason;
        }

        public void setFail_reason(String fail_reason) {
            this.fail_reason = fail_reason;
        }

        public String getLast_login_at() {
            return last_login_at;
        }

        public void setLast_login_at(String last_login_at) {
            this.last_login_at = last_login_at;
        }

        public String getLast_login_ip() {
            return last_login_ip;
        }

        public void setLast_login_ip(String last_login_ip) {
            this.last_login_ip = last_login_ip;
        }

        public String getLast_login_client() {
            return last_login_client;
        }

        public void setLast_login_client(String last_login_client) {
            this.last_login_client = last_login_client;
        }

        public String getDevice_token() {
            return device_token;
        }

        public void setDevice_token(String device_token) {
            this.device_token = device_token;
        }

        public String getUmeng_channel() {
            return umeng_channel;
        }

        public void setUmeng_channel(String umeng_channel) {
            this.umeng_channel = umeng_channel;
        }

        public String getRegister_channel() {
            return register_channel;
        }

        public void setRegister_channel(String register_channel) {
            this.register_channel = register_channel;
        }

        public int getAll_city() {
            return all_city;
        }

        public void setAll_city(int all_city) {
            this.all_city = all_city;
        }

        /**
         * Nothing in this class increments, resets or bounds this count. The setter stores any
         * int, negatives included.
         */
        public int getLogin_error_count() {
            return login_error_count;
        }

        public void setLogin_error_count(int login_error_count) {
            this.login_error_count = login_error_count;
        }

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        /**
         * These is_ flags are ints rather than booleans, so values other than 0 and 1 are stored
         * as given, and callers decide which values count as true.
         */
        public int getIs_face_recognition() {
            return is_face_recognition;
        }

        public void setIs_face_recognition(int is_face_recognition) {
            this.is_face_recognition = is_face_recognition;
        }

        public int getIs_verify_idcard() {
            return is_verify_idcard;
        }

        public void setIs_verify_idcard(int is_verify_idcard) {
            this.is_verify_idcard = is_verify_idcard;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        /**
         * Reads the CreatedAt field despite the snake_case accessor name.
         */
        public String getCreated_at() {
            return CreatedAt;
        }

        /**
         * The assignment needs no this. prefix because the parameter created_at does not shadow
         * the field CreatedAt.
         */
        public void setCreated_at(String created_at) {
            CreatedAt = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        /**
         * Stores the value as given, null included.
         */
        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
