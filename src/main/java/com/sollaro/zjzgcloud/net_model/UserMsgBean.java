/*
 * Plain data holder for one user record: private fields with a getter and setter each, and no
 * logic besides reading or writing a field. Nothing is derived, validated or cross-checked, so
 * every value comes out exactly as it was stored. Several names keep odd spellings and mixed case,
 * and their accessor names copy them.
 */
package com.sollaro.zjzgcloud.net_model;

public class UserMsgBean {


    /**
     * String fields start as null, and no getter swaps in a default.
     */
    private String account;
    /**
     * Int fields start at 0, so a getter cannot tell an unset value from a stored 0.
     */
    private int additional_score;
    private int agencyid;
    private String agencyname;
    private int cncount;
    /**
     * Dates are kept as raw strings; no parsing or format is applied here, so callers must format
     * them.
     */
    private String createdate;
    private int education_level;
    private int email_status;
    private int exam_score;
    private int fatie;
    private String fixPhotoUrl;
    private int gkcount;
    private int homework_score;
    private int huitie;
    /**
     * These flags are ints, not booleans; this class does not fix which values mean yes.
     */
    private int is_GeneralAccount;
    private int is_assistant;
    private int jinghua;
    private String login_name;
    private int mkcount;
    /**
     * The field's spelling is copied into getMobible_status and setMobible_status, so renaming one
     * side breaks the pairing.
     */
    private int mobible_status;
    private String modify_date;
    private String name;
    private String phone;
    private String photo;
    private int reg_type;
    private int score;
    /**
     * This field is written by setSetType; the method named setType writes the separate type
     * field.
     */
    private int setType;
    private int sex;
    private int status;
    private int studentCount;
    private int study_score;
    private int talk_score;
    private String truename;
    private int type;
    private int user_set_type;
    private int userid;
    /**
     * Both WeChat identifiers are held as given, with no link between them or to userid.
     */
    private String wechat_android_openid;
    private String wechat_unionid;


    public String getAccount() {
        return account;
    }

    /**
     * Setters assign the argument as is: null strings and negative ints are stored unchanged.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public int getAdditional_score() {
        return additional_score;
    }

    public void setAdditional_score(int additional_score) {
        this.additional_score = additional_score;
    }

    public int getAgencyid() {
        return agencyid;
    }

    public void setAgencyid(int agencyid) {
        this.agencyid = agencyid;
    }

    public String getAgencyname() {
        return agencyname;
    }

    public void setAgencyname(String agencyname) {
        this.agencyname = agencyname;
    }

    public int getCncount() {
        return cncount;
    }

    public void setCncount(int cncount) {
        this.cncount = cncount;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public int getEducation_level() {
        return education_level;
    }

    public void setEducation_level(int education_level) {
        this.education_level = education_level;
    }

    public int getEmail_status() {
        return email_status;
    }

    public void setEmail_status(int email_status) {
        this.email_status = email_status;
    }

    public int getExam_score() {
        return exam_score;
    }

    public void setExam_score(int exam_score) {
        this.exam_score = exam_score;
    }

    public int getFatie() {
        return fatie;
    }

    public void setFatie(int fatie) {
        this.fatie = fatie;
    }

    public String getFixPhotoUrl() {
        return fixPhotoUrl;
    }

    public void setFixPhotoUrl(String fixPhotoUrl) {
        this.fixPhotoUrl = fixPhotoUrl;
    }

    public int getGkcount() {
        return gkcount;
    }

    public void setGkcount(int gkcount) {
        this.gkcount = gkcount;
    }

    public int getHomework_score() {
        return homework_score;
    }

    public void setHomework_score(int homework_score) {
        this.homework_score = homework_score;
    }

    public int getHuitie() {
        return huitie;
    }

    public void setHuitie(int huitie) {
        this.huitie = huitie;
    }

    /**
     * Accessor names keep the field's mixed case, as in getIs_GeneralAccount.
     */
    public int getIs_GeneralAccount() {
        return is_GeneralAccount;
    }

    public void setIs_GeneralAccount(int is_GeneralAccount) {
        this.is_GeneralAccount = is_GeneralAccount;
    }

    public int getIs_assistant() {
        return is_assistant;
    }

    public void setIs_assistant(int is_assistant) {
        this.is_assistant = is_assistant;
    }

    public int getJinghua() {
        return jinghua;
    }

    public void setJinghua(int jinghua) {
        this.jinghua = jinghua;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public int getMkcount() {
        return mkcount;
    }

    public void setMkcount(int mkcount) {
        this.mkcount = mkcount;
    }

    public int getMobible_status() {
        return mobible_status;
    }

    public void setMobible_status(int mobible_status) {
        this.mobible_status = mobible_status;
    }

    public String getModify_date() {
        return modify_date;
    }

    public void setModify_date(String modify_date) {
        this.modify_date = modify_date;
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

    public int getReg_type() {
        return reg_type;
    }

    public void setReg_type(int reg_type) {
        this.reg_type = reg_type;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSetType() {
        return setType;
    }

    /**
     * Writes the field setType, not type.
     */
    public void setSetType(int setType) {
        this.setType = setType;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public int getStudy_score() {
        return study_score;
    }

    public void setStudy_score(int study_score) {
        this.study_score = study_score;
    }

    public int getTalk_score() {
        return talk_score;
    }

    public void setTalk_score(int talk_score) {
        this.talk_score = talk_score;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public int getType() {
        return type;
    }

    /**
     * Writes the field type; the field named setType is changed only by setSetType.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getUser_set_type() {
        return user_set_type;
    }

    public void setUser_set_type(int user_set_type) {
        this.user_set_type = user_set_type;
    }

    public int getUserid() {
        return userid;
    }

    /**
     * userid is an int, so 0 is both the unset value and a storable id.
     */
    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getWechat_android_openid() {
        return wechat_android_openid;
    }

    public void setWechat_android_openid(String wechat_android_openid) {
        this.wechat_android_openid = wechat_android_openid;
    }

    public String getWechat_unionid() {
        return wechat_unionid;
    }

    public void setWechat_unionid(String wechat_unionid) {
        // Like the other setters, this one stores the value directly, with no check.
        this.wechat_unionid = wechat_unionid;
    }
}
