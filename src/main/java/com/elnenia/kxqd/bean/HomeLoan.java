/*
 * List response of rows with an id, title, summary text and picture String.
 */
package com.elnenia.kxqd.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HomeLoan {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        /**
         * abstract is a reserved word in Java and cannot be a field name, so Gson's SerializedName
         * maps the JSON key "abstract" onto abstractX.
         */
        @SerializedName("abstract")
        private String abstractX;
        private String pic;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public String getPic() {
            return pic;
        }
    }
}
