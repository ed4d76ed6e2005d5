/*
 * Holds a user's invitation data: a count, the invite code, two links, and the list of invited
 * people, each with a grade, a registration mobile, a creation time, an advanced_kyc_status and a
 * count.
 */
package com.elnenia.kxqd.model;

import java.util.List;

public class InvitationInfo {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int num;
        private String invite_code;
        private String invite_link;
        private String invite_activity_link;
        /**
         * This stays null, not empty, when nothing filled it, so check for null before iterating.
         */
        private List<InviteListBean> invite_list;

        public int getNum() {
            return num;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getInvite_link() {
            return invite_link;
        }

        public String getInvite_activity_link() {
            return invite_activity_link;
        }

        public List<InviteListBean> getInvite_list() {
            return invite_list;
        }

        public static class InviteListBean {
            private int grade;
            private String register_mobile;
            private String created_at;
            /**
             * An int status, with the same field name that LoginActivity reads from the signed-in
             * user and stores through setVerifyStatus.
             */
            private int advanced_kyc_status;
            private int count;

            public int getGrade() {
                return grade;
            }

            public String getRegister_mobile() {
                return register_mobile;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getAdvanced_kyc_status() {
                return advanced_kyc_status;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
