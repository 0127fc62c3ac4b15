/*
 * Holds one chat message: its sender, its receiver, its text and a numeric date. The public no-arg
 * constructor and the setters let it be built empty and then filled one field at a time.
 */
package com.calriria.delivery.clientname.models.chatModel;

public class MessageModel {

    /**
     * A boxed Double, so it is null until set, which differs from a date of zero.
     */
    private Double date;
    private String message;
    private String senderId;
    private String receiverId;

    public MessageModel() {
    }

    public Double getDate() {
        return date;
    }

    public void setDate(Double date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }
}
