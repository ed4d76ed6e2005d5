/*
 * Mutable, serializable record of one product's settings: an id and two names, a float rate, a
 * city, age and money bounds, a run of int fields, two float prices and a background URL. Every
 * field has a plain getter and setter that store the value unchecked. Serializable lets an
 * instance be written out whole; every field is a primitive or a String, so all of them serialize.
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
 * removing a field changes it and breaks reading streams written before the change.
 */
package com.elnenia.kxqd.bean;

import java.io.Serializable;

/**
 * Unset int fields read as 0 and unset Strings as null, so 0 cannot be told apart from "never set"
 * for the int fields.
 */
public class AddProductBean implements Serializable {
    private int id;
    private String name;
    private String showName;
    /**
     * float keeps about seven significant digits, so values are stored approximately; for example,
     * 0.1f is not exactly 0.1.
     */
    private float rate;
    private String city;
    private int condition;
    /**
     * minAge and maxAge are stored independently; neither setter compares its value with the other
     * bound.
     */
    private int minAge;
    private int maxAge;
    /**
     * Like the age pair, these money bounds are set separately and nothing checks that minMoney
     * stays at or below maxMoney.
     */
    private int minMoney;
    private int maxMoney;
    private int wageMonth;
    private int paymentForm;
    private int profession;
    private int weili;
    private int zhima;
    private int house;
    private int car;
    private int commercialInsurance;
    private int accumulationFound;
    private int socialSecurity;
    private int creditCardLimit;
    /**
     * Stored as float, so large amounts lose cents: 123456.78f is held as 123456.78125, because
     * floats near that size are spaced 1/128 apart.
     */
    private float price;
    /**
     * Has the same float precision limits as price, and nothing here combines the two values.
     */
    private float increasePrice;
    /**
     * Kept with its underscore in the field, getter and setter names; it is a plain String with no
     * URL checking.
     */
    private String background_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public int getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(int minMoney) {
        this.minMoney = minMoney;
    }

    public int getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(int maxMoney) {
        this.maxMoney = maxMoney;
    }

    public int getWageMonth() {
        return wageMonth;
    }

    public void setWageMonth(int wageMonth) {
        this.wageMonth = wageMonth;
    }

    public int getPaymentForm() {
        return paymentForm;
    }

    public void setPaymentForm(int paymentForm) {
        this.paymentForm = paymentForm;
    }

    public int getProfession() {
        return profession;
    }

    public void setProfession(int profession) {
        this.profession = profession;
    }

    public int getWeili() {
        return weili;
    }

    public void setWeili(int weili) {
        this.weili = weili;
    }

    public int getZhima() {
        return zhima;
    }

    public void setZhima(int zhima) {
        this.zhima = zhima;
    }

    public int getHouse() {
        return house;
    }

    public void setHouse(int house) {
        this.house = house;
    }

    public int getCar() {
        return car;
    }

    public void setCar(int car) {
        this.car = car;
    }

    public int getCommercialInsurance() {
        return commercialInsurance;
    }

    public void setCommercialInsurance(int commercialInsurance) {
        this.commercialInsurance = commercialInsurance;
    }

    public int getAccumulationFound() {
        return accumulationFound;
    }

    public void setAccumulationFound(int accumulationFound) {
        this.accumulationFound = accumulationFound;
    }

    public int getSocialSecurity() {
        return socialSecurity;
    }

    public void setSocialSecurity(int socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    public int getCreditCardLimit() {
        return creditCardLimit;
    }

    public void setCreditCardLimit(int creditCardLimit) {
        this.creditCardLimit = creditCardLimit;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getIncreasePrice() {
        return increasePrice;
    }

    public void setIncreasePrice(float increasePrice) {
        this.increasePrice = increasePrice;
    }

    public String getBackground_url() {
        return background_url;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }
}
