/*
 * Holds one certificate-list entry as plain mutable fields, with one getter and one setter per
 * field and no other logic. CertificateModel asks for a List of this type through a Gson
 * TypeToken, and CertificatePresenter passes that list unchanged to the view's showCertificates.
 * Nothing here validates or converts values. An unset int field reads as 0, an unset String field
 * or teacherlists reads as null, and hasEnctyVideo reads as false, so an absent value and a real
 * zero look the same. No field is volatile and no method is synchronized, so fill an instance
 * before sharing it across threads.
 */
package com.sollaro.zjzgcloud.my_certificate.model;

import java.util.List;

public class CertificateItemBean {

    /**
     * Counts are stored as int, and no setter checks sign or range. Negative or mismatched values,
     * such as actualApplyCertCount larger than canApplyCertCount, are kept exactly as given.
     */
    private int actualApplyCertCount;
    private int additional_score;
    /**
     * avg_score, high_score and pass_score are int while score is a float. Comparing score with
     * pass_score therefore widens the int: a score of 59.5 against a pass_score of 60 compares as
     * 59.5 < 60.0.
     */
    private int avg_score;
    /**
     * bstatus is a raw int code, and this class defines no constant or check for its values, so
     * callers compare plain numbers.
     */
    private int bstatus;
    private int canApplyCertCount;
    /**
     * cert_begin, cert_end, course_begin and course_end are kept as Strings, not parsed dates. Any
     * ordering or range check needs the caller to parse them, because string order matches time
     * order only for fixed-width formats.
     */
    private String cert_begin;
    private String cert_end;
    private int copy_num;
    private String course_begin;
    private int course_beginStatus;
    private String course_end;
    private int dicussAllCount;
    /**
     * discount and discountprice are ints, so no fractional value can be held here. Nothing in
     * this class derives either one from price or links them to each other.
     */
    private int discount;
    private int discountprice;
    private int discussCount;
    private int docCount;
    private int dropoutCount;
    private int examCount;
    private int exeCount;
    private int fileCount;
    /**
     * finish_status is a String, as are showCert_status and applyCert_status, so these must be
     * compared with equals rather than ==. They read as null when never set.
     */
    private String finish_status;
    /**
     * The nine logo fields and the four signer fields are separate numbered Strings rather than
     * arrays. Code that walks them must name each getter in turn, and a null entry means that slot
     * was never set.
     */
    private String fixCertLogo;
    private String fixCertLogo2;
    private String fixCertLogo3;
    private String fixCertLogo4;
    private String fixCertLogo5;
    private String fixCertLogo6;
    private String fixCertLogo7;
    private String fixCertLogo8;
    private String fixCertLogo9;
    private String fixCertSigner;
    private String fixCertSigner2;
    private String fixCertSigner3;
    private String fixCertSigner4;
    /**
     * The fix...Url fields hold raw Strings with no format check; null means not set.
     */
    private String fixImgUrl;
    private String fixPhotoUrl;
    private String fixTeacherPhotoUrl;
    private String fixVideoUrl;
    /**
     * The getter for this boolean is isHasEnctyVideo, following the is-prefix bean rule for
     * boolean properties.
     */
    private boolean hasEnctyVideo;
    private int highCount;
    private int high_score;
    private int homeworkCount;
    private int htmlCount;
    /**
     * id and userid are plain ints with no uniqueness or range check.
     */
    private int id;
    private int livenessRateFloat;
    private int mooc_type;
    private String name;
    private int onlineCount;
    private int orderCount;
    private int passCount;
    private int pass_score;
    private int price;
    private float score;
    private String showCert_status;
    private int spoc_type;
    private int status_cert;
    private int subjectiveCount;
    private int talkCount;
    private int userid;
    private int videoCount;
    private String applyCert_status;
    /**
     * A list of Strings; it stays null until set, and stays null if the data carried no list.
     */
    private List<String> teacherlists;

    /**
     * Accessor names mirror the field names exactly, including underscores (getAvg_score,
     * setCopy_num). Bean property names derived from these accessors therefore keep that same
     * spelling.
     */
    public int getActualApplyCertCount() {
        return actualApplyCertCount;
    }

    public void setActualApplyCertCount(int actualApplyCertCount) {
        this.actualApplyCertCount = actualApplyCertCount;
    }

    public int getAdditional_score() {
        return additional_score;
    }

    public void setAdditional_score(int additional_score) {
        this.additional_score = additional_score;
    }

    public String getApplyCert_status() {
        return applyCert_status;
    }

