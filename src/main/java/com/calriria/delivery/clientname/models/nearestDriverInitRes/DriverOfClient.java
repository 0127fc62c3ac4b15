/*
 * Holds one driver record that Gson maps from JSON, with one field for each key named in its
 * @SerializedName. NearestDriverRes holds a list of these under the "driverOfClient" key. Gson
 * fills the private fields directly by reflection, so the getters and setters play no part in
 * parsing; they only give the rest of the app typed access afterwards. Every field except the
 * three declared Object is a String, including flags, coordinates, amounts and timestamps, so any
 * parsing and checking falls to whoever reads them. Instances share no state and have no behaviour
 * beyond storing values.
 */
package com.calriria.delivery.clientname.models.nearestDriverInitRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson creates instances through the implicit no-argument constructor. Any key missing from the
 * JSON therefore leaves its field null rather than empty, and callers must check for null before
 * calling String methods.
 */
public class DriverOfClient {

    /**
     * Identifiers stay String even when the server sends a JSON number, because Gson's String
     * adapter reads a number token as its literal text; for example, 42 becomes "42". Compare
     * these values with equals, not ==.
     */
    @SerializedName("driver_id")
    @Expose
    private String driverId;
    @SerializedName("client_id")
    @Expose
    private String clientId;
    @SerializedName("contact")
    @Expose
    private String contact;
    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("vehicle_id")
    @Expose
    private String vehicleId;
    @SerializedName("shapshap_id")
    @Expose
    private String shapshapId;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("middle_name")
    @Expose
    private String middleName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("alternate_number")
    @Expose
    private String alternateNumber;
    @SerializedName("current_address")
    @Expose
    private String currentAddress;
    @SerializedName("partner_id")
    @Expose
    private String partnerId;
    @SerializedName("lga")
    @Expose
    private String lga;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Dates stay as unparsed text and the class imposes no format, so any conversion must handle
     * whatever pattern the server sends and a null when the key is absent.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("account_name")
    @Expose
    private String accountName;
    @SerializedName("bank_name")
    @Expose
    private String bankName;
    /**
     * Keeping this as String preserves leading zeros in a quoted value; parsing it into a numeric
     * type would drop them, so "0123" would become 123.
     */
    @SerializedName("account_number")
    @Expose
    private String accountNumber;

