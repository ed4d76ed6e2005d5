/*
 * Mutable holder pairing an int pic with title and context strings. Each field has a plain getter
 * and setter with no checks, so nulls are stored as given.
 */
package com.elnenia.kxqd.bean;

public class AA {
    private int pic;
    private String title;
    private String context;

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
