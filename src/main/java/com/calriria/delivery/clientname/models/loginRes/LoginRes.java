/*
 * Holds the user record nested under the response key of a login reply, which Gson decodes field
 * by field from the annotated snake_case keys. Nearly every field is a String, flags and the
 * wallet amount included, so the caller must parse any numeric or boolean meaning. userId is the
 * only boxed Integer and stays null when absent. The authentication object reuses the
 * Authentication type from the signupRes package. The getters and setters are plain field access
 * with no checks.
 */
package com.calriria.delivery.clientname.models.loginRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calriria.delivery.clientname.models.signupRes.Authentication;

import java.io.Serializable;

public class LoginRes implements Serializable {

    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("shapshap_id")
    @Expose
    private String shapshapId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The JSON key is image but the field is userImage; only the annotation string matters to
     * Gson.
     */
    @SerializedName("image")
    @Expose
    private String userImage;
    @SerializedName("contact")
    @Expose
    private String contact;
    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    /**
     * isVerified and isProduction arrive as Strings, so they must be compared as text, not as
     * booleans or numbers.
     */
    @SerializedName("isVerified")
    @Expose
    private String isVerified;

    @SerializedName("isProduction")
    @Expose
    private String isProduction;
    /**
     * walletAmount is text. Converting it to a number for arithmetic is left to the caller, and a
     * non-numeric value would fail there, not during decoding.
     */
    @SerializedName("wallet_amount")
    @Expose
    private String walletAmount;
    @SerializedName("user_status")
    @Expose
    private String userStatus;
    @SerializedName("client_id")
    @Expose
    private String clientId;

    @SerializedName("signup_type")
    @Expose
    private String signupType;
    @SerializedName("social_id")
    @Expose
    private String socialId;

    @SerializedName("user_uuid")
    @Expose
    private String userUuid;
    /**
     * publishKey and subscribeKey are plain Strings copied from the JSON without any checks.
     */
    @SerializedName("publish_key")
    @Expose
    private String publishKey;
    @SerializedName("subscribe_key")
    @Expose
    private String subscribeKey;
    /**
     * Gson decodes this nested object into Authentication using that class's own annotations, and
     * an absent key leaves it null.
     */
    @SerializedName("authentication")
    @Expose
    private Authentication authentication;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getShapshapId() {
        return shapshapId;
    }

    public void setShapshapId(String shapshapId) {
        this.shapshapId = shapshapId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public String getIsProduction() {
        return isProduction;
    }

    public void setIsProduction(String isProduction) {
        this.isProduction = isProduction;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getSubscribeKey() {
        return subscribeKey;
    }

    public void setSubscribeKey(String subscribeKey) {
        this.subscribeKey = subscribeKey;
    }

    public String getPublishKey() {
        return publishKey;
    }

    public void setPublishKey(String publishKey) {
        this.publishKey = publishKey;
    }

    public String getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(String walletAmount) {
        this.walletAmount = walletAmount;
    }

    public Authentication getAuthentication() {
        return authentication;
    }

    public void setAuthentication(Authentication authentication) {
        this.authentication = authentication;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }
    /**
     * signupType and socialId are returned as received. No link between them is enforced, so
     * socialId may be null whatever signupType holds.
     */
    public String getSignupType() {
        return signupType;
    }

    public void setSignupType(String signupType) {
        this.signupType = signupType;
    }

    public String getSocialId() {
        return socialId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    /**
     * clientId is a String, unlike the numeric userId, so any leading zeros or non-digit
     * characters are kept as received.
     */
    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
