/*
 * Serializable summary of a conversation: a date, the last message, two user ids and an int
 * message type. The strings start empty and messageType starts at 0, so a new object returns ""
 * rather than null from the string getters until a setter stores null. The date starts at 0.0, and
 * the accessors only read and assign fields.
 */
package com.calriria.delivery.clientname.models.chatModel;

import java.io.Serializable;

public class ConversationModel implements Serializable {

    double date;
    String lastMessage = "";
    String myUID = "";
    String otherUID = "";
    int messageType = 0;


    public double getDate() {
        return date;
    }

    public void setDate(double date) {
        this.date = date;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getMyUID() {
        return myUID;
    }

    public void setMyUID(String myUID) {
        this.myUID = myUID;
    }

    public String getOtherUID() {
        return otherUID;
    }

    public void setOtherUID(String otherUID) {
        this.otherUID = otherUID;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
