/*
 * Holds one notification's title, message and date as text. With only getters, values appear only
 * when filled reflectively.
 */
package com.fenretro.hruat.Pojo;

public class NotificationResponse {

    private String Title;
    private String NotificationMessage;
    private String NotificationDate;

    public String getTitle() {
        return Title;
    }

    public String getNotificationMessage() {
        return NotificationMessage;
    }

    public String getNotificationDate() {
        return NotificationDate;
    }
}
