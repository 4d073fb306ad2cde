/*
 * Groups the Gson models that the member screens parse their JSON replies into, as static nested
 * classes. Each nested class stands alone, and none refers to another. Most share one envelope: a
 * boolean status, a msg and often a code, around a data field that is either a single DataBean or
 * a list of them. Amounts, counts and times all arrive as strings, so any caller that adds,
 * compares or formats them must parse them first and cope with null when a key is absent from the
 * reply.
 */
package com.jason.mxclub.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The replies of the mine screens. */
public class Mine {
    /** Reply of bankinfo. */
    public static class BankInfo {
        /**
         * A primitive boolean, so a reply without the key reads as false, the same as a failed
         * reply. This holds for every status field in this file.
         */
        private boolean status;
        private String msg;
        private String code;
        /**
         * A single object here, not a list. It is null when the reply has no data key, so check it
         * before reading the card fields.
         */
        private DataBean data;

        public boolean isStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public String getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String bank_id;
            /**
             * Card and ID numbers are kept as strings, which keeps every digit and any leading
             * zero exactly as sent. Turning them into numbers would drop leading zeros.
             */
            private String bank_no;
            private String bank_name;
            private String truename;
            private String id_card;
            private String effective_time;
            private String mobile_phone;

            public String getId() {
                return id;
            }

            public String getBank_id() {
                return bank_id;
            }

            public String getBank_no() {
                return bank_no;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getTruename() {
                return truename;
            }

            public String getId_card() {
                return id_card;
            }

            public String getEffective_time() {
                return effective_time;
            }

            public String getMobile_phone() {
                return mobile_phone;
            }
        }
    }

    /** Reply of banklist. */
    public static class BankList {
        private boolean status;
        private String msg;
        /**
         * The list of banks to choose from. It is null when the key is absent, so check it before
         * filling a picker.
         */
        private List<DataBean> data;

        public boolean isStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            /**
             * Spelled back_name, unlike bank_name in BankInfo. Gson binds by field name, so
             * renaming the field without a SerializedName annotation would leave it null on every
             * parse.
             */
            private String back_name;

            public String getId() {
                return id;
            }