    public void setApplyCert_status(String applyCert_status) {
        this.applyCert_status = applyCert_status;
    }

    public int getAvg_score() {
        return avg_score;
    }

    public void setAvg_score(int avg_score) {
        this.avg_score = avg_score;
    }

    public int getBstatus() {
        return bstatus;
    }

    public void setBstatus(int bstatus) {
        this.bstatus = bstatus;
    }

    public int getCanApplyCertCount() {
        return canApplyCertCount;
    }

    public void setCanApplyCertCount(int canApplyCertCount) {
        this.canApplyCertCount = canApplyCertCount;
    }

    public String getCert_begin() {
        return cert_begin;
    }

    public void setCert_begin(String cert_begin) {
        this.cert_begin = cert_begin;
    }

    public String getCert_end() {
        return cert_end;
    }

    public void setCert_end(String cert_end) {
        this.cert_end = cert_end;
    }

    public int getCopy_num() {
        return copy_num;
    }

    public void setCopy_num(int copy_num) {
        this.copy_num = copy_num;
    }

    public String getCourse_begin() {
        return course_begin;
    }

    public void setCourse_begin(String course_begin) {
        this.course_begin = course_begin;
    }

    public int getCourse_beginStatus() {
        return course_beginStatus;
    }

    public void setCourse_beginStatus(int course_beginStatus) {
        this.course_beginStatus = course_beginStatus;
    }

    public String getCourse_end() {
        return course_end;
    }

    public void setCourse_end(String course_end) {
        this.course_end = course_end;
    }

    public int getDicussAllCount() {
        return dicussAllCount;
    }