    @SerializedName("bvn_number")
    @Expose
    private String bvnNumber;
    @SerializedName("guarantor_name")
    @Expose
    private String guarantorName;
    @SerializedName("guarantor_middle_name")
    @Expose
    private String guarantorMiddleName;
    @SerializedName("guarantor_last_name")
    @Expose
    private String guarantorLastName;
    @SerializedName("guarantor_alternate_number")
    @Expose
    private String guarantorAlternateNumber;
    @SerializedName("guarantor_contact_number")
    @Expose
    private String guarantorContactNumber;
    /**
     * Because this is declared Object, Gson's generic adapter picks the Java type from the JSON
     * token: null stays null, a string becomes String, a number becomes Double, and an object
     * becomes a Map. Check the type with instanceof before casting.
     */
    @SerializedName("guarantor_profile_image")
    @Expose
    private Object guarantorProfileImage;
    @SerializedName("guarantor_current_address")
    @Expose
    private String guarantorCurrentAddress;
    @SerializedName("guarantor_lga")
    @Expose
    private String guarantorLga;
    @SerializedName("guarantor_state")
    @Expose
    private String guarantorState;
    @SerializedName("guarantor_email_id")
    @Expose
    private String guarantorEmailId;
    @SerializedName("guarantor_dob")
    @Expose
    private String guarantorDob;
    @SerializedName("guarantor_gender")
    @Expose
    private String guarantorGender;
    @SerializedName("licence_number")
    @Expose
    private String licenceNumber;
    @SerializedName("locus_token")
    @Expose
    private String locusToken;
    /**
     * Flags like this one are Strings, not booleans. A JSON true arrives as "true" and a JSON 1 as
     * "1", so a caller's check must match what the server actually sends. Null means the key was
     * absent.
     */
    @SerializedName("isVerified")
    @Expose
    private String isVerified;
    @SerializedName("isLoggedIn")
    @Expose
    private String isLoggedIn;
    @SerializedName("security_pin")
    @Expose
    private String securityPin;
    @SerializedName("driver_image")
    @Expose
    private String driverImage;
    @SerializedName("licence_image")
    @Expose
    private String licenceImage;
    @SerializedName("guarantor_image")
    @Expose
    private String guarantorImage;
    @SerializedName("driver_status")
    @Expose
    private String driverStatus;
    @SerializedName("policeVerified")
    @Expose
    private String policeVerified;
    @SerializedName("dr_uuid")
    @Expose
    private String drUuid;
    @SerializedName("device_key")
    @Expose
    private String deviceKey;
    /**
     * Coordinates arrive as text; for example, "6.45" parses to 6.45. Double.parseDouble throws
     * NumberFormatException for non-numeric text and NullPointerException when the key was
     * missing.
     */
    @SerializedName("driver_lat")
    @Expose
    private String driverLat;
    @SerializedName("driver_lon")
    @Expose
    private String driverLon;
    @SerializedName("isProduction")
    @Expose
    private String isProduction;
    @SerializedName("mailchimp_id")
    @Expose
    private String mailchimpId;
    @SerializedName("platform_type")
    @Expose
    private String platformType;
    /**
     * Payment and collection values are raw strings, so any arithmetic needs explicit parsing.
     * BigDecimal keeps a value such as "1500.50" exact, where double may not.
     */
    @SerializedName("payment_paid_till")
    @Expose
    private String paymentPaidTill;
    @SerializedName("payment_due")
    @Expose
    private String paymentDue;
    @SerializedName("collection_paid_till")
    @Expose
    private String collectionPaidTill;
    @SerializedName("collection_amount")
    @Expose
    private String collectionAmount;
    @SerializedName("journeyCancellationPenalty")
    @Expose
    private String journeyCancellationPenalty;
    @SerializedName("tripCommissionPercent")
    @Expose
    private String tripCommissionPercent;
    @SerializedName("referral_code_by")
    @Expose
    private String referralCodeBy;
    /**
     * This is another Object field, typed from the JSON token in the same way as
     * guarantorProfileImage.
     */
    @SerializedName("driver_ref_code")
    @Expose
    private Object driverRefCode;
    @SerializedName("referral_usage_count")
    @Expose
    private String referralUsageCount;
    @SerializedName("isReferralCompleted")
    @Expose
    private String isReferralCompleted;
    @SerializedName("isRegistered")
    @Expose
    private String isRegistered;
    @SerializedName("isBlocked")
    @Expose
    private String isBlocked;
    @SerializedName("isSendJourneyRequest")
    @Expose
    private String isSendJourneyRequest;
    /**
     * Timestamps stay as the server's text. Ordering or comparing them needs parsing, because
     * plain string comparison only works if every value shares one fixed-width format.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * A null JSON value and an absent key both leave this field null. A value that is present gets
     * whatever type its JSON token implies.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;

    /**
     * The getters and setters read and write the fields directly, with no copying, checking or
     * trimming. A setter call simply replaces what Gson stored, and the next getter returns it
     * unchanged.
     */
    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getShapshapId() {
        return shapshapId;
    }

