/*
 * Collects shared constants: response codes, type ids held as strings, and string keys such as
 * "user_id" or "order_id". Fields marked static final with a literal are compile-time constants
 * that the compiler copies into each class that uses them. The plain static fields are shared
 * mutable state that any code can overwrite, and all readers see the last value written.
 */
package com.calriria.delivery.clientname.constant;

import java.util.ArrayList;

public class ConstVariables {

    /**
     * Gateway ids are Rave "1" and Paystack "2". Other id groups below reuse the same strings, so
     * a value like "1" only has meaning together with the field it is compared against.
     */
    public static final String PAYMENT_GATEWAY_PAYSTACK = "2";
    public static final String PAYMENT_GATEWAY_RAVE = "1";
    /**
     * These response codes are ints, so they must be compared with an int status, not a string.
     * 411 is the code named for a second concurrent login.
     */
    public static final int OK = 200;
    public static final int NOT_VERIFIED = 400;
    public static final int ERROR_CODE_FOR_MULTIPLE_LOGIN = 411;
    public static final String CLIENT_ID = "client_id";
    public static final String PUBLISH_KEY = "publish_key";
    public static final String SUBSCRIBE_KEY = "subscribe_key";
    public static final String SUBSCRIPTION_PLAN_RES = "subscription_plan_res";
    /**
     * This field is not final, unlike most of the keys around it, so it and the other plain static
     * String fields can be changed at runtime.
     */
    public static String MESSAGE = "message";
    public static final String USER_ID = "user_id";
    public static final String RATING = "rating";
    public static final String REVIEW = "review";
    public static final String COUNTRY_CODE = "country_code";
    public static final String OLD_PASSWORD = "old_password";
    public static final String OLD_MOBILE = "old_contact";
    public static final String NEW_PASSWORD = "new_password";
    public static final String USER_CONTACT = "user_contact";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_NAME = "user_name";
    public static final String CHANNEL_NAME_USER_UIID = "user_uuid";
    public static final String USER_IMAGE = "user_image";
    public static String IS_REGISTER_CONTACT = "is_register_contact";
    public static final String MOBILE_NO = "contact";
    public static final String SOCIAL_ID = "social_id";
    public static final String SIGNUP_TYPE = "signup_type";
    /**
     * These login types form one set with SIMPLE_LOGIN_TYPE further down: simple "1", Google "2",
     * Facebook "3".
     */
    public static final String GOOLE_LOGIN_TYPE = "2";
    public static final String FACEBOOK_LOGIN_TYPE = "3";
    public static final String JOURNEY_ID = "journey_id";
    public static final int PERMISSION_CODE = 100;
    public static final String QUATATION_RES = "quatation_res";
    public static final String PICKUP_ADDRESS = "pickup_address";
    /**
     * There are four drop address keys, the same count as PARCEL_TIMES and the START_RIDE keys.
     */
    public static final String DROP_ADDRESS_1 = "drop_address_1";
    public static final String DROP_ADDRESS_2 = "drop_address_2";
    public static final String DROP_ADDRESS_3 = "drop_address_3";
    public static final String DROP_ADDRESS_4 = "drop_address_4";
    /**
     * Parcel type labels use display casing and spaces, as in "Small Box", so an exact string
     * comparison against them is sensitive to case and spacing.
     */
    public static final String LUGGAGE = "Luggage";
    public static final String ENVELOPE = "Envelope";
    public static final String BAG = "Bag";
    public static final String SMALLBOX = "Small Box";
    public static final String BIGBOX = "Big Box";
    public static String CURRENT_LAT = "lat";
    public static String CURRENT_LON = "lon";
    public static final int PARCEL_TIMES = 4;
    public static final String CONFIRM_JOURNEY_RES = "journey_res";
    public static final String IMAGELIST_VALUE = "imagelist";
    public static final String DESCRIPTION_VALUE = "description";
    public static final String ESTIMATED_ITEM_VALUE = "estimated_value";
    public static final String IMAGE_FILE_LIST_VALUE = "image_file_list";
    public static final String DISCUSSION_IMAGE = "image";
    public static final String INSURANCE_COST = "insurance_cost";
    public static final String GUEST_AUTH_VALUE = "YOUR_GUEST_AUTH_TOKEN";
    public static final String AUTH_KEY = "auth_key";
    public static final String AUTH_VALUE = "auth_value";
    public static final String IS_FROM_GUEST = "isFromGuest";
    public static final String INDUSTRY_TYPE = "4";
    public static final String DRIVER_NAME = "driver_name";
    public static final String DRIVER_ID = "driver_id";
    public static final String TOTAL_FARE = "total_fare";
    public static final String FINAL_FARE = "final_fare";
    public static final String ORDER_ID = "order_id";
    public static final String FACEBOOK_LOGIN = "facebook_login";
    public static String FCM_TOKEN = "fcm_token";
    public static final String PLATFORM_TYPE = "1";
    public static String C_ID = "15";
    public static final String SIMPLE_LOGIN_TYPE = "1";
    public static final String GOOGLE_LOGIN = "google_login";
    /**
     * Payment types are cash "1", card "2" and wallet "4". No constant here uses "3", so a switch
     * over these three leaves any other value unhandled.
     */
    public static final String PAYMENT_TYPE_CASH = "1";
    public static final String PAYMENT_TYPE_CARD = "2";
    public static final String PAYMENT_TYPE_WALLET = "4";
    public static final String SIMPLE_LOGIN = "simple_login";
    public static final String DELIVERY_TYPE_ID = "1";
    public static final String VEHICLE_TYPE_ID = "2";
    public static final String S3_ACCESS_KEY = "YOUR_S3_ACCESS_KEY";
    public static final String S3_SECRET_ACCESS_KEY = "YOUR_S3_SECRET_ACCESS_KEY";
    public static final String USER_STATUS = "user_status";
    public static final String IS_FROM_REPORT = "is_from_report";
    public static final String BUCKET_NAME = "saas-image";
    public static final String LOGIN_SESSION = "login_session";
    public static final String DISCOUNT_VALUE = "discount_value";
    public static final String DISCOUNT_NAME = "discount_name";
    public static final String DISCOUNT_AMOUNT = "discount_amount";
    public static final String IS_PERCENTAGE = "is_percentage";
    public static final String TICKET_ID = "ticket_id";
    public static final String IS_OPEN_TICKET = "is_open";
    public static final String FLAG = "flag";
    public static final String IS_FROM_CHANGE_NUMBER  = "isFromChangeNo";
    public static final String USER_PASSWORD = "password";
    public static final String WALLET_AMOUNT = "wallet_amount";
    public static final String IS_FROM_FORGOTPASSWORD = "is_from_forgot_password";
    /**
     * Page ids are not in order: about us "1", legal "4", privacy policy "5", terms "6". No
     * constants here cover "2" or "3".
     */
    public static String PRIVACY_POLICY = "5";
    public static String TERM_CONDITION = "6";
    public static String ABOUT_US = "1";
    public static String LEGAL = "4";
    public static String PLAN = "PLAN";
    public static  String REDIRECT_FROM_FCM = "is_from_notification";
    public static  String START_RIDE = "START_RIDE";
    public static  String START_RIDE_2 = "START_RIDE_2";
    public static  String START_RIDE_3 = "START_RIDE_3";
    public static  String START_RIDE_4 = "START_RIDE_4";
    public static  String DRIVER_DETAILS = "driver_details";
    /**
     * Starts as an empty string, so anything that reads it before it is assigned gets "".
     */
    public static String geocodeurl = "";
    public static String OFFSET = "offset";
    public static String LIMIT = "limit";
    public static String ORDER_HISTORY_RES = "order_history_res";
    /**
     * This list has no initializer, so it stays null until some code assigns one. Calling add on
     * it before that throws NullPointerException.
     */
    public static ArrayList<String> parcelImages;
    public static String TICKET_STATUS = "ticket_status";
    /**
     * Starts empty, like geocodeurl.
     */
    public static String UN_SUBSCIBE = "";



}
