package com.ak.zanjiahealth.module.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * Fingerprint log-in setting of one phone number (greenDAO entity, table FINGER_BEAN). phone is
 * unique, so insertOrReplace of a new row for a phone replaces that phone's earlier row.
 * showFinger is "true" when fingerprint log-in is on.
 */
@Entity
public class FingerBean {
    @Id(autoincrement = true)
    private Long id;

    private String password;

    private String showFinger;

    @Unique
    private String phone;

    public FingerBean(Long id, String password, String showFinger, String phone) {
        this.id = id;
        this.password = password;
        this.showFinger = showFinger;
        this.phone = phone;
    }

    public FingerBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getShowFinger() {
        return this.showFinger;
    }

    public void setShowFinger(String showFinger) {
        this.showFinger = showFinger;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
