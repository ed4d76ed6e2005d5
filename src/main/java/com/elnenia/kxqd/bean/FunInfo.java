package com.elnenia.kxqd.bean;

import java.util.List;

/**
 * Menu-configuration response: data holds six lists built from three element types. Unlike most
 * responses here it also exposes getCode. Each list getter returns null when that list was never
 * filled, so callers check every list on its own.
 */
public class FunInfo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * home_list and bottom_list share the HomeListBean type, which has no jump_type field.
         */
        private List<HomeListBean> home_list;
        private List<HomeListBean> bottom_list;
        private List<SetListBean> set_list;
        /**
         * my_bar_result, my_list and class_bar_result all share MyListBean, which adds a subtitle
         * and an int jump_type.
         */
        private List<MyListBean> my_bar_result;
        private List<MyListBean> my_list;
        private List<MyListBean> class_bar_result;

        public List<HomeListBean> getHome_list() {
            return home_list;
        }

        public List<HomeListBean> getBottom_list() {
            return bottom_list;
        }

        public List<SetListBean> getSet_list() {
            return set_list;
        }

        public List<MyListBean> getMy_bar_result() {
            return my_bar_result;
        }

        public List<MyListBean> getMy_list() {
            return my_list;
        }

        public List<MyListBean> getClass_bar_result() {
            return class_bar_result;
        }

        /**
         * Title, icon and link_url, all Strings; a missing link_url reads as null.
         */
        public static class HomeListBean {
            private String title;
            private String icon;
            private String link_url;

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }

            public String getLink_url() {
                return link_url;
            }
        }

        /**
         * jump_type is an int that reads 0 when absent, so an unset value cannot be told apart
         * from an explicit 0.
         */
        public static class MyListBean {
            private String title;
            private String subtitle;
            private String icon;
            private String link_url;
            private int jump_type;

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getIcon() {
                return icon;
            }

            public String getLink_url() {
                return link_url;
            }

            public int getJump_type() {
                return jump_type;
            }
        }

        /**
         * SetListBean has a title, a link and a jump_type but no icon.
         */
        public static class SetListBean {
            private String title;
            private String link_url;
            private int jump_type;

            public String getTitle() {
                return title;
            }

            public String getLink_url() {
                return link_url;
            }

            public int getJump_type() {
                return jump_type;
            }
        }
    }
}
