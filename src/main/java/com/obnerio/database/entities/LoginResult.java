/*
 * Room entity for the login_result table: one object carries the account's profile (names, contact
 * data, photo), its agency, the access token with its token_time, and the outcome fields of the
 * call (success, message, status, result). Room stores and loads every column through the getter
 * and setter pairs, so renaming a field changes the column it maps to. Nothing is validated here:
 * the setters store whatever values they receive, including null strings and negative codes.
 */
package com.obnerio.database.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * The signed-in user as the login calls return it; one row per user in login_result.
 * result -3 means the account must be verified first (linkUser, safeTicket).
 */
@Entity(tableName = "login_result")
public class LoginResult {

    private String access_token;
    private int agencyId;
    private String agencyName;
    private String statusText;
    private String email;
    private int is_GeneralAccount;
    private String login_name;
    private int login_type;
    private String name;
    private String phone;
    private String photo;
    private String message;
    private boolean success;
    private int token_time;
    private int status;
    /**
     * The key is taken from the data, not autoGenerate; with Room's default insert strategy a
     * second insert for the same userid aborts on the key conflict, so refreshing a user needs a
     * replace strategy or an update.
     */
    @PrimaryKey
    private int userid;
    private int result;
    private String linkUser;
    private String safeTicket;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(int agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getIs_GeneralAccount() {
        return is_GeneralAccount;
    }

    public void setIs_GeneralAccount(int is_GeneralAccount) {
        this.is_GeneralAccount = is_GeneralAccount;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public int getLogin_type() {
        return login_type;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getToken_time() {
        return token_time;
    }

    public void setToken_time(int token_time) {
        this.token_time = token_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserid() {
        return userid;
    }

    /**
     * The userid set here decides which row an insert or update targets.
     */
    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getLinkUser() {
        return linkUser;
    }

    public void setLinkUser(String linkUser) {
        this.linkUser = linkUser;
    }

    public String getSafeTicket() {
        return safeTicket;
    }

    public void setSafeTicket(String safeTicket) {
        this.safeTicket = safeTicket;
    }
}