    public void setDicussAllCount(int dicussAllCount) {
        this.dicussAllCount = dicussAllCount;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getDiscountprice() {
        return discountprice;
    }

    public void setDiscountprice(int discountprice) {
        this.discountprice = discountprice;
    }

    public int getDiscussCount() {
        return discussCount;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
    }

    public int getDocCount() {
        return docCount;
    }

    public void setDocCount(int docCount) {
        this.docCount = docCount;
    }

    public int getDropoutCount() {
        return dropoutCount;
    }

    public void setDropoutCount(int dropoutCount) {
        this.dropoutCount = dropoutCount;
    }

    public int getExamCount() {
        return examCount;
    }

    public void setExamCount(int examCount) {
        this.examCount = examCount;
    }

    public int getExeCount() {
        return exeCount;
    }

    public void setExeCount(int exeCount) {
        this.exeCount = exeCount;
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public String getFinish_status() {
        return finish_status;
    }

    public void setFinish_status(String finish_status) {
        this.finish_status = finish_status;
    }

    public String getFixCertLogo() {
        return fixCertLogo;
    }

    public void setFixCertLogo(String fixCertLogo) {
        this.fixCertLogo = fixCertLogo;
    }

    public String getFixCertLogo2() {
        return fixCertLogo2;
    }

    public void setFixCertLogo2(String fixCertLogo2) {
        this.fixCertLogo2 = fixCertLogo2;
    }

    public String getFixCertLogo3() {
        return fixCertLogo3;
    }

    public void setFixCertLogo3(String fixCertLogo3) {
        this.fixCertLogo3 = fixCertLogo3;
    }

    public String getFixCertLogo4() {
        return fixCertLogo4;
    }

    public void setFixCertLogo4(String fixCertLogo4) {
        this.fixCertLogo4 = fixCertLogo4;
    }

    public String getFixCertLogo5() {
        return fixCertLogo5;
    }

    public void setFixCertLogo5(String fixCertLogo5) {
        this.fixCertLogo5 = fixCertLogo5;
    }

    public String getFixCertLogo6() {
        return fixCertLogo6;
    }

    public void setFixCertLogo6(String fixCertLogo6) {
        this.fixCertLogo6 = fixCertLogo6;
    }

    public String getFixCertLogo7() {
        return fixCertLogo7;
    }

    public void setFixCertLogo7(String fixCertLogo7) {
        this.fixCertLogo7 = fixCertLogo7;
    }

    public String getFixCertLogo8() {
        return fixCertLogo8;
    }

    public void setFixCertLogo8(String fixCertLogo8) {
        this.fixCertLogo8 = fixCertLogo8;
    }

    public String getFixCertLogo9() {
        return fixCertLogo9;
    }

    public void setFixCertLogo9(String fixCertLogo9) {
        this.fixCertLogo9 = fixCertLogo9;
    }

    public String getFixCertSigner() {
        return fixCertSigner;
    }

    public void setFixCertSigner(String fixCertSigner) {
        this.fixCertSigner = fixCertSigner;
    }

    public String getFixCertSigner2() {
        return fixCertSigner2;
    }

    public void setFixCertSigner2(String fixCertSigner2) {
        this.fixCertSigner2 = fixCertSigner2;
    }

    public String getFixCertSigner3() {
        return fixCertSigner3;
    }

    public void setFixCertSigner3(String fixCertSigner3) {
        this.fixCertSigner3 = fixCertSigner3;
    }

    public String getFixCertSigner4() {
        return fixCertSigner4;
    }

    public void setFixCertSigner4(String fixCertSigner4) {
        this.fixCertSigner4 = fixCertSigner4;
    }

    public String getFixImgUrl() {
        return fixImgUrl;
    }

    public void setFixImgUrl(String fixImgUrl) {
        this.fixImgUrl = fixImgUrl;
    }

    public String getFixPhotoUrl() {
        return fixPhotoUrl;
    }

    public void setFixPhotoUrl(String fixPhotoUrl) {
        this.fixPhotoUrl = fixPhotoUrl;
    }

    public String getFixTeacherPhotoUrl() {
        return fixTeacherPhotoUrl;
    }

    public void setFixTeacherPhotoUrl(String fixTeacherPhotoUrl) {
        this.fixTeacherPhotoUrl = fixTeacherPhotoUrl;
    }

    public String getFixVideoUrl() {
        return fixVideoUrl;
    }

    public void setFixVideoUrl(String fixVideoUrl) {
        this.fixVideoUrl = fixVideoUrl;
    }

    public boolean isHasEnctyVideo() {
        return hasEnctyVideo;
    }

    public void setHasEnctyVideo(boolean hasEnctyVideo) {
        this.hasEnctyVideo = hasEnctyVideo;
    }

    public int getHighCount() {
        return highCount;
    }

    public void setHighCount(int highCount) {
        this.highCount = highCount;
    }

    public int getHigh_score() {
        return high_score;
    }

    public void setHigh_score(int high_score) {
        this.high_score = high_score;
    }

    public int getHomeworkCount() {
        return homeworkCount;
    }

    public void setHomeworkCount(int homeworkCount) {
        this.homeworkCount = homeworkCount;
    }

    public int getHtmlCount() {
        return htmlCount;
    }

    public void setHtmlCount(int htmlCount) {
        this.htmlCount = htmlCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLivenessRateFloat() {
        return livenessRateFloat;
    }

    public void setLivenessRateFloat(int livenessRateFloat) {
        this.livenessRateFloat = livenessRateFloat;
    }

    public int getMooc_type() {
        return mooc_type;
    }

    public void setMooc_type(int mooc_type) {
        this.mooc_type = mooc_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getPassCount() {
        return passCount;
    }

    public void setPassCount(int passCount) {
        this.passCount = passCount;
    }

    public int getPass_score() {
        return pass_score;
    }

    public void setPass_score(int pass_score) {
        this.pass_score = pass_score;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public float getScore() {
        return score;
    }

    /**
     * Accepts any float, including negative values or NaN; nothing clamps it to a range.
     */
    public void setScore(float score) {
        this.score = score;
    }

    public String getShowCert_status() {
        return showCert_status;
    }

    public void setShowCert_status(String showCert_status) {
        this.showCert_status = showCert_status;
    }

    public int getSpoc_type() {
        return spoc_type;
    }

    public void setSpoc_type(int spoc_type) {
        this.spoc_type = spoc_type;
    }

    /**
     * status_cert is an int while showCert_status and applyCert_status are Strings. The two kinds
     * of certificate status therefore need different comparisons: == for this one, equals for the
     * others.
     */
    public int getStatus_cert() {
        return status_cert;
    }

    public void setStatus_cert(int status_cert) {
        this.status_cert = status_cert;
    }

    public int getSubjectiveCount() {
        return subjectiveCount;
    }

    public void setSubjectiveCount(int subjectiveCount) {
        this.subjectiveCount = subjectiveCount;
    }

    public int getTalkCount() {
        return talkCount;
    }

    public void setTalkCount(int talkCount) {
        this.talkCount = talkCount;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    /**
     * Returns the stored list itself, which may be null, so callers must null-check it before
     * iterating or calling size().
     */
    public List<String> getTeacherlists() {
        return teacherlists;
    }

    /**
     * Stores the given reference without copying it. Later changes to that list show up through
     * getTeacherlists, and passing null clears the field.
     */
    public void setTeacherlists(List<String> teacherlists) {
        this.teacherlists = teacherlists;
    }
}
