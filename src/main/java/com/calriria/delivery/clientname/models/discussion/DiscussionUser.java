/*
 * Gson-mapped user record with one field per JSON key, bound by @SerializedName and included by
 * @Expose when Gson is built with excludeFieldsWithoutExposeAnnotation. Values are kept exactly as
 * Gson produced them, with no defaults, validation or conversion, and every key missing from the
 * JSON leaves its field null. Fields typed String take JSON strings, numbers and booleans as text.
 * Fields typed Object take whatever JSON type arrives, so callers must check the runtime type
 * before using them. There is no explicit constructor, so Gson and callers both use the implicit
 * no-argument one.
 */
package com.calriria.delivery.clientname.models.discussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiscussionUser {

    /**
     * Ids are kept as text; if the server sends a JSON number, Gson's String adapter stores its
     * digits, so 42 becomes "42".
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("client_id")
    @Expose
    private String clientId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("industry_type")
    @Expose
    private String industryType;
    @SerializedName("shapshap_id")
    @Expose
    private String shapshapId;
    @SerializedName("contact")
    @Expose
    private String contact;
    /**
     * As an Object, this holds a String, a Double for any JSON number, a Boolean, a map or a list,
     * depending on what the JSON carries, or null.
     */
    @SerializedName("temp_contact")
    @Expose
    private Object tempContact;
    @SerializedName("is_temp_contact_verify")
    @Expose
    private Object isTempContactVerify;
    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Coordinates typed Object: "user_lat": 12.97 arrives as Double 12.97, while "user_lat":
     * "12.97" arrives as String, so parse or cast only after an instanceof check.
     */
    @SerializedName("user_lat")
    @Expose
    private Object userLat;
    @SerializedName("user_long")
    @Expose
    private Object userLong;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * The status flags from here on are strings, not booleans: JSON true becomes "true" and JSON 1
     * becomes "1", so compare them as text, keeping in mind that "1" and "true" are not equal.
     */
    @SerializedName("isVerified")
    @Expose
    private String isVerified;
    @SerializedName("isLoggedIn")
    @Expose
    private String isLoggedIn;
    @SerializedName("isShopVerified")
    @Expose
    private String isShopVerified;
    @SerializedName("isMenuVerified")
    @Expose
    private String isMenuVerified;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("userFor")
    @Expose
    private String userFor;
    @SerializedName("user_status")
    @Expose
    private String userStatus;
    @SerializedName("isloggedInFromPortal")
    @Expose
    private String isloggedInFromPortal;
    @SerializedName("mailchimp_id")
    @Expose
    private String mailchimpId;
    /**
     * The otp value and its creation value are untyped, so a numeric JSON otp such as 1234 becomes
     * Double 1234.0, and its toString is "1234.0", not "1234".
     */
    @SerializedName("otp")
    @Expose
    private Object otp;
    @SerializedName("otp_created")
    @Expose
    private Object otpCreated;
    /**
     * These identifiers and the platform value are stored as plain text with no format checks.
     */
    @SerializedName("user_uuid")
    @Expose
    private String userUuid;
    @SerializedName("device_key")
    @Expose
    private String deviceKey;
    @SerializedName("platform_type")
    @Expose
    private String platformType;
    @SerializedName("isProduction")
    @Expose
    private String isProduction;
    @SerializedName("signup_type")
    @Expose
    private String signupType;
    /**
     * The external ids and the description are Object-typed, so any of them may be null, text, a
     * number or a nested structure.
     */
    @SerializedName("google_id")
    @Expose
    private Object googleId;
    @SerializedName("facebook_id")
    @Expose
    private Object facebookId;
    @SerializedName("description")
    @Expose
    private Object description;
    /**
     * Stored exactly as received; nothing here checks that it resolves to an image.
     */
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("licence_image")
    @Expose
    private Object licenceImage;
    /**
     * Money-like value kept as text; arithmetic needs the caller to parse it, and that fails on
     * null or non-numeric text.
     */
    @SerializedName("payment_due")
    @Expose
    private String paymentDue;
    @SerializedName("user_ref_code")
    @Expose
    private String userRefCode;
    /**
     * A count held as a string, for example "3", so any increment or comparison needs parsing
     * first.
     */
    @SerializedName("referral_usage_count")
    @Expose
    private String referralUsageCount;
    @SerializedName("referral_code_by")
    @Expose
    private Object referralCodeBy;
    @SerializedName("isReferralCompleted")
    @Expose
    private String isReferralCompleted;
    @SerializedName("isVendorSignupRefCompleted")
    @Expose
    private String isVendorSignupRefCompleted;
    /**
     * Another numeric-looking string; like paymentDue, it is never converted here.
     */
    @SerializedName("ss_commission")
    @Expose
    private String ssCommission;
    /**
     * The timestamps are raw strings with no date parsing, while deletedAt is an Object and is
     * often null.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    /**
     * Postal codes typed Object lose their text form when sent as JSON numbers: 560001 becomes
     * Double 560001.0, and a leading zero cannot survive numeric JSON at all.
     */
    @SerializedName("postal_code")
    @Expose
    private Object postalCode;

    /**
     * Each getter returns the stored reference unchanged, and each setter replaces it without
     * checks, so null round-trips freely.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getShapshapId() {
        return shapshapId;
    }

    public void setShapshapId(String shapshapId) {
        this.shapshapId = shapshapId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * This returns Object, so a caller wanting text must test instanceof String, because a number
     * arrives as Double.
     */
    public Object getTempContact() {
        return tempContact;
    }

    public void setTempContact(Object tempContact) {
        this.tempContact = tempContact;
    }

    public Object getIsTempContactVerify() {
        return isTempContactVerify;
    }

    public void setIsTempContactVerify(Object isTempContactVerify) {
        this.isTempContactVerify = isTempContactVerify;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Both coordinate getters return Object; turning a Double into a primitive needs a cast after
     * a type check.
     */
    public Object getUserLat() {
        return userLat;
    }

    public void setUserLat(Object userLat) {
        this.userLat = userLat;
    }

    public Object getUserLong() {
        return userLong;
    }

    public void setUserLong(Object userLong) {
        this.userLong = userLong;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Returns the stored value as held, with the same null rules as the other String getters.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public String getIsLoggedIn() {
        return isLoggedIn;
    }

    public void setIsLoggedIn(String isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    public String getIsShopVerified() {
        return isShopVerified;
    }

    public void setIsShopVerified(String isShopVerified) {
        this.isShopVerified = isShopVerified;
    }

    public String getIsMenuVerified() {
        return isMenuVerified;
    }

    public void setIsMenuVerified(String isMenuVerified) {
        this.isMenuVerified = isMenuVerified;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserFor() {
        return userFor;
    }

    public void setUserFor(String userFor) {
        this.userFor = userFor;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getIsloggedInFromPortal() {
        return isloggedInFromPortal;
    }

    public void setIsloggedInFromPortal(String isloggedInFromPortal) {
        this.isloggedInFromPortal = isloggedInFromPortal;
    }

    public String getMailchimpId() {
        return mailchimpId;
    }

    public void setMailchimpId(String mailchimpId) {
        this.mailchimpId = mailchimpId;
    }

    /**
     * Returns whichever runtime type Gson chose for otp, or null.
     */
    public Object getOtp() {
        return otp;
    }

    public void setOtp(Object otp) {
        this.otp = otp;
    }

    public Object getOtpCreated() {
        return otpCreated;
    }

    public void setOtpCreated(Object otpCreated) {
        this.otpCreated = otpCreated;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getIsProduction() {
        return isProduction;
    }

    public void setIsProduction(String isProduction) {
        this.isProduction = isProduction;
    }

    public String getSignupType() {
        return signupType;
    }

    public void setSignupType(String signupType) {
        this.signupType = signupType;
    }

    public Object getGoogleId() {
        return googleId;
    }

    public void setGoogleId(Object googleId) {
        this.googleId = googleId;
    }

    public Object getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(Object facebookId) {
        this.facebookId = facebookId;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Object getLicenceImage() {
        return licenceImage;
    }

    public void setLicenceImage(Object licenceImage) {
        this.licenceImage = licenceImage;
    }

    /**
     * Returns text; for example, Double.parseDouble("12.50") gives 12.5, while a null value makes
     * that call throw NullPointerException.
     */
    public String getPaymentDue() {
        return paymentDue;
    }

    public void setPaymentDue(String paymentDue) {
        this.paymentDue = paymentDue;
    }

    public String getUserRefCode() {
        return userRefCode;
    }

    public void setUserRefCode(String userRefCode) {
        this.userRefCode = userRefCode;
    }

    public String getReferralUsageCount() {
        return referralUsageCount;
    }

    public void setReferralUsageCount(String referralUsageCount) {
        this.referralUsageCount = referralUsageCount;
    }

    public Object getReferralCodeBy() {
        return referralCodeBy;
    }

    public void setReferralCodeBy(Object referralCodeBy) {
        this.referralCodeBy = referralCodeBy;
    }

    public String getIsReferralCompleted() {
        return isReferralCompleted;
    }

    public void setIsReferralCompleted(String isReferralCompleted) {
        this.isReferralCompleted = isReferralCompleted;
    }

    public String getIsVendorSignupRefCompleted() {
        return isVendorSignupRefCompleted;
    }

    public void setIsVendorSignupRefCompleted(String isVendorSignupRefCompleted) {
        this.isVendorSignupRefCompleted = isVendorSignupRefCompleted;
    }

    public String getSsCommission() {
        return ssCommission;
    }

    public void setSsCommission(String ssCommission) {
        this.ssCommission = ssCommission;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    /**
     * Returns Object; call toString only after a null check, and remember that numeric JSON gives
     * a Double form such as "560001.0".
     */
    public Object getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(Object postalCode) {
        this.postalCode = postalCode;
    }
}