            public String getBack_name() {
                return back_name;
            }
        }
    }

    /** Reply of mycoupons. */
    public static class MyCoupons {
        private boolean status;
        private String msg;
        private String code;
        private DataBean data;

        public boolean isStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public String getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * nouse and use have the same four fields but are separate classes. Code written for
             * one type does not accept the other, so a screen showing both lists must handle each
             * type.
             */
            private List<NouseBean> nouse;
            private List<UseBean> use;

            public List<NouseBean> getNouse() {
                return nouse;
            }

            public List<UseBean> getUse() {
                return use;
            }

            public static class NouseBean {
                /**
                 * The coupon amount as text. Parse it before summing or comparing.
                 */
                private String value;
                private String name;
                private String sn;
                /**
                 * endtime is a string. Compare it only after parsing, because text order matches
                 * time order only when every value has the same format and width.
                 */
                private String endtime;

                public String getValue() {
                    return value;
                }

                public String getName() {
                    return name;
                }

                public String getSn() {
                    return sn;
                }

                public String getEndtime() {
                    return endtime;
                }
            }

            public static class UseBean {
                private String value;
                private String name;
                private String sn;
                private String endtime;

                public String getValue() {
                    return value;
                }

                public String getName() {
                    return name;
                }

                public String getSn() {
                    return sn;
                }

                public String getEndtime() {
                    return endtime;
                }
            }
        }
    }

    /** Reply of memberlevellist. */
    public static class VIPLevel {
        private boolean status;
        private String msg;
        /**
         * The member levels in reply order. Null when absent.
         */
        private List<DataBean> data;

        public boolean isStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String name;
            private String logo;
            /**
             * money, value and yucun are amounts kept as text. Parse each one before arithmetic,
             * and handle null for keys the reply leaves out.
             */
            private String money;
            private String value;
            private String birthdaydiscount;
            /**
             * birthday_info, coupon_info and points_info are text shown as is.
             */
            private String birthday_info;
            private String coupon_info;
            private String points_info;
            private String yucun;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getMoney() {
                return money;
            }

            public String getValue() {
                return value;
            }

            public String getBirthdaydiscount() {
                return birthdaydiscount;
            }

            public String getBirthday_info() {
                return birthday_info;
            }

            public String getCoupon_info() {
                return coupon_info;
            }

            public String getPoints_info() {
                return points_info;
            }

            public String getYucun() {
                return yucun;
            }
        }
    }

    /** Reply of myorder: one page of orders. */
    public static class MyOrder {
        private boolean status;
        private String msg;
        private String code;
        /**
         * Kept as text. Integer.parseInt throws NumberFormatException on null or non-numeric text,
         * so guard it before paging logic uses it.
         */
        private String total;
        /**
         * One page of orders. It can be empty on the last page, so stop requesting more pages when
         * it is.
         */
        private List<DataBean> data;

        public boolean isStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public String getCode() {
            return code;
        }

        public String getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String name;
            private String payable_amount;
            private String days;
            private String color;
            /**
             * type is a string code that this class does not interpret.
             */
            private String type;
            private List<String> list_img;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPayable_amount() {
                return payable_amount;
            }

            public String getDays() {
                return days;
            }

            public String getColor() {
                return color;
            }

            public String getType() {
                return type;
            }

            public List<String> getList_img() {
                return list_img;
            }
        }
    }

    /** Reply of order_detail; times are unix seconds. */
    public static class OrderDetails {
        private boolean status;
        private String msg;
        private String code;
        /**
         * A single order object, and null when the reply carries none.
         */
        private DataBean data;

        public boolean isStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public String getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String trade_no;
            /**
             * A String, while the envelope's status is a boolean. They sit at different JSON
             * levels, so Gson keeps them apart, but code must not confuse the two.
             */
            private String status;
            private String quche;
            private String huanche;
            private String type;
            private List<String> list_img;
            private String name;
            private String car_model;
            private String color_change;
            private String color;
            /**
             * Unix seconds as a string. Parse it to a long and multiply by 1000L for
             * java.util.Date: "1600000000" becomes 1600000000000 ms. Doing the product as an int
             * overflows, because 1600000000 × 1000 is far beyond Integer.MAX_VALUE.
             */
            private String pick_time;
            private String return_time;
            private String address;
            private String truename;
            private String sex;
            private String mobile_phone;
            /**
             * payable_amount, dingjin, deposit and bouns_money are separate amounts, each as text.
             * Parse each one on its own before combining them.
             */
            private String payable_amount;
            private String dingjin;
            private String deposit;
            private String bouns_money;
            private String tel;
            private String yingye;
            private String demand;
            private String days;
            /**
             * Kept as a string so any leading zeros show exactly as sent.
             */
            private String take_code;

            public String getTrade_no() {
                return trade_no;
            }

            public String getStatus() {
                return status;
            }

            public String getQuche() {
                return quche;
            }

            public String getHuanche() {
                return huanche;
            }

            public String getType() {
                return type;
            }

            public List<String> getList_img() {
                return list_img;
            }

            public String getName() {
                return name;
            }

            public String getCar_model() {
                return car_model;
            }

            public String getColor_change() {
                return color_change;
            }

            public String getColor() {
                return color;
            }

            public String getPick_time() {
                return pick_time;
            }

            public String getReturn_time() {
                return return_time;
            }

            public String getAddress() {
                return address;
            }

            public String getTruename() {
                return truename;
            }

            public String getSex() {
                return sex;
            }

            public String getMobile_phone() {
                return mobile_phone;
            }

            public String getPayable_amount() {
                return payable_amount;
            }

            public String getDingjin() {
                return dingjin;
            }

            public String getDeposit() {
                return deposit;
            }

            public String getBouns_money() {
                return bouns_money;
            }

            public String getTel() {
                return tel;
            }

            public String getYingye() {
                return yingye;
            }

            public String getDemand() {
                return demand;
            }

            public String getDays() {
                return days;
            }

            public String getTake_code() {
                return take_code;
            }
        }
    }

    /** Reply of question. */
    public static class QuestionList {
        private boolean status;
        private String msg;
        /**
         * The list of question titles with their ids. Null when absent.
         */
        private List<DataBean> data;

        public boolean isStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Kept as text, so pass it back unchanged when asking for this question.
             */
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    /** Reply of mongeylog. */
    public static class BalanceRecord {
        private boolean status;
        private String msg;
        private String code;
        private List<DataBean> data;

        public boolean isStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public String getCode() {
            return code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Each record's own message, distinct from the envelope's msg at the BalanceRecord
             * level.
             */
            private String msg;
            private String date;
            /**
             * The amount as text, shown as sent. Parse it before totalling records.
             */
            private String money;

            public String getMsg() {
                return msg;
            }

            public String getDate() {
                return date;
            }

            public String getMoney() {
                return money;
            }
        }
    }

    /** The member's addresses. */
    public static class AddressList {
        private boolean status;
        private String msg;
        private String code;
        /**
         * Null when the member has no addresses or the key is missing, so check it before building
         * rows.
         */
        private List<DataBean> data;

        public boolean isStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public String getCode() {
            return code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String province;
            private String city;
            private String district;
            private String address;
            /**
             * default is a Java keyword, so the field is named defaultX, and the annotation maps
             * the JSON key default onto it. Removing the annotation leaves this field null on
             * every parse.
             */
            @SerializedName("default")
            private String defaultX;

            public String getId() {
                return id;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getAddress() {
                return address;
            }

            public String getDefaultX() {
                return defaultX;
            }
        }
    }

    /** Reply of mypoints. */
    public static class Integral {
        private boolean status;
        private String msg;
        private String code;
        private DataBean data;

        public boolean isStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public String getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * The point balance as text. Parse it before comparing it with a coupon's cost.
             */
            private String points;
            private List<CouponlistBean> couponlist;
            private List<PointslistBean> pointslist;

            public String getPoints() {
                return points;
            }

            public List<CouponlistBean> getCouponlist() {
                return couponlist;
            }

            public List<PointslistBean> getPointslist() {
                return pointslist;
            }

            public static class CouponlistBean {
                private String id;
                private String name;
                /**
                 * The points a coupon costs, as a string. Exchange checks must parse both it and
                 * points: with points "120" and integral "100", 120 ≥ 100 allows the exchange.
                 */
                private String integral;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getIntegral() {
                    return integral;
                }
            }

            public static class PointslistBean {
                private String descript;
                private String date;
                /**
                 * The points in one log entry, as text shown as sent.
                 */
                private String pay_points;

                public String getDescript() {
                    return descript;
                }

                public String getDate() {
                    return date;
                }

                public String getPay_points() {
                    return pay_points;
                }
            }
        }
    }

    /** Reply of getsheng and getcity. */
    public static class Citys {
        /**
         * One model serves both the province reply and the city reply, so a change here affects
         * both pickers.
         */
        private boolean status;
        private List<DataBean> data;

        public boolean isStatus() {
            return status;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Kept as a string. Send it back unchanged when asking for the cities under a
             * province.
             */
            private String area_id;
            private String area_name;

            public String getArea_id() {
                return area_id;
            }

            public String getArea_name() {
                return area_name;
            }
        }
    }
}