    public void setShapshapId(String shapshapId) {
        this.shapshapId = shapshapId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getLga() {
        return lga;
    }

    public void setLga(String lga) {
        this.lga = lga;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBvnNumber() {
        return bvnNumber;
    }

    public void setBvnNumber(String bvnNumber) {
        this.bvnNumber = bvnNumber;
    }

    public String getGuarantorName() {
        return guarantorName;
    }

    public void setGuarantorName(String guarantorName) {
        this.guarantorName = guarantorName;
    }

    public String getGuarantorMiddleName() {
        return guarantorMiddleName;
    }

    public void setGuarantorMiddleName(String guarantorMiddleName) {
        this.guarantorMiddleName = guarantorMiddleName;
    }

    public String getGuarantorLastName() {
        return guarantorLastName;
    }

    public void setGuarantorLastName(String guarantorLastName) {
        this.guarantorLastName = guarantorLastName;
    }

    public String getGuarantorAlternateNumber() {
        return guarantorAlternateNumber;
    }

    public void setGuarantorAlternateNumber(String guarantorAlternateNumber) {
        this.guarantorAlternateNumber = guarantorAlternateNumber;
    }

    public String getGuarantorContactNumber() {
        return guarantorContactNumber;
    }

    public void setGuarantorContactNumber(String guarantorContactNumber) {
        this.guarantorContactNumber = guarantorContactNumber;
    }

    /**
     * Returns the raw Object produced by parsing. Cast only after an instanceof check, since a
     * JSON number here would be a Double, not a String.
     */
    public Object getGuarantorProfileImage() {
        return guarantorProfileImage;
    }

    /**
     * Accepts any Object. When serialized again, Gson writes it with the adapter for its runtime
     * type, so a String goes out as a JSON string and a Map as a JSON object.
     */
    public void setGuarantorProfileImage(Object guarantorProfileImage) {
        this.guarantorProfileImage = guarantorProfileImage;
    }

    public String getGuarantorCurrentAddress() {
        return guarantorCurrentAddress;
    }

    public void setGuarantorCurrentAddress(String guarantorCurrentAddress) {
        this.guarantorCurrentAddress = guarantorCurrentAddress;
    }

    public String getGuarantorLga() {
        return guarantorLga;
    }

    public void setGuarantorLga(String guarantorLga) {
        this.guarantorLga = guarantorLga;
    }

    public String getGuarantorState() {
        return guarantorState;
    }

    public void setGuarantorState(String guarantorState) {
        this.guarantorState = guarantorState;
    }

    public String getGuarantorEmailId() {
        return guarantorEmailId;
    }

    public void setGuarantorEmailId(String guarantorEmailId) {
        this.guarantorEmailId = guarantorEmailId;
    }

    public String getGuarantorDob() {
        return guarantorDob;
    }

    public void setGuarantorDob(String guarantorDob) {
        this.guarantorDob = guarantorDob;
    }

    public String getGuarantorGender() {
        return guarantorGender;
    }

    public void setGuarantorGender(String guarantorGender) {
        this.guarantorGender = guarantorGender;
    }

    public String getLicenceNumber() {
        return licenceNumber;
    }

    public void setLicenceNumber(String licenceNumber) {
        this.licenceNumber = licenceNumber;
    }

    /**
     * Returns the flag text exactly as received; a null result means the key was missing, not that
     * the flag is false.
     */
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

    public String getSecurityPin() {
        return securityPin;
    }

    public void setSecurityPin(String securityPin) {
        this.securityPin = securityPin;
    }

    public String getDriverImage() {
        return driverImage;
    }

    public void setDriverImage(String driverImage) {
        this.driverImage = driverImage;
    }

    public String getLicenceImage() {
        return licenceImage;
    }

    public void setLicenceImage(String licenceImage) {
        this.licenceImage = licenceImage;
    }

    public String getGuarantorImage() {
        return guarantorImage;
    }

    public void setGuarantorImage(String guarantorImage) {
        this.guarantorImage = guarantorImage;
    }

    public String getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(String driverStatus) {
        this.driverStatus = driverStatus;
    }

    public String getPoliceVerified() {
        return policeVerified;
    }

    public void setPoliceVerified(String policeVerified) {
        this.policeVerified = policeVerified;
    }

    public String getDrUuid() {
        return drUuid;
    }

    public void setDrUuid(String drUuid) {
        this.drUuid = drUuid;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    /**
     * The latitude and longitude getters both return text that must be parsed together. If either
     * value is null or non-numeric, the pair cannot form a position.
     */
    public String getDriverLat() {
        return driverLat;
    }

    public void setDriverLat(String driverLat) {
        this.driverLat = driverLat;
    }

    public String getDriverLon() {
        return driverLon;
    }

    public void setDriverLon(String driverLon) {
        this.driverLon = driverLon;
    }

    public String getIsProduction() {
        return isProduction;
    }

    public void setIsProduction(String isProduction) {
        this.isProduction = isProduction;
    }

    public String getMailchimpId() {
        return mailchimpId;
    }

    public void setMailchimpId(String mailchimpId) {
        this.mailchimpId = mailchimpId;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getPaymentPaidTill() {
        return paymentPaidTill;
    }

    public void setPaymentPaidTill(String paymentPaidTill) {
        this.paymentPaidTill = paymentPaidTill;
    }

    public String getPaymentDue() {
        return paymentDue;
    }

    public void setPaymentDue(String paymentDue) {
        this.paymentDue = paymentDue;
    }

    public String getCollectionPaidTill() {
        return collectionPaidTill;
    }

    public void setCollectionPaidTill(String collectionPaidTill) {
        this.collectionPaidTill = collectionPaidTill;
    }

    public String getCollectionAmount() {
        return collectionAmount;
    }

    public void setCollectionAmount(String collectionAmount) {
        this.collectionAmount = collectionAmount;
    }

    public String getJourneyCancellationPenalty() {
        return journeyCancellationPenalty;
    }

    public void setJourneyCancellationPenalty(String journeyCancellationPenalty) {
        this.journeyCancellationPenalty = journeyCancellationPenalty;
    }

    public String getTripCommissionPercent() {
        return tripCommissionPercent;
    }

    public void setTripCommissionPercent(String tripCommissionPercent) {
        this.tripCommissionPercent = tripCommissionPercent;
    }

    public String getReferralCodeBy() {
        return referralCodeBy;
    }

    public void setReferralCodeBy(String referralCodeBy) {
        this.referralCodeBy = referralCodeBy;
    }

    /**
     * Returns whatever Object Gson built for "driver_ref_code", which may be null, a String, a
     * Double or a Map.
     */
    public Object getDriverRefCode() {
        return driverRefCode;
    }

    public void setDriverRefCode(Object driverRefCode) {
        this.driverRefCode = driverRefCode;
    }

    public String getReferralUsageCount() {
        return referralUsageCount;
    }

    public void setReferralUsageCount(String referralUsageCount) {
        this.referralUsageCount = referralUsageCount;
    }

    /**
     * The locusToken accessors sit after the referral accessors rather than next to their field.
     * This placement has no effect, because Gson binds to fields, not methods.
     */
    public String getLocusToken() {
        return locusToken;
    }

    public void setLocusToken(String locusToken) {
        this.locusToken = locusToken;
    }

    public String getIsReferralCompleted() {
        return isReferralCompleted;
    }

    public void setIsReferralCompleted(String isReferralCompleted) {
        this.isReferralCompleted = isReferralCompleted;
    }

    public String getIsRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(String isRegistered) {
        this.isRegistered = isRegistered;
    }

    public String getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(String isBlocked) {
        this.isBlocked = isBlocked;
    }

    public String getIsSendJourneyRequest() {
        return isSendJourneyRequest;
    }

    public void setIsSendJourneyRequest(String isSendJourneyRequest) {
        this.isSendJourneyRequest = isSendJourneyRequest;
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

    /**
     * May hold null, a String or another type derived from JSON, so treat any non-null value
     * generically.
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    /**
     * Setting this to null makes a default Gson toJson leave out the "deleted_at" key entirely,
     * because Gson skips null fields unless serializeNulls is enabled; the same holds for every
     * field here.
     */
    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

}
